/*
 * Shows the logged-in user's points total and a history of points records, with a spinner that
 * limits the list to a period. The user id comes from the LoginUser preferences. Loading starts
 * when the NetworkChangeReceiver registered in onResume reports a connection, and again on
 * pull-to-refresh when the network is available. Both paths call CargarPedidos, which fetches the
 * records and installs the spinner listener that filters them and rebinds the RecyclerView. They
 * then reset retryCount and call FindCliente, which fetches the total and retries on its own up to
 * three times.
 */
package com.example.notificacion.DetallesPuntos;

import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.MONTHS;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Dias;
import com.example.notificacion.ModelosDB.RegistroPuntos;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetallesPuntosMian extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {
    private RecyclerView recyclerView;
    Spinner spinner;
    private TextView puntosBodi;
    /**
     * Holds the application context, so the static field does not reference this activity; toasts,
     * adapters and the request queue all use it.
     */
    private static Context context;
    private static String ipserver;
    String idUser;
    private NetworkChangeReceiver networkChangeReceiver;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout layd;
    /**
     * Reset to an empty list at the start of every load; registrosOriginal then points to the list
     * the response produced, and that is what the spinner filter reads.
     */
    private List<RegistroPuntos> registroPuntosList;
    RegistrosPuntosAdapter adapterRegistros;
    List<RegistroPuntos> registrosOriginal;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles_puntos_mian);

        SpannableString spannableString = new SpannableString("DETALLES DE PUNTOS BODI");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(spannableString);

        // Must be set before any request, since FindCliente and CargarPedidos build their URLs and
        // request queue from these static fields.
        context = getApplicationContext();
        ipserver = getString(R.string.IP);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = findViewById(R.id.shimD);
        layd = findViewById(R.id.layd);
        puntosBodi = findViewById(R.id.puntosBodiD);
        recyclerView = findViewById(R.id.reciclerDetallesPuntosPedidos);


        SharedPreferences sp = getSharedPreferences("LoginUser", MODE_PRIVATE);
        // An empty string is used when no id is stored, and it is then sent as the id query value.
        idUser = sp.getString("id", "");

        // The refresh indicator is cleared at once, before the requests finish; while loading,
        // progress is shown by the shimmer that CargarPedidos starts.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (NetworkChangeReceiver.isNetworkAvailable(context)) {
                CargarPedidos(idUser);
                // retryCount is reset before FindCliente so that each refresh gets three fresh
                // retries.
                retryCount = 0;
                FindCliente(idUser);
            } else {
                Toast.makeText(context, "No hay conexión a Internet", Toast.LENGTH_SHORT).show();
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Counts the extra FindCliente attempts made after error responses; every call shares it, so
     * callers reset it before starting a new round.
     */
    private int retryCount = 0;

    public void FindCliente(String id) {
        String URL = "https://" + ipserver + "/WebService/Constructor/Clientes/BuscarClienteYPuntos.php?id=" + id;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Gson gson = new Gson();
                try {
                    Clientes cliente;
                    String estado = response.getString("estado");

                    switch (estado) {
                        case "1":
                            JSONObject mensaje = response.getJSONObject("clientes");
                            cliente = gson.fromJson(mensaje.toString(), Clientes.class);

                            // A missing puntosBodi is treated as "0", which parses to 0.0 and is
                            // displayed as 0.
                            Double puntosB = Double.parseDouble((cliente.getPuntosBodi() != null ? cliente.getPuntosBodi() : "0"));

                            // Uses the device locale, so 12500.5 is shown as 12,500.5 in an
                            // English locale.
                            NumberFormat numberFormat = NumberFormat.getInstance();
                            String puntosBodiFormatted = null;

                            if (puntosB != null) {
                                puntosBodiFormatted = numberFormat.format(puntosB);
                            } else {
                                puntosBodiFormatted ="N/A";
                            }
                            puntosBodi.setText("PUNTOS TOTALES: " +puntosBodiFormatted);

                            break;
                        case "2":
                            puntosBodi.setText("-ERR-LINK");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    puntosBodi.setText("-ERR-JSON");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each failure, after Volley's own retries, re-sends the request for idUser until
                // three extra attempts have been made: the label reads 1/3, 2/3 and 3/3, and the
                // fourth failure shows the final message.
                if (retryCount < 3) {
                    retryCount++;
                    puntosBodi.setText("-ERR-NET (Reintentando " + retryCount + "/3)");
                    FindCliente(idUser); // Intentar nuevamente
                } else {
                    puntosBodi.setText("-ERR-RETRY-EXCEEDED VERIFIQUE SU INTERNET");
                }

            }
        });
        // 20000 ms timeout, 5 Volley retries and multiplier 1; these apply inside each of the up
        // to four attempts that retryCount allows.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shows the shimmer and hides the content while loading, then rebuilds the list from the
     * response; the response handler uses spinner, which onNetworkChange assigns.
     */
    private void CargarPedidos(String id) {

        registroPuntosList = new ArrayList<RegistroPuntos>();

        String URL = "https://" + ipserver + "/WebService/Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=" + id;

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        layd.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                response -> {
                    Gson gson = new Gson();
                    try {

                        String estado = response.getString("estado");

                        switch (estado) {
                            case "1":
                                JSONArray mensaje = response.getJSONArray("clientes");
                                RegistroPuntos[] metas = gson.fromJson(mensaje.toString(), RegistroPuntos[].class);
                                // Arrays.asList gives a fixed-size list backed by the Gson array;
                                // after this it is only read and filtered.
                                registroPuntosList = Arrays.asList(metas);
                                registrosOriginal = registroPuntosList;
                                break;
                            case "2":
                                // Estado 2 leaves both fields on the empty list created above, so
                                // the else branch below shows an empty adapter; any other estado,
                                // or a JSON error, leaves registrosOriginal at the list from an
                                // earlier load.
                                registrosOriginal = registroPuntosList;
                                break;
                        }
                    } catch (JSONException e) {
                        Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                            false);

                    recyclerView.setLayoutManager(layoutManager);
                    // The spinner listener is installed only when there are records; with none,
                    // the adapter is set directly and the spinner keeps any listener from an
                    // earlier load.
                    if (registrosOriginal != null && registrosOriginal.size() > 0) {

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                Dias diasR = (Dias) spinner.getSelectedItem();

                                // Verificar si el valor seleccionado es 0
                                if (diasR.getValue() == 0) {
                                    // Usar la lista original de registros sin filtrar
                                    adapterRegistros = new RegistrosPuntosAdapter(context, registrosOriginal, null);
                                    adapterRegistros.setRegistroPuntoss(registrosOriginal);
                                    recyclerView.setAdapter(adapterRegistros);
                                } else {
                                    // Formato de fecha que se espera en el objeto LocalDate
                                    DateTimeFormatter dateFormatS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

                                    // Filtrar según diasR (usando lógica de meses y días)
                                    Predicate<RegistroPuntos> condicionFecha = registro -> {

                                        try {

                                            // Only the date part of fecha is kept, so the time of
                                            // day never affects the result; a fecha that does not
                                            // match the pattern throws, and the catch below
                                            // excludes that record.
                                            LocalDate today = LocalDate.now();

                                            // Convertir la fecha de registro a LocalDate
                                            LocalDate registroDate = LocalDate.parse(registro.getFecha(), dateFormatS);

                                            // Calcular la diferencia en la unidad de diasR (días o meses)
                                            long daysDifference = diasR.getFormat().between(registroDate, today);

                                            // Logs para verificar las fechas procesadas
                                            Log.d("Filtrado", "Fecha: " + registro.getFecha() + ", Diferencia en días: " + daysDifference);

                                            // The bound is inclusive and counts whole units from
                                            // the record date to today. With 3 DIAS, a record 3
                                            // days old is kept and one 4 days old is dropped. With
                                            // 1 MES, a record one month and 20 days old counts as
                                            // 1 and is kept. Future dates give a negative
                                            // difference and always pass.
                                            return daysDifference <= diasR.getValue(); // Filtrar según el rango de días o meses
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return false; // En caso de error, excluir el registro
                                        }
                                    };

                                    // Lista filtrada
                                    List<RegistroPuntos> filteredList = registrosOriginal.stream()
                                            .filter(condicionFecha)
                                            .collect(Collectors.toList());

                                    // Logs para verificar los resultados del filtrado
                                    Log.e("Filtrado", "Registros filtrados: " + filteredList.size());

                                    // The filter runs on every selection, and a new adapter is
                                    // created each time from the filtered list.
                                    Toast.makeText(context, "Registros filtrados: " + filteredList.size(), Toast.LENGTH_SHORT).show();

                                    // Actualizar el adapter
                                    adapterRegistros = new RegistrosPuntosAdapter(context, filteredList, null);
                                    adapterRegistros.setRegistroPuntoss(filteredList);
                                    recyclerView.setAdapter(adapterRegistros);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }

                        });
                        // Calls the listener directly with the current position so the list is
                        // filled right after each load, without waiting for a selection change;
                        // passing a null view works because the listener never reads it.
                        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);

                    }else{
                        // Uses registroPuntosList, which is the empty list for estado 2, or when
                        // parsing failed before any list was set.
                        recyclerView.setAdapter(new RegistrosPuntosAdapter(context, registroPuntosList, null));
                        System.out.println("asdasdasdasdasd");
                    }
                    // Reached after both success and a JSON error, so once a response arrives the
                    // shimmer always gives way to the content area.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    layd.setVisibility(View.VISIBLE);
                },
                error -> {
                    Toast.makeText(context, "ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN", Toast.LENGTH_SHORT).show();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    layd.setVisibility(View.VISIBLE);
                });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created and registered on each resume and unregistered in onPause, so
        // network reports, and the reloads they start, arrive only while the activity is in the
        // foreground.
        networkChangeReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Every connected report rebuilds the spinner adapter, which returns the selection to the
        // first item, 3 DIAS, and reloads both the list and the total; a disconnected report does
        // nothing.
        if (isConnected) {

            ArrayList<Dias> items = new ArrayList<>();
            items.add(new Dias("3 DIAS", 3, DAYS));
            items.add(new Dias("15 DIAS", 15, ChronoUnit.DAYS));
            items.add(new Dias("1 MES", 1, MONTHS));
            items.add(new Dias("3 MESES", 3, MONTHS));
            items.add(new Dias("TODOS", 0, MONTHS));


            spinner = findViewById(R.id.spinner2);
            ArrayAdapter<Dias> adapterSPINNER = new ArrayAdapter<>(context, R.layout.spin, items);
            spinner.setAdapter(adapterSPINNER);

            // spinner is assigned above, before CargarPedidos, because CargarPedidos's response
            // handler installs a listener on it.
            CargarPedidos(idUser);
            retryCount = 0;
            FindCliente(idUser);


        }
    }
}
