/*
 * Edits one customer vehicle: the Vehiculo from the intent extra "auto" is held in a static field,
 * size, brand, model and colour selectors write into it, and the save button posts its ids and
 * colour as JSON. onCreate starts separate Volley requests for brands, colours and size options,
 * and a successful brand reply then requests the models of the vehicle's brand. Views, lists, the
 * vehicle and the open dialogs are static so the static setters and show/close methods reach them
 * without an instance, once onCreate has bound them. A photo taken or picked is shown scaled and
 * uploaded as multipart.
 */
package com.example.notificacion.Perfil.Vehiculos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ClasesPersonalizadas.ConfigCarsLottie;
import com.example.notificacion.ClasesPersonalizadas.VolleyMultipartRequest;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.ModelosDB.Colores;
import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.ModelosDB.Modelos;
import com.example.notificacion.ModelosDB.Tamaños;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import petrov.kristiyan.colorpicker.ColorPicker;

public class MiVehiculoEdit extends AppCompatActivity {
    //IMAGEN
    int TOMAR_FOTO=100;
    int SELEC_IMAGEN=200;
    String CARPETA_RAIZ ="MisFotosApp";
    String CARPETAS_IMAGENES=  "imagenes";
    String RUTA_IMAGEN=CARPETA_RAIZ+CARPETAS_IMAGENES;
    Uri imagenUri;
    /**
     * Application context stored statically; the static loaders CargarMarcas and CargarModelos
     * read it for resources, toasts and the Volley queue, so it must be set before either runs.
     */
    static Context context;
    String ipserver;
    /**
     * Script name appended to the Vehiculos path in GuardarVehiculoCliente to form the save
     * endpoint.
     */
    protected String guardarEn = "ActualizarVehiculo.php";
    List<Vehiculo> tamañoList = new ArrayList<>(); // vacía hasta que llegue la lista: el selector se abre sin fallar
    /**
     * Save-button views bound by setType; button gets its click listener in onCreate, and the
     * others are toggled by setButtonStyle.
     */
    private RelativeLayout button;
    private CardView button_parent;
    private TextView button_title;
    private ProgressBar button_progress;
    private ImageView button_error_icon;
    static LottieAnimationView imageViewauto;
    static  ImageButton selectimagen;
    static TableRow rowmarca,rowmodelo,rowcolor;
    static LottieAnimationView lottietama;
    /**
     * Brand and model lists are replaced whole by CargarMarcas and CargarModelos; modeloList stays
     * null until the first CargarModelos call, which happens only after a successful brand
     * response.
     */
    static List<Marc> marcaList;
    static ArrayList<Modelos> modeloList;
    static String color="#ffffff";
    /**
     * The vehicle being edited, shared by the static setters, getVehiculo and the save handler;
     * each selector change is written into this object and the save reads it at click time.
     */
    static Vehiculo vehiculo;
    Activity activity;
    static Button setcolor,setmodelo,setmarca,settamaño;
    Button ColorButon;
    ArrayList<Colores> colorList;
    static ImageView imageViewmarca;
    /**
     * Selector dialogs kept after being shown so the static Cerrar methods can dismiss them.
     */
    static DialogFragment FragTamaño;
    static DialogFragment FragMarca;
    static DialogFragment FragModelo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_vehiculo_edit);
        // Both calls assume the theme supplies an action bar, since getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("EDITAR VEHICULO");
        // context and ipserver must be assigned before CargarMarcas below, because that static
        // method reads the static context.
        context=getApplicationContext();
        ipserver=context.getString(R.string.IP);
        activity=this;
        vehiculo=new Vehiculo();
        // The fresh Vehiculo is replaced by the serialized one from the intent, so the caller must
        // supply the "auto" extra; without it vehiculo is null and the lines below throw.
        vehiculo=(Vehiculo)getIntent().getSerializableExtra("auto");
        // The three loaders are asynchronous and fill their lists later on the main thread, so a
        // selector opened before its response arrives sees an empty or earlier list.
        CargarMarcas();
        CargarColores();
        // setType must run before the listener below is attached, because it is what assigns
        // button.
        setType();
        // Size options come from a vehicle list requested with a fixed client id; the parsed
        // entries become what the size selector offers.
        CargarVehiculosClientes(context,"BODI1");
        selectimagen=findViewById(R.id.imageButton2);
        ColorButon=findViewById(R.id.button6);
        rowmarca=findViewById(R.id.ROWMARCA) ;
        rowmodelo=findViewById(R.id.ROWMODELO) ;
        rowcolor=findViewById(R.id.ROWCOLOR) ;
        lottietama=findViewById(R.id.var_step3_imagenpaquete2);
        setmarca=findViewById(R.id.button4);
        setmodelo=findViewById(R.id.button5);
        settamaño=findViewById(R.id.button3);
        imageViewauto=findViewById(R.id.var_step3_imagenpaquete) ;
        imageViewmarca=findViewById(R.id.paid4) ;
        // Reads the four values from vehiculo at the moment of the tap, so whatever the setters
        // have written since creation is what gets sent.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String marca=vehiculo.getIdmarca();
                String tamaño=vehiculo.getIdtama();
                String color=vehiculo.getColor();
                String modelo=vehiculo.getIdmodelo();
                try {
                    // A JSONException while building the request is only logged; the user sees
                    // nothing.
                    GuardarVehiculoCliente(vehiculo.getId(),tamaño,marca,modelo,color);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        selectimagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogOpciones();
            }
        });
        // The logo is loaded here only when a URL exists; Bind below loads it again, choosing
        // between this URL and a logo built from the brand name.
        if (vehiculo.getImagenmarca()!=null){
            Picasso.get().load(vehiculo.getImagenmarca()).into(imageViewmarca);
        }
        if (vehiculo.getimagen()!=null){
            Picasso.get().load(vehiculo.getimagen()).into(imageViewauto);
        }else{
            // Without a vehicle image the animation for the size is shown, tinted with the stored
            // colour; idtama must be a decimal integer and color a string Color.parseColor
            // accepts, such as "#FF0000", or these calls throw.
            ConfigCarsLottie.ConfigMembreciaLottie(Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())),imageViewauto, Color.parseColor(vehiculo.getColor()));
        }

        // Called with the same object as vehiculo, so its size and lottie setters assign values to
        // themselves; the visible effect is filling the buttons, logo, animation and colour.
        Bind(vehiculo);
    }
    /**
     * Copies size id, lottie and colour from datos into the shared vehiculo and shows the size,
     * brand and model names, the brand logo, the tinted animation and the colour text and
     * background.
     */
    public void Bind(Vehiculo datos){
        vehiculo.setIdtama(datos.getIdtama());
        vehiculo.setLottie(datos.getLottie());
        settamaño.setText(datos.getTamaño());
        setmarca.setText(datos.getMarca());
        setmodelo.setText(datos.getModelo());
        if(isValidUrl(datos.getImagenmarca())==true){
            Picasso.get().load(datos.getImagenmarca()).into(imageViewmarca);
        }else{
            Picasso.get().load("https://logo.clearbit.com/"+datos.getMarca()+".com").into(imageViewmarca);
        }

        // Uses vehiculo's size id, which the line above just copied from datos, together with
        // datos' colour.
        ConfigCarsLottie.ConfigMembreciaLottie(Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())),imageViewauto, Color.parseColor(datos.getColor()));
        ColorButon.setText(datos.getColor());
        ColorButon.setBackgroundColor(Color.parseColor(datos.getColor()));
        vehiculo.setColor(datos.getColor());
    }

    /**
     * Has the View-parameter form used by layout onClick handlers; it passes whatever tamañoList
     * holds now, the empty list from the field initializer until the size response arrives.
     */
    public void EditarTamaño(View view) {
        FragTamaño = new SeleccionaTamañoFragment(tamañoList,activity);
        FragTamaño.show(getSupportFragmentManager(), "some tag");

    }

    /**
     * Passes the current marcaList, which is the empty list created at the start of CargarMarcas
     * until the brand response replaces it.
     */
    public void EditarMarcas(View view) {
        FragMarca = new SeleccionaMarcaFragment(marcaList,activity);
        FragMarca.show(getSupportFragmentManager(), "some tag");
    }

    /**
     * Builds the palette from the hex strings of colorList in server order; if colours have not
     * loaded yet the picker opens with an empty list.
     */
    public void EditarColor(View view) {

        ArrayList<String> cars=new ArrayList<>();
        for (int i = 0; i < colorList.size(); i++){
            cars.add(colorList.get(i).getHex());
        }
        final ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.setColors(cars);
        colorPicker.show();
        // The chosen colour is reported only when the user confirms; onCancel does nothing, so the
        // current colour stays.
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position, int color) {
                // color here is the int picked from the palette, shadowing the static String field
                // of the same name.
                SetColor(color);
            }
            @Override
            public void onCancel(){
            }
        });
    }
    /**
     * Passes modeloList, which is null until CargarModelos has run once after a successful brand
     * load.
     */
    public void EditarModelos(View view) {
        FragModelo = new SeleccionaModelosFragment(modeloList,activity);
        FragModelo.show(getSupportFragmentManager(), "some tag");
    }

    /**
     * Requests the models of the given brand id, appending the parsed entries to a new modeloList
     * when estado is "1"; estado "2", a JSON error or a network error show an "err" toast, and any
     * other estado is ignored.
     */
    public  static void CargarModelos(String idmodel){
        String ipserver=context.getString(R.string.IP);
        // The list is replaced before the request is sent, so a model selector opened meanwhile
        // sees it empty.
        modeloList=new ArrayList<>();
        String url="https://"+ipserver+"/WebService/Constructor/Modelos/ListaModelos.php?id="+idmodel;
        JsonObjectRequest jsonObjectRequest =new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();

                        try {
                            String estado = response.getString("estado");

                            switch (estado){
                                case "1":
                                    JSONArray mensaje = response.getJSONArray("modelos");
                                    Modelos[] metas = gson.fromJson(mensaje.toString(), Modelos[].class);
                                    for (int i =0; i < metas.length; i++){
                                        modeloList.add(metas[i]);
                                    }
                                    Toast.makeText(context, "CARGADO", Toast.LENGTH_SHORT).show();

                                    break;
                                case "2":
                                    Toast.makeText(context, "err", Toast.LENGTH_SHORT).show();
                                    break;

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "err", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Tag","Error Volley: " +error.getMessage());
                Toast.makeText(context, "err", Toast.LENGTH_SHORT).show();
            }
        } );
        // The shared queue from VolleySingleton carries every request of the screen.
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(jsonObjectRequest);

    }
    /**
     * Turns the picked ARGB int into six uppercase hex digits by dropping the alpha byte: opaque
     * red 0xFFFF0000 masks to 0xFF0000 and formats as "#FF0000". That string becomes the button
     * text, the animation tint and the colour stored in vehiculo, while the background uses the
     * full int.
     */
    public void SetColor(int colorSeleccionado){
        ColorButon.setText(String.format("#%06X", (0xFFFFFF & colorSeleccionado)));
        ConfigCarsLottie.ConfigMembreciaLottie(Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())),imageViewauto, Color.parseColor(String.format("#%06X", (0xFFFFFF & colorSeleccionado))));
        ColorButon.setBackgroundColor(colorSeleccionado);
        vehiculo.setColor(String.format("#%06X", (0xFFFFFF & colorSeleccionado)));
    }
    /**
     * Shows the model name and stores its id in vehiculo, so the next save sends it; setmodelo
     * must already be bound by onCreate.
     */
    public  static void  SetModelo(Modelos modelo){
        setmodelo.setText(modelo.getModelos());
        vehiculo.setIdmodelo(modelo.getId());
    }
    /**
     * Shows the brand name and logo with the same URL rule as Bind; it writes nothing into
     * vehiculo.
     */
    public  static void SetMarca(Marc marca){
        setmarca.setText(marca.getMarca());
        if(isValidUrl(marca.getImagen())==true){
            Picasso.get().load(marca.getImagen()).into(imageViewmarca);
        }else{
            Picasso.get().load("https://logo.clearbit.com/"+marca.getMarca()+".com").into(imageViewmarca);
        }
    }
    private static boolean isValidUrl(String url) {
        boolean valida=false;
        if (url == null || url.isEmpty()) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            valida= true;
        }
        return valida;
    }
    /**
     * Copies size id and lottie from the chosen entry into vehiculo, then redraws the animation
     * for the new size in the colour already held, so a colour picked earlier is kept.
     */
    public static void  SetTamaño(Vehiculo datos){
        vehiculo.setIdtama(datos.getIdtama());
        vehiculo.setLottie(datos.getLottie());
        settamaño.setText(datos.getTamaño());
        ConfigCarsLottie.ConfigMembreciaLottie(Tamaños.getLottie(Integer.parseInt(vehiculo.getIdtama())),imageViewauto, Color.parseColor(vehiculo.getColor()));
    }
    //CARGAR MARCAS
    public static void CargarMarcas(){
        // Resets marcaList to an empty list, requests all brands and, when estado is "1", replaces
        // it with the parsed array and starts CargarModelos for the vehicle's brand id; estado "2"
        // leaves it empty, and a parse or network error shows a toast.
        String ipserver=context.getString(R.string.IP);
        marcaList=new ArrayList<>();
        String url="https://"+ipserver+"/WebService/Constructor/Marcas/ListaMarcas.php";

        JsonObjectRequest jsonObjectRequest =new JsonObjectRequest(Request.Method.GET, url, null,
        new Response.Listener<JSONObject>() {

            public void onResponse(JSONObject response) {
                Gson gson = new Gson();

                try {
                    String estado = response.getString("estado");

                    switch (estado){
                        case "1":

                            JSONArray mensaje = response.getJSONArray("marcas");
                            Marc[] metas = gson.fromJson(mensaje.toString(), Marc[].class);
                            // Arrays.asList returns a fixed-size list backed by the array, so
                            // entries cannot be added or removed later.
                            marcaList=Arrays.asList(metas);
                            // Chaining here means models load only after brands succeed; vehiculo
                            // must already be set, which onCreate does before calling
                            // CargarMarcas.
                            CargarModelos(vehiculo.getIdmarca());
                            break;
                        case "2":
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "FALLA DE JESON", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Tag", "Error Volley: " + error.getMessage());
                Toast.makeText(context, "FALLA DE CONETCION", Toast.LENGTH_SHORT).show();
            }
        } );
        // 20-second initial timeout with up to 5 retries; with the default backoff multiplier of 1
        // each retry doubles the timeout, giving 20 s, 40 s, 80 s and so on.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }



    /**
     * Fetches the vehicle list for the given client id and, when estado is "1", replaces
     * tamañoList with the parsed entries; any other outcome, network errors included, is silent
     * and keeps the earlier list.
     */
    public void CargarVehiculosClientes(final Context context, final String id ) {
        String url = "https://" + ipserver + "/WebService/Constructor/Vehiculos/ListaVehiculosV2.php?cliente="+id;
        JsonObjectRequest jsonObjectRequest =new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        try {
                            String estado = response.getString("estado");
                            switch (estado){
                                case "1":
                                    JSONArray mensaje = response.getJSONArray("vehiculo");
                                    Vehiculo[] metas = gson.fromJson(mensaje.toString(), Vehiculo[].class);
                                    tamañoList=Arrays.asList(metas);
                                    break;
                                case "2":
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        } );
        // Same timeout and retry settings as the brand request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(jsonObjectRequest);

    }
    /**
     * Loads the palette into a fresh colorList, appending each parsed entry on estado "1";
     * failures are silent, leaving the colour picker with an empty list.
     */
    private void CargarColores(){
        String ipserver=getString(R.string.IP);
        colorList=new ArrayList<>();
        String url="https://"+ipserver+"/WebService/Constructor/Colores/ListaColores.php";
        JsonObjectRequest jsonObjectRequest =new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();

                        try {
                            String estado = response.getString("estado");

                            switch (estado){
                                case "1":
                                    JSONArray mensaje = response.getJSONArray("colores");
                                    Colores[] metas = gson.fromJson(mensaje.toString(), Colores[].class);
                                    for (int i =0; i < metas.length; i++){
                                        colorList.add(metas[i]);
                                    }

                                    break;
                                case "2":
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        } );
        // The queue is obtained with the activity as context, while the static loaders pass the
        // application context.
        RequestQueue requestQueue= VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(jsonObjectRequest);

    }

    //GUARDAR Vehiculos
    public void GuardarVehiculoCliente(final String id,final String tamaño ,final String marca,final String modelo,final String color) throws JSONException {
        // Posts the edit as JSON to the script named by guardarEn; the client id comes from
        // vehiculo and the rest from the parameters. The response must hold both estado and
        // mensaje, since a missing mensaje makes getString throw and no toast appears even on
        // success.
        String url = "https://" + ipserver + "/WebService/Constructor/Vehiculos/" + guardarEn;
        ///ESTE LLENAR EL JSON OBJEST CON DATOS
        Map<String, String> params = new HashMap<String, String>();
        params.put("id",id);
        params.put("cliente",vehiculo.getid_cliente());
        params.put("tama",tamaño);
        params.put("marca",marca);
        params.put("modelo",modelo);
        params.put("color",color);
        // The map becomes the request body, which getBodyContentType below declares as UTF-8 JSON.
        JSONObject jsono=new JSONObject(params);
        final JsonObjectRequest js =new JsonObjectRequest(Request.Method.POST, url, jsono, new Response.Listener<JSONObject>() {

            public void onResponse(JSONObject response) {
                try {
                    final String estado = response.getString("estado");
                    final String mensaje = response.getString("mensaje");
                    switch (estado) {
                        case "1":
                                 Toast.makeText(MiVehiculoEdit.this, "VEHICULO GUARDADO CON EXITO", Toast.LENGTH_LONG).show();
                            if (id == null) finish(); // alta: el auto ya existe, se vuelve a la pantalla que lo pidió
                            break;
                        case "2":
                            Toast.makeText(MiVehiculoEdit.this,"HUBO UN PROBLEMA", Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error Volley: " + error.getMessage());
                Toast.makeText(MiVehiculoEdit.this,"ERROR AL CONECTAR AL SERVIDOR PASO 2 ", Toast.LENGTH_LONG).show();

            }
        }){
            // An empty header map means the request carries no extra headers of its own.
            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue= VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(js);
    }
    /**
     * Returns the shared instance itself, so a caller's changes to it alter what the next save
     * sends.
     */
    public static Vehiculo getVehiculo(){
        return vehiculo;
    }
    /**
     * Reveals the brand row; this and the two methods below rely on onCreate having bound the
     * static row views.
     */
    public static void MostrarRowMarca(){

        rowmarca.setVisibility(View.VISIBLE);
    }
    public static void MostrarRowModelo(){

        rowmodelo.setVisibility(View.VISIBLE);
    }
    public static void MostrarRowColor(){

        rowcolor.setVisibility(View.VISIBLE);
    }
    /**
     * Dismisses the fragment stored by EditarMarcas; calling it before that method has run finds a
     * null field and throws NullPointerException, and the same holds for the two methods below.
     */
    public static void CerrarRowMarca(){
        FragMarca.dismiss();
    }
    public static void CerrarRowModelo(){
        FragModelo.dismiss();
    }
    public static void  CerrarRowTamaño(){
        FragTamaño.dismiss();
    }
    ////////////// IMAGEN
    public void mostrarDialogOpciones(){
        // Options are matched by label text, so renaming a label here needs the same change in the
        // comparisons below; "Cancelar" or any unmatched label just closes the dialog.
        final CharSequence[] opciones={"Tomar Foto","Seleccionar Imagen","Cancelar"};
        final AlertDialog.Builder alertOpciones=new AlertDialog.Builder(this);
        alertOpciones.setTitle("Elige una Opcion");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (opciones[i].equals("Tomar Foto")){
                    tomarFoto();
                } else if (opciones[i].equals("Seleccionar Imagen")){
                    seleccionarImagen();
                }else{
                    dialog.dismiss();
                }
            }
        });
        alertOpciones.show();
    }
    public void tomarFoto(){
        // The intent sets no output location, so the camera app returns only a small thumbnail in
        // the "data" extra, which onActivityResult reads.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile= null;
        try {
            photoFile=createTemporaryFile("picture",".jpg",this); // create a temporary file
            photoFile.delete(); // delete it
        } catch (Exception e) {
            Log.v(getClass().getSimpleName(), "Can't create file to take picture!");
        }
        startActivityForResult(takePictureIntent, TOMAR_FOTO);

    }
    public void seleccionarImagen(){
        // Opens the gallery picker; the chosen item's content URI comes back as the result
        // intent's data.
        Intent galeria = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galeria, SELEC_IMAGEN);
    }
    /**
     * Uploads the bitmap currently shown in image as a multipart POST whose fields give the
     * system, folder, table and the vehicle id twice, as ubicacion and id. The drawable must be a
     * BitmapDrawable; a ClassCastException or any other exception during setup ends the activity
     * through finish().
     */
    private void GuardarImagen(final String ID,final ImageView image){
        try
        {
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            final File imageFile;
            try {
                // The file's name becomes the part's file name, while the part's bytes come from
                // getImageBytes when Volley builds the body.
                imageFile = File.createTempFile("image", ".jpg", getCacheDir());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                // Quality 100 is the highest JPEG quality and gives the largest output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    "https://" + ipserver + "/WebService/ApiUpload/uplo.php",
                    new Response.Listener<NetworkResponse>() {
                        // Any response counts as success without looking at its status or body,
                        // and upload errors are ignored.
                        @Override
                        public void onResponse(NetworkResponse response) {

                            Toast.makeText(context, "IMAGEN ACTUALIZADA CON EXITO", Toast.LENGTH_LONG).show();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    params.put("image", new DataPart(imageFile.getName(), getImageBytes(image), "image/jpeg"));
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("sistema", "VEHICULOS");
                    params.put("ubicacion", ID);
                    params.put("carpetaprincipal", "IMAGENES");
                    params.put("tabla", "autos");
                    params.put("id", ID);
                    return params;
                }
            };

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(volleyMultipartRequest);
        }
        catch (Exception e){
            finish();
        }
    }
    /**
     * Re-encodes the ImageView's bitmap to JPEG at quality 100 and returns the bytes; like
     * GuardarImagen it needs a BitmapDrawable.
     */
    private byte[] getImageBytes(ImageView imageview)
    {
        Bitmap bitmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
    /**
     * Creates a uniquely named file in a temp folder under the external cache dir;
     * getExternalCacheDir can return null when shared storage is unavailable, which throws here,
     * and mkdir creates only that one folder level.
     */
    public static File createTemporaryFile(String part, String ext,Context myContext) throws Exception
    {
        File tempDir=myContext.getExternalCacheDir();
        tempDir=new File(tempDir.getAbsolutePath()+"/temp/");
        if(!tempDir.exists())
        {
            tempDir.mkdir();
        }
        return File.createTempFile(part, ext, tempDir);
    }
    // Muestra la imagen elegida o tomada, escalada a 500x500, y la sube al servidor
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both branches need RESULT_OK, so a cancelled pick or photo changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELEC_IMAGEN) {
                imagenUri = data.getData();
                Bitmap bitmap = null;
                try {
                    // getBitmap decodes the full-size image; a read failure shows a toast and
                    // returns before anything is displayed or uploaded.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imagenUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "NO SE PUDO LEER LA IMAGEN", Toast.LENGTH_LONG).show();
                    return;
                }
                // Scaling ignores aspect ratio: a 1000x2000 picture becomes 500x500, halving the
                // width but quartering the height; filter false picks nearest pixels without
                // smoothing.
                Bitmap imageScaled = Bitmap.createScaledBitmap(bitmap, 500, 500, false);
                imageViewauto.setImageBitmap(imageScaled);
                // The upload reads back from imageViewauto, so the scaled 500x500 bitmap is what
                // gets sent.
                GuardarImagen(vehiculo.getId(),imageViewauto);
            } else if (requestCode == TOMAR_FOTO) {
                // The camera result carries the thumbnail under the "data" extra because no output
                // file was requested.
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                Bitmap imageScaled = Bitmap.createScaledBitmap(imageBitmap, 500, 500, false);
                imageViewauto.setImageBitmap(imageScaled);
                GuardarImagen(vehiculo.getId(),imageViewauto);
            }
        }
    }
    ///////////////// PROGRESS

    private void setType() {
        // Binds the save button's container, title, spinner and error icon; it must run before
        // onCreate attaches the click listener to button.
        button_parent = findViewById(R.id.button_parent);
        button = findViewById(R.id.button);
        button_title = findViewById(R.id.button_title);
        button_progress = findViewById(R.id.button_progress);
        button_error_icon = findViewById(R.id.button_error_icon);

    }
    /**
     * SUCCESS shows the title "GUARDADO!", LOADING shows the spinner with "PROCESANDO..", and any
     * other value shows only the error icon with title and spinner hidden.
     */
    private void setButtonStyle(BUTTON_TYPES button_type) {
        if (button_type == BUTTON_TYPES.SUCCESS) {
            buttonErrorIconIsVisible(false);
            buttonProgressIsVisible(false);
            buttonTitleIsVisible(true);
            button_title.setText("GUARDADO!");
        } else if (button_type == BUTTON_TYPES.LOADING) {
            buttonErrorIconIsVisible(false);
            buttonProgressIsVisible(true);
            buttonTitleIsVisible(true);
            button_title.setText("PROCESANDO..");
        } else {
            buttonErrorIconIsVisible(true);
            buttonProgressIsVisible(false);
            buttonTitleIsVisible(false);
        }
    }
    /**
     * These helpers use GONE rather than INVISIBLE, so a hidden view also gives up its space in
     * the layout.
     */
    private void buttonErrorIconIsVisible(boolean visible) {
        if (visible) {
            button_error_icon.setVisibility(View.VISIBLE);
        } else {
            button_error_icon.setVisibility(View.GONE);
        }
    }
    private void buttonProgressIsVisible(boolean visible) {
        if (visible) {
            button_progress.setVisibility(View.VISIBLE);
        } else {
            button_progress.setVisibility(View.GONE);
        }
    }
    private void buttonTitleIsVisible(boolean visible) {
        if (visible) {
            button_title.setVisibility(View.VISIBLE);
        } else {
            button_title.setVisibility(View.GONE);
        }
    }
    /**
     * States read by setButtonStyle, where ERROR is handled by the final else branch.
     */
    public enum BUTTON_TYPES {
        SUCCESS,
        LOADING,
        ERROR
    }
}
