package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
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

/**
 * Each step of the booking flow calls finish() after starting the next one, so only the current
 * step stays on the back stack. The "clave" value is passed along to every later step.
 */
public class Step1SeleccionaSucursal extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {
    /**
     * These fields are static so the static CargarSucursal can reach them. Every onCreate
     * overwrites them with this instance's views and context.
     */
    static  Context context;
    static RecyclerView reciclerSucursal;
    Button button;
    String idUser ;
    private static LinearLayout loadPerfil;
    private static LinearLayout layoutPerfil;
    static String ipserver;
    static AdapterSucursales adapterSucursal ;
    static List<Sucursales> sucursalesList;
    Intent intent;
    private  NetworkChangeReceiver networkChangeReceiver;
    String datoRecibidoString;
    Vehiculo  vehiculo;
    ArrayList<Vehiculo> VehiculosL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Carga el diseño de la actividad desde el archivo XML correspondiente
        setContentView(R.layout.activity_selecciona_sucursal);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Título de la barra de herramientas en color blanco
        SpannableString spannableString = new SpannableString("SELECCIONA TU SUCURSAL");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableString);

        // Contexto de la aplicación
        context = getApplicationContext();

        // Obtiene la dirección IP del servidor desde los recursos de la aplicación
        ipserver = getString(R.string.IP);

        // Obtiene las preferencias compartidas para acceder al ID del usuario
        SharedPreferences sharedPreferences=getSharedPreferences("LoginUser",Context.MODE_PRIVATE);
        idUser =sharedPreferences.getString("id","");

        // Obtiene datos de la intent actual
        intent = getIntent();
         // This value is sent as the tipo of the branch query and passed to Step2. There, "1"
         // routes through address selection.
         datoRecibidoString = intent.getStringExtra("clave");
        vehiculo   = (Vehiculo) intent.getSerializableExtra("Vehiculo");
        VehiculosL      = (ArrayList<Vehiculo>) intent.getSerializableExtra("VehiculosL");

        // Values saved before a configuration change replace the ones read from the intent just
        // above.
        if (savedInstanceState != null) {
            // El bundle no es null, se está restaurando desde un cambio de configuración
            // o desde un estado de la aplicación guardado
            datoRecibidoString = savedInstanceState.getString("dato_recibido");
            vehiculo            = (Vehiculo) savedInstanceState.getSerializable("Vehiculo");
            VehiculosL      = (ArrayList<Vehiculo>) savedInstanceState.getSerializable("VehiculosL");
        }

        // Inicializa los elementos de la interfaz de usuario desde el diseño XML
         reciclerSucursal = findViewById(R.id.reciclerSucursal);
         loadPerfil = findViewById(R.id.loadPerfil);
         layoutPerfil = findViewById(R.id.layoutPerfil);
         button = findViewById(R.id.button8);

        // Configura el RecyclerView para mostrar elementos en forma de lista vertical
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reciclerSucursal.setLayoutManager(linearLayoutManager);

        // Inicializa la lista de sucursales
        sucursalesList = new ArrayList<>();


    }



    @Override
    protected void onResume() {
        super.onResume();

        // Crea el receptor de cambios de red
        networkChangeReceiver = new NetworkChangeReceiver(this);

        // Crea un IntentFilter para escuchar cambios en la conectividad de red
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registra el receptor con el IntentFilter configurado
        registerReceiver(networkChangeReceiver, intentFilter);
    }


    /**
     * Loads the branches for the given tipo and shows a loading view until Volley answers. It is
     * called again on every connectivity event, so each call starts from an empty list.
     */
    public static void CargarSucursal(String id) {
        // Muestra el indicador de carga y oculta el contenido principal
        loadPerfil.setVisibility(View.VISIBLE);
        layoutPerfil.setVisibility(View.GONE);

        // Inicializa la lista de sucursales y olvida el adaptador de la carga anterior
        sucursalesList = new ArrayList<>();
        // Clearing the adapter means a button click during a reload cannot pass on a selection
        // from the previous load.
        adapterSucursal = null;

        // Construye la URL para la solicitud
        String url = "https://" + ipserver + "/WebService/Constructor/Sucursales/ListaVisibleNivel02DeSucursal.php?tipo="+id;

        // Define el objeto de solicitud JSON
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Convierte la respuesta JSON a objetos de la clase Sucursales
                        Gson gson = new Gson();

                        try {
                            String estado = response.getString("estado");
                            switch (estado) {
                                // "1" falls through into the break of "2". For "2" or any other
                                // estado, the list stays empty and an empty list is shown.
                                case "1":
                                    JSONArray mensaje = response.getJSONArray("sucursales");
                                    Sucursales[] sucursales = gson.fromJson(mensaje.toString(), Sucursales[].class);
                                    // Arrays.asList returns a fixed-size list backed by the parsed
                                    // array. The click handler copies it before using it as an
                                    // extra.
                                    sucursalesList = Arrays.asList(sucursales);
                                case "2":
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                        }

                        // Configura el adaptador y establece la lista en el RecyclerView
                        adapterSucursal = new AdapterSucursales(sucursalesList, null);
                        adapterSucursal.setSucursaless(sucursalesList);
                        reciclerSucursal.setAdapter(adapterSucursal);

                        // Oculta el indicador de carga y muestra el contenido principal
                        loadPerfil.setVisibility(View.GONE);
                        layoutPerfil.setVisibility(View.VISIBLE);
                    }
                }
                ,
                new Response.ErrorListener() {
                    // The adapter stays null on a network error, so the button keeps showing
                    // "SELECCIONE UNA SUCURSAL".
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Oculta el indicador de carga, muestra el contenido principal y avisa del fallo
                        loadPerfil.setVisibility(View.GONE);
                        layoutPerfil.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "ERROR AL CONECTAR AL SERVIDOR", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Configura la política de reintento
        final int timeoutMillis = 20000; // 20 segundos de tiempo de espera
        // With the default backoff multiplier of 1, Volley doubles the timeout after each retry.
        // Five retries give six attempts of 20, 40, 80, 160, 320 and 640 s. An unreachable server
        // can therefore keep the loading view up for about 21 minutes.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                timeoutMillis,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Añade la solicitud a la cola única de la app para que Volley la procese
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the registerReceiver in onResume, which adds a fresh receiver each time.
        unregisterReceiver(networkChangeReceiver);

    }


    /**
     * Nothing happens on disconnection. The listener is attached only after the first connected
     * event, so until then the button does nothing.
     */
    @Override
    public void onNetworkChange(boolean isConnected) {
        if (isConnected) {
            // El internet está disponible, carga los datos
            CargarSucursal(datoRecibidoString);

            // Configura el OnClickListener para el botón después de cargar las sucursales
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Obtiene la sucursal seleccionada
                    if(adapterSucursal != null && adapterSucursal.getSelected()!=null){
                        Sucursales sucursales= adapterSucursal.getSelected();

                        // Crea un Intent para iniciar la siguiente actividad
                        Intent intent = new Intent(Step1SeleccionaSucursal.this, Step2SeleccionaFechaHorario.class);

                        // Pasa los datos necesarios a la siguiente actividad
                        intent.putExtra("clave", datoRecibidoString);
                        // The copy makes the extra a real ArrayList, which Step2 casts back to
                        // ArrayList<Sucursales>.
                        ArrayList<Sucursales> listaSucursalSerializable = new ArrayList<>(sucursalesList);
                        intent.putExtra("SucursalL", listaSucursalSerializable);
                        intent.putExtra("Sucursal", sucursales);

                        // Inicia la siguiente actividad
                        startActivity(intent);

                        // Finaliza la actividad actual
                        finish();
                    }else{
                        // Muestra un mensaje Toast si no se ha seleccionado una sucursal
                        Toast.makeText(Step1SeleccionaSucursal.this,"SELECCIONE UNA SUCURSAL ",Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarda los datos en el bundle
        outState.putString("dato_recibido", datoRecibidoString);
        outState.putSerializable("Vehiculo", vehiculo);
        outState.putSerializable("VehiculosL",VehiculosL);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restaura los datos del bundle
        datoRecibidoString = savedInstanceState.getString("dato_recibido");

        // Verifica la versión del SDK antes de utilizar el método de obtención del objeto serializable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Below TIRAMISU nothing is reassigned here. The fields keep the values onCreate
            // already read from the same bundle.
            vehiculo = savedInstanceState.getSerializable("Vehiculo", Vehiculo.class);
            VehiculosL = (ArrayList<Vehiculo>) savedInstanceState.getSerializable("VehiculosL");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow behaves exactly like the system Back button.
                onBackPressed(); // Vuelve a la actividad anterior
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
