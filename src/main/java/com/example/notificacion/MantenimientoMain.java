/*
 * Maintenance screen that asks the server every 10 seconds for the current version and maintenance
 * flag. The local version is fixed in code. If it is at least the server's version and maintenance
 * is 0, the screen opens Login and finishes. If the server's version is higher, it shows a
 * VersionLow dialog instead. Polling starts in onCreate and stops in onDestroy. Failed requests
 * and bad JSON are ignored, and the next poll tries again.
 */
package com.example.notificacion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.Login.Login;
import com.example.notificacion.Pops.VersionLow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MantenimientoMain extends AppCompatActivity {
    double version;
    int mantenimiento;
    /**
     * Created while the activity is being built, so the runnable and the Volley callbacks it
     * triggers act on the main thread.
     */
    private Handler handler = new Handler();
    VersionLow versionLow;
    /**
     * Each run sends one request and schedules itself again. The loop runs until onDestroy removes
     * it.
     */
    private Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            getServerAppVersion();
            handler.postDelayed(this, 10000);
            // Repetir cada 10 segundos (10.000 milisegundos)
        }
    };


    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantenimiento_main);
        SpannableString ss = new SpannableString("EN MANTENIMIENTO");
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ss);
        // The first check runs at once. Later checks follow every 10 seconds.
        handler.post(postRunnable);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(postRunnable); // Detener el handler cuando la actividad se destruye
    }

    private void getServerAppVersion() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                "https://" + getString(R.string.IP) + "/WebService/Constructor/Version/getVersion.php?id=2",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int estado = response.getInt("estado");
                            // Local app version, compared with the server value as a double.
                            double currentAppVersion = Double.parseDouble("6.8");
                            // Only estado 1 is acted on, and only the first entry of "version" is
                            // read. For example, with server 7.0, the check 6.8 >= 7.0 fails and
                            // the update dialog is shown. With server 6.8 and mantenimiento 0,
                            // Login opens. With mantenimiento 1, the screen stays and polls again.
                            if (estado == 1) {
                                JSONArray jsonArray = response.getJSONArray("version");
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                version = jsonObject.getDouble("version");
                                mantenimiento = jsonObject.getInt("mantenimiento");
                                if (currentAppVersion >= version) {
                                    if (mantenimiento == 0) {
                                        // finish() leads to onDestroy, which stops the polling.
                                        Intent intent = new Intent(MantenimientoMain.this, Login.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    showUpdateRequiredDialog(String.valueOf(currentAppVersion), String.valueOf(version));
                                }


                            }


                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );


        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }


    private void showUpdateRequiredDialog(String v1, String v2) {
        if (getSupportFragmentManager().isStateSaved()) {
            return; // Se muestra en la siguiente consulta, con la pantalla de nuevo a la vista
        }
        // A single VersionLow instance is reused, so repeated polls while it is showing do not
        // stack dialogs. It is shown again only after it has been closed.
        if (versionLow == null) {
            versionLow = new VersionLow(v1, v2);
            versionLow.show(getSupportFragmentManager(), "");
        } else if (!versionLow.isVisible()) {
            versionLow.show(getSupportFragmentManager(), "");
        }
    }

}
