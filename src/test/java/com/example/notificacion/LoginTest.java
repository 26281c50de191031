/*
 * Tests the login flow from the launcher: Google sign-in with a known, new or absent device
 * account, the direct path when a session is stored, and the return from maintenance.
 * iniciarConGoogle presses the button and feeds the picker's own intent back as an OK result. The
 * tests then await the activity Login starts and inspect the LoginUser preferences it wrote.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Login.Login;
import com.example.notificacion.ModelosDB.Clientes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends PruebaApp {

    /** La app desde su icono: la actividad LAUNCHER. */
    private static Login arrancar() {
        return abrir(Login.class, contexto().getPackageManager().getLaunchIntentForPackage(contexto().getPackageName()));
    }

    /** Pulsa "Iniciar sesión con Google" con la cuenta (o ninguna) del dispositivo y devuelve el selector a Login. */
    private static Login iniciarConGoogle(String correo) {
        // A null address leaves the device with no Google account, which the failure test relies
        // on.
        if (correo != null) shadowOf(AccountManager.get(contexto())).addAccount(new Account(correo, "com.google"));
        Login login = arrancar();
        login.findViewById(R.id.btnGoogle).performClick();
        // The picker intent is captured and cleared from the queue before the result is returned.
        // Whatever the tests find queued afterwards is therefore started by Login's handling of
        // that result.
        Intent selector = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(selector, Activity.RESULT_OK, selector);
        return login;
    }

    private static SharedPreferences prefs() {
        return contexto().getSharedPreferences("LoginUser", 0);
    }

    @Test
    public void clienteConocidoEntraAHomeConSuNombre() throws Exception {
        Login login = iniciarConGoogle("cliente@example.com");
        // The server lookup is asynchronous. peek waits without consuming the intent, which
        // siguiente then reads.
        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("2", prefs().getString("id", null));
        assertTrue(prefs().getBoolean("session", false));
        assertTrue(login.isFinishing());
        Home home = siguiente(login, Home.class);
        assertTrue(((TextView) home.findViewById(R.id.textView)).getText().toString().endsWith(", JUAN"));
    }

    @Test
    public void correoNuevoSeRegistraYEntra() throws Exception {
        Login login = iniciarConGoogle("nuevo.cliente@example.com");
        esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The nickname is the part of the address before the at sign, upper-cased.
        assertEquals("NUEVO.CLIENTE", prefs().getString("nickname", null));

        List<Clientes> servidor = new ArrayList<>();
        // Fetches the server's client list to find the id given to the new client. The failure
        // callback does nothing, so a failed load leaves the list empty and the wait unmet.
        new SqlConector().CargarListaClientes(contexto(), new SqlConector.ClientesLCallback() {
            @Override public void onClientesLLoaded(List<Clientes> clientes) { servidor.addAll(clientes); }
            @Override public void onClientesLLoadFailed() { }
        });
        esperar(() -> !servidor.isEmpty());
        // Emails are stored upper-cased, so the match uses that form. get throws if no such client
        // was registered.
        Clientes nuevo = servidor.stream().filter(c -> "NUEVO.CLIENTE@EXAMPLE.COM".equals(c.getEmail())).findFirst().get();
        assertEquals(nuevo.getId(), prefs().getString("id", null));
    }

    @Test
    public void sinCuentaGoogleMuestraErrorYSeQuedaEnLogin() {
        Login login = iniciarConGoogle(null);
        assertEquals("No se pudo iniciar sesión con Google", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("session", false));
    }

    @Test
    public void conSesionAbiertaVaDirectoAHome() {
        // With a stored session, Login must finish immediately and start Home.
        sesion("2", "JUAN");
        Login login = arrancar();
        assertTrue(login.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finDeMantenimientoVuelveALogin() throws Exception {
        // With the default backend, MantenimientoMain finishes by itself and must start Login.
        MantenimientoMain mantenimiento = abrir(MantenimientoMain.class, new Intent());
        esperar(mantenimiento::isFinishing);
        siguiente(mantenimiento, Login.class);
    }
}
