/*
 * Lists the rewards catalogue and lets the logged-in user request a reward their points cover.
 * onCreate only binds views, reads the user id from the "LoginUser" preferences and stores the
 * server address; data loads when the network receiver registered in onResume calls
 * onNetworkChange with a connection. That call starts FindCliente, which fills the greeting and
 * the puntosBodi balance, and CargarRewards, which builds a new adapter over the catalogue. The
 * two requests run independently, so a tap before the balance arrives finds puntosBodi null and is
 * refused. A successful SolicitarReward posts the request and closes the activity.
 */
package com.example.notificacion.Rewards;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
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
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Rewards;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.R;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsMain extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {

    private List<Rewards> registroRewardsList;
    /**
     * Static and set in onCreate; all three request builders read it to form their URLs.
     */
    private static String ipserver;
    /**
     * Holds the application context, used for Toasts and the Volley queue from the response
     * callbacks.
     */
    private static Context context;
    private RecyclerView recyclerView;
    RewardsAdapter adapterRewards;
    private NetworkChangeReceiver networkChangeReceiver;
    String idUser;
    TextView nombreCliente;
    TextView puntosBodiS;
    String  puntosBodiFormatted;
    /**
     * Null until FindCliente succeeds; the reward click handler refuses every request while it is
     * null.
     */
    Double puntosBodi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_main);
        SpannableString spannableString = new SpannableString("REWARDS");
        // The span covers indexes 0 to length, so the whole title is white.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        context = getApplicationContext();
        ipserver = getString(R.string.IP);
        recyclerView= findViewById(R.id.recyclerRewards);
        nombreCliente = findViewById(R.id.nombreCliente);
        puntosBodiS = findViewById(R.id.textView28);
        SharedPreferences preferences = getSharedPreferences("LoginUser", MODE_PRIVATE);
        // Empty string when no "id" was saved; it is then sent to the server as is.
        idUser = preferences.getString("id", "");

    }

    private void CargarRewards() {
        // Starts with an empty list so that when estado is not "1" or the JSON cannot be read, the
        // adapter is still built and shows zero rows.
        registroRewardsList = new ArrayList<>();
        String url = "https://" + ipserver + "/WebService/Constructor/Rewards/ListaRewards.php";
        // Volley calls this lambda on the main thread, so it may touch the RecyclerView directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Gson gson = new Gson();
            try {
                String estado = response.getString("estado");

                switch (estado) {
                    case "1":
                        JSONArray mensaje = response.getJSONArray("clientes");
                        // Gson maps each element of the "clientes" array onto a Rewards object by
                        // field name.
                        Rewards[] metas = gson.fromJson(mensaje.toString(), Rewards[].class);

                        // Arrays.asList returns a fixed-size list backed by the array; adding or
                        // removing items throws UnsupportedOperationException.
                        registroRewardsList = Arrays.asList(metas);
                        break;
                    case "2":
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // A layout manager and adapter are built anew on each response, so every reconnection
            // replaces the previous adapter and its listener.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The handler compares the reward's cost with the balance: with puntosBodi 750.0, a
            // cost of "500" sends the request and "800" shows the insufficient-points Toast; a
            // cost that is not a number throws NumberFormatException.
            adapterRewards = new RewardsAdapter(context, registroRewardsList, new RewardsAdapter.OnItemClickListeiner() {
                @Override
                public void onItemClick(Rewards item) {

                    // Sin puntos cargados del cliente no se puede solicitar la recompensa
                    if(puntosBodi != null && Double.parseDouble(item.getPuntos())<=puntosBodi){
                        try {
                            SolicitarReward(idUser,item.getId());
                        } catch (JSONException e) {
                            // SolicitarReward declares a checked JSONException, which the listener
                            // interface cannot throw, so it is wrapped unchecked.
                            throw new RuntimeException(e);
                        }
                    }else{
                        Toast.makeText(RewardsMain.context,"¡PUNTOS INSUFUCIENTES!",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The adapter already holds this list from its constructor; the call only reassigns it
            // and requests a full refresh.
            adapterRewards.setRewardss(registroRewardsList);
            recyclerView.setAdapter(adapterRewards);
        }, error -> {
            Toast.makeText(context, "ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN", Toast.LENGTH_SHORT).show();
        });

        // 20000 ms initial timeout with up to 5 retries after the first attempt, the timeout of
        // each retry adjusted by the 1.0 backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends the client id and reward id as a JSON body, e.g. cliente "12" and reward "3" give
     * {"cliente":"12","reward":"3"}.
     */
    public void SolicitarReward(String cliente,String reward) throws JSONException {    String url ="https://" + ipserver + "/WebService/Constructor/Rewards/InsertarSolicitudReward.php";
        // Crear un objeto Map para almacenar los parámetros que se enviarán al servidor
        Map<String, String> params = new HashMap<>();
        params.put("cliente", cliente);
        params.put("reward", reward);

        // Convertir los datos del mapa al formato JSON
        JSONObject jsono = new JSONObject(params);

        // Crear la solicitud JsonObjectRequest con el método POST, la URL y los datos en forma de JSONObject.
        JsonObjectRequest js = new JsonObjectRequest(Request.Method.POST, url, jsono,
                // Listener para manejar la respuesta del servidor en caso de éxito.
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Procesar la respuesta del servidor
                        try {
                            String estado = response.getString("estado");
                            // Read before the switch, so a response without "mensaje" jumps to the
                            // catch block even when estado is "1": no Toast is shown and the
                            // activity stays open.
                            String mensaje = response.getString("mensaje");

                            switch (estado){
                                case "1":
                                    Toast.makeText(RewardsMain.context,"SU SOLICITUD HA SIDO ENVIADA",Toast.LENGTH_LONG).show();
                                    // Closes the activity after a successful request, returning
                                    // the user to the previous screen.
                                    finish();
                                    break;
                                case "2":
                                    Toast.makeText(RewardsMain.context,mensaje,Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                // Listener para manejar los errores en caso de que la solicitud falle.
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(RewardsMain.context,"ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN",Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Returns an empty map, so no headers are added beyond those Volley sets itself.
                Map<String, String> headers = new HashMap<>();

                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as UTF-8 JSON to match the JSONObject sent.
                return "application/json; charset=utf-8";
            }
        };
        // Agregar la solicitud a la cola de solicitudes de Volley para que se ejecute.
        VolleySingleton.getInstance(this).addToRequestQueue(js);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registra el BroadcastReceiver cuando la actividad está en primer plano
        networkChangeReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Desregistra el BroadcastReceiver cuando la actividad no está en primer plano
        unregisterReceiver(networkChangeReceiver);
    }

    public void FindCliente(String id) {
        // The id is appended to the query string without URL encoding.
        String url ="https://"+ipserver+"/WebService/Constructor/Clientes/BuscarClienteYPuntos.php?id="+id;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Convertir el mensaje a un objetoc
                        Gson gson = new Gson();
                        try {
                            String estado = response.getString("estado");

                            switch(estado){
                                case "1":
                                    JSONObject mensaje=response.getJSONObject("clientes");
                                    Clientes metas = gson.fromJson(mensaje.toString(), Clientes.class);
                                    nombreCliente.setText("HOLA! "+metas.getNombre());
                                    // A null balance is treated as 0; a value that is not a number
                                    // throws NumberFormatException, which the JSONException catch
                                    // does not handle.
                                    puntosBodi = Double.parseDouble(metas.getPuntosBodi()!=null?metas.getPuntosBodi():"0");

                                    // Uses the default locale's grouping, e.g. 12500.0 shows as
                                    // "12,500" in a US English locale.
                                    NumberFormat numberFormat = NumberFormat.getInstance();

                                    puntosBodiFormatted = puntosBodi != null ? numberFormat.format(puntosBodi) : "N/A";
                                    puntosBodiS.setText(puntosBodiFormatted);
                                    break;
                                case "2":

                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,   // tiempo de espera en milisegundos
                5,      // Número de reintentos
                1f));    // Multiplicador de backoff
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Only a connected state reloads; each reconnection reissues both requests and rebuilds
        // the list.
        if(isConnected){
            FindCliente(idUser);
            CargarRewards();
        }
    }
}
