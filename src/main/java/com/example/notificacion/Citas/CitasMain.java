/*
 * Shows a screen with two animated choices, each opening Step1SeleccionaSucursal. The two choices
 * differ only in the "clave" extra they pass, "1" or "0". The next screen receives that value and
 * nothing else from here.
 */
package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.notificacion.R;

public class CitasMain extends AppCompatActivity {

    Context context;
    String ipserver;
    LottieAnimationView LottieDomicilio;
    LottieAnimationView LottieCitas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citas_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The span runs over the whole title, so all of the action-bar text is white.
        SpannableString ss = new SpannableString("SELECCIONA TU SERVICIO");
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ss);
        context = getApplicationContext();
        ipserver = getResources().getString(R.string.IP);

        LottieDomicilio = findViewById(R.id.textView8);
        LottieCitas = findViewById(R.id.textView5);

        // Same target screen as the other choice. Only the value of "clave" differs.
        LottieDomicilio.setOnClickListener(v -> {
            Intent intent = new Intent(this, Step1SeleccionaSucursal.class);
            intent.putExtra("clave", "1");
            startActivity(intent);
        });

        LottieCitas.setOnClickListener(v -> {
            Intent intent = new Intent(this, Step1SeleccionaSucursal.class);
            intent.putExtra("clave", "0");
            startActivity(intent);
        });
    }
}
