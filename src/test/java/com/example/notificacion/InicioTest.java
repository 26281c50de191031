/*
 * Starts the activity the manifest declares as LAUNCHER, looked up through the package manager at
 * run time instead of a fixed class. It prints the text of the visible views and requires the
 * Google sign-in label among them.
 */
package com.example.notificacion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** El arranque: la actividad LAUNCHER del manifiesto, creada como lo haría Android; imprime su texto visible. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest extends PruebaApp {

    @Test
    public void arrancaEnElInicioDeSesion() throws Exception {
        Intent lanzador = contexto().getPackageManager().getLaunchIntentForPackage(contexto().getPackageName());
        Activity pantalla = abrir(Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador);
        StringBuilder texto = new StringBuilder();
        textoVisible(pantalla.getWindow().getDecorView(), texto);
        System.out.println(texto);
        assertTrue(texto.toString().contains("Iniciar sesión con Google"));
    }

    /**
     * Walks the view tree depth first and appends the text of each non-empty TextView on its own
     * line. A view that is not VISIBLE returns before the recursion, so its whole subtree is
     * skipped.
     */
    private static void textoVisible(View vista, StringBuilder texto) {
        if (vista.getVisibility() != View.VISIBLE) return;
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            texto.append(((TextView) vista).getText()).append('\n');
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) textoVisible(((ViewGroup) vista).getChildAt(i), texto);
        }
    }
}
