/*
 * Branch entry with id, name and image that implements Serializable and is read-only.
 */
package com.example.notificacion.ModelosDB;

import java.io.Serializable;

public class Sucursales implements Serializable {
    String id,nombre,imagen;

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }
}
