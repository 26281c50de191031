/*
 * Client record whose package-private string fields are filled outside the class and only read
 * here. Login matches clients on email and uses id and nombre. Every value, points included, is
 * kept as text.
 */
package com.example.notificacion.ModelosDB;

public class Clientes {
    String id,nombre,apellido_pat,apellido_mat,telefono,email,genero,imagen,puntosBodi,notvehiculo;

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido_pat() {
        return apellido_pat;
    }

    public String getApellido_mat() {
        return apellido_mat;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getEmail() {
        return email;
    }

    public String getGenero() {
        return genero;
    }

    public String getImagen() {
        return imagen;
    }

    public String getPuntosBodi() {
        return puntosBodi;
    }

    public String getNotvehiculo() {
        return notvehiculo;
    }
}
