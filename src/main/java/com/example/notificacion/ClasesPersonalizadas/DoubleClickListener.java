/*
 * Tells single taps from double taps: a tap more than 300 ms after the previous one schedules
 * onSingleClick 300 ms later on the Handler, and a tap inside that window cancels the pending call
 * and fires onDoubleClick instead.
 */
package com.example.notificacion.ClasesPersonalizadas;

import android.os.Handler;
import android.view.View;

public class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME_DELTA = 300; // ms
    private long lastClickTime = 0;
    private final Handler handler = new Handler();

    private final DoubleClickCallback callback;

    public interface DoubleClickCallback {
        void onDoubleClick(View v);
        void onSingleClick(View v);
    }

    public DoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // Taps at 1000 and 1200 ms are 200 ms apart, so the second one counts as a double tap.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            handler.removeCallbacksAndMessages(null); // el toque simple pendiente no corre
            callback.onDoubleClick(v);
        } else {
            handler.postDelayed(() -> callback.onSingleClick(v), DOUBLE_CLICK_TIME_DELTA);
        }
        lastClickTime = clickTime;
    }
}
