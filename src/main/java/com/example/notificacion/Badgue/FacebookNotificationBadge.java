/*
 * Draws a round red badge with centered white text that stays hidden until setNumber gets a
 * positive count. Counts above 99 show as "99+". Unless turned off with setAnimationEnabled, the
 * badge pops in by growing from zero to full scale in 200 ms every time a count is set.
 */
package com.example.notificacion.Badgue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FacebookNotificationBadge extends TextView {

    private boolean animacion = true;

    public FacebookNotificationBadge(Context context) {
        this(context, null);
    }

    public FacebookNotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable fondo = new GradientDrawable();
        fondo.setShape(GradientDrawable.OVAL);
        fondo.setColor(Color.RED);
        setBackground(fondo);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setNumber(int numero) {
        // A zero or negative count hides the badge instead of showing a number.
        if (numero <= 0) {
            setVisibility(GONE);
            return;
        }
        setText(numero > 99 ? "99+" : String.valueOf(numero));
        setVisibility(VISIBLE);
        if (animacion) {
            setScaleX(0f);
            setScaleY(0f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    public void setAnimationEnabled(boolean animacion) {
        this.animacion = animacion;
    }
}
