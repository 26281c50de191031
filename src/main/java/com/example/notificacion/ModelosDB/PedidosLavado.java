/*
 * Mutable data holder for one record. Nearly every method is a plain getter or setter over its own
 * field. The only logic is isMiembro, which reads the miembro int as a flag, and toString, which
 * returns nombrepedido. The class implements Serializable, so a filled instance can be written
 * whole with Java serialization. Instances start empty, or with just an id, and callers fill them
 * field by field through setters. No method here reads one field to compute or check another.
 */
package com.example.notificacion.ModelosDB;

import android.animation.TimeInterpolator;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field therefore makes objects serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class PedidosLavado implements Serializable {


    /**
     * These fields are package-private, unlike most fields below, so classes in the same package
     * can read and assign them directly, bypassing the setters. All are Strings, including
     * latitude and longitude. Nothing in this class parses or checks them, and a field that is
     * never set stays null.
     */
    String idcita,padre,ico,horario,idservicio,direccion,imagen,
            num,motivo,colonia,calleprincipal,cruzamientoderechoizquierdo,
            numeroexterior,codigopostal,horaservicio,referencias,
            sucursal,colorico,latitude,longitude;
    /**
     * Raw int that defaults to 0. isMiembro treats only the value 1 as true, so the default and
     * any other number read as false.
     */
    int miembro;
    /**
     * These flags default to false until their setters are called; none is derived from another
     * field in this class.
     */
    boolean publico,cita,domicilio,registrocita;


    /**
     * Set by the one-argument constructor or by setId; the no-argument constructor leaves it null.
     */
    private String id;
    private String folio,color;
    private String cliente;
    private String vehiculo;
    /**
     * An int, unlike the String estatus declared below. The two are stored separately, and no
     * method here keeps them in step.
     */
    private int estatusservicio;
    private String lavador;
    private String hora;
    private String ticket,totalticket;
    private String horarecepcion;
    private String horadeinciodeservicio;
    private String horadeinciodeservicioespecial;
    private String horadefinalizacion;
    private String horadefinalizacionespecial;
    private String telefono;
    private String paquete;
    private String membresia;
    private String dialaboral;
    private String estatus,ifdetalle,fpago,puntoscompra;
    private String modelo,tiempoestimado,idpaquete,idcliente,observacion,imagenpaq,idtama,idmarca,idmodelo,
        idlavador,idvehiculo,fotolavador,fotolavadorservicios,datosbancarios,imagenmarca;
    /**
     * Color values held as plain strings with no format enforced. Whatever a caller passes to a
     * setter comes back unchanged from the matching getter, and each ...text variant is a separate
     * field from its base color.
     */
    private String colorgpocliente,colorgpoclientetext,colorgpovehiculo,colorgpovehiculotext,colorgpoobservacion,
    colorgpopago,colorgpopagotext,colorgpotiempo,colorgpotiempotext,colorgpoobservaciontext,colorhead,colorheadtext,
            colortextautoinfo,colorinfoauto,colortextbutton,colorbutton;

    private String total;

    private String imagenAuto;

    private String imagenCliente;

    private String marca;

    private String tamavehiculo;

    private String foto;

    private String totalservicios;

    private String totalpaquete;

    private String idestadopagado;

    /**
     * nombrepedido is also the toString result. The two upper-case names keep their case in the
     * accessor names, getTIEMPOSTOTALSERVICIOS and getTIEMPOTOTALPAQUETE, which differ by the S
     * after TIEMPO.
     */
    private String lottie,nombrepedido,
    tiempodeservicio,horadeentrega,estatusvehiculopedido,TIEMPOSTOTALSERVICIOS,TIEMPOTOTALPAQUETE;
    private String estadopagado;

    private String lavadorservicios;

    /**
     * Package-private like the first group, so same-package code can assign them without
     * setPpuntos or setPuntosc.
     */
    String ppuntos;
    String puntosc;


    /**
     * The explicit false matches the language default, so a new object is never marked canje until
     * setCanje(true) is called.
     */
    boolean canje = false;


    private String preciorestore;

    /**
     * This field is not transient, so Java serialization writes it too. The object stored here
     * must be null or serializable, or ObjectOutputStream.writeObject throws
     * NotSerializableException.
     */
    TimeInterpolator interpolator;

    /**
     * Leaves every field at its default: null for references, 0 for ints and false for booleans,
     * except canje, which is set explicitly to false. All data then arrives through the setters.
     */
    public PedidosLavado(){

    }
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public boolean isDomicilio() {
        return domicilio;
    }

    public void setDomicilio(boolean domicilio) {
        this.domicilio = domicilio;
    }

    public boolean isRegistrocita() {
        return registrocita;
    }

    public void setRegistrocita(boolean registrocita) {
        this.registrocita = registrocita;
    }

    public String getColorico() {
        return colorico;
    }
    public String getPadre() {
        return padre;
    }

    public void setPadre(String padre) {
        this.padre = padre;
    }

    public void setColorico(String colorico) {
        this.colorico = colorico;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIdcita() {
        return idcita;
    }

    public void setIdcita(String idcita) {
        this.idcita = idcita;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getHorario() {
        return horario;
    }

    /**
     * Only id is set; every other field keeps its default. For example, toString on new
     * PedidosLavado("5") returns null until setNombrepedido is called.
     */
    public PedidosLavado(String id) {
        this.id = id;
    }
    @Override
    public String toString() {
        // Returns nombrepedido as it is, so the result is null when that field was never set. Any
        // display that relies on toString depends on setNombrepedido having been called first.
        return nombrepedido;
    }
    public String getIdservicio() {
        return idservicio;
    }

    public void setIdservicio(String idservicio) {
        this.idservicio = idservicio;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public boolean isCita() {
        return cita;
    }

    public void setCita(boolean cita) {
        this.cita = cita;
    }

    /**
     * Returns the same reference that was passed to setInterpolator, not a copy, so changes to
     * that object are seen through every holder.
     */
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public String getPpuntos() {
        return ppuntos;
    }

    public void setPpuntos(String ppuntos) {
        this.ppuntos = ppuntos;
    }

    public String getPuntosc() {
        return puntosc;
    }

    public void setPuntosc(String puntosc) {
        this.puntosc = puntosc;
    }

    public boolean isCanje() {
        return canje;
    }

    public void setCanje(boolean canje) {
        this.canje = canje;
    }

    /**
     * Stores the caller's reference; passing null clears it, which also satisfies the
     * serialization rule on the field.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public String getPreciorestore() {
        return preciorestore;
    }

    public void setPreciorestore(String preciorestore) {
        this.preciorestore = preciorestore;
    }

    public boolean isPublico() {
        return publico;
    }

    public void setPublico(boolean publico) {
        this.publico = publico;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getEstadopagado() {
        return estadopagado;
    }

    public void setEstadopagado(String estadopagado) {
        this.estadopagado = estadopagado;
    }

    /**
     * These accessors appear before the factura declaration. Java allows a field to be declared
     * anywhere in the class body, so the order has no effect.
     */
    public String getFactura() {
        return factura;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }

    private String factura;

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getCalleprincipal() {
        return calleprincipal;
    }

    public void setCalleprincipal(String calleprincipal) {
        this.calleprincipal = calleprincipal;
    }

    public String getCruzamientoderechoizquierdo() {
        return cruzamientoderechoizquierdo;
    }

    public void setCruzamientoderechoizquierdo(String cruzamientoderechoizquierdo) {
        this.cruzamientoderechoizquierdo = cruzamientoderechoizquierdo;
    }

    public String getNumeroexterior() {
        return numeroexterior;
    }

    public void setNumeroexterior(String numeroexterior) {
        this.numeroexterior = numeroexterior;
    }

    public String getCodigopostal() {
        return codigopostal;
    }

    public void setCodigopostal(String codigopostal) {
        this.codigopostal = codigopostal;
    }

    public String getHoraservicio() {
        return horaservicio;
    }

    public void setHoraservicio(String horaservicio) {
        this.horaservicio = horaservicio;
    }

    public String getReferencias() {
        return referencias;
    }

    public void setReferencias(String referencias) {
        this.referencias = referencias;
    }

    /**
     * Returns the stored number unchanged. Use isMiembro when only the yes-or-no reading is
     * wanted.
     */
    public int getMiembro() {
        return miembro;
    }

    public boolean isMiembro() {
        // Compares with 1 exactly: a miembro of 1 gives true, while 0 or 2 give false. Both this
        // method and getMiembro read the same field, so setMiembro changes both results.
        return (miembro==1);
    }

    public void setMiembro(int miembro) {
        this.miembro = miembro;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTotalticket() {
        return totalticket;
    }

    public void setTotalticket(String totalticket) {
        this.totalticket = totalticket;
    }

    public String getTIEMPOSTOTALSERVICIOS() {
        return TIEMPOSTOTALSERVICIOS;
    }

    public void setTIEMPOSTOTALSERVICIOS(String TIEMPOSTOTALSERVICIOS) {
        this.TIEMPOSTOTALSERVICIOS = TIEMPOSTOTALSERVICIOS;
    }

    /**
     * Returns 0 when setEstatusservicio was never called, which cannot be told apart from an
     * explicitly stored 0.
     */
    public int getEstatusservicio() {
        return estatusservicio;
    }

    public void setEstatusservicio(int estatusservicio) {
        this.estatusservicio = estatusservicio;
    }

    public String getTIEMPOTOTALPAQUETE() {
        return TIEMPOTOTALPAQUETE;
    }

    public void setTIEMPOTOTALPAQUETE(String TIEMPOTOTALPAQUETE) {
        this.TIEMPOTOTALPAQUETE = TIEMPOTOTALPAQUETE;
    }

    public String getLavadorservicios() {
        return lavadorservicios;
    }

    public void setLavadorservicios(String lavadorservicios) {
        this.lavadorservicios = lavadorservicios;
    }

    public String getImagenCliente() {
        return imagenCliente;
    }

    public void setImagenCliente(String imagenCliente) {
        this.imagenCliente = imagenCliente;
    }

    public String getImagenAuto() {
        return imagenAuto;
    }

    public void setImagenAuto(String imagenAuto) {
        this.imagenAuto = imagenAuto;
    }

    public String getIdestadopagado() {
        return idestadopagado;
    }

    public void setIdestadopagado(String idestadopagado) {
        this.idestadopagado = idestadopagado;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getHoradeinciodeservicio() {
        return horadeinciodeservicio;
    }

    public void setHoradeinciodeservicio(String horadeinciodeservicio) {
        this.horadeinciodeservicio = horadeinciodeservicio;
    }

    public String getHoradeinciodeservicioespecial() {
        return horadeinciodeservicioespecial;
    }

    public void setHoradeinciodeservicioespecial(String horadeinciodeservicioespecial) {
        this.horadeinciodeservicioespecial = horadeinciodeservicioespecial;
    }

    public String getHoradefinalizacionespecial() {
        return horadefinalizacionespecial;
    }

    public void setHoradefinalizacionespecial(String horadefinalizacionespecial) {
        this.horadefinalizacionespecial = horadefinalizacionespecial;
    }

    /**
     * Returns the same value as toString.
     */
    public String getNombrepedido() {
        return nombrepedido;
    }

    public void setNombrepedido(String nombrepedido) {
        this.nombrepedido = nombrepedido;
    }

    public String getTiempodeservicio() {
        return tiempodeservicio;
    }

    public void setTiempodeservicio(String tiempodeservicio) {
        this.tiempodeservicio = tiempodeservicio;
    }

    public String getHoradeentrega() {
        return horadeentrega;
    }

    public void setHoradeentrega(String horadeentrega) {
        this.horadeentrega = horadeentrega;
    }

    public String getEstatusvehiculopedido() {
        return estatusvehiculopedido;
    }

    public void setEstatusvehiculopedido(String estatusvehiculopedido) {
        this.estatusvehiculopedido = estatusvehiculopedido;
    }

    public String getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(String vehiculo) {
        this.vehiculo = vehiculo;
    }

    public String getHorarecepcion() {
        return horarecepcion;
    }

    public void setHorarecepcion(String horarecepcion) {
        this.horarecepcion = horarecepcion;
    }

    public String getPaquete() {
        return paquete;
    }

    public void setPaquete(String paquete) {
        this.paquete = paquete;
    }

    public String getDialaboral() {
        return dialaboral;
    }

    public void setDialaboral(String dialaboral) {
        this.dialaboral = dialaboral;
    }

    /**
     * estatus is a String independent of the int estatusservicio, so callers decide which one a
     * given screen reads.
     */
    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * Returns null for objects built with the no-argument constructor until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getLavador() {
        return lavador;
    }

    public void setLavador(String lavador) {
        this.lavador = lavador;
    }

    public String getHoradefinalizacion() {
        return horadefinalizacion;
    }

    public void setHoradefinalizacion(String horadefinalizacion) {
        this.horadefinalizacion = horadefinalizacion;
    }

    public String getMembresia() {
        return membresia;
    }

    public void setMembresia(String membresia) {
        this.membresia = membresia;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getTamavehiculo() {
        return tamavehiculo;
    }

    public void setTamavehiculo(String tamavehiculo) {
        this.tamavehiculo = tamavehiculo;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    /**
     * totalservicios, totalpaquete, total and totalticket are separate strings. Nothing here sums
     * or compares them, so any consistency between them is left to the callers.
     */
    public String getTotalservicios() {
        return totalservicios;
    }

    public void setTotalservicios(String totalservicios) {
        this.totalservicios = totalservicios;
    }

    public String getTotalpaquete() {
        return totalpaquete;
    }

    public void setTotalpaquete(String totalpaquete) {
        this.totalpaquete = totalpaquete;
    }

    public String getDatosbancarios() {
        return datosbancarios;
    }

    public void setDatosbancarios(String datosbancarios) {
        this.datosbancarios = datosbancarios;
    }

    /**
     * Each color accessor passes its string through untouched. For example, the value given to
     * setColorgpocliente comes back exactly from getColorgpocliente, and it has no effect on
     * getColorgpoclientetext.
     */
    public String getColorgpocliente() {
        return colorgpocliente;
    }

    public void setColorgpocliente(String colorgpocliente) {
        this.colorgpocliente = colorgpocliente;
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

    public String getTiempoestimado() {
        return tiempoestimado;
    }

    public void setTiempoestimado(String tiempoestimado) {
        this.tiempoestimado = tiempoestimado;
    }

    public String getIdpaquete() {
        return idpaquete;
    }

    public void setIdpaquete(String idpaquete) {
        this.idpaquete = idpaquete;
    }

    public String getIdcliente() {
        return idcliente;
    }

    public void setIdcliente(String idcliente) {
        this.idcliente = idcliente;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getImagenpaq() {
        return imagenpaq;
    }

    public void setImagenpaq(String imagenpaq) {
        this.imagenpaq = imagenpaq;
    }

    public String getIdtama() {
        return idtama;
    }

    public void setIdtama(String idtama) {
        this.idtama = idtama;
    }

    public String getIdmarca() {
        return idmarca;
    }

    public void setIdmarca(String idmarca) {
        this.idmarca = idmarca;
    }

    public String getIdmodelo() {
        return idmodelo;
    }

    public void setIdmodelo(String idmodelo) {
        this.idmodelo = idmodelo;
    }

    public String getIdlavador() {
        return idlavador;
    }

    public void setIdlavador(String idlavador) {
        this.idlavador = idlavador;
    }

    public String getIdvehiculo() {
        return idvehiculo;
    }

    public void setIdvehiculo(String idvehiculo) {
        this.idvehiculo = idvehiculo;
    }

    public String getFotolavador() {
        return fotolavador;
    }

    public void setFotolavador(String fotolavador) {
        this.fotolavador = fotolavador;
    }

    public String getFotolavadorservicios() {
        return fotolavadorservicios;
    }

    public void setFotolavadorservicios(String fotolavadorservicios) {
        this.fotolavadorservicios = fotolavadorservicios;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * color is declared with folio and is independent of the colorgpo, colorhead and colorbutton
     * fields.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * ifdetalle, fpago and puntoscompra are Strings like the rest, so any flag or number they
     * carry must be parsed by the caller.
     */
    public String getIfdetalle() {
        return ifdetalle;
    }

    public void setIfdetalle(String ifdetalle) {
        this.ifdetalle = ifdetalle;
    }

    public String getPuntoscompra() {
        return puntoscompra;
    }

    public void setPuntoscompra(String puntoscompra) {
        this.puntoscompra = puntoscompra;
    }

    public String getFpago() {
        return fpago;
    }

    public void setFpago(String fpago) {
        this.fpago = fpago;
    }

    public String getImagenmarca() {
        return imagenmarca;
    }

    public void setImagenmarca(String imagenmarca) {
        this.imagenmarca = imagenmarca;
    }

    /**
     * The colorhead, colorinfoauto and colorbutton pairs at the end of the class follow the same
     * pass-through rule as the colorgpo accessors: no defaults, and null until set.
     */
    public String getColorhead() {
        return colorhead;
    }

    public void setColorhead(String colorhead) {
        this.colorhead = colorhead;
    }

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

    public String getColorbutton() {
        return colorbutton;
    }

    public void setColorbutton(String colorbutton) {
        this.colorbutton = colorbutton;
    }
}
