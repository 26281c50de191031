/*
 * Robolectric tests that open the branch, vehicle and package steps of booking with a session but
 * no server running. For each step, the shared helper waits for the connection-error toast, checks
 * that the loading view is hidden and the content is shown, then taps Siguiente. It expects that
 * step's "select" warning and no next activity.
 */
package com.example.notificacion;

import static com.example.notificacion.PruebaApp.contexto;
import static com.example.notificacion.PruebaApp.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.notificacion.Citas.Step1SeleccionaSucursal;
import com.example.notificacion.Citas.Step4SeleccionaVehiculo;
import com.example.notificacion.Citas.Step5SeleccionaPaquetes;
import com.example.notificacion.ModelosDB.Vehiculo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Agendar sin servidor (no se arranca ninguno): cada paso deja de cargar, lo avisa, y Siguiente pide elegir sin avanzar. */
@RunWith(RobolectricTestRunner.class)
public class CitasSinServidorTest {
    @Before
    public void conectividad() {
        PruebaApp.sesion("2", "JUAN");
        // The broadcast is sticky, so receivers registered later, when a step starts, still get
        // it; per the helper's note, this is what starts each step's first load.
        contexto().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void sucursales() throws Exception {
        falla(Step1SeleccionaSucursal.class, new Intent().putExtra("clave", "0"), "SELECCIONE UNA SUCURSAL ");
    }

    @Test
    public void vehiculos() throws Exception {
        falla(Step4SeleccionaVehiculo.class, new Intent().putExtra("clave", "0"), "SELECCIONE UN VEHÍCULO ");
    }

    @Test
    public void paquetes() throws Exception {
        Vehiculo vehiculo = new Vehiculo();
        vehiculo.setPrecio("1");
        // Step 5 also receives a vehicle extra, and its expected warning text is the same as step
        // 4's.
        falla(Step5SeleccionaPaquetes.class, new Intent().putExtra("clave", "0").putExtra("Vehiculo", vehiculo), "SELECCIONE UN VEHÍCULO ");
    }

    /** Abre el paso (su primera carga llega con la conectividad), espera el aviso del fallo y toca Siguiente. */
    private static void falla(Class<? extends Activity> clase, Intent intent, String aviso) throws Exception {
        Activity paso = Robolectric.buildActivity(clase, intent).setup().get();
        // Waiting for this exact toast means the assertions below run only after the failed-load
        // callback has finished.
        esperar(() -> "ERROR AL CONECTAR AL SERVIDOR".equals(ShadowToast.getTextOfLatestToast()));
        // The loading view must be hidden and the content shown even though the load failed.
        assertEquals(View.GONE, paso.findViewById(R.id.loadPerfil).getVisibility());
        assertEquals(View.VISIBLE, paso.findViewById(R.id.layoutPerfil).getVisibility());
        paso.findViewById(R.id.button8).performClick();
        assertEquals(aviso, ShadowToast.getTextOfLatestToast());
        // A null next activity proves that tapping Siguiente with nothing chosen did not move on
        // to the following step.
        assertNull(shadowOf(paso).getNextStartedActivity());
    }
}
