/*
 * Runs in the background and polls the server's version endpoint every 10 seconds, broadcasting an
 * intent so some other component can open a dialog. onStartCommand restarts a self-rescheduling
 * Runnable on the Handler; each run queues one request and schedules the next. The response
 * compares the fixed app version "6.8" with the server's: a newer server version sends
 * ABRIR_DIALOGO with the old and new versions as extras, otherwise a maintenance flag of 1 sends
 * ABRIR_DIALOGO1. Network errors and malformed responses are ignored without notice. onDestroy
 * cancels the loop and stops the request queue.
 */
package com.example.notificacion.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.notificacion.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PostService extends Service {

    Context context;
    /**
     * Created without a Looper argument, so it posts to the thread that built the service, and the
     * polling runs there.
     */
    private Handler handler = new Handler();
    double version;
    int mantenimiento;
    private RequestQueue requestQueue;
    // Consulta la versión del servidor cada 10 segundos
    private Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            getServerAppVersion();
            // Rescheduled when the request is queued, not when its response arrives, so a slow
            // response can overlap with the next poll.
            handler.postDelayed(this, 10000);
        }
    };

    private void getServerAppVersion() {
        // The queue is created once on the first poll and reused; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                "https://" + getString(R.string.IP) + "/WebService/Constructor/Version/getVersion.php?id=2",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int estado = response.getInt("estado");

                            if (estado == 1) {
                                // Only the first element of the "version" array is read.
                                JSONObject versionObject = response.getJSONArray("version").getJSONObject(0);
                                version = versionObject.getDouble("version");
                                mantenimiento = versionObject.getInt("mantenimiento");
                                String appVersion = "6.8";
                                double currentAppVersion = Double.parseDouble(appVersion);

                                // Example: server version 6.9 with app 6.8 takes the else branch
                                // and broadcasts the update dialog; server 6.8 with mantenimiento
                                // 1 broadcasts the maintenance dialog; server 6.8 with
                                // mantenimiento 0 sends nothing.
                                if (currentAppVersion >= version){
                                    if (mantenimiento == 1){
                                        // Crear el Intent
                                        Intent intent = new Intent("com.ejemplo.ABRIR_DIALOGO1");
                                        // Enviar el broadcast para abrir el diálogo
                                        sendBroadcast(intent);
                                    }
                                }else {
                                    // Crear el Intent
                                    Intent intent = new Intent("com.ejemplo.ABRIR_DIALOGO");
                                    // Agregar datos adicionales
                                    intent.putExtra("vieja", String.valueOf(currentAppVersion));
                                    // String.valueOf(double) turns 6.9 into "6.9", so both extras
                                    // travel as text.
                                    intent.putExtra("nueva", String.valueOf(version));
                                    // Enviar el broadcast para abrir el diálogo
                                    sendBroadcast(intent);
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
                });

        requestQueue.add(jsonObjectRequest);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Iniciar la consulta periódica de la versión en el servidor
        handler.removeCallbacks(postRunnable);
        // Removing pending callbacks first keeps a single polling chain when the service receives
        // repeated start commands, instead of stacking one chain per start.
        handler.post(postRunnable);
        // START_STICKY lets the system recreate the service after killing it; the intent argument
        // is not read here, so a null intent on restart is harmless.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detener la tarea cuando el servicio sea destruido
        handler.removeCallbacks(postRunnable);
        if (requestQueue != null) {
            // Stops the queue's dispatchers; it is null when the service is destroyed before the
            // first poll.
            requestQueue.stop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        return null;
    }
}
