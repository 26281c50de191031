package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.NotificacionesCliente;
import com.example.notificacion.Notificaciones.CombinedAdapter;
import com.example.notificacion.Notificaciones.NotificacionesMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Notificaciones: agrupadas por fecha; voltear una sin ver la marca como vista y baja el contador de Home. */
@RunWith(RobolectricTestRunner.class)
public class NotificacionesTest extends PruebaApp {

    @Test
    public void agrupaPorFechaYAlVoltearLaMarcaComoVista() throws Exception {
        sesion("2", "JUAN");
        ActivityController<Home> control = Robolectric.buildActivity(Home.class, new Intent(contexto(), Home.class)).setup();
        Home home = control.get();
        TextView contador = home.findViewById(R.id.mBadge);
        // Customer 2 starts with two unread notifications.
        esperar(() -> contador.getVisibility() == View.VISIBLE && contador.getText().toString().equals("2"));

        home.findViewById(R.id.notificaciones).performClick();
        // Pausing Home here lets the resume below bring it back as if the user returned from
        // notifications.
        control.pause();
        NotificacionesMain notificaciones = siguiente(home, NotificacionesMain.class);
        ViewGroup lista = notificaciones.findViewById(R.id.recicler);
        // hoy: "En proceso" (sin ver) y "Vehículo recibido"; ayer: "Listo para recoger"; hace 3 días: "Cita confirmada".
        esperar(() -> lista.getChildCount() == 7);
        // Headers use "dd MMM yyyy" in the default locale, so the month name depends on it.
        String hoy = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        assertEquals(hoy, texto(lista.getChildAt(0), R.id.dateTextView));
        assertEquals("En proceso", texto(lista.getChildAt(1), R.id.title));
        assertEquals("Listo para recoger", texto(lista.getChildAt(4), R.id.title));

        // Flipping the unread card marks it read on the server, so the total drops from 2 to 1.
        lista.getChildAt(1).findViewById(R.id.expandable_layout).performClick();
        esperar(() -> sinVer() == 1);
        // The badge only shows the new count after Home is resumed.
        control.resume();
        esperar(() -> contador.getText().toString().equals("1"));
    }

    /** Una lista real reutiliza la tarjeta de una notificación vista para otra sin ver, que debe mostrarse por delante. */
    @Test
    public void tarjetaReutilizadaMuestraElLadoDeSuNotificacion() {
        NotificacionesCliente vista = new NotificacionesCliente("Vehículo recibido", "Tu NISSAN VERSA fue recibido", "01-01-2026", "1");
        NotificacionesCliente sinVer = new NotificacionesCliente("En proceso", "Tu NISSAN VERSA está en servicio", "01-01-2026", "2");
        vista.setLeido("1");
        sinVer.setLeido("0");
        CombinedAdapter adapter = new CombinedAdapter(Arrays.asList(vista, sinVer));
        // View type 1 is a notification card; binding the same holder to two positions reproduces
        // recycling.
        CombinedAdapter.NotificationViewHolder tarjeta = (CombinedAdapter.NotificationViewHolder) adapter.onCreateViewHolder(new FrameLayout(contexto()), 1);
        adapter.onBindViewHolder(tarjeta, 0);
        // The read notification binds showing its back side; rebinding to the unread one must turn
        // the card to the front.
        assertTrue(tarjeta.expandable.isBackSide());
        adapter.onBindViewHolder(tarjeta, 1);
        assertFalse(tarjeta.expandable.isBackSide());
    }

    /** El total de notificaciones sin ver del cliente 2 en el servidor (lo que pinta el contador de Home). */
    private static int sinVer() {
        // Read from the server rather than from the screen, so the check does not depend on Home
        // refreshing.
        return servidor("NotificacionBadge/ObtenerNotificacionPedidos.php?cliente=2").getAsJsonObject("notificaciones").get("total").getAsInt();
    }
}
