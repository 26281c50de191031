/*
 * Shows the stored client id as plain text and as a 512×512 QR code. ZXing's QRCodeWriter encodes
 * the id into a BitMatrix. Each module is then copied into an ARGB pixel array, black where set
 * and white where unset, and the array becomes the bitmap.
 */
package com.example.notificacion.QR;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.notificacion.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ImageView imgQr = findViewById(R.id.imgQr);
        TextView txtId = findViewById(R.id.txtIdQr);

        String idUser = getSharedPreferences("LoginUser", MODE_PRIVATE).getString("id", "");
        txtId.setText(idUser);
        try {
            // Without a session the id is empty, and QRCodeWriter rejects empty contents with an
            // IllegalArgumentException, which the catch below handles.
            BitMatrix matrix = new QRCodeWriter().encode(idUser, BarcodeFormat.QR_CODE, 512, 512);
            int ancho = matrix.getWidth(), alto = matrix.getHeight();
            int[] pixeles = new int[ancho * alto];
            for (int y = 0; y < alto; y++) {
                for (int x = 0; x < ancho; x++) {
                    // The array is in row-major order, so pixel (x, y) sits at y*ancho+x. For
                    // example, with a width of 512, pixel (3, 2) lands at index 1027.
                    pixeles[y * ancho + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imgQr.setImageBitmap(Bitmap.createBitmap(pixeles, ancho, alto, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            // On failure only a toast is shown and the image view keeps no QR bitmap, while the id
            // text is already set.
            Toast.makeText(this, "No se pudo generar el código QR", Toast.LENGTH_SHORT).show();
        }
    }
}
