/*
 * Reward entry with id, name, points and image, all strings, exposed only through getters.
 */
package com.example.notificacion.ModelosDB;

public class Rewards {
    String id,nombre,puntos,imagen;

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPuntos() {
        return puntos;
    }

    public String getImagen() {
        return imagen;
    }
}
