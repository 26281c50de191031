package com.example.notificacion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.notificacion.DetallesPuntos.DetallesPuntosMian;
import com.example.notificacion.Home.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("PESOS $30.00", texto(lista.getChildAt(2), R.id.ppuntosdett));
    }
}
