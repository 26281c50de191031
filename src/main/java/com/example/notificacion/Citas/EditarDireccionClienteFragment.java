/*
 * Shows a dialog that edits an existing client address: the text fields are filled from the
 * Direccion passed to the constructor, and the location button opens EditUbicacionStep6, which
 * writes the chosen coordinates back into that same model. On save, six text fields must be
 * non-empty (the tag may be blank). The values are then sent to
 * SqlConector.actualizarDireccionCliente under the model's id. Its callbacks either close the
 * dialog and call the caller's onSave, or show an error toast. The model and context are static
 * fields shared by every instance.
 */
package com.example.notificacion.Citas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;
import com.google.android.gms.maps.model.LatLng;

public class EditarDireccionClienteFragment extends DialogFragment {

    /**
     * These fields are filled from the model when the view is built and are read back only when
     * Save is pressed.
     */
    private EditText editTextCallePrincipal, editTextCruzamiento, editTextNumeroExterior, editTextColonia,
            editTextCodigoPostal, editTextReferencias, editTextTAG;
    Button button8, button5, button19;
    EditEliminarPedido editEliminarPedido;
    /**
     * Static, so it is shared by every instance: the constructor replaces it, the location picker
     * writes coordinates into it, and the save handler reads coordinates and id from it.
     */
    static Direccion modelo;
    static Context context;
    FragmentManager fragmentManager;
    OnClickListener listener;
    public EditarDireccionClienteFragment() {
    }

    /**
     * The only way to supply the listener, manager and model; the empty constructor leaves them
     * unset, which is why a restored instance is closed at once.
     */
    public EditarDireccionClienteFragment(OnClickListener listener, FragmentManager fragmentManager,Direccion direccion) {
        this.listener=listener;
        this.fragmentManager = fragmentManager;
        modelo=direccion;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }
    public interface OnClickListener {
        void onSave();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Pairs with the dismiss in onCreate, so a restored instance never reads the static model
        // or wires up its buttons.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.editar_direccion,
                container, false);

        // The application context is kept in a static field and later handed to SqlConector on
        // save; the toasts use requireContext instead.
        context = getActivity().getApplicationContext();
        editTextCallePrincipal=layoutView.findViewById(R.id.editTextCallePrincipal);
        editTextCruzamiento=layoutView.findViewById(R.id.editTextCruzamiento);
        editTextNumeroExterior=layoutView.findViewById(R.id.editTextNumeroExterior);
        editTextColonia=layoutView.findViewById(R.id.editTextColonia);
        editTextCodigoPostal=layoutView.findViewById(R.id.editTextCodigoPostal);
        editTextReferencias=layoutView.findViewById(R.id.editTextReferencias);
        editTextTAG=layoutView.findViewById(R.id.editTextTAG);
        button8=layoutView.findViewById(R.id.button8);
        button5=layoutView.findViewById(R.id.button5);
        button19=layoutView.findViewById(R.id.button19);

        // Datos existentes
        String callePrincipal = "";
        // Each getter result that is null is replaced by an empty string, so setText always gets
        // text and an unset field shows blank; the same pattern repeats for each field below.
        if (modelo.getCalleprincipal() != null) {
            callePrincipal = modelo.getCalleprincipal();
        }
        String cruzamiento = "";
        if(modelo.getCruzamientoderechoizquierdo()!=null){
            cruzamiento = modelo.getCruzamientoderechoizquierdo();
        }

        String numeroExterior = "";
        if(modelo.getNumeroexterior()!=null) {
            numeroExterior = modelo.getNumeroexterior();
        }

        String colonia = "";
        if(modelo.getColonia()!=null) {
            colonia = modelo.getColonia();
        }

        String codigoPostal = "";
        if(modelo.getCodigopostal()!=null) {
            codigoPostal = modelo.getCodigopostal();
        }

        String referencias = "";
        if(modelo.getReferencias()!=null) {
            referencias = modelo.getReferencias();
        }

        String tag = "";
        if(modelo.getNombretag()!=null) {
            tag = modelo.getNombretag();
        }


        editTextCallePrincipal.setText(callePrincipal);
        editTextCruzamiento.setText(cruzamiento);
        editTextNumeroExterior.setText(numeroExterior);
        editTextColonia.setText(colonia);
        editTextCodigoPostal.setText(codigoPostal);
        editTextReferencias.setText(referencias);
        editTextTAG.setText(tag);


        button19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });

        button8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Seeds the picker with the model's current coordinates, which may be null. Its
                // callback relabels the button with LatLng.toString() and stores each coordinate
                // as a decimal string on the model, so a later save sends the picked point.
                EditUbicacionStep6 locationDialogFragment = new EditUbicacionStep6(new EditUbicacionStep6.OnClickListener() {
                    @Override
                    public void setUbi(LatLng ubi) {
                        button8.setText(ubi.toString());
                        modelo.setLatitude(String.valueOf(ubi.latitude));
                        modelo.setLongitude(String.valueOf(ubi.longitude));
                    }
                }, modelo.getLatitude(), modelo.getLongitude());
                locationDialogFragment.show(fragmentManager, "LocationDialogFragment");
            }
        });
        // Shows stored coordinates as "lat lng" only when both are present; otherwise the button
        // keeps its layout label.
        if(modelo.getLatitude()!=null&&modelo.getLongitude()!=null){
            button8.setText(modelo.getLatitude()+" "+modelo.getLongitude());
        }

        button5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String callePrincipal = editTextCallePrincipal.getText().toString();
                String cruzamiento = editTextCruzamiento.getText().toString();
                String numeroExterior = editTextNumeroExterior.getText().toString();
                String colonia = editTextColonia.getText().toString();
                String codigoPostal = editTextCodigoPostal.getText().toString();
                String referencias = editTextReferencias.getText().toString();
                String tag = editTextTAG.getText().toString();
                String latitud, longitud;
                    // Coordinates come from the model rather than a field, so they are the last
                    // picked or stored values; they are not part of the required check and may be
                    // null.
                    latitud = modelo.getLatitude();
                    longitud = modelo.getLongitude();
                // Verificar si los campos obligatorios no están vacíos
                if (!callePrincipal.isEmpty() && !cruzamiento.isEmpty() && !numeroExterior.isEmpty()
                        && !colonia.isEmpty() && !codigoPostal.isEmpty() && !referencias.isEmpty()
                        ) {

                    SqlConector sqlConector=new SqlConector();
                    // The row is targeted by modelo.getId(). On success the dialog closes before
                    // the toast and the listener's refresh, and requireContext is called after
                    // dismiss. On failure the dialog stays open with the user's input intact.
                    sqlConector.actualizarDireccionCliente(context,tag,modelo.getId(),callePrincipal,cruzamiento,numeroExterior,colonia,codigoPostal,referencias,latitud,longitud,new SqlConector.InsertarDireccionCallback() {
                        @Override
                        public void onSuccess() {
                            dismiss();
                            Toast.makeText(requireContext(), "DIRECCION ACTUALIZADA CORRECTAMENTE", Toast.LENGTH_SHORT).show();
                            listener.onSave();
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(requireContext(), "HUBO UN PROBLEMA AL ACTUALIZAR LA DIRECCION", Toast.LENGTH_SHORT).show();
                        }
                    });

                }else{

                    Toast.makeText(requireContext(), "Por favor, complete todos los campos obligatorios", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return layoutView;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full width with content height; this is done in onStart
            // because the dialog window exists by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
