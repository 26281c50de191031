/*
 * Size picker that reuses the brand dialog, filled by CardAdapterSeleccionaTamaños over a vehicle
 * list, with the search hidden. A recreated picker dismisses itself.
 */
package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;

import com.example.notificacion.ModelosDB.Vehiculo;

import java.util.List;

public class SeleccionaTamañoFragment extends SeleccionaMarcaFragment {
    public SeleccionaTamañoFragment(List<Vehiculo> lista, Activity activity) {
        super(new CardAdapterSeleccionaTamaños(activity, lista));
    }

    public SeleccionaTamañoFragment() {
    }
}
