/*
 * Holds an id, a tamaño text and an optional imagen, and maps an int code to a lottie file name
 * through a static lookup whose result is stored in one field shared by all instances.
 */
package com.example.notificacion.ModelosDB;

public class Tamaños {
    private String id;
    private String tamaño;
    private String imagen;
    /**
     * Because this field is static, one value is shared by every instance, and each getLottie call
     * or any instance's setLottie call overwrites it.
     */
    private static String lottie;
    private int autoincrement;



    /**
     * This is the only constructor; imagen stays null until setImagen is called.
     */
    public Tamaños(String id, String tamaño) {
        this.id = id;
        this.tamaño = tamaño;
    }

    public String getId() {
        return id;
    }

    public  String getImagen() {
        return imagen;
    }

    /**
     * Codes 1 to 10 each select a fixed name; for example, getLottie(3) returns CAMIONETA.json.
     * Any other code, such as 0 or 11, falls through to no_definido.json. The result is written to
     * the shared field before it is returned.
     */
    public static String getLottie(int tamas) {

        switch (tamas){

            case 1:
                lottie = "AUTO SEDAN.json";
                break;

            case 2:
                lottie = "SUB.json";
                break;

            case 3:
                lottie = "CAMIONETA.json";
                break;

            case 4:
                lottie = "VAN.json";
                break;

            case 5:
                lottie = "MOTO.json";
                break;

            case 6:
                lottie = "SUB-E.json";
                break;

            case 7:
                lottie = "CAMIONETA-G.json";
                break;

            case 8:
                lottie = "CAMIONETA-E.json";
                break;

            case 9:
                lottie = "AUTO HASBACK.json";
                break;

            case 10:
                lottie= "SUB-G.json";
                break;

            default:
                lottie = "no_definido.json";
                break;
        }

        return lottie;
    }

    public void setLottie(String lottie) {
        // This instance method writes the static field, so calling it on one object changes the
        // value for all, and the next getLottie call replaces it.
        Tamaños.lottie = lottie;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTamaño() {
        return tamaño;
    }

    public void setTamaño(String tamaño) {
        this.tamaño = tamaño;
    }


}
