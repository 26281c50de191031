/*
 * Shows the signed-in client's profile, reading the client id and nickname from the "LoginUser"
 * shared preferences. It fills two vertical lists, vehicles and addresses, through SqlConector
 * callbacks. Both lists reload on every onResume, so they are fetched again when the user comes
 * back from the new-vehicle screen. The address dialog and both adapters get a reload callback, so
 * an edit refreshes its list right away. A failed load replaces the list with an empty one rather
 * than keeping the old rows.
 */
package com.example.notificacion.Perfil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.Citas.NuevoDireccionClienteFragment;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.Perfil.Adapters.AdapterDireccion;
import com.example.notificacion.Perfil.Vehiculos.MiVehiculoNuevo;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;

import java.util.ArrayList;
import java.util.List;

public class Perfil extends AppCompatActivity {
    RecyclerView recyclerVehiculos, recyclerDirecciones;
    String idCliente;
    SqlConector sqlConector = new SqlConector();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);
        SharedPreferences prefs = getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        // With no stored session the id is the empty string, and that value is passed unchanged to
        // both loads and to the address dialog.
        idCliente = prefs.getString("id", "");
        ((TextView) findViewById(R.id.txtNombrePerfil)).setText(prefs.getString("nickname", ""));
        recyclerVehiculos = findViewById(R.id.recyclerVehiculos);
        recyclerVehiculos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerDirecciones = findViewById(R.id.recyclerDirecciones);
        recyclerDirecciones.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Button agregarVehiculo = findViewById(R.id.buttonAgregarVehiculo);
        agregarVehiculo.setOnClickListener(v -> startActivity(new Intent(Perfil.this, MiVehiculoNuevo.class)));
        Button agregarDireccion = findViewById(R.id.buttonAgregarDireccion);
        // The dialog gets CargarDirecciones as its callback, so a saved address refreshes the list
        // without waiting for the next onResume.
        agregarDireccion.setOnClickListener(v -> new NuevoDireccionClienteFragment(
                () -> CargarDirecciones(), getSupportFragmentManager(), idCliente)
                .show(getSupportFragmentManager(), ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, covers the first start as well, because onResume always
        // follows onCreate. It also covers every return from another screen.
        CargarVehiculos();
        CargarDirecciones();
    }

    public void CargarVehiculos() {
        sqlConector.CargarVehiculosClientes(this, idCliente, new SqlConector.VehiculosCallback() {
            @Override
            public void onVehiculosLoaded(List<Vehiculo> vehiculos) {
                MostrarVehiculos(vehiculos);
            }

            @Override
            public void onVehiculosLoadFailed() {
                // On failure a new adapter over an empty list replaces the old one, so rows from
                // an earlier load disappear.
                MostrarVehiculos(new ArrayList<>());
            }
        });
    }

    void MostrarVehiculos(List<Vehiculo> vehiculos) {
        // A new adapter is built on each load. Its callback re-runs CargarVehiculos after a row is
        // changed.
        recyclerVehiculos.setAdapter(new AdapterVehuclosClientesEdit(getSupportFragmentManager(), vehiculos,
                () -> CargarVehiculos()));
    }

    public void CargarDirecciones() {
        sqlConector.CargarDireeccioes(idCliente, this, new SqlConector.DireccionLCallback() {
            @Override
            public void onDireccionLLoaded(List<Direccion> direcciones) {
                MostrarDirecciones(direcciones);
            }

            @Override
            public void onDireccionLLoadFailed() {
                MostrarDirecciones(new ArrayList<>());
            }
        });
    }

    void MostrarDirecciones(List<Direccion> direcciones) {
        // Both click handlers are empty in this screen. Only the reload callback and the fragment
        // manager pass behaviour from here to the adapter.
        recyclerDirecciones.setAdapter(new AdapterDireccion(() -> CargarDirecciones(), getSupportFragmentManager(),
                direcciones, new AdapterDireccion.OnItemClickListener() {
                    @Override
                    public void onDoubleClick(Direccion item) {
                    }

                    @Override
                    public void onSingleClick(Direccion item) {
                    }
                }));
    }
}
