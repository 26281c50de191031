/*
 * Color entry with an id and a hex string; only the hex value can be read.
 */
package com.example.notificacion.ModelosDB;

public class Colores {
    String id,hex;

    public String getHex() {
        return hex;
    }
}
