/*
 * Shows the Paquetes list passed in by the opening activity as a vertical list and, once a package
 * is selected, notifies that activity and closes. The adapter built in onCreateView holds the
 * selection. SAVE checks that selection, and getSelectAdapter exposes it, so the opener can read
 * the chosen package when setPaqueteSeleccionado is called.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.AdapterPaquetesClientes;
import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.Citas.Agendar.AgendarMain;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.R;

import java.util.List;

public class EditPaquete extends DialogFragment {

    private List<Paquetes> PaquetesList;
    private AdapterPaquetesClientes adapterPaquetess;
    Context context;
    Activity CLASS;
    public EditPaquete() {
    }

    /**
     * The only path that sets PaquetesList and CLASS; the empty constructor leaves both null.
     */
    public EditPaquete(List<Paquetes> PaquetesList, Activity classs) {
        this.PaquetesList = PaquetesList;
        CLASS = classs;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view on recreation, since PaquetesList would be null and dismissal has
        // already been requested.
        if (savedInstanceState != null) return null;
        // Reuses the vehicle picker layout, so that layout must keep the ids recyclerView4,
        // addbutonq and add.
        View layoutView = inflater.inflate(R.layout.agenda_editvehiculo, container, false);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView4);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button SAVE = layoutView.findViewById(R.id.add);

        context = requireContext();


    LinearLayoutManager linearLayoutManagerPaquetesss= new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManagerPaquetesss);
        // No click listener is given; the adapter tracks the selected row itself, and getSelected
        // reads it.
        adapterPaquetess = new AdapterPaquetesClientes(PaquetesList, null);
        recyclerView.setAdapter(adapterPaquetess);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SAVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapterPaquetess needs no null check here because onCreateView sets it before
                // the button can be clicked.
                if (adapterPaquetess.getSelected() != null) {
                    // Both type checks run; an opener of neither type gets no call, but the dialog
                    // still closes.
                    if (CLASS instanceof DomicilioMain){
                        ((DomicilioMain) CLASS).setPaqueteSeleccionado();}
                    if (CLASS instanceof AgendarMain){

                        ((AgendarMain) CLASS).setPaqueteSeleccionado();

                    }
                    dismiss();



                }else {
                    Toast.makeText(context, "SELECCIONE UN VEHÍCULO ", Toast.LENGTH_SHORT).show();

                }
            }
        });
        return layoutView;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * Valid only after onCreateView has built the adapter; before that it throws a
     * NullPointerException.
     */
    public Paquetes getSelectAdapter() {
        return adapterPaquetess.getSelected();
    }

}
