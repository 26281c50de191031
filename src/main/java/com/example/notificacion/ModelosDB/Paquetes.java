/*
 * Describes a package as a Serializable bean of many String fields plus the flags total and
 * isChecked. It is built through one of five constructors that each fill a different subset, and
 * the remaining fields are set by setters or stay null or false. Identity rests on id alone:
 * equals and hashCode compare and hash only id. Two instances with the same id therefore count as
 * one in sets, maps and list lookups, whatever their other fields hold. toString yields nombre.
 */
package com.example.notificacion.ModelosDB;

import java.io.Serializable;

public class Paquetes implements Serializable {

    private String padre;
    private String url;
    private String preciodomicilio;
    private String multiplicador;
    private String puntos;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreciodomicilio() {
        return preciodomicilio;
    }

    public void setPreciodomicilio(String preciodomicilio) {
        this.preciodomicilio = preciodomicilio;
    }

    /**
     * Sets only id, which is enough for equality checks. For example, list.indexOf(new
     * Paquetes("7")) finds the element whose id is "7", since equals looks at nothing else.
     */
    public Paquetes(String id) {
        this.id = id;
    }

    /**
     * Fills id, nombre, conteo and tipodepaquete; precio, cantidad and every color field stay
     * null.
     */
    public Paquetes(String id, String nombre, String conteo, String tipodepaquete) {

        this.id = id;
        this.nombre = nombre;
        this.conteo = conteo;
        this.tipodepaquete = tipodepaquete;
    }

    public String getConteo() {
        return conteo;
    }

    public void setConteo(String conteo) {
        this.conteo = conteo;
    }

    public boolean isTotal() {
        return total;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }


    /**
     * Fills the line-total set: id, nombre, precio, cantidad and totalsuma, all as text. The
     * caller supplies totalsuma already computed, since nothing in this class multiplies precio by
     * cantidad.
     */
    public Paquetes(String id, String nombre, String precio, String cantidad, String totalsuma) {

        this.nombre = nombre;
        this.precio = precio;
        this.cantidad = cantidad;
        this.totalsuma = totalsuma;
        this.id = id;
    }

    public String getColorgpocliente() {
        return colorgpocliente;
    }

    public void setColorgpocliente(String colorgpocliente) {
        this.colorgpocliente = colorgpocliente;
    }

    public String getPadre() {
        return padre;
    }

    public void setPadre(String padre) {
        this.padre = padre;
    }

    public String getColorgpoclientetext() {
        return colorgpoclientetext;
    }

    public void setColorgpoclientetext(String colorgpoclientetext) {
        this.colorgpoclientetext = colorgpoclientetext;
    }

    public String getColorgpovehiculotext() {
        return colorgpovehiculotext;
    }

    public void setColorgpovehiculotext(String colorgpovehiculotext) {
        this.colorgpovehiculotext = colorgpovehiculotext;
    }

    public String getColorgpovehiculo() {
        return colorgpovehiculo;
    }

    public void setColorgpovehiculo(String colorgpovehiculo) {
        this.colorgpovehiculo = colorgpovehiculo;
    }

    public String getColorgpoobservacion() {
        return colorgpoobservacion;
    }

    public void setColorgpoobservacion(String colorgpoobservacion) {
        this.colorgpoobservacion = colorgpoobservacion;
    }

    public String getColorgpotiempo() {
        return colorgpotiempo;
    }

    public void setColorgpotiempo(String colorgpotiempo) {
        this.colorgpotiempo = colorgpotiempo;
    }

    public String getColorgpopago() {
        return colorgpopago;
    }

    public void setColorgpopago(String colorgpopago) {
        this.colorgpopago = colorgpopago;
    }

    public String getColorgpopagotext() {
        return colorgpopagotext;
    }

    public void setColorgpopagotext(String colorgpopagotext) {
        this.colorgpopagotext = colorgpopagotext;
    }

    public String getColorgpotiempotext() {
        return colorgpotiempotext;
    }

    public void setColorgpotiempotext(String colorgpotiempotext) {
        this.colorgpotiempotext = colorgpotiempotext;
    }

    public String getColorgpoobservaciontext() {
        return colorgpoobservaciontext;
    }

    public void setColorgpoobservaciontext(String colorgpoobservaciontext) {
        this.colorgpoobservaciontext = colorgpoobservaciontext;
    }

    /**
     * The colorgpo fields come in pairs, a base value and a matching text value for each of
     * cliente, vehiculo, observacion, tiempo and pago. Unlike most fields here they have package
     * access, so same-package code can reach them without the accessors.
     */
    String colorgpocliente;
    String colorgpoclientetext;
    String colorgpovehiculo;
    String colorgpovehiculotext;
    String colorgpoobservacion;
    String colorgpoobservaciontext;
    String colorgpotiempo;
    String colorgpotiempotext;
    String colorgpopago;
    String colorgpopagotext;

    /**
     * Fills id, nombre, precio, estatus, imagen, tipodepaquete, codigo, descripccion,
     * tamañodevehiculo, colorhead, tiempodeservicio, colorbutton, cantidad, colorfondotext and the
     * checked flag. Fields not set here, such as the colorgpo pairs, totalsuma or conteo, stay
     * null.
     */
    public Paquetes(String id, String nombre, String precio, String estatus, String imagen, String tipodepaquete, String codigo, String descripccion, String tamañodevehiculo, String colorhead, String tiempodeservicio,
                    String colorlinea1, String colorlinea2,
                    String colorbutton, String cantidad, String colorfondotext,boolean isChecked) {
        this.id = id;
        this.nombre = nombre;
        this.precio = precio;
        this.estatus = estatus;
        this.imagen = imagen;
        this.tipodepaquete = tipodepaquete;
        this.codigo = codigo;
        this.descripccion = descripccion;
        this.tamañodevehiculo = tamañodevehiculo;
        this.colorhead = colorhead;
        this.tiempodeservicio = tiempodeservicio;
        this.colorbutton=colorbutton;

        this.cantidad=cantidad;
        this.colorfondotext=colorfondotext;
        this.isChecked=isChecked;
    }

    private String colorheadtext;
    private String colortextautoinfo;
    private String colorinfoauto;
    private String colortextbutton;

    public String getColorheadtext() {
        return colorheadtext;
    }

    public void setColorheadtext(String colorheadtext) {
        this.colorheadtext = colorheadtext;
    }

    public String getColortextautoinfo() {
        return colortextautoinfo;
    }

    public void setColortextautoinfo(String colortextautoinfo) {
        this.colortextautoinfo = colortextautoinfo;
    }

    public String getColorinfoauto() {
        return colorinfoauto;
    }

    public void setColorinfoauto(String colorinfoauto) {
        this.colorinfoauto = colorinfoauto;
    }

    public String getColortextbutton() {
        return colortextbutton;
    }

    public void setColortextbutton(String colortextbutton) {
        this.colortextbutton = colortextbutton;
    }

    public String getMultiplicador() {
        return multiplicador;
    }

    public void setMultiplicador(String multiplicador) {
        this.multiplicador = multiplicador;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getTotalsuma() {
        return totalsuma;
    }
    public void setTotalsuma(String totalsuma) {
        this.totalsuma = totalsuma;
    }
    public String getTotalgeneral() {
        return totalgeneral;
    }

    public void setTotalgeneral(String totalgeneral) {
        this.totalgeneral = totalgeneral;
    }
    /**
     * totalgeneral is set only through setTotalgeneral, since no constructor fills it.
     */
    private String totalgeneral;
    private String totalsuma;
    private String cantidad;
    private String colorfondotext;
    /**
     * total and isChecked are false whenever a constructor does not set them. Only the
     * seventeen-argument constructor sets isChecked, and none sets total.
     */
    private boolean total;
    private String conteo;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The flag is exposed as isChecked()/setChecked, so bean-style tools see a property named
     * checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked=false;

    /**
     * Leaves every field null or false; callers fill what they need with setters.
     */
    public Paquetes() {
    }


    /**
     * id is the sole key for equals and hashCode. Changing it while the instance sits in a
     * HashSet, or is a HashMap key, leaves it stored under the old hash, where lookups no longer
     * find it.
     */
    private String id;

    private String nombre;
    private String precio;
    private String estatus;
    private String tipodepaquete;
    private String descripccion;
    private String tamañodevehiculo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getTipodepaquete() {
        return tipodepaquete;
    }

    public void setTipodepaquete(String tipodepaquete) {
        this.tipodepaquete = tipodepaquete;
    }

    public String getDescripccion() {
        return descripccion;
    }

    public void setDescripccion(String descripccion) {
        this.descripccion = descripccion;
    }

    public String getTamañodevehiculo() {
        return tamañodevehiculo;
    }

    public void setTamañodevehiculo(String tamañodevehiculo) {
        this.tamañodevehiculo = tamañodevehiculo;
    }

    //propiedades de imagen

    private String imagen;

    private String codigo;
    private String colorhead, tiempodeservicio, colorbutton;

    @Override
    public int hashCode() {
        // Hashes only id and returns 0 when id is null, so it agrees with equals. Equal objects
        // always share an id, or both lack one, and therefore share a hash code.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Paquetes)) {
            return false;
        }
        // A null argument fails the instanceof test above, so equals(null) returns false before
        // this cast.
        Paquetes other = (Paquetes) object;
        // Two instances are equal when both ids are null, or when both are non-null and equal by
        // String.equals. For example, ids "7" and "7" match even if nombre differs, while "7" and
        // null do not.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns nombre, so the string form of a Paquetes is its name, and it is null when nombre
        // was never set.
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getColorhead() {
        return colorhead;
    }

    public void setColorhead(String colorhead) {
        this.colorhead = colorhead;
    }

    public String getTiempodeservicio() {
        return tiempodeservicio;
    }

    public void setTiempodeservicio(String tiempodeservicio) {
        this.tiempodeservicio = tiempodeservicio;
    }

    public String getColorbutton() {
        return colorbutton;
    }

    public void setColorbutton(String colorbutton) {
        this.colorbutton = colorbutton;
    }

    public String getColorfondotext() {
        return colorfondotext;
    }

    public void setColorfondotext(String colorfondotext) {
        this.colorfondotext = colorfondotext;
    }

    /**
     * cantidad is text like precio, and no accessor checks that it holds a number.
     */
    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getCantidad() {
        return cantidad;
    }


}
