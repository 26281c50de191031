/*
 * Screen for booking an at-home service appointment. It starts from a branch, vehicle, address,
 * package and optional schedule passed in as intent extras, shows them on buttons, and lets each
 * one be changed through a dialog. A dialog's choice is read back by a static set…Seleccionado
 * method into shared static fields. The submit button checks that the required values are present,
 * including the client loaded by FindCliente when the network reports a connection, and then
 * AgendarCitas posts the booking as JSON with Volley. The choices are written to the saved-state
 * bundle so they survive the activity being recreated.
 */
package com.example.notificacion.Citas.ADomicilio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.Citas.EditDireccion;
import com.example.notificacion.Citas.EditHorario;
import com.example.notificacion.Citas.EditPaquete;
import com.example.notificacion.Citas.EditSucursal;
import com.example.notificacion.Citas.EditVehiculo;
import com.example.notificacion.Citas.Step1SeleccionaSucursal;
import com.example.notificacion.ClasesPersonalizadas.ConfigCarsLottie;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for connectivity changes so the client record can be fetched once a connection is
 * available.
 */
public class DomicilioMain extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener{
    private CardView button_parent;
    private RelativeLayout button;
    private TextView button_title;
    private ProgressBar button_progress;
    private ImageView button_error_icon;
    /**
     * Static so the static set…Seleccionado methods can update the button labels without an
     * instance.
     */
    private static Button buttonPaquete,buttonDireccion,buttonHora,buttonSucursal,buttonVehiculo;
    String ValHora,ValFecha;
    private TextView textView24,NombreCliente;
    /**
     * Each dialog field holds the dialog opened most recently for that choice; the matching static
     * setter reads its selection from here, so that button must have been tapped first.
     */
    static EditSucursal editSucursal;
    static EditVehiculo editVehiculo;
    static EditPaquete editPaquete;
    static EditDireccion editDireccion;
    static EditHorario editHorario;
    private static LottieAnimationView lottieVehiculo, lottieSucursal, lottiePaquete;
    private FusedLocationProviderClient fusedLocationClient;
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    ArrayList<Vehiculo> VehiculosL;
    /**
     * Current selections, shared as static state between this activity and the static setters.
     */
    static Vehiculo vehiculo;
    ArrayList<Paquetes> paqueteL;
    static Paquetes paquete;
    ArrayList<Sucursales> sucursalesL;
    static Sucursales sucursal;
    ArrayList<Direccion> DireccionL;
    static Direccion direccion;
    static Horarios horarios;
    TableRow rowFecha,rowHora;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * States of the submit button, applied by setButtonStyle.
     */
    public enum BUTTON_TYPES{
        SUCCESS,LOADING,ERROR;
    }
    String ipserver, idUser, datoRecibidoString;
    Context context;
    Intent intent;
    /**
     * Filled only by a successful FindCliente response; submitting is refused while it is still
     * null.
     */
    Clientes cliente;
    double latitude,longitude;
    private int buttonStyleTestClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        SpannableString s = new SpannableString("SOLICITAR SERVICIO A DOMICILIO");
        // SPAN_INCLUSIVE_INCLUSIVE over 0..length colours the whole title white.
        s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(s);

        context = getApplicationContext();


        // Must run before the submit listener is attached further down, because it is what assigns
        // the button field.
        setType();

        ipserver = getString(R.string.IP);

         SharedPreferences userLogin = getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        // Falls back to an empty string when no login id is stored.
        idUser = userLogin.getString("id","");

        NombreCliente = findViewById(R.id.textView25);

        buttonSucursal = findViewById(R.id.buttonSucursal);
        buttonVehiculo = findViewById(R.id.buttonVehiculo);
        buttonDireccion = findViewById(R.id.buttonDireccion);
        buttonHora = findViewById(R.id.buttonHora);
        buttonPaquete = findViewById(R.id.buttonPaquete);
        lottieVehiculo = findViewById(R.id.lottieVehiculo);
        lottieSucursal = findViewById(R.id.lottieSucursal);
        lottiePaquete = findViewById(R.id.lottiePaquete);

        intent = getIntent();
        // Merging the saved bundle into the intent lets the reads below pick up the restored
        // Vehiculo, Sucursal, Horario, Paquete and Direccion, since those keys match the intent's
        // own keys.
        if (savedInstanceState != null) intent.putExtras(savedInstanceState); // lo elegido en los diálogos antes de rehacerse
        datoRecibidoString = (String) intent.getSerializableExtra("clave");
        sucursal = (Sucursales) intent.getSerializableExtra("Sucursal");
        sucursalesL = (ArrayList<Sucursales>) intent.getSerializableExtra("SucursalL");
        VehiculosL = (ArrayList<Vehiculo>) intent.getSerializableExtra("VehiculoL");
        DireccionL = (ArrayList<Direccion>) intent.getSerializableExtra("DireccionL");
        paqueteL = (ArrayList<Paquetes>) intent.getSerializableExtra("PaqueteL");
        vehiculo = (Vehiculo) intent.getSerializableExtra("Vehiculo");
        horarios = (Horarios) intent.getSerializableExtra("Horario");
        direccion = (Direccion) intent.getSerializableExtra("Direccion");
        paquete = (Paquetes) intent.getSerializableExtra("Paquete");

        // Sucursal, Vehiculo and Paquete are dereferenced without a null check, so the starting
        // intent or the saved state must always carry them.
        buttonSucursal.setText(sucursal.getNombre());
        buttonVehiculo.setText(vehiculo.getNombre());
        // The layout from getLayout may not contain buttonDireccion, so its text and listener are
        // set only when the view exists.
        if (buttonDireccion != null) buttonDireccion.setText(direccion.getNombretag());
        // With no schedule chosen yet, for example after a branch change, the button shows a
        // prompt instead of a date and time.
        buttonHora.setText(horarios != null ? horarios.getFecha() + " " + horarios.getHora() : "SELECCIONE UN HORARIO");
        buttonPaquete.setText(paquete.getNombre());

        // Each selector builds a fresh dialog over the list it came with and passes this activity
        // along with it.
        buttonPaquete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editPaquete = new EditPaquete(paqueteL,DomicilioMain.this);
                editPaquete.show(getSupportFragmentManager(), "some tag");
            }
        });

        if (buttonDireccion != null) buttonDireccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDireccion = new EditDireccion(DireccionL,DomicilioMain.this);
                editDireccion.show(getSupportFragmentManager(), "some tag");
            }
        });

        buttonHora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from the current branch, so any schedules offered belong to whichever
                // branch is selected at that moment.
                editHorario = new EditHorario(sucursal,DomicilioMain.this);
                editHorario.show(getSupportFragmentManager(), "some tag");
            }
        });

        buttonVehiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editVehiculo = new EditVehiculo(VehiculosL,DomicilioMain.this);
                editVehiculo.show(getSupportFragmentManager(), "some tag");
            }
        });

        buttonSucursal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSucursal = new EditSucursal(sucursalesL,DomicilioMain.this);
                editSucursal.show(getSupportFragmentManager(), "some tag");
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The booking is sent only when the vehicle, branch, schedule, service key and
                // loaded client are all present; otherwise a toast is shown and nothing is sent.
                if (idUser != null && vehiculo.getId() != null && cliente != null &&
                        sucursal.getId() != null && horarios != null && datoRecibidoString != null) {
                    // Disables the button while the request is in flight.
                    setButtonStyle(BUTTON_TYPES.LOADING);
                    try {
                        AgendarCitas();
                    } catch (JSONException e) {
                        // Rethrown unchecked because onClick cannot declare JSONException.
                        throw new RuntimeException(e);
                    }
                } else {
                    Toast.makeText(context, "UNO O MAS DATOS ESTAN VACIOS", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The lists and service key were saved under keys that differ from the intent's
        // ("dato_recibido", "VehiculosL", "sucursalesL"), so they are read back here directly from
        // the bundle.
        if (savedInstanceState != null) {
            datoRecibidoString = savedInstanceState.getString("dato_recibido");
            vehiculo = (Vehiculo) savedInstanceState.getSerializable("Vehiculo");
            VehiculosL = (ArrayList<Vehiculo>) savedInstanceState.getSerializable("VehiculosL");
            sucursalesL = (ArrayList<Sucursales>) savedInstanceState.getSerializable("sucursalesL");
        }

        // A vehicle with an image URL shows that image; otherwise the Lottie view is configured
        // with the vehicle's animation and its colour string, which Color.parseColor turns into an
        // int.
        if (vehiculo.getimagen()!= null) {
            Picasso.get().load(vehiculo.getimagen()).into(lottieVehiculo);
        } else {
            ConfigCarsLottie.ConfigMembreciaLottie(vehiculo.getLottie(),
                    lottieVehiculo, Color.parseColor(vehiculo.getColor()));
        }

        // Branch and package images load only for a non-empty URL, and the view is left untouched
        // otherwise.
        if (sucursal.getImagen() != null && !sucursal.getImagen().isEmpty()) {
            Picasso.get().load(sucursal.getImagen()).into(lottieSucursal);
        }
        if (paquete.getImagen() !=null && !paquete.getImagen().isEmpty()){
            Picasso.get().load(paquete.getImagen()).into(lottiePaquete);
        }

    }

    /**
     * Hook that lets a subclass supply a different layout; the views looked up in onCreate must
     * exist in it, apart from buttonDireccion.
     */
    protected int getLayout() { return R.layout.activity_agendar_main; }

    /**
     * Reads the vehicle chosen in the last vehicle dialog, relabels the button and refreshes the
     * picture in the same way onCreate does.
     */
    public static void setvehiculoSeleccionado() {
        vehiculo = editVehiculo.getSelectAdapter();
        buttonVehiculo.setText(vehiculo.getNombre());
        if (vehiculo.getimagen() != null) {
            Picasso.get().load(vehiculo.getimagen()).into(lottieVehiculo);
        } else {
            ConfigCarsLottie.ConfigMembreciaLottie(vehiculo.getLottie(),
                    lottieVehiculo, Color.parseColor(vehiculo.getColor()));
        }
    }

    /**
     * Takes the branch chosen in the dialog and updates its label and image.
     */
    public static void setSucursalesSeleccionado(){
        sucursal= editSucursal.getSelectAdapter();
        buttonSucursal.setText(sucursal.getNombre());
        horarios = null; // el horario elegido era de la sucursal anterior
        buttonHora.setText("SELECCIONE UN HORARIO");
        if (sucursal.getImagen() != null) {
            Picasso.get().load(sucursal.getImagen()).into(lottieSucursal);
        }
    }

    /**
     * Only usable when the layout has buttonDireccion, because the label is set without a null
     * check.
     */
    public static void setDirereccionSeleccionado(){
        direccion = editDireccion.getSelectAdapter();
        buttonDireccion.setText(direccion.getNombretag());

    }

    /**
     * The label is built as fecha + " " + hora, the same format onCreate uses.
     */
    public static void setHorarioSeleccionado(){
        horarios=editHorario.getSelectAdapter();
        buttonHora.setText(horarios.getFecha()+" "+horarios.getHora());

    }

    /**
     * Updates the package label and loads its image only when the URL is non-empty.
     */
    public static void setPaqueteSeleccionado(){
        paquete = editPaquete.getSelectAdapter();
        buttonPaquete.setText(paquete.getNombre());
        if(paquete.getImagen()!=null &&!paquete.getImagen().isEmpty()){
            Picasso.get().load(paquete.getImagen()).into(lottiePaquete);
        }
    }



    /**
     * Goes back to the branch selection step and passes along the current service key, vehicle,
     * lists and branch, then finishes this screen so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent menuPrincipalIntent = new Intent(this, Step1SeleccionaSucursal.class);
        menuPrincipalIntent.putExtra("clave", datoRecibidoString);
        menuPrincipalIntent.putExtra("Vehiculo", vehiculo);
        menuPrincipalIntent.putExtra("VehiculosL", VehiculosL);
        menuPrincipalIntent.putExtra("sucursalesL", sucursalesL);
        menuPrincipalIntent.putExtra("Sucursal", sucursal);
        startActivity(menuPrincipalIntent);
        finish();
    }


    /**
     * The action bar's home arrow is routed through onBackPressed so it carries the same extras.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new receiver is registered on every resume and removed in onPause, so the two calls stay
     * paired and the listener only runs while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        networkChangeReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Each time a connection is reported, the client is fetched again, which is how cliente gets
     * set for the submit check.
     */
    @Override
    public void onNetworkChange(boolean isConnected) {
        if (isConnected) {
            // Conexión a Internet restablecida
            FindCliente(idUser);
        }
    }

    /**
     * Fetches the client by id. An estado of "1" parses the clientes object with Gson and shows
     * the full name; "2" and any other value change nothing. A missing field is only logged, and a
     * network failure shows a toast.
     */
    public void FindCliente(String obtenerId) {
        String url = "https://"+ipserver+
                "/WebService/Constructor/Clientes/BuscarClienteYPuntos.php?id="+obtenerId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        try {
                            String estado = response.getString("estado");

                            switch (estado) {
                                case "1":
                                    JSONObject mensaje = response.getJSONObject("clientes");
                                    cliente = gson.fromJson(mensaje.toString(), Clientes.class);

                                    NombreCliente.setText(cliente.getNombre() + " "
                                            + cliente.getApellido_pat() + " "
                                            + cliente.getApellido_mat());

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
                Toast.makeText(context, "NO SE PUDO CARGAR EL CLIENTE", Toast.LENGTH_LONG).show();
            }
        });

        // With Volley's default backoff multiplier of 1, each retry's timeout grows by its own
        // length, so 20 s becomes 40 s and then 80 s, for up to 6 attempts in total.
        int socketTimeout = 20000;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(retryPolicy);

        // Queued on the shared application-wide queue so the request is not bound to this
        // activity's lifetime.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Saves every selection; onCreate reads these back through the intent merge and the direct
     * bundle reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dato_recibido", datoRecibidoString);
        outState.putSerializable("Vehiculo", vehiculo);
        outState.putSerializable("Sucursal", sucursal);
        outState.putSerializable("VehiculosL", VehiculosL);
        outState.putSerializable("sucursalesL", sucursalesL);
        outState.putSerializable("Horario", horarios);
        outState.putSerializable("Paquete", paquete);
        outState.putSerializable("Direccion", direccion);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        datoRecibidoString = savedInstanceState.getString("dato_recibido");
        // The class-typed getSerializable exists only from API 33, so below that only the service
        // key is restored here and onCreate's reads supply the rest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            vehiculo = savedInstanceState.getSerializable("Vehiculo", Vehiculo.class);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sucursal = savedInstanceState.getSerializable("Sucursal", Sucursales.class);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            VehiculosL = (ArrayList<Vehiculo>) savedInstanceState.getSerializable("VehiculosL");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sucursalesL = (ArrayList<Sucursales>) savedInstanceState.getSerializable("sucursalesL");
        }
    }

    /**
     * Builds the booking body and posts it. The user id is re-read from preferences, the address
     * fields come from the chosen address, and nombrecita is the name text currently shown.
     * carrito is sent as an empty array.
     */
    public void AgendarCitas() throws JSONException {
        String url ="https://" + ipserver + "/WebService/Constructor/Citas/InsertarCita.php";

            SharedPreferences userLogin = getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
            idUser = userLogin.getString("id","");
            JSONArray jsonArray = new JSONArray();
            JSONObject jobject = new JSONObject();
            // Without a chosen address, an empty Direccion supplies the address fields and its id.
            Direccion d = direccion != null ? direccion : new Direccion(); // en sucursal no hay dirección
            jobject.put("cliente",idUser);
            jobject.put("vehiculo",vehiculo.getId());
            jobject.put("servicio",datoRecibidoString);
            jobject.put("longitude", d.getLongitude());
            jobject.put("latitude", d.getLatitude());
            jobject.put("calleprincipal", d.getCalleprincipal());
            jobject.put("cruzamiento", d.getCruzamientoderechoizquierdo());
            jobject.put("numeroexterior", d.getNumeroexterior());
            jobject.put("colonia", d.getColonia());
            jobject.put("codigopostal", d.getCodigopostal());
            jobject.put("referencias", d.getReferencias());
            // horarios, paquete and cliente are dereferenced here, so the click guard must have
            // confirmed horarios and cliente first.
            jobject.put("horario", horarios.getId());
            jobject.put("paquete", paquete.getId());
            jobject.put("direccion", d.getId());
            jobject.put("tamaño",vehiculo.getIdtama());
            jobject.put("modelo", vehiculo.getIdmodelo());
            jobject.put("marca", vehiculo.getIdmarca());
            jobject.put("nombrecita",NombreCliente.getText());
            jobject.put("color",vehiculo.getColor());
            jobject.put("telefono",cliente.getTelefono());
            jobject.put("carrito", jsonArray);

        JsonObjectRequest js = new JsonObjectRequest(Request.Method.POST,url,jobject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing estado or mensaje throws and goes to the catch block,
                            // which shows the error state.
                            String estado = response.getString("estado");
                            String message = response.getString("mensaje");
                            switch (estado) {
                                case "1":
                                    setButtonStyle(BUTTON_TYPES.SUCCESS);
                                    Toast.makeText(context, "SU CITA HA SIDO ENVIADA", Toast.LENGTH_LONG).show();
                                    // On success the screen closes right after the toast.
                                    finish();
                                    break;
                                case "2":
                                    setButtonStyle(BUTTON_TYPES.ERROR);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setButtonStyle(BUTTON_TYPES.ERROR);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               setButtonStyle(BUTTON_TYPES.ERROR);
            }
        }) {
            // No extra headers are sent; the content type comes from getBodyContentType.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(js);

    }


    /**
     * Binds the views that make up the custom submit button; setButtonStyle works on these fields.
     */
    private void setType() {

        button_parent = findViewById(R.id.button_parent);
        button = findViewById(R.id.button);
        button_title = findViewById(R.id.button_title);
        button_progress = findViewById(R.id.button_progress);
        button_error_icon = findViewById(R.id.button_error_icon);
    }


    /**
     * LOADING shows the spinner with "PROCESANDO..", SUCCESS shows "ENVIADO!", and ERROR shows
     * only the error icon. Every state except LOADING re-enables the button, so an error leaves it
     * ready for another try.
     */
    private void setButtonStyle(BUTTON_TYPES type) {
        button.setEnabled(type != BUTTON_TYPES.LOADING); // un solo envío a la vez
        if (type == BUTTON_TYPES.SUCCESS) {
            buttonErrorIconIsVisible(false);
            buttonProgressIsVisible(false);
            buttonTitleIsVisible(true);
            button_title.setText("ENVIADO!");
        } else if (type == BUTTON_TYPES.LOADING) {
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
     * GONE, rather than INVISIBLE, frees the icon's space so the title or spinner can take its
     * place.
     */
    private void buttonErrorIconIsVisible(boolean state) {
        if (state) {
            button_error_icon.setVisibility(View.VISIBLE);
        } else {
            button_error_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only while a request is running.
     */
    private void buttonProgressIsVisible(boolean state) {
        if (state) {
            button_progress.setVisibility(View.VISIBLE);
        } else {
            button_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden in the error state so the icon appears alone.
     */
    private void buttonTitleIsVisible(boolean state) {
        if (state) {
            button_title.setVisibility(View.VISIBLE);
        } else {
            button_title.setVisibility(View.GONE);
        }
    }

}
