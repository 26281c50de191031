/*
 * Address record with street, crossing, number, neighborhood, postal code, references, and
 * latitude and longitude kept as strings. It implements Serializable so it can go through Java
 * serialization. Only the coordinates have setters, so a chosen location can be stored back into
 * an existing address.
 */
package com.example.notificacion.ModelosDB;

import java.io.Serializable;

public class Direccion implements Serializable {
    String id,nombretag,calleprincipal,cruzamientoderechoizquierdo,numeroexterior,colonia,codigopostal,referencias,latitude,longitude;

    public Direccion() {
    }

    public String getId() {
        return id;
    }

    public String getNombretag() {
        return nombretag;
    }

    public String getCalleprincipal() {
        return calleprincipal;
    }

    public String getCruzamientoderechoizquierdo() {
        return cruzamientoderechoizquierdo;
    }

    public String getNumeroexterior() {
        return numeroexterior;
    }

    public String getColonia() {
        return colonia;
    }

    public String getCodigopostal() {
        return codigopostal;
    }

    public String getReferencias() {
        return referencias;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Checks only that both strings are non-null and non-empty; their contents are not parsed as
     * numbers.
     */
    public boolean tieneUbicacion() {
        return latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
    }
}
