/*
 * Shows a map with a "CLIENTE" marker at a destination given as latitude and longitude strings,
 * falling back to the device's last known location, and offers a button that starts turn-by-turn
 * navigation to that destination in Google Maps. Unlike the picker dialogs, it keeps LATD and
 * LONGD across recreation through onSaveInstanceState. The embedded MapView needs each host
 * lifecycle call forwarded to it. The map is populated in onMapReady only once fine-location
 * permission is granted; a grant received in onRequestPermissionsResult calls getMapAsync again,
 * so onMapReady reruns with the permission in place.
 */
package com.example.notificacion.Citas;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EditUbicacion  extends DialogFragment implements OnMapReadyCallback{

    private Context context;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleMap googleMap;
    private MapView mapView;
    /**
     * Request code matched in onRequestPermissionsResult; both permission requests in this class
     * use it.
     */
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    String LAT;
    String LATD;
    String LONG;
    String LONGD;


    public EditUbicacion() {
    }

    /**
     * Destination coordinates as decimal strings; if either is null or empty, the map centers on
     * the device instead.
     */
    public EditUbicacion(String LATD,String LONGD) {
        this.LATD = LATD;
        this.LONGD= LONGD;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreation goes through the empty constructor, so the coordinates saved in
        // onSaveInstanceState are restored here before anything reads them.
        if (savedInstanceState != null) {
            LATD = savedInstanceState.getString("LATD");
            LONGD = savedInstanceState.getString("LONGD");
        }
        View layoutView = inflater.inflate(R.layout.agenda_ubicacion, container, false);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button COMOLLEGAR = layoutView.findViewById(R.id.comollegar);
        mapView = layoutView.findViewById(R.id.map_container);
        // MapView must receive onCreate before getMapAsync, and the same saved bundle lets it
        // restore its own state.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(this);

        context = requireContext();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditUbicacion.this.dismiss();
            }
        });


        COMOLLEGAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires both strings to parse as doubles; for example "1.5" and "-2.25" produce
                // the URI google.navigation:q=1.5,-2.25.
                LatLng destino = new LatLng(Double.parseDouble(LATD), Double.parseDouble(LONGD));
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destino.latitude + "," + destino.longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Limiting the intent to the Maps package makes resolveActivity return null when
                // that app is absent, which selects the toast branch.
                mapIntent.setPackage("com.google.android.apps.maps");

                // Verifica si Google Maps está instalado antes de iniciar la actividad
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(mapIntent);
                } else {
                    Toast.makeText(context, "Google Maps no está instalado en este dispositivo.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Asks for the permission up front; onMapReady asks again if it is still missing when the
        // map arrives.
        checkLocationPermission();

        return layoutView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("LATD", LATD);
        outState.putString("LONGD", LONGD);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_FINE_LOCATION:
                // On a grant, requesting the map again makes onMapReady rerun, this time with
                // permission, so the marker and camera get set.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permiso concedido
                    mapView.getMapAsync(this);

                } else {
                    // Permiso denegado
                    Toast.makeText(context, "Permiso de ubicación denegado", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // setMyLocationEnabled and getLastLocation both need fine-location permission, so both sit
        // behind this check.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);

            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener((Activity) context, new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            // The destination takes priority: with valid strings, the marker goes
                            // there whatever the location task returns. Because && binds tighter
                            // than ||, the block runs when the task yielded a location or when a
                            // destination exists.
                            boolean hayDestino = LATD != null && !LATD.isEmpty() && LONGD != null && !LONGD.isEmpty();
                            if (task.isSuccessful() && task.getResult() != null || hayDestino) {
                                // lastKnownLocation is read only in the else branch, which is
                                // reached only when hayDestino is false, and so only when the task
                                // succeeded with a non-null result.
                                Location lastKnownLocation = task.isSuccessful() ? task.getResult() : null;
                                double latitude;
                                double longitude;

                                if (hayDestino) {
                                    latitude = Double.parseDouble(LATD);
                                    longitude = Double.parseDouble(LONGD);
                                } else {
                                    latitude = lastKnownLocation.getLatitude();
                                    longitude = lastKnownLocation.getLongitude();
                                }
                                LatLng ubicacion = new LatLng(latitude, longitude);
                                googleMap.addMarker(new MarkerOptions().position(ubicacion).title("CLIENTE"));
                                // The camera jumps straight to the marker at zoom level 20,
                                // without animation.
                                CameraPosition cameraPosition = CameraPosition.builder()
                                        .target(ubicacion)
                                        .zoom(20)
                                        .build();
                                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            }
                        }
                    });
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_FINE_LOCATION);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle forwarding to MapView; without these calls the map does not resume, pause or
        // release its resources along with the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
