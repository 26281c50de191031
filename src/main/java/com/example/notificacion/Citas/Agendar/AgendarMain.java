/*
 * Reuses the inherited appointment screen with its own layout, supplied through getLayout, and
 * replaces the action bar title with white text.
 */
package com.example.notificacion.Citas.Agendar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.R;

/** Cita en sucursal: la misma revisión, cambio y envío que DomicilioMain, sin dirección. */
public class AgendarMain extends DomicilioMain {

    @Override
    protected int getLayout() {
        return R.layout.activity_agendar_cita_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set after super.onCreate so it replaces whatever title the inherited setup
        // left.
        super.onCreate(savedInstanceState);
        SpannableString s = new SpannableString("AGENDAR CITA EN SUCURSAL");
        // The span runs from 0 to the full length, so every character of the title is white.
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(s);
    }
}
