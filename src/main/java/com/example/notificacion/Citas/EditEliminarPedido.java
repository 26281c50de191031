/*
 * Dialog that asks for a written reason and gives it to a caller-supplied listener. SAVE refuses
 * an empty field with a notice. Otherwise it calls onClickL with the text and leaves the dialog
 * open, while the close button only dismisses. A rebuilt instance closes itself, because the
 * listener is set only by the one-argument constructor.
 */
package com.example.notificacion.Citas;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.example.notificacion.R;

public class EditEliminarPedido extends DialogFragment

{


    Context context;


    public EditEliminarPedido() {
    }

    /**
     * The only way a listener is set. With the no-argument constructor, listener stays null.
     */
    public EditEliminarPedido(OnClickListener ckick){
        listener = ckick;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }

    OnClickListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rebuilt instance inflates no view, matching the dismiss in onCreate.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.editeliminar, container, false);

        context = requireContext();


       context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE).getString("ip", "lavadero.example");
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button SAVE= layoutView.findViewById(R.id.add);
         EditText editText =  layoutView.findViewById(R.id.shipper_field2);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        SAVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is checked only for being empty. A reason made only of spaces is passed
                // on as it is.
                String motivo = editText.getText().toString();
                if(motivo.isEmpty()){
                    // The dialog is not dismissed in either branch here.
                    Toast.makeText(context.getApplicationContext(), "MOTIVO REQUERIDO", Toast.LENGTH_LONG).show();
                }else{listener.onClickL(motivo);}

            }
        });

        return layoutView;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, with height following the content, unlike the full-screen address
            // dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
/**
 * onClickL has an empty default body. An implementation that does not override it gets nothing
 * from SAVE beyond the empty check.
 */
public interface OnClickListener{
        default void onClickL(String motivo){

        }
}



}
