package com.example.notificacion.Perfil.Vehiculos;

import android.os.Bundle;
import android.view.View;

import com.example.notificacion.ModelosDB.Vehiculo;

// Alta de vehiculo: misma pantalla que MiVehiculoEdit, pero parte de un vehiculo vacio y lo inserta
public class MiVehiculoNuevo extends MiVehiculoEdit {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vehiculo nuevo = new Vehiculo();
        nuevo.setid_cliente(getSharedPreferences("LoginUser", MODE_PRIVATE).getString("id", ""));
        nuevo.setIdtama("0");
        nuevo.setColor("#FFFFFF");
        // Both the empty vehicle and the target endpoint must be in place before super.onCreate,
        // which builds the shared screen.
        getIntent().putExtra("auto", nuevo);
        guardarEn = "InsertarVehiculo.php";
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("NUEVO VEHICULO");
        selectimagen.setVisibility(View.GONE); // la foto se agrega desde la edición, cuando el auto ya existe
    }
}
