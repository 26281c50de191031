/*
 * Dialog that offers to add a vehicle. Its button opens MiVehiculoNuevo and then closes the
 * dialog. In onStart the window is stretched to full width, with its height wrapped to the
 * content.
 */
package com.example.notificacion.Pops;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.notificacion.Perfil.Vehiculos.MiVehiculoNuevo;
import com.example.notificacion.R;

public class AgregaAutosPop extends DialogFragment {

    public AgregaAutosPop() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.pop_agregarvehiculo, container, false);
        Button agregar = layoutView.findViewById(R.id.addbutonq);

        agregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismiss, while the fragment is still attached;
                // requireContext throws once it is detached.
                startActivity(new Intent(requireContext(), MiVehiculoNuevo.class));
                dismiss();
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
            // Only the width is forced to full screen. WRAP_CONTENT keeps the height to the size
            // of the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
