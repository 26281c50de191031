/*
 * Brand entry with id, name and image path, all strings and read-only.
 */
package com.example.notificacion.ModelosDB;

public class Marc {
    String id,marca,imagen;

    public String getId() {
        return id;
    }

    public String getMarca() {
        return marca;
    }

    public String getImagen() {
        return imagen;
    }
}
