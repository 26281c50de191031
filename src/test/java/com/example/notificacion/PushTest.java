/*
 * Simulates a push for a signed-in client while Home is open, then checks that a system
 * notification appears with the message body as its text and that Home's badge goes from 2 to 3.
 * The message is handed straight to the messaging service, so nothing passes through Firebase
 * itself.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.example.notificacion.Badgue.FacebookNotificationBadge;
import com.example.notificacion.FCM.MyFirebaseMessagingService;
import com.example.notificacion.Home.Home;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends PruebaApp {

    @Test
    public void pushSeGuardaSeAvisaYSubeElContadorDeHome() throws Exception {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent());
        FacebookNotificationBadge badge = home.findViewById(R.id.mBadge);
        // Waiting for the initial "2" first means the later "3" can only come from work that
        // follows the push.
        esperar(() -> badge.getText().toString().equals("2"));

        Bundle datos = new Bundle();
        // The topic ends in the same id as the session set above.
        datos.putString("from", "/topics/2");
        datos.putString("title", "Listo para recoger");
        datos.putString("body", "Tu NISSAN VERSA está listo");
        datos.putString("estado", "4");
        // Building the service through Robolectric runs its onCreate before onMessageReceived is
        // called by hand.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(datos));

        NotificationManager avisos = contexto().getSystemService(NotificationManager.class);
        // This polls because esperar idles the main looper between checks, so a notification
        // posted through main-thread work is still counted.
        esperar(() -> shadowOf(avisos).size() == 1);
        Notification aviso = shadowOf(avisos).getAllNotifications().get(0);
        assertEquals("Tu NISSAN VERSA está listo", shadowOf(aviso).getContentText().toString());
        esperar(() -> badge.getText().toString().equals("3"));
    }
}
