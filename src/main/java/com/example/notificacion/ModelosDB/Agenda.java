/*
 * Read-only pair of a date and its appointments, both strings.
 */
package com.example.notificacion.ModelosDB;

public class Agenda {
    String fecha,citas;

    public String getFecha() {
        return fecha;
    }

    public String getCitas() {
        return citas;
    }
}
