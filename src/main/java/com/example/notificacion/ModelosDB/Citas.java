/*
 * Appointment record of string fields with no accessors, usable only inside its package.
 */
package com.example.notificacion.ModelosDB;

public class Citas {
    String id,cliente,vehiculo,horario,paquete,nombrecita,telefono;
}
