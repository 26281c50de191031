/*
 * Runs the rewards screen, reached from Home, against a server whose data gives client 2 exactly
 * 500 points. The screen must handle three cases: a redemption with exactly enough points, a local
 * refusal when points are short, and a request the server rejects or never answers. abrirRewards
 * waits until the list and the balance are loaded before any click. canjear finds a row by its
 * concept text and presses that row's button. enviadas records what a click puts on the app's
 * shared Volley queue. Results are checked both on the screen and by reading the server directly.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.example.notificacion.Home.Home;
import com.example.notificacion.Rewards.RewardsMain;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Recompensas: canjear con los puntos justos, no poder canjear sin ellos y saber cuándo la solicitud no se cumplió. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends PruebaApp {

    /** Los datos de siempre, pero JUAN tiene 500 puntos: justo lo que cuesta "ASPIRADO PROFUNDO". */
    @BeforeClass
    public static void iniciarBackend() throws Exception {
        // Because this static method has the same signature as the base one, JUnit runs only this
        // version. The helper asserts that the text it replaces is present, so a change to
        // datos.json fails the class during setup.
        iniciarBackendCambiando("\"puntosBodi\": \"1500\"", "\"puntosBodi\": \"500\"");
    }

    @Test
    public void canjeaUnaRecompensaConLosPuntosJustos() throws Exception {
        RewardsMain rewards = abrirRewards("2");
        // Only requests queued while the click runs synchronously are captured, so get(0) requires
        // the click itself to enqueue the request.
        List<Request<?>> enviadas = enviadas(() -> canjear(rewards, "ASPIRADO PROFUNDO"));
        assertEquals("application/json; charset=utf-8", enviadas.get(0).getBodyContentType());
        // On success the screen closes itself, and the toast is checked only after that.
        esperar(rewards::isFinishing);
        assertEquals("SU SOLICITUD HA SIDO ENVIADA", ShadowToast.getTextOfLatestToast());
        // The balance is read from the server, not the app: 500 points minus the 500 the reward
        // costs leaves "0".
        assertEquals("0", servidor("Constructor/Clientes/BuscarClienteYPuntos.php?id=2").getAsJsonObject("clientes").get("puntosBodi").getAsString());
        // The check assumes the history lists the new redemption first.
        JsonObject canje = servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").getAsJsonArray("clientes").get(0).getAsJsonObject();
        assertEquals("R", canje.get("accion").getAsString());
        assertEquals("ASPIRADO PROFUNDO", canje.get("concepto").getAsString());
    }

    @Test
    public void sinPuntosSuficientesAvisaYNoEnviaNada() throws Exception {
        RewardsMain rewards = abrirRewards("2");
        // The history is taken as JSON text before the click and compared after it, so any added
        // entry shows up as a mismatch.
        String antes = servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").toString();
        canjear(rewards, "LAVADO PREMIUM GRATIS");
        // The toast is checked right after the click, with no waiting, so the refusal is decided
        // locally.
        assertEquals("¡PUNTOS INSUFUCIENTES!", ShadowToast.getTextOfLatestToast());
        assertFalse(rewards.isFinishing());
        assertEquals(antes, servidor("Constructor/Clientes/BuscarDetallesPuntosPcliente.php?id=2").toString());
    }

    /** Si el servidor rechaza la solicitud o no responde, la pantalla lo dice y sigue abierta. */
    @Test
    public void avisaCuandoLaSolicitudNoSeCumple() throws Exception {
        RewardsMain rewards = abrirRewards("4");
        // The expected toast differs from the local insufficient-points toast in the previous
        // test.
        HomeTest.canjearAroma("4");
        canjear(rewards, "LAVADO BÁSICO GRATIS");
        esperar(() -> "Puntos insuficientes".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the next request fails at the connection.
        detenerBackend();
        try {
            canjear(rewards, "AROMATIZANTE BODI");
            esperar(() -> "ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(rewards.isFinishing());
        } finally {
            // This restarts with the unmodified data, so the class teardown still has a process to
            // destroy.
            iniciarBackend();
        }
    }

    /** Home → icono de recompensas, con la lista y los puntos del cliente ya cargados. */
    private static RewardsMain abrirRewards(String cliente) throws Exception {
        sesion(cliente, "JUAN");
        Home home = abrir(Home.class, new Intent(contexto(), Home.class));
        home.findViewById(R.id.iconocavezara).performClick();
        RewardsMain rewards = siguiente(home, RewardsMain.class);
        TextView puntos = rewards.findViewById(R.id.textView28);
        ViewGroup lista = rewards.findViewById(R.id.recyclerRewards);
        // Both the four rows and a non-empty balance are required, because clicks made before
        // either load completes would act on partial state.
        esperar(() -> lista.getChildCount() == 4 && puntos.getText().length() > 0);
        return rewards;
    }

    /** Las solicitudes que la acción pone en la cola de Volley de la app. */
    private static List<Request<?>> enviadas(Runnable accion) throws Exception {
        RequestQueue cola = colaDeVolley();
        List<Request<?>> enviadas = new ArrayList<>();
        // Only REQUEST_QUEUED events are kept, so a request appears once even though it later
        // fires other events.
        RequestQueue.RequestEventListener oyente = (r, evento) -> {
            if (evento == RequestQueue.RequestEvent.REQUEST_QUEUED) enviadas.add(r);
        };
        cola.addRequestEventListener(oyente);
        try {
            accion.run();
        } finally {
            // Removing the listener in finally keeps it from recording requests from later steps
            // or tests, even when the action throws.
            cola.removeRequestEventListener(oyente);
        }
        return enviadas;
    }

    private static void canjear(RewardsMain rewards, String nombre) {
        ViewGroup lista = rewards.findViewById(R.id.recyclerRewards);
        // Only rows currently attached to the RecyclerView are searched, so an item that is not
        // laid out ends in the AssertionError below.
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
