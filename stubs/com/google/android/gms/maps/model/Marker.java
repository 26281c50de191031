// Stand-in for Play services' Marker (not served by any registry here): a position on a map's marker list.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() { return position; }
}
