/*
 * Runs against a backend whose response is edited to switch maintenance on. Its @BeforeClass
 * method has the same name as the inherited static iniciarBackend, so it hides that method in this
 * class. The tests check that Home gives way to MantenimientoMain without a dialog, and that the
 * repeated polling keeps the Volley thread count constant.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.notificacion.Home.Home;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MantenimientoTest extends PruebaApp {

    @BeforeClass
    public static void iniciarBackend() throws Exception {
        // The replacement is textual, so it matches only that exact spacing in the response.
        iniciarBackendCambiando("\"mantenimiento\": 0", "\"mantenimiento\": 1"); // la misma versión, en mantenimiento
    }

    @Test
    public void enMantenimientoHomeCedeElLugarAMantenimientoMain() throws Exception {
        Home home = VersionTest.homeConServicio();
        esperar(home::isFinishing);
        siguiente(home, MantenimientoMain.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lasConsultasCadaDiezSegundosNoSumanHilos() throws Exception {
        Robolectric.buildActivity(MantenimientoMain.class, new Intent()).setup();
        long hilos = hilosDeVolley();
        // The count sampled before must not grow, so each periodic query reuses existing threads
        // instead of creating new ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // tres consultas más
        assertEquals(hilos, hilosDeVolley());
    }
}
