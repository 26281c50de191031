/*
 * Drives the Home activity under Robolectric against the test backend, one JUnit test per
 * behaviour: greeting, queue count, points, unread badge, order cards, the add-car dialog,
 * swipe-to-refresh, loss of network or server, the navigation icons and logout. Each test first
 * calls the home helper with a client id (2, 3 or 4), which stores a session and opens Home, so
 * the id chosen decides which server data the screen shows. Data reaches the views asynchronously,
 * so every assertion on loaded data sits inside an esperar condition instead of being read once.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.Home.Home;
import com.example.notificacion.Home.PedidosAdapter;
import com.example.notificacion.Login.Login;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.Perfil.Vehiculos.MiVehiculoNuevo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends PruebaApp {

    /**
     * Stores the session with the nickname in lower case; the greeting assertion expects it as
     * JUAN, so Home upper-cases it.
     */
    private static Home home(String id) {
        sesion(id, "juan");
        return abrir(Home.class, new Intent());
    }

    @Test
    public void muestraSaludoPuntosPedidosDeHoyYAvisos() throws Exception {
        Home home = home("2");
        View pantalla = home.getWindow().getDecorView();
        // Client 2 has two orders queued today. The points text is compared with the
        // default-locale formatting of 1500, so a grouping separator is expected wherever that
        // locale uses one.
        esperar(() -> texto(pantalla, R.id.textView24).equals("VEHICULOS EN COLA: 2"));
        esperar(() -> texto(pantalla, R.id.puntosBodi).equals(NumberFormat.getInstance().format(1500)));
        assertTrue(texto(pantalla, R.id.textView).endsWith(", JUAN"));
        View badge = home.findViewById(R.id.mBadge);
        // Visibility and count share one condition, so the check passes only once the badge is
        // shown with the loaded count of 2.
        esperar(() -> badge.getVisibility() == View.VISIBLE && texto(pantalla, R.id.mBadge).equals("2"));

        ViewGroup pedidos = home.findViewById(R.id.reciclerPedidos);
        // The earlier waits on the queue label mean the orders have loaded, so the first child
        // exists when it is captured here.
        View tarjeta = pedidos.getChildAt(0);
        esperar(() -> tarjeta.findViewById(R.id.lay).getVisibility() == View.VISIBLE);
        assertTrue(((LottieAnimationView) tarjeta.findViewById(R.id.iconocavezdsara2)).isAnimating());
        // A click flips the card's EasyFlipView to its back side, where the package name and the
        // value in textView4 are read.
        tarjeta.performClick();
        assertTrue(((EasyFlipView) tarjeta.findViewById(R.id.expandable_layout)).isBackSide());
        assertEquals("PAQUETE COMPLETO", texto(tarjeta, R.id.conceptodett));
        assertEquals("20", texto(tarjeta, R.id.textView4));
        // The second card shows a different package, so each card is bound to its own order.
        assertEquals("PAQUETE BÁSICO", texto(pedidos.getChildAt(1), R.id.conceptodett));
        // A client with orders gets no dialog, unlike the add-car prompt in the next test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sinPedidosNiAutoMuestraPaquetesYPideAgregarAuto() throws Exception {
        // Client 3 has no orders today and no vehicle.
        Home home = home("3");
        esperar(() -> texto(home.getWindow().getDecorView(), R.id.textView24).equals("NO HAY VEHICULOS EN COLA"));
        ViewGroup paquetes = home.findViewById(R.id.reciclerPedidos);
        // With an empty queue the same RecyclerView lists two package rows instead.
        assertEquals(2, paquetes.getChildCount());
        assertTrue(paquetes.getChildAt(0).findViewById(R.id.imageView5) != null);
        // The add-car dialog appears only after loading, so it is awaited. Its add button must
        // close it and open MiVehiculoNuevo.
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.addbutonq).performClick();
        assertFalse(pop.isShowing());
        siguiente(home, MiVehiculoNuevo.class);
    }

    @Test
    public void deslizarRecargaLosPuntos() throws Exception {
        // Client 4 starts with 320 points. canjearAroma spends 150 on the server, and after a
        // refresh Home must show 320 − 150 = 170, so refreshing reloads the points.
        Home home = home("4");
        TextView puntos = home.findViewById(R.id.puntosBodi);
        esperar(() -> puntos.getText().toString().equals("320"));
        canjearAroma("4");
        deslizar(home);
        esperar(() -> puntos.getText().toString().equals("170"));
    }

    @Test
    public void sinRedNoCargaYAvisaHastaQueVuelve() throws Exception {
        // The active network is saved before it is cleared so the second half can restore it. Each
        // change is sent as a sticky connectivity broadcast, so receivers registered later also
        // receive the last state.
        ConnectivityManager cm = contexto().getSystemService(ConnectivityManager.class);
        NetworkInfo red = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        contexto().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Home home = home("2");
        // A refresh without network must show the no-connection toast and leave the queue label
        // empty, meaning no load ran.
        deslizar(home);
        assertEquals("No hay conexión a Internet", ShadowToast.getTextOfLatestToast());
        TextView cola = home.findViewById(R.id.textView24);
        assertEquals("", cola.getText().toString());

        // Restoring the network alone must start the load, with no further swipe.
        shadowOf(cm).setActiveNetworkInfo(red);
        contexto().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        esperar(() -> cola.getText().toString().equals("VEHICULOS EN COLA: 2"));
    }

    /** Sin servidor, cada tarjeta de pedido deja de cargar y avisa, sin abrir una cola de Volley por tarjeta. */
    @Test
    public void sinServidorLasTarjetasDejanDeCargarYAvisan() throws Exception {
        Home home = home("2");
        RecyclerView lista = home.findViewById(R.id.reciclerPedidos);
        esperar(() -> lista.getChildCount() == 2 && lista.getChildAt(0).findViewById(R.id.lay).getVisibility() == View.VISIBLE);
        // The date uses the dd-MM-yyyy form that the order-list endpoint is queried with. The
        // orders are fetched directly so the adapter can be rebuilt from the same data Home uses.
        String hoy = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        PedidosLavado[] pedidos = new Gson().fromJson(servidor("Constructor/PedidosLavado/ListavehiculosPorCliente.php?id=2&fecha="
                + hoy).get("pedidos"), PedidosLavado[].class);
        // The Volley thread count is sampled before the server stops and must be unchanged after
        // every card fails, so the cards share a queue. iniciarBackend sits in finally so later
        // tests get a server even when an assertion fails.
        long hilos = hilosDeVolley();
        detenerBackend();
        try {
            lista.setAdapter(new PedidosAdapter(home, Arrays.asList(pedidos), null)); // como al deslizar
            View tarjeta = lista.getChildAt(0);
            // Each failing card must show the ERR toast, stop its shimmer and reveal its content
            // layout.
            esperar(() -> "ERR".equals(ShadowToast.getTextOfLatestToast()) && tarjeta.findViewById(R.id.lay).getVisibility() == View.VISIBLE);
            assertFalse(((ShimmerFrameLayout) tarjeta.findViewById(R.id.shim)).isShimmerStarted());
            assertEquals(hilos, hilosDeVolley());
        } finally {
            iniciarBackend();
        }
    }

    @Test
    public void cadaIconoAbreSuPantalla() {
        Home home = home("2");
        // iconos and pantallas are parallel arrays: a click on the icon at index i must start the
        // class named at index i under the app package, 7 pairs in all. Queued intents are cleared
        // first so getNextStartedActivity returns the intent each click started.
        int[] iconos = {R.id.imgPerfil, R.id.iconocavezara, R.id.notificaciones, R.id.iconocavezdsara,
                R.id.detallesPuntos, R.id.iconomaps, R.id.iconocavezaras};
        String[] pantallas = {"Perfil.Perfil", "Rewards.RewardsMain", "Notificaciones.NotificacionesMain", "Citas.CitasMain",
                "DetallesPuntos.DetallesPuntosMian", "Maps.FirstMapActivity", "QR.QrActivity"};
        shadowOf(home).clearNextStartedActivities();
        for (int i = 0; i < iconos.length; i++) {
            home.findViewById(iconos[i]).performClick();
            assertEquals("com.example.notificacion." + pantallas[i],
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cerrarSesionVuelveALoginSinPreferencias() {
        Home home = home("2");
        shadowOf(home).clearNextStartedActivities();
        // The logout menu item must finish Home, empty the LoginUser preferences and start Login.
        // Login must stay open, which it does not when a session is still stored.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_cart));
        assertTrue(home.isFinishing());
        assertTrue(contexto().getSharedPreferences("LoginUser", 0).getAll().isEmpty());
        Activity login = siguiente(home, Login.class);
        assertFalse(login.isFinishing());
    }

    /**
     * Triggers a refresh as a swipe would: reflection reads the listener from SwipeRefreshLayout's
     * private mListener field and calls onRefresh directly, skipping the gesture. It depends on
     * that private field name and on the swipeRefreshLayout id being in the layout.
     */
    static void deslizar(Activity pantalla) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(pantalla.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    /** Otro dispositivo canjea el aromatizante (150 puntos): el servidor los descuenta. */
    static void canjearAroma(String cliente) throws Exception {
        // Posts a reward request for the client straight to the server over HTTPS, taking the host
        // from the IP string resource. The JSON body names reward 1, and a status other than 200
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + contexto().getString(R.string.IP)
                + "/WebService/Constructor/Rewards/InsertarSolicitudReward.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"cliente\":\"" + cliente + "\",\"reward\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
