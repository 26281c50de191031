/*
 * One entry of a points history: date, action, points, concept, order total, model, payment
 * method, package name, branch and two button colors, all stored as strings. Every field except
 * concepto has a setter, so entries can be built in code as well as filled from data, while
 * concepto can only be read.
 */
package com.example.notificacion.ModelosDB;

public class RegistroPuntos {
    String fecha,accion,puntos,concepto,totalpedido,modelo,fpago,paquetename,sucursal,colorbutton,colortextbutton;

    /**
     * Leaves every field null until one of the setters fills it.
     */
    public RegistroPuntos() {
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getConcepto() {
        return concepto;
    }

    public String getTotalpedido() {
        return totalpedido;
    }

    public void setTotalpedido(String totalpedido) {
        this.totalpedido = totalpedido;
    }

    public String getModelo() {
        return modelo;
    }

    public void setmodelo(String modelo) {
        this.modelo = modelo;
    }

    public String getFpago() {
        return fpago;
    }

    public void setFpago(String fpago) {
        this.fpago = fpago;
    }

    public String getPaquetename() {
        return paquetename;
    }

    public void setPaquetename(String paquetename) {
        this.paquetename = paquetename;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getColorbutton() {
        return colorbutton;
    }

    public void setColorbutton(String colorbutton) {
        this.colorbutton = colorbutton;
    }

    public String getColortextbutton() {
        return colortextbutton;
    }

    public void setColortextbutton(String colortextbutton) {
        this.colortextbutton = colortextbutton;
    }
}
