package com.example.notificacion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Notificaciones.NotificacionesMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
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
        esperar(() -> contador.getVisibility() == View.VISIBLE && contador.getText().toString().equals("2"));

        home.findViewById(R.id.notificaciones).performClick();
        control.pause();
        NotificacionesMain notificaciones = siguiente(home, NotificacionesMain.class);
        ViewGroup lista = notificaciones.findViewById(R.id.recicler);
        // hoy: "En proceso" (sin ver) y "Vehículo recibido"; ayer: "Listo para recoger"; hace 3 días: "Cita confirmada".
        esperar(() -> lista.getChildCount() == 7);
        String hoy = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        assertEquals(hoy, texto(lista.getChildAt(0), R.id.dateTextView));
        assertEquals("En proceso", texto(lista.getChildAt(1), R.id.title));
        assertEquals("Listo para recoger", texto(lista.getChildAt(4), R.id.title));

        lista.getChildAt(1).findViewById(R.id.expandable_layout).performClick();
        esperar(() -> sinVer() == 1);
        control.resume();
        esperar(() -> contador.getText().toString().equals("1"));
    }

    /** El total de notificaciones sin ver del cliente 2 en el servidor (lo que pinta el contador de Home). */
    private static int sinVer() {
        return servidor("NotificacionBadge/ObtenerNotificacionPedidos.php?cliente=2").getAsJsonObject("notificaciones").get("total").getAsInt();
    }
}
