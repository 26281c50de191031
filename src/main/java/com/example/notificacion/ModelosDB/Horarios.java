/*
 * Holds one schedule entry as eight String fields, with a no-argument constructor and
 * getter/setter pairs. It is Serializable, so an instance can be written whole through Java
 * serialization.
 */
package com.example.notificacion.ModelosDB;

import java.io.Serializable;

public class Horarios implements Serializable {
  /**
   * These fields have package access, so other classes in this package can read or write them
   * without the accessors. Counts such as citas, espacios and libres are kept as text, so any
   * arithmetic needs the caller to parse them first.
   */
  String activado,fecha,id,citas,espacios,libres,estado,hora;

    public String getActivado() {
        return activado;
    }

    public void setActivado(String activado) {
        this.activado = activado;
    }

    public Horarios() {
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCitas() {
        return citas;
    }

    public void setCitas(String citas) {
        this.citas = citas;
    }

    public String getEspacios() {
        return espacios;
    }

    public void setEspacios(String espacios) {
        this.espacios = espacios;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getLibres() {
        return libres;
    }

    public void setLibres(String libres) {
        this.libres = libres;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }
}
