// Stand-in for Play services' GoogleMap (not served by any registry here): keeps markers, camera and click listener in fields; no drawing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services, state sits in public fields, and setMyLocationEnabled stores a flag
 * without checking location permission.
 */
public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public CameraPosition camera;
    private boolean myLocationEnabled;
    public OnMapClickListener onMapClickListener;

    GoogleMap() {}

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options.getPosition());
        markers.add(m);
        return m;
    }

    public void clear() { markers.clear(); }

    public void moveCamera(CameraUpdate update) { camera = update.position; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }
}
