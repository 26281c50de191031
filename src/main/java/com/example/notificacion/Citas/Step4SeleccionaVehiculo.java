/*
 * Fourth step of an appointment flow: it shows the logged-in client's vehicles in a list and
 * forwards the chosen one to Step5SeleccionaPaquetes, together with every extra received from the
 * previous step. onCreate reads the user id from the "LoginUser" preferences and the incoming
 * extras, and binds the views, but it fetches nothing. Loading starts only when the receiver
 * registered in onResume calls onNetworkChange with true. That call runs CargarVehiculosCliente
 * and wires the continue button. The loader keeps its state in static fields (context, server
 * host, views, list, adapter), so onCreate must run before it.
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
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.Perfil.AdapterVehuclosClientes;
import com.example.notificacion.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step4SeleccionaVehiculo extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {
    static Context context;
    static String ipserver;
    String idUser;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Replaced wholesale by each load. After a successful response it is a fixed-size list from
     * Arrays.asList, so elements must not be added to or removed from it.
     */
    static List<Vehiculo> VehiculosL;
    static RecyclerView reciclerVehiculos;
    Button button;
    String datoRecibidoString;
    Intent intent;
    ArrayList<Sucursales> listaSucursalSerializable;
    ArrayList<Direccion> DireccionL;
    Sucursales sucursal;
    /**
     * Null while a request is in flight; the continue button checks for null before reading the
     * selection.
     */
    static AdapterVehuclosClientes adapterVehiculos;
    Horarios horarios;
    Direccion direccion;
    /**
     * loadPerfil is the progress view and layoutPerfil the content; the loader and its callbacks
     * toggle them so that exactly one is visible at a time.
     */
    private static LinearLayout loadPerfil, layoutPerfil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecciona_vehiculo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SpannableString spannableString = new SpannableString("SELECCIONA TU VEHICULO");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(spannableString);

        // The static loader and its callbacks use this application context for the Volley queue
        // and for toasts.
        context = getApplicationContext();
        ipserver = getString(R.string.IP);

        SharedPreferences sharedPreferences2 = getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        // Empty string when no id was stored; the request is then sent with an empty cliente
        // parameter.
        idUser = sharedPreferences2.getString("id","");



        intent = getIntent();

        // None of these extras is used on this screen; they are only carried forward unchanged to
        // the next step.
        datoRecibidoString = (String) intent.getSerializableExtra("clave");
        sucursal = (Sucursales) intent.getSerializableExtra("Sucursal");
        listaSucursalSerializable = (ArrayList<Sucursales>) intent.getSerializableExtra("SucursalL");

        horarios = (Horarios) intent.getSerializableExtra("Horario");

        direccion = (Direccion) intent.getSerializableExtra("Direccion");
        DireccionL = (ArrayList<Direccion>) intent.getSerializableExtra("DireccionL");


        reciclerVehiculos = findViewById(R.id.reciclerVehiculos);
        loadPerfil = findViewById(R.id.loadPerfil);
        layoutPerfil = findViewById(R.id.layoutPerfil);

        button = findViewById(R.id.button8);

        LinearLayoutManager linearLayoutManagerLug = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        reciclerVehiculos.setLayoutManager(linearLayoutManagerLug);

        // Starts empty so the list is non-null before any response arrives.
        VehiculosL = new ArrayList<Vehiculo>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registrar BroadcastReceiver en onResume
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // A new receiver is created and registered on every resume and unregistered in onPause.
        // The two must stay paired, since unregisterReceiver throws for a receiver that is not
        // registered.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * Fetches the vehicles of the given client and rebuilds the adapter. It clears the list and
     * adapter first and swaps the content view for the progress view; the success and error
     * callbacks both swap them back.
     */
    public static void CargarVehiculosCliente(String id){
        VehiculosL = new ArrayList<Vehiculo>();
        adapterVehiculos = null;
        loadPerfil.setVisibility(View.VISIBLE);
        layoutPerfil.setVisibility(View.GONE);

        // The host comes from the IP string resource; for example, id "7" ends the query with
        // cliente=7.
        String url = "https://" + ipserver + "/WebService/Constructor/Vehiculos/ListaVehiculos.php?cliente=" + id;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Gson gson = new Gson();
                try {
                    //Obtenemos los valores del json
                    String estado = response.getString("estado");
                    // Estado "1" carries a "vehiculo" array parsed with Gson. "2" or any other
                    // value leaves the list empty, so an empty list is shown.
                    switch (estado) {

                        case "1":

                            Vehiculo[] vehiculos;
                            JSONArray mensaje = response.getJSONArray("vehiculo");
                            vehiculos = gson.fromJson(mensaje.toString(), Vehiculo[].class);
                            VehiculosL = Arrays.asList(vehiculos);


                            break;
                        case "2":

                            break;
                    }

                } catch (JSONException e) {
                    // On a parse error the list stays empty as it was reset. The adapter is still
                    // built below, so the screen shows no vehicles instead of the spinner.
                    e.printStackTrace();
                    Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                }



                // The click callback does nothing; the choice is read later through getSelected
                // when the continue button is tapped.
                adapterVehiculos = new AdapterVehuclosClientes(VehiculosL, new AdapterVehuclosClientes.OnItemClickListeiner() {
                    @Override
                    public void onItemClick(Vehiculo item) {


                    }
                });
                adapterVehiculos.setVehiculos(VehiculosL);
                reciclerVehiculos.setAdapter(adapterVehiculos);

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
        // backoff multiplier, so the spinner stays visible through several attempts before the
        // error callback runs.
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
        // The button gets its listener only here, so a tap does nothing until a connected callback
        // arrives. Each connected callback reloads the list and replaces the listener.
        if(isConnected) {
            CargarVehiculosCliente(idUser);



            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a loaded adapter and a selected row, it only shows a toast and stays
                    // on this screen.
                    if(adapterVehiculos != null && adapterVehiculos.getSelected() != null){
                        Vehiculo vehiculo = adapterVehiculos.getSelected();
                        Intent intent = new Intent(Step4SeleccionaVehiculo.this, Step5SeleccionaPaquetes.class);
                        intent.putExtra("clave", datoRecibidoString);
                        intent.putExtra("SucursalL", listaSucursalSerializable);
                        intent.putExtra("Sucursal", sucursal);
                        intent.putExtra("Horario", horarios);
                        intent.putExtra("Direccion", direccion);
                        intent.putExtra("Vehiculo", vehiculo);
                        intent.putExtra("DireccionL", DireccionL);

                        // Copied into an ArrayList because putExtra needs a Serializable type and
                        // the field is declared as List.
                        ArrayList<Vehiculo> listaSerializable = new ArrayList<>(VehiculosL);
                        intent.putExtra("VehiculoL", listaSerializable);

                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the next step skips it.
                        finish();

                    }else {
                        Toast.makeText(Step4SeleccionaVehiculo.this,"SELECCIONE UN VEHÍCULO ",Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the clave value is saved; the other extras are read again from getIntent in
        // onCreate.
        super.onSaveInstanceState(outState);
        // Guardar el dato recibido en el Bundle
        outState.putString("dato_recibido", datoRecibidoString);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The restored value replaces the one read from the intent in onCreate; getString yields
        // null if the key is absent.
        super.onRestoreInstanceState(savedInstanceState);
        // Restaurar el dato recibido desde el Bundle si existe
        datoRecibidoString = savedInstanceState.getString("dato_recibido");

    }
}
