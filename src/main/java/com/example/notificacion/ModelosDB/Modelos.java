/*
 * Holds an id, a modelo text, a lottie text and a visible flag. An instance is filled either
 * through the two-argument constructor or through the no-argument one plus setters.
 */
package com.example.notificacion.ModelosDB;

public class Modelos {

    private String id;
    private String modelo;
    private String lottie;

    /**
     * Defaults to false, so a new instance is not visible until setVisible(true) is called.
     */
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Modelos(String id, String modelo) {
        this.id = id;
        this.modelo = modelo;
    }

    public String getLottie() {
        return lottie;
    }

    public Modelos() {
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor pair for the field modelo is named getModelos/setModelos, so bean-style
     * property mapping sees a property called modelos.
     */
    public String getModelos() {
        return modelo;
    }

    public void setModelos(String modelo) {
        this.modelo = modelo;
    }
}
