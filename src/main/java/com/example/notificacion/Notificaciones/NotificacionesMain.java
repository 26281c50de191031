/*
 * Screen that downloads the logged-in user's notifications with a Volley GET, groups them under
 * date headers, and hands the mixed list to CombinedAdapter. The user id is read once from the
 * "LoginUser" preferences. The load runs on create and again on every swipe-to-refresh, and each
 * successful response replaces the adapter with a new one. The refresh spinner is cleared on
 * success, on a JSON error and on a network error.
 */
package com.example.notificacion.Notificaciones;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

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
import com.example.notificacion.ModelosDB.NotificacionesCliente;
import com.example.notificacion.R;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificacionesMain extends AppCompatActivity {

    private static final String NOTIFICACIONES_URL = "/WebService/Constructor/Clientes/BuscarNotificacionesPcliente.php";
    private static final String TAG = "NotificacionesMain";

    private RecyclerView recyclerView;
    /**
     * The adapter is replaced on each successful load rather than updated.
     */
    private List<Object> notificacionesList;    private CombinedAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String idUser;
    /**
     * Set in onCreate to the application context and used only to get the shared request queue.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaciones_main);

        SpannableString spannableString = new SpannableString("NOTIFICACIONES");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        context=getApplicationContext();
        recyclerView = findViewById(R.id.recicler);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notificacionesList = new ArrayList<>();
        SharedPreferences sharedPreferences =getSharedPreferences("LoginUser",MODE_PRIVATE);
          // Falls back to an empty string when no id is stored, and the request is then sent with
          // an empty id.
          idUser = sharedPreferences.getString("id","");
        cargarNotificaciones(idUser);
        // Refresh reuses the id read at creation; it does not read the preferences again.
        swipeRefreshLayout.setOnRefreshListener(() -> cargarNotificaciones(idUser));


    }

    private void cargarNotificaciones(String id) {
        // Today's date in dd-MM-yyyy, for example day 5 of month 3 gives "05-03-" followed by the
        // four-digit year, sent as the fecha parameter.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        String url = "https://" + getString(R.string.IP) + NOTIFICACIONES_URL + "?id=" + id + "&fecha=" + currentDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "notificaciones" key throws JSONException, handled below;
                            // the current adapter then stays in place.
                            JSONArray jsonArray = response.getJSONArray("notificaciones");
                            // Gson maps each array element onto a NotificacionesCliente.
                            NotificacionesCliente[] notificacionesArray = new Gson().fromJson(jsonArray.toString(), NotificacionesCliente[].class);
                            List<NotificacionesCliente> notificacionesList = Arrays.asList(notificacionesArray);

                            // The list keeps server order, and a header is emitted only before the
                            // first notification of each formatted date. Headers come out grouped
                            // only when same-date items are adjacent: dates A, B, A give A, n1, B,
                            // n2, n3.
                            Set<String> fechasSet = new HashSet<>();
                            List<Object> items = new ArrayList<>();
                            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            // Output is the day, the month abbreviation in the default locale,
                            // then the year.
                            SimpleDateFormat dateOutputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

                            for (NotificacionesCliente notificacion : notificacionesList) {
                                String fecha = notificacion.getFecha();
                                try {
                                    Date date = inputFormat.parse(fecha);
                                    String fechaFormateada = dateOutputFormat.format(date);
                                    if (!fechasSet.contains(fechaFormateada)) {
                                        items.add(fechaFormateada);
                                        fechasSet.add(fechaFormateada);
                                    }
                                    items.add(notificacion);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            adapter = new CombinedAdapter(items);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON Exception: " + e.getMessage());
                        }
                        // Runs after both a successful build and a JSON failure, so the spinner
                        // never stays on.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Volley Error: " + error.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        // Uses Volley's default timeout, retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both callbacks on the main thread, so they can touch the views directly.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
}
