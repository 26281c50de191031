/*
 * Carries one client notification as eight String fields. The only constructor fills title, body,
 * fecha and estado, and the rest are set afterwards through setters.
 */
package com.example.notificacion.ModelosDB;

public class NotificacionesCliente {

    String title,body,estado,leido;
    /**
     * fecha and fecha_creacion are separate fields. The constructor sets only fecha, so
     * fecha_creacion stays null until setFecha_creacion is called.
     */
    String cliente,fecha_creacion,id,fecha;

    /**
     * Leaves id, leido and cliente null. With no no-argument constructor, every instance starts
     * from these four values.
     */
    public NotificacionesCliente(String title, String body, String fecha,String estado) {
        this.body=body;
        this.estado = estado;
        this.fecha=fecha;
        this.title=title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public String getEstado() {
        return estado;
    }

    public String getLeido() {
        return leido;
    }

    public void setLeido(String leido) {
        this.leido = leido;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFecha_creacion() {
        return fecha_creacion;
    }

    public void setFecha_creacion(String fecha_creacion) {
        this.fecha_creacion = fecha_creacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
