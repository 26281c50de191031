package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Modelos;
import com.example.notificacion.R;

import java.util.ArrayList;

public class SeleccionaModelosFragment extends DialogFragment {
    private ArrayList<Modelos> lista;
    Activity activity;

    public SeleccionaModelosFragment(ArrayList<Modelos> lista, Activity activity) {
        this.lista = lista;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.editarmarcas, container, false);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView4);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        layoutView.findViewById(R.id.txtBuscar).setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new CardAdapterSeleccionaModelos(activity, lista, requireContext()));
        closeButton.setOnClickListener(v -> dismiss());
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
}
