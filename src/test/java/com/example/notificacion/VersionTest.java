/*
 * Robolectric tests of the dialog that shows an old version 6.8 in its vvieja view and a new
 * version 6.9 in its vnueva view, with the backend for the whole class prepared once in
 * iniciarBackend. One test reaches the dialog through Home and the PostService that Home starts.
 * The other two open MantenimientoMain directly. Of those, one checks that the dialog and its
 * texts survive a recreate of the activity. The other checks that a dialog closed before the
 * activity stops is followed by a new one only after the activity restarts and resumes.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Service.PostService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VersionTest extends PruebaApp {

    @BeforeClass
    public static void iniciarBackend() throws Exception {
        iniciarBackendCambiando("\"version\": 6.8", "\"version\": 6.9"); // publicada una versión nueva, sin mantenimiento
    }

    /** Home arranca PostService; aquí se ejecuta como lo haría Android. */
    static Home homeConServicio() {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent());
        // Robolectric records a started service without running it, so the test takes the Intent
        // that Home sent and checks that it targets PostService.
        Intent intent = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(PostService.class.getName(), intent.getComponent().getClassName());
        // Builds the service from that same Intent and runs onCreate, then onStartCommand with
        // flags 0 and startId 1, keeping the instance in the inherited servicio field.
        servicio = Robolectric.buildService(PostService.class, intent).create().startCommand(0, 1).get();
        return home;
    }

    @Test
    public void versionNuevaAbreVersionLowEnHome() throws Exception {
        homeConServicio();
        // The dialog is not there as soon as Home opens, so the test waits until some dialog has
        // been shown.
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        Dialog aviso = ShadowDialog.getLatestDialog();
        assertEquals("6.8", ((TextView) aviso.findViewById(R.id.vvieja)).getText().toString());
        assertEquals("6.9", ((TextView) aviso.findViewById(R.id.vnueva)).getText().toString());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void versionLowConservaSusVersionesAlRecrearMantenimientoMain() throws Exception {
        ActivityController<MantenimientoMain> pantalla = Robolectric.buildActivity(MantenimientoMain.class, new Intent()).setup();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        // The recreated activity rebuilds the dialog fragment from saved state, so after idling
        // the main looper the test reads the dialog from the restored fragment rather than from
        // ShadowDialog.
        pantalla.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog aviso = ((DialogFragment) pantalla.get().getFragmentManager().getFragments().get(0)).getDialog();
        assertTrue(aviso.isShowing());
        assertEquals("6.8", ((TextView) aviso.findViewById(R.id.vvieja)).getText().toString());
        assertEquals("6.9", ((TextView) aviso.findViewById(R.id.vnueva)).getText().toString());
    }

    @Test
    public void conMantenimientoMainDetenidaElAvisoEsperaASuRegreso() throws Exception {
        ActivityController<MantenimientoMain> pantalla = Robolectric.buildActivity(MantenimientoMain.class, new Intent()).setup();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        Dialog cerrado = ShadowDialog.getLatestDialog();
        cerrado.cancel(); // el usuario cierra el aviso y deja la app
        pantalla.pause().stop().saveInstanceState(new Bundle());
        AtomicInteger respuestas = new AtomicInteger();
        // Counts finished Volley requests, so the test knows a response came in while the activity
        // was stopped.
        colaDeVolley().addRequestFinishedListener(peticion -> respuestas.incrementAndGet());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        esperar(() -> respuestas.get() > 0);
        // The response that arrived during the stop must not reopen the dialog the user closed.
        assertFalse(cerrado.isShowing());

        pantalla.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After restart and resume, a different dialog instance must be showing.
        esperar(() -> ShadowDialog.getLatestDialog() != cerrado && ShadowDialog.getLatestDialog().isShowing());
    }
}
