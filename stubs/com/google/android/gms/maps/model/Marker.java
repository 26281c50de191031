// Stand-in for Play services' Marker (not served by any registry here): a position on a map's marker list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private LatLng position;
    private final List<Marker> owner;

    public Marker(LatLng position, List<Marker> owner) {
        this.position = position;
        this.owner = owner;
    }

    public LatLng getPosition() { return position; }


    public void remove() { owner.remove(this); }
}
