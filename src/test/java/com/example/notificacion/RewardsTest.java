package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Rewards.RewardsMain;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recompensas: canjear con los puntos justos y no poder canjear sin ellos. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends PruebaApp {

    /** Los datos de siempre, pero JUAN tiene 500 puntos: justo lo que cuesta "ASPIRADO PROFUNDO". */
    @BeforeClass
    public static void iniciarBackend() throws Exception {
        iniciarBackendCambiando("\"puntosBodi\": \"1500\"", "\"puntosBodi\": \"500\"");
    }

    @Test
    public void canjeaUnaRecompensaConLosPuntosJustos() throws Exception {
        RewardsMain rewards = abrirRewards();
        canjear(rewards, "ASPIRADO PROFUNDO");
        esperar(rewards::isFinishing);
        assertEquals("SU SOLICITUD HA SIDO ENVIADA", ShadowToast.getTextOfLatestToast());
        assertEquals("0", servidor("Constructor/Clientes/BuscarClienteYPuntos.php?id=2").getAsJsonObject("clientes").get("puntosBodi").getAsString());
        JsonObject canje = servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").getAsJsonArray("clientes").get(0).getAsJsonObject();
        assertEquals("R", canje.get("accion").getAsString());
        assertEquals("ASPIRADO PROFUNDO", canje.get("concepto").getAsString());
    }

    @Test
    public void sinPuntosSuficientesAvisaYNoEnviaNada() throws Exception {
        RewardsMain rewards = abrirRewards();
        String antes = servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").toString();
        canjear(rewards, "LAVADO PREMIUM GRATIS");
        assertEquals("¡PUNTOS INSUFUCIENTES!", ShadowToast.getTextOfLatestToast());
        assertFalse(rewards.isFinishing());
        assertEquals(antes, servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").toString());
    }

    /** Home → icono de recompensas, con la lista y los puntos del cliente ya cargados. */
    private static RewardsMain abrirRewards() throws Exception {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent(contexto(), Home.class));
        home.findViewById(R.id.iconocavezara).performClick();
        RewardsMain rewards = siguiente(home, RewardsMain.class);
        TextView puntos = rewards.findViewById(R.id.textView28);
        ViewGroup lista = rewards.findViewById(R.id.recyclerRewards);
        esperar(() -> lista.getChildCount() == 4 && puntos.getText().length() > 0);
        return rewards;
    }

    private static void canjear(RewardsMain rewards, String nombre) {
        ViewGroup lista = rewards.findViewById(R.id.recyclerRewards);
        for (int i = 0; i < lista.getChildCount(); i++) {
            View fila = lista.getChildAt(i);
            if (((TextView) fila.findViewById(R.id.conceptodet)).getText().toString().equals(nombre)) {
                fila.findViewById(R.id.button9).performClick();
                return;
            }
        }
        throw new AssertionError("No se muestra " + nombre);
    }
}
