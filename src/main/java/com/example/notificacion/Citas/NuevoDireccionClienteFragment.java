/*
 * Shows a dialog that creates a new address for the client given as the clientes string. A fresh
 * Direccion is built each time the view is created and only holds the coordinates picked through
 * EditUbicacionStep6. On save, a picked location and six text fields are required, while the tag
 * may be blank. The values are then passed to SqlConector.insertarDireccionCliente. Its callbacks
 * close the dialog, trigger the caller's onSave and show a toast, or show only an error toast and
 * keep the dialog open. The model and context are static fields shared by every instance.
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

public class NuevoDireccionClienteFragment extends DialogFragment {

    private EditText editTextCallePrincipal, editTextCruzamiento, editTextNumeroExterior, editTextColonia,
            editTextCodigoPostal, editTextReferencias, editTextTAG;
    Button button8, button5, button19;
    /**
     * Client identifier handed unchanged to insertarDireccionCliente; only the three-argument
     * constructor sets it.
     */
    String clientes;
    static Context context;
    /**
     * Static and shared across instances; here it only carries the picked latitude and longitude
     * until save.
     */
    static Direccion modelo;
    FragmentManager fragmentManager;
    OnClickListener listener;
    public NuevoDireccionClienteFragment() {
    }

    public NuevoDireccionClienteFragment(OnClickListener listener, FragmentManager fragmentManager,String clientes) {
        this.clientes=clientes;
        this.fragmentManager = fragmentManager;
        this.listener=listener;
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
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.nueva_direccion,
                container, false);

        // Keeps the fragment's own context in the static field; it is used for the insert call and
        // for every toast, including those shown after dismiss.
        context = requireContext();
        editTextCallePrincipal=layoutView.findViewById(R.id.editTextCallePrincipal);
        editTextCruzamiento=layoutView.findViewById(R.id.editTextCruzamiento);
        editTextNumeroExterior=layoutView.findViewById(R.id.editTextNumeroExterior);
        editTextColonia=layoutView.findViewById(R.id.editTextColonia);
        editTextCodigoPostal=layoutView.findViewById(R.id.editTextCodigoPostal);
        editTextReferencias=layoutView.findViewById(R.id.editTextReferencias);
        editTextTAG=layoutView.findViewById(R.id.editTextTAG);
        button8=layoutView.findViewById(R.id.button8);
        // Save and cancel buttons have different ids in this layout than in the edit dialog,
        // although the same field names are reused.
        button5=layoutView.findViewById(R.id.button10);
        button19=layoutView.findViewById(R.id.button11);

        // Built again every time the view is created, so the coordinates start as null and the
        // button keeps its layout label until a location is picked.
        modelo=new Direccion();

        button19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });

        button8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The picker opens with null coordinates until one is chosen; its callback
                // relabels the button and stores each coordinate on the model as a decimal string.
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
                // Null coordinates become empty strings so they can join the emptiness check,
                // which means a location must be picked before an address can be saved.
                latitud = modelo.getLatitude() == null ? "" : modelo.getLatitude();
                longitud = modelo.getLongitude() == null ? "" : modelo.getLongitude();
                // Verificar si los campos obligatorios no están vacíos
                if (!longitud.isEmpty() && !latitud.isEmpty() &&!callePrincipal.isEmpty() && !cruzamiento.isEmpty() && !numeroExterior.isEmpty()
                        && !colonia.isEmpty() && !codigoPostal.isEmpty() && !referencias.isEmpty()
                        ) {

                    SqlConector sqlConector=new SqlConector();
                    // The tag is sent even when blank. On success the dialog closes, the listener
                    // refreshes the caller and then the toast is shown through the stored context;
                    // on failure the input stays in place for another try.
                    sqlConector.insertarDireccionCliente(context,tag,clientes,callePrincipal,cruzamiento,numeroExterior,colonia,codigoPostal,referencias,latitud,longitud,new SqlConector.InsertarDireccionCallback() {
                        @Override
                        public void onSuccess() {
                            dismiss();
                            listener.onSave();
                            Toast.makeText(context, "DIRECCION GUARDADA CORRECTAMENTE", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(context, "HUBO UN ERROR AL GUARDAR LA DIRECCION", Toast.LENGTH_SHORT).show();
                        }
                    });

                }else{

                    Toast.makeText(context, "Por favor, complete todos los campos obligatorios", Toast.LENGTH_SHORT).show();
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
            // Stretches the window to full width with content height once the dialog window exists
            // in onStart.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
