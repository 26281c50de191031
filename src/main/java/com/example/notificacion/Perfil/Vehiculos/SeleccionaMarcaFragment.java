/*
 * Full-screen dialog that lists choices in a vertical RecyclerView. The brand list gets a search
 * box that filters it as the user types. Subclasses pass in their own adapter, and the search box
 * is hidden for them. The adapter lives only in a constructor field, never in a bundle, so a
 * recreated instance dismisses itself in onCreate and builds no view.
 */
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
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.R;

import java.util.List;

public class SeleccionaMarcaFragment extends DialogFragment {
    private final RecyclerView.Adapter<?> adapter;

    public SeleccionaMarcaFragment(List<Marc> marcaList, Activity activity) {
        // Wraps the brands in CardAdapterSeleccionaMarca, the only adapter type that keeps the
        // search box visible.
        this(new CardAdapterSeleccionaMarca(activity, marcaList));
    }

    // Los selectores de tamaño y modelo usan la misma vista, sin buscador
    protected SeleccionaMarcaFragment(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Used when the fragment is recreated. The adapter stays null, which is why onCreate dismisses
     * and onCreateView returns no view in that case.
     */
    public SeleccionaMarcaFragment() {
        this.adapter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skipping inflation when recreated matches the dismiss in onCreate, so a list is never
        // bound to a null adapter.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.editarmarcas, container, false);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView4);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        SearchView txtBuscar = layoutView.findViewById(R.id.txtBuscar);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The cast inside the query listener depends on this check: only the brand adapter's
        // search box is visible for typing.
        if (!(adapter instanceof CardAdapterSeleccionaMarca)) txtBuscar.setVisibility(View.GONE);
        txtBuscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to SearchView's default handling, because filtering already runs
                // on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((CardAdapterSeleccionaMarca) adapter).filtrado(newText);
                return false;
            }
        });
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
            // The window is stretched in onStart because by then the dialog's window exists. It is
            // set to full width and full height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
