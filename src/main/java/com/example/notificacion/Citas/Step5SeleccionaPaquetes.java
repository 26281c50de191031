/*
 * Fifth step of the appointment flow: it lists the packages fetched for the vehicle chosen in the
 * previous step. Once one is selected, it forwards it to one of two screens along with everything
 * received so far. A clave value of "1" leads to DomicilioMain, and any other value, null
 * included, leads to AgendarMain; both get the same extras. Loading begins only when the receiver
 * registered in onResume calls onNetworkChange with true. The static loader depends on the static
 * context, host and views that onCreate sets, so onCreate must run first.
 */
package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.AdapterPaquetesClientes;
import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.Citas.Agendar.AgendarMain;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step5SeleccionaPaquetes extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {
    static Context context;
    static String ipserver;
    String idUser;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Reset by each load. After a successful response it is a fixed-size list from Arrays.asList.
     */
    static List<Paquetes> PaquetessL;
    static RecyclerView reciclerPaquetess;
    Button button;
    String datoRecibidoString;
    Intent intent;
    ArrayList<Sucursales> listaSucursalSerializable;
    ArrayList<Direccion> DireccionL;
    Sucursales sucursal;
    /**
     * Null while a request is pending, which the continue button treats as no selection.
     */
    static AdapterPaquetesClientes adapterPaquetess;
    Horarios horarios;
    Direccion direccion;
    /**
     * The vehicle chosen in the previous step. Its getPrecio value drives the package query, so
     * the intent must carry it before a connected callback arrives.
     */
    Vehiculo vehiculo;
    /**
     * Received only to be forwarded to the next screen.
     */
    ArrayList<Vehiculo> VehiculoL;
    private static LinearLayout loadPerfil, layoutPerfil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the vehicle step's layout, so the package list lives in the view with id
        // reciclerVehiculos and the continue button is button8.
        setContentView(R.layout.activity_selecciona_vehiculo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SpannableString spannableString = new SpannableString("SELECCIONA TU PAQUETE");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(spannableString);

        context = getApplicationContext();
        // Stored statically because CargarPaquetessCliente and its callbacks are static and read
        // the host and context from these fields.
        ipserver = getString(R.string.IP);

        SharedPreferences sharedPreferences2 = getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        idUser = sharedPreferences2.getString("id","");



        intent = getIntent();

        // Null if the extra was absent, and that value routes to AgendarMain when continuing.
        datoRecibidoString = (String) intent.getSerializableExtra("clave");
        sucursal = (Sucursales) intent.getSerializableExtra("Sucursal");
        listaSucursalSerializable = (ArrayList<Sucursales>) intent.getSerializableExtra("SucursalL");

        horarios = (Horarios) intent.getSerializableExtra("Horario");

        direccion = (Direccion) intent.getSerializableExtra("Direccion");
        DireccionL = (ArrayList<Direccion>) intent.getSerializableExtra("DireccionL");

        vehiculo = (Vehiculo) intent.getSerializableExtra("Vehiculo");
        // VehiculoL is not used here; it is only passed on to the next screen.
        VehiculoL = (ArrayList<Vehiculo>) intent.getSerializableExtra("VehiculoL");


        reciclerPaquetess = findViewById(R.id.reciclerVehiculos);
        loadPerfil = findViewById(R.id.loadPerfil);
        layoutPerfil = findViewById(R.id.layoutPerfil);

        button = findViewById(R.id.button8);

        LinearLayoutManager linearLayoutManagerLug = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        reciclerPaquetess.setLayoutManager(linearLayoutManagerLug);

        // A non-null empty list until a response replaces it.
        PaquetessL = new ArrayList<Paquetes>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registrar BroadcastReceiver en onResume
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // Paired with unregisterReceiver in onPause; a fresh receiver is registered on each
        // resume.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * Loads the packages for the given value and rebuilds the adapter. The progress view stays
     * shown until the success or error callback restores the content view.
     */
    public static void CargarPaquetessCliente(String tamaño){
        PaquetessL = new ArrayList<Paquetes>();
        adapterPaquetess = null;
        loadPerfil.setVisibility(View.VISIBLE);
        layoutPerfil.setVisibility(View.GONE);

        // The query fixes tipo=1 and puts the argument in tama; for example, an argument of "3"
        // ends the query with tipo=1&tama=3.
        String url = "https://"+ipserver+"/WebService/Constructor/Paquetes/ListaPaquetesAll.php?tipo=1&tama=" + tamaño;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Gson gson = new Gson();
                try {
                    //Obtenemos los valores del json
                    String estado = response.getString("estado");
                    // Estado "1" carries a "paquetes" array parsed by Gson. "2" or any other value
                    // keeps the empty list, which is then shown through an empty adapter.
                    switch (estado) {

                        case "1":

                            Paquetes[] paquetes;
                            JSONArray mensaje = response.getJSONArray("paquetes");
                            paquetes = gson.fromJson(mensaje.toString(), Paquetes[].class);
                            PaquetessL = Arrays.asList(paquetes);


                            break;
                        case "2":

                            break;
                    }

                } catch (JSONException e) {
                    // After a parse error the code still falls through to build the adapter, so
                    // the spinner is hidden and an empty list is shown.
                    e.printStackTrace();
                    Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                }



                // No item-click listener is passed; the selection is read through getSelected when
                // the button is tapped.
                adapterPaquetess = new AdapterPaquetesClientes(PaquetessL,null);
                adapterPaquetess.setPaquetes(PaquetessL);
                reciclerPaquetess.setAdapter(adapterPaquetess);

                loadPerfil.setVisibility(View.GONE);
                layoutPerfil.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadPerfil.setVisibility(View.GONE);
                layoutPerfil.setVisibility(View.VISIBLE);
                Toast.makeText(context, "ERROR AL CONECTAR AL SERVIDOR", Toast.LENGTH_SHORT).show();
            }
        });

        // Each attempt has a 20-second timeout, with up to five retries and Volley's default
        // backoff multiplier before the error callback runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                5,//MAX_RETRIES
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Desregistrar BroadcastReceiver en onPause
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        if(isConnected) {
            // The value returned by vehiculo.getPrecio() is the argument sent as tama. Each
            // connected callback reloads the list and replaces the button listener.
            CargarPaquetessCliente(vehiculo.getPrecio());



            // This class sets the button's listener only here, so taps do nothing until a
            // connected callback arrives.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapterPaquetess != null && adapterPaquetess.getSelected() != null){
                        // Only the exact string "1" picks DomicilioMain; the null check keeps
                        // equals from being called on a missing clave.
                        if (datoRecibidoString != null && datoRecibidoString.equals("1")) {
                            Paquetes paquete = adapterPaquetess.getSelected();
                            Intent intent = new Intent(Step5SeleccionaPaquetes.this, DomicilioMain.class);
                            intent.putExtra("clave", datoRecibidoString);
                            intent.putExtra("SucursalL", listaSucursalSerializable);
                            intent.putExtra("Sucursal", sucursal);
                            intent.putExtra("Horario", horarios);
                            intent.putExtra("Direccion", direccion);
                            intent.putExtra("Paquete", paquete);
                            intent.putExtra("DireccionL", DireccionL);
                            intent.putExtra("Vehiculo", vehiculo);
                            intent.putExtra("VehiculoL", VehiculoL);

                            // Copied into an ArrayList because putExtra needs a Serializable type
                            // and PaquetessL is declared as List.
                            ArrayList<Paquetes> listaSerializable = new ArrayList<>(PaquetessL);
                            intent.putExtra("PaqueteL", listaSerializable);

                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so going back
                            // from the next screen skips it.
                            finish();
                        } else {
                            Paquetes paquete = adapterPaquetess.getSelected();
                            Intent intent = new Intent(Step5SeleccionaPaquetes.this, AgendarMain.class);
                            intent.putExtra("clave", datoRecibidoString);
                            intent.putExtra("SucursalL", listaSucursalSerializable);
                            intent.putExtra("Sucursal", sucursal);
                            intent.putExtra("Horario", horarios);
                            intent.putExtra("Direccion", direccion);
                            intent.putExtra("Paquete", paquete);
                            intent.putExtra("DireccionL", DireccionL);
                            intent.putExtra("Vehiculo", vehiculo);
                            intent.putExtra("VehiculoL", VehiculoL);

                            // Same extras as the other branch; only the target activity differs.
                            ArrayList<Paquetes> listaSerializable = new ArrayList<>(PaquetessL);
                            intent.putExtra("PaqueteL", listaSerializable);

                            startActivity(intent);
                            finish();
                        }

                    }else {
                        // Shown when no adapter is loaded yet or no package row is selected.
                        Toast.makeText(Step5SeleccionaPaquetes.this,"SELECCIONE UN VEHÍCULO ",Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only clave is saved, and it is the value that decides the next screen; the remaining
        // fields come from getIntent again in onCreate.
        super.onSaveInstanceState(outState);
        // Guardar el dato recibido en el Bundle
        outState.putString("dato_recibido", datoRecibidoString);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The restored value replaces the one read from the intent in onCreate; it is null if the
        // key was not saved.
        super.onRestoreInstanceState(savedInstanceState);
        // Restaurar el dato recibido desde el Bundle si existe
        datoRecibidoString = savedInstanceState.getString("dato_recibido");

    }
}
