/*
 * Shows a map centered on the device's last known location, with a marker, once fine-location
 * permission is held. onCreate starts the MapView and requests the map. onMapReady either enables
 * the location layer and moves the camera or asks for permission. On a grant the map is requested
 * again so onMapReady reruns on the granted path; a denial only shows a toast. The activity
 * forwards its lifecycle events to the MapView.
 */
package com.example.notificacion.Maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.notificacion.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class FirstMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    private FusedLocationProviderClient fusedLocationClient;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_map);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mapView = findViewById(R.id.mapView);
        // The MapView has to receive onCreate with the saved state before the map is requested.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Called only after the permission check succeeds. It turns on the map's
            // device-location layer.
            googleMap.setMyLocationEnabled(true);
            fusedLocationClient.getLastLocation().addOnCompleteListener(this, task -> {
                // The last location can be null when none is cached. The camera then stays at its
                // default and no marker is added.
                if (task.isSuccessful() && task.getResult() != null) {
                    Location location = task.getResult();
                    LatLng ubicacion = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(ubicacion).title("MI UBICACIÓN"));
                    // Zoom 15 frames the streets around the device's position.
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(ubicacion).zoom(15).build()));
                }
            });
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Requesting the map again reruns onMapReady, which now finds the permission and
                // centers on the device.
                mapView.getMapAsync(this);
            } else {
                Toast.makeText(this, "Permiso de ubicación denegado", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passed on so the map can release memory it holds.
        mapView.onLowMemory();
    }
}
