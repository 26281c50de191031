/*
 * Full-screen dialog that lists the Direccion records it receives, reusing
 * AdapterSeleccionaDireccion. The user taps a record, and SAVE confirms the choice. The adapter
 * keeps the selection, and SAVE reads it through getSelected. When the opening activity is a
 * DomicilioMain, SAVE calls its setDirereccionSeleccionado before closing. Nothing else is sent
 * back, so the chosen record can be read through getSelectAdapter. A rebuilt instance closes
 * itself and draws nothing, because the list and activity come only from the two-argument
 * constructor.
 */
package com.example.notificacion.Citas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.R;

import java.util.List;

public class EditDireccion extends DialogFragment

{
    private AdapterSeleccionaDireccion adapterDireccions;
    Activity CLASS;
    Context context;
    private List<Direccion> DireccionList;

    /**
     * No-argument constructor for when the framework rebuilds the fragment. In that case
     * DireccionList and CLASS stay null.
     */
    public EditDireccion() {
    }

    /**
     * The normal way to open the dialog. Both values are kept only in fields and are not saved
     * with the fragment state.
     */
    public EditDireccion(List<Direccion> DireccionList, Activity classs){
        this.DireccionList = DireccionList;
        this.CLASS = classs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Goes with the dismiss in onCreate. A rebuilt instance inflates nothing, so the adapter
        // is never built with a null list.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.agenda_editvehiculo, container, false);

       RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView4);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button SAVE= layoutView.findViewById(R.id.add);

        context = requireContext();
        LinearLayoutManager linearLayoutManagerDireccionss = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManagerDireccionss);

        // Both callbacks are empty. A tap only moves the adapter's own selection, and the choice
        // is read when SAVE is pressed.
        adapterDireccions= new AdapterSeleccionaDireccion(getChildFragmentManager(),DireccionList,new AdapterSeleccionaDireccion.OnItemClickListener() {
            @Override
            public void onSingleClick(Direccion Direccions) {
            }//Seleccionar
            @Override
            public void onDoubleClick(Direccion Direccions) {
            }//Confirmar
        });
        recyclerView.setAdapter(adapterDireccions);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        SAVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SAVE does nothing but show a notice until a record has been tapped. When a
                // record is selected, the dialog closes whatever the type of the calling activity,
                // and only a DomicilioMain is notified.
                if(adapterDireccions.getSelected() != null ){
                    if( CLASS instanceof DomicilioMain){
                        ((DomicilioMain) CLASS).setDirereccionSeleccionado();
                    }

                    dismiss();
                }else{
                    Toast.makeText(context, "SELECCIONE UN VEHÍCULO ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return layoutView;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog that the layout from onCreateView fills in.
        return new Dialog(requireContext());
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart because the window exists only then. This stretches the dialog to the
            // full screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Gives the record selected in the adapter, or null if none was selected. It can be used only
     * after onCreateView has built the adapter.
     */
    public Direccion getSelectAdapter(){
        return adapterDireccions.getSelected();
    }







}
