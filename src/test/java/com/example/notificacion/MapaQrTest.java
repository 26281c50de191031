/*
 * Opens the map and QR screens from Home's icons for client 2 and checks their content. The map
 * test grants location permission and fakes a GPS fix before Home starts. It then reads the camera
 * and markers fields of the GoogleMap handed to getMapAsync. The QR test decodes the rendered
 * bitmap with ZXing.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Maps.FirstMapActivity;
import com.example.notificacion.QR.QrActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Los iconos de mapa y QR de Home. */
@RunWith(RobolectricTestRunner.class)
public class MapaQrTest extends PruebaApp {

    @Test
    public void elMapaSeCentraEnLaUltimaUbicacionConUnMarcador() throws Exception {
        shadowOf((Application) contexto()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(20.9674);
        aqui.setLongitude(-89.5926);
        aqui.setTime(System.currentTimeMillis());
        shadowOf(contexto().getSystemService(LocationManager.class)).simulateLocation(aqui);

        Home home = home();
        home.findViewById(R.id.iconomaps).performClick();
        FirstMapActivity mapa = siguiente(home, FirstMapActivity.class);
        GoogleMap[] listo = new GoogleMap[1];
        ((MapView) mapa.findViewById(R.id.mapView)).getMapAsync(m -> listo[0] = m);
        // The callback can arrive before the activity has moved the camera, so the wait also
        // requires a non-null camera.
        esperar(() -> listo[0] != null && listo[0].camera != null);

        LatLng ubicacion = new LatLng(20.9674, -89.5926);
        assertEquals(ubicacion, listo[0].camera.target);
        assertEquals(1, listo[0].markers.size());
        assertEquals(ubicacion, listo[0].markers.get(0).getPosition());
    }

    @Test
    public void elQrLlevaElIdDelCliente() throws Exception {
        Home home = home();
        home.findViewById(R.id.iconocavezaras).performClick();
        QrActivity qr = siguiente(home, QrActivity.class);

        // The pixels of the QR ImageView's bitmap are copied into an ARGB array, converted to
        // luminance and binarised so ZXing's QRCodeReader can decode them. The text must equal the
        // session id 2 set by home().
        Bitmap imagen = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imgQr)).getDrawable()).getBitmap();
        int ancho = imagen.getWidth(), alto = imagen.getHeight();
        int[] pixeles = new int[ancho * alto];
        imagen.getPixels(pixeles, 0, ancho, 0, 0, ancho, alto);
        BinaryBitmap binario = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(ancho, alto, pixeles)));
        assertEquals("2", new QRCodeReader().decode(binario).getText());
    }

    /**
     * Stores a session for client 2 and opens Home with an explicit intent.
     */
    private static Home home() {
        sesion("2", "JUAN");
        return abrir(Home.class, new Intent(contexto(), Home.class));
    }
}
