/*
 * A named amount of time, for example value 2 in ChronoUnit DAYS. toString returns only the name,
 * so a list widget displays the label.
 */
package com.example.notificacion.ModelosDB;

import java.time.temporal.ChronoUnit;

public class Dias {
    String nombre;
    int value;
    ChronoUnit format;

    public Dias(String nombre, int value, ChronoUnit format) {
        this.nombre = nombre;
        this.value = value;
        this.format = format;
    }

    public int getValue() {
        return value;
    }

    public ChronoUnit getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
