/*
 * Order line with name, price and quantity as strings, with no accessors.
 */
package com.example.notificacion.ModelosDB;

public class DetallesPedidos {
    String id,nombre,precio,cantidad;
}
