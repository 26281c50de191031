/*
 * Runs a full-screen dialog with a map on which the user picks a point. Both a tap and the initial
 * centering go through PonerMarcador, which stores the point in posicion and leaves a single
 * marker. The map starts at the LAT and LONG passed in when both are non-empty. Otherwise it uses
 * the device's last known location if fine-location permission is held, or else asks for
 * permission and, once it is granted, requests the map again so onMapReady reruns. The MapView
 * gets its lifecycle calls from the fragment's own callbacks.
 */
package com.example.notificacion.Citas;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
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

// Selector de ubicacion de una direccion: un toque en el mapa mueve el marcador, GUARDAR la devuelve
public class EditUbicacionStep6 extends DialogFragment implements OnMapReadyCallback {

    /**
     * Receives the chosen point when the user saves.
     */
    public interface OnClickListener {
        void setUbi(LatLng ubi);
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    private final OnClickListener listener;
    private final String LAT;
    private final String LONG;
    private MapView mapView;
    private GoogleMap googleMap;
    /**
     * Last point tapped or centered on. It stays null until a marker is placed, and while it is
     * null the save button shows a toast instead of calling the listener.
     */
    private LatLng posicion;

    /**
     * Used when the framework recreates the fragment. Listener and coordinates are null then,
     * which is why onCreate dismisses restored instances.
     */
    public EditUbicacionStep6() {
        this(null, null, null);
    }

    public EditUbicacionStep6(OnClickListener listener, String LAT, String LONG) {
        this.listener = listener;
        this.LAT = LAT;
        this.LONG = LONG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A restored instance is already being dismissed in onCreate, so no view or map is built
        // for it.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.agenda_ubicacion, container, false);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button guardar = layoutView.findViewById(R.id.comollegar);
        mapView = layoutView.findViewById(R.id.map_container);
        // The MapView has to receive onCreate before the map is requested.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        guardar.setText("GUARDAR UBICACIÓN");
        closeButton.setOnClickListener(v -> dismiss());
        guardar.setOnClickListener(v -> {
            if (posicion != null) {
                listener.setUbi(posicion);
                dismiss();
            } else {
                Toast.makeText(requireContext(), "SELECCIONE UNA UBICACIÓN EN EL MAPA", Toast.LENGTH_SHORT).show();
            }
        });
        return layoutView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog; onStart then stretches its window to the full screen.
        return new Dialog(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is only available once the dialog exists, so the size is set here to make
            // the map fill the screen instead of the default dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Each tap replaces the marker and the stored point.
        googleMap.setOnMapClickListener(latLng -> PonerMarcador(latLng));
        if (LAT != null && !LAT.isEmpty() && LONG != null && !LONG.isEmpty()) {
            // Coordinates passed in take priority over the device location. For example, LAT
            // "20.5" and LONG "-89.6" center the map there at zoom 18 with a marker.
            Centrar(new LatLng(Double.parseDouble(LAT), Double.parseDouble(LONG)));
        } else if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
            // The last location can be null when the device has none cached. The map then keeps
            // its default camera and no marker is placed.
            fusedLocationClient.getLastLocation().addOnCompleteListener(requireActivity(), task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    Centrar(new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude()));
                }
            });
        } else {
            // The fragment's own requestPermissions call sends the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Asking for the map again reruns onMapReady, which now finds the permission and takes
            // the device-location branch. A denial leaves the map without a marker.
            mapView.getMapAsync(this);
        }
    }

    private void PonerMarcador(LatLng ubi) {
        posicion = ubi;
        // clear removes every marker, so only one marker is ever shown.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(ubi).title("DIRECCION"));
    }

    private void Centrar(LatLng ubi) {
        PonerMarcador(ubi);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(ubi).zoom(18).build()));
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (mapView != null) mapView.onDestroy(); // sin vista si se cerró al rehacerse
    }
}
