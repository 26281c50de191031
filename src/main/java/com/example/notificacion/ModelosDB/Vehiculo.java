/*
 * Mutable data holder for one Vehiculo entry, built either through the no-argument constructor and
 * setters or through a ten-argument constructor. No method derives a value from another field. It
 * is Serializable with a fixed serialVersionUID, and it can carry a Bitmap alongside the imagen
 * string.
 */
package com.example.notificacion.ModelosDB;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Vehiculo implements Serializable {
    private String id;
    private  String imagen;
    private String modelo;
    private String precio;
    private String tamaño;
    private String idmarca;
    private String idmodelo;
    private String idtama;
    private String nombre;
    private String marca;
    private String id_cliente;
    private String color;
    private String lottie;

    /**
     * Bitmap implements Parcelable, not Serializable, so Java serialization of a Vehiculo requires
     * this field to be null or writeObject throws NotSerializableException.
     */
    private Bitmap bitimagen;
    private String imagenmarca;

    /**
     * Because the value is fixed at 1, adding a field does not by itself reject objects serialized
     * earlier; the new field reads back as its default.
     */
    private static final long serialVersionUID = 1L;



    public Vehiculo(){

    }

    public String getImagenmarca() {
        return imagenmarca;
    }

    public void setImagenmarca(String imagenmarca) {
        this.imagenmarca = imagenmarca;
    }

    public String getPrecio() {
        return precio;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    /**
     * The parameters do not follow field order: imagen comes first and id third. precio, color,
     * lottie, bitimagen and imagenmarca stay null.
     */
    public Vehiculo(String imagen, String modelo, String id, String nombre, String marca, String tamaño, String id_cliente, String idtama, String idmodelo, String idmarca) {
        this.imagen = imagen;
        this.modelo = modelo;
        this.id = id;
        this.nombre = nombre;
        this.marca = marca;
        this.tamaño = tamaño;
        this.id_cliente = id_cliente;
        this.idtama = idtama;
        this.idmodelo = idmodelo;
        this.idmarca = idmarca;
    }
    /**
     * The first argument is stored in idtama, not id, so getId returns null on objects built this
     * way until setId is called.
     */
    public Vehiculo(String id, String tamaño) {
        this.idtama = id;
        this.tamaño = tamaño;
    }

    public Bitmap getBitimagen() {
        return bitimagen;
    }

    public void setBitimagen(Bitmap bitimagen) {
        this.bitimagen = bitimagen;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getIdmodelo() {
        return idmodelo;
    }

    public void setIdmodelo(String idmodelo) {
        this.idmodelo = idmodelo;
    }

    public String getIdmarca() {
        return idmarca;
    }

    public void setIdmarca(String idmarca) {
        this.idmarca = idmarca;
    }

    /**
     * The imagen accessors use a lower-case name, setimagen and getimagen, unlike getImagenmarca,
     * so callers must match that spelling.
     */
    public void setimagen(String imagen) {
        this.imagen = imagen;
    }

    public String getIdtama() {
        return idtama;
    }

    public void setIdtama(String idtama) {
        this.idtama = idtama;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public void setTamaño(String tamaño) {
        this.tamaño = tamaño;
    }

    /**
     * setid_cliente and getid_cliente keep the underscore of the field name; the ten-argument
     * constructor also fills this field.
     */
    public void setid_cliente(String id_cliente) {
        this.id_cliente = id_cliente;
    }

    public  String getimagen() {
        return imagen;
    }

    public String getModelo() {
        return modelo;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getMarca() {
        return marca;
    }

    public String getTamaño() {
        return tamaño;
    }

    public String getid_cliente() {
        return id_cliente;
    }
}
