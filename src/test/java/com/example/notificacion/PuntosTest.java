package com.example.notificacion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.notificacion.DetallesPuntos.DetallesPuntosMian;
import com.example.notificacion.Home.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Historial de puntos: desde el botón de Home, con el filtro por periodo. */
@RunWith(RobolectricTestRunner.class)
public class PuntosTest extends PruebaApp {

    @Test
    public void muestraElHistorialYLoFiltraPorPeriodo() throws Exception {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent(contexto(), Home.class));
        home.findViewById(R.id.detallesPuntos).performClick();
        DetallesPuntosMian puntos = siguiente(home, DetallesPuntosMian.class);
        TextView total = puntos.findViewById(R.id.puntosBodiD);
        ViewGroup lista = puntos.findViewById(R.id.reciclerDetallesPuntosPedidos);

        // Al abrir, "3 DIAS": solo la compra de ayer.
        esperar(() -> lista.getChildCount() == 1 && total.getText().toString().equals("PUNTOS TOTALES: 1,500"));
        assertEquals("$120", texto(lista.getChildAt(0), R.id.puntosdett));

        // "1 MES": compras de hace 1, 9 y 45 días y el canje de hace 20; no el canje de hace 75.
        ((Spinner) puntos.findViewById(R.id.spinner2)).setSelection(2);
        esperar(() -> lista.getChildCount() == 4);
        assertEquals("-300", texto(lista.getChildAt(2), R.id.puntosdett));
        // The 300-point redemption is shown as $30.00, at 10 points per peso.
        assertEquals("PESOS $30.00", texto(lista.getChildAt(2), R.id.ppuntosdett));
    }

    /** Deslizar sin servidor termina la carga y reintenta los puntos cada vez; con el servidor de vuelta quita lo que ya no hay. */
    @Test
    public void deslizarTrasFallosReintentaYQuitaLoQueYaNoHay() throws Exception {
        sesion("4", "CARLOS");
        DetallesPuntosMian puntos = abrir(DetallesPuntosMian.class, new Intent());
        TextView total = puntos.findViewById(R.id.puntosBodiD);
        ViewGroup lista = puntos.findViewById(R.id.reciclerDetallesPuntosPedidos);
        esperar(() -> lista.getChildCount() == 1 && total.getText().toString().equals("PUNTOS TOTALES: 320"));
        // Counted before the failures, so retries that create new Volley queues would show up as
        // extra threads.
        long hilos = hilosDeVolley();
        String agotado = "-ERR-RETRY-EXCEEDED VERIFIQUE SU INTERNET";
        // Stopped here so every request below fails with a connection error.
        detenerBackend();
        try {
            HomeTest.deslizar(puntos);
            esperar(() -> "ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN".equals(ShadowToast.getTextOfLatestToast())
                    && puntos.findViewById(R.id.layd).getVisibility() == View.VISIBLE && total.getText().toString().equals(agotado));

            List<String> textos = new ArrayList<>();
            // Every text is recorded, because esperar sees only the final state and would miss the
            // passing retry messages.
            total.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
                public void onTextChanged(CharSequence s, int a, int b, int c) { textos.add(s.toString()); }
                public void afterTextChanged(Editable s) { }
            });
            HomeTest.deslizar(puntos);
            esperar(() -> textos.contains(agotado));
            // The first change after the swipe is the first retry, not the final failure.
            assertEquals("-ERR-NET (Reintentando 1/3)", textos.get(0));
            assertEquals(hilos, hilosDeVolley());
        } finally {
            // El servidor vuelve sin el único registro de puntos de CARLOS.
            iniciarBackendCambiando("\"id\": \"6\", \"cliente\": \"4\"", "\"id\": \"6\", \"cliente\": \"9\"");
        }
        HomeTest.deslizar(puntos);
        // The list empties while the total stays at 320, so the total is not worked out from the
        // rows.
        esperar(() -> lista.getChildCount() == 0 && total.getText().toString().equals("PUNTOS TOTALES: 320"));
    }
}
