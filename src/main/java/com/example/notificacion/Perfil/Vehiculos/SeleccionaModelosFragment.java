/*
 * Model picker that reuses the brand dialog with a CardAdapterSeleccionaModelos and a hidden
 * search box. The no-arg constructor leaves the adapter null, so a recreated picker dismisses
 * itself.
 */
package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;

import com.example.notificacion.ModelosDB.Modelos;

import java.util.ArrayList;

public class SeleccionaModelosFragment extends SeleccionaMarcaFragment {
    public SeleccionaModelosFragment(ArrayList<Modelos> lista, Activity activity) {
        super(new CardAdapterSeleccionaModelos(activity, lista, activity));
    }

    public SeleccionaModelosFragment() {
    }
}
