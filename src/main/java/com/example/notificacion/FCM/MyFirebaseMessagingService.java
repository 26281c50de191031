/*
 * Handles incoming Firebase Cloud Messaging data messages by posting each one with a non-empty
 * data map to the server as a notification record for the logged-in client. The message is then
 * shown as a system notification whether or not that post succeeds. After a successful post, the
 * service fetches the client's notification total from a second endpoint and broadcasts it with
 * the action "SEND.NOTIFICACION". The client id comes from the "LoginUser" shared preferences.
 * Both endpoints are built over HTTPS from the host in the R.string.IP resource, and requests go
 * through the VolleySingleton queue.
 */
package com.example.notificacion.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String INSERTAR_NOTIFICACION_URL = "/WebService/Constructor/Clientes/InsertarNotificacionCliente.php";
    private static final String CHANNEL_ID = "bodi";
    private static final String CHANNEL_NAME = "Your Channel Name";
    /**
     * Every notification uses this one id, so a new notification replaces the previous one instead
     * of stacking.
     */
    private static final int NOTIFICATION_ID = 0; // Unique ID for the notification

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Messages whose data map is empty are only logged by sender and otherwise ignored here.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> data = remoteMessage.getData();
            // Missing keys yield null, which is passed on as is; JSONObject.put with a null value
            // removes the key, so absent fields are left out of the posted JSON.
            String title = data.get("title");
            String body = data.get("body");
            String estado = data.get("estado");
            // Read on every message, so it reflects the user logged in at that moment.
            String cliente = getSharedPreferences("LoginUser",MODE_PRIVATE).getString("id","");

            // Inserting notification details into the database
            insertarNotificacion(title, body, cliente, estado);
        }
    }
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
    /**
     * Public, but in this class it is called only after a successful insert.
     */
    public void getNotificaciones() {
        String cliente = getSharedPreferences("LoginUser",MODE_PRIVATE).getString("id","");

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "https://" + getString(R.string.IP) + "/WebService/NotificacionBadge/ObtenerNotificacionPedidos.php?cliente="+cliente, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("estado");
                    // Any other estado value sends no broadcast; JSON errors are logged and the
                    // HTTP error callback does nothing, so a failed fetch leaves receivers without
                    // an update.
                    if(code == 1){
                        JSONObject jsonObject = response.getJSONObject("notificaciones");
                        int notificacion = jsonObject.getInt("total");

                        // Receivers registered for this action read the count from the
                        // "notificacion" int extra.
                        Intent intent = new Intent("SEND.NOTIFICACION");
                        intent.putExtra("notificacion", notificacion);
                        sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    Log.e("JSON", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
    private void insertarNotificacion(String title, String body, String cliente, String estado) {
        JSONObject jsonNotifica = new JSONObject();
        // The date is sent as day-month-year text with a four-digit year, in the device's default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String diaLaboral = sdf.format(Calendar.getInstance().getTime());

        try {
            jsonNotifica.put("body", body);
            jsonNotifica.put("title", title);
            jsonNotifica.put("cliente", cliente);
            jsonNotifica.put("fecha", diaLaboral);
            jsonNotifica.put("estado", estado);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://" + getString(R.string.IP) + INSERTAR_NOTIFICACION_URL, jsonNotifica,
                    response -> {
                        showNotification(body);
                        getNotificaciones();
                    },
                    error -> {
                        Log.e(TAG, "Error al insertar notificación: " + error.getMessage());
                        // The user still sees the notification when the server insert fails.
                        showNotification(body);
                    }
            );
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // If building the JSON fails, neither the request nor the notification happens.
            Log.e(TAG, "JSON Exception: " + e.getMessage());
        }
    }

    private void showNotification(String body) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel requires API level 26 or higher; creating an existing channel id
        // again is allowed and keeps its current importance, so this can run on every
        // notification.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        // The title is fixed; only the body comes from the message, and auto-cancel removes the
        // notification when tapped.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("AUTOLAVADO")
                .setContentText(body)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true);

        notificationManager.notify(NOTIFICATION_ID, notification.build());
    }
}
