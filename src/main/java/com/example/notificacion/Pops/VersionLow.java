package com.example.notificacion.Pops;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.notificacion.R;

public class VersionLow extends DialogFragment {

    private String vieja, nueva;

    public VersionLow(String vieja, String nueva) {
        this.vieja = vieja;
        this.nueva = nueva;
    }

    /**
     * Used on recreation. Both fields stay null until onCreateView restores them from the bundle.
     */
    public VersionLow() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.pop_version_low, container, false);
        TextView vvieja = layoutView.findViewById(R.id.vvieja);
        TextView vnueva = layoutView.findViewById(R.id.vnueva);
        Button actualizar = layoutView.findViewById(R.id.addbutonq);
        // The bundle is non-null only when the dialog is being rebuilt. It then holds the values
        // stored by onSaveInstanceState under the same two keys.
        if (savedInstanceState != null) {
            vieja = savedInstanceState.getString("vieja");
            nueva = savedInstanceState.getString("nueva");
        }

        vvieja.setText(vieja);
        vnueva.setText(nueva);

        actualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name comes from the context, so the URI always points to this app's
                // own listing.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + requireContext().getPackageName())));
            }
        });
        return layoutView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreateView, or a recreated dialog shows empty
        // texts.
        outState.putString("vieja", vieja);
        outState.putString("nueva", nueva);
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
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
