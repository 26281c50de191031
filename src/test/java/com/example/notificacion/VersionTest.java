package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Service.PostService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        Intent servicio = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(PostService.class.getName(), servicio.getComponent().getClassName());
        Robolectric.buildService(PostService.class, servicio).create().startCommand(0, 1);
        return home;
    }

    @Test
    public void versionNuevaAbreVersionLowEnHome() throws Exception {
        homeConServicio();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        Dialog aviso = ShadowDialog.getLatestDialog();
        assertEquals("6.8", ((TextView) aviso.findViewById(R.id.vvieja)).getText().toString());
        assertEquals("6.9", ((TextView) aviso.findViewById(R.id.vnueva)).getText().toString());
    }
}
