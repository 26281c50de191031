package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;

import com.example.notificacion.ModelosDB.Vehiculo;

import java.util.List;

public class SeleccionaTamauf1oFragment extends SeleccionaMarcaFragment {
    public SeleccionaTamauf1oFragment(List<Vehiculo> lista, Activity activity) {
        super(new CardAdapterSeleccionaTamauf1os(activity, lista));
    }

    public SeleccionaTamauf1oFragment() {
    }
}
