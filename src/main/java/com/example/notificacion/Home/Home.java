/*
 * Builds the main screen shown after login. It reads the stored user id and nickname, greets by
 * time of day, starts a background service, subscribes push messaging to a topic named by the user
 * id, and wires icon taps to other screens. Data arrives through three HTTPS GET requests on the
 * shared Volley queue: the day's queued vehicles (or packages when none are queued), the client
 * record with points and avatar, and an unread-notification count. The count is not written to the
 * badge directly; it is sent as a broadcast that this activity's own receiver, registered in
 * onResume and removed in onPause, turns into the badge number. A missing session flag or the
 * logout menu item signs out of Google and Firebase, clears the stored login and returns to Login.
 */
package com.example.notificacion.Home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.Badgue.FacebookNotificationBadge;
import com.example.notificacion.Citas.CitasMain;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.DetallesPuntos.DetallesPuntosMian;
import com.example.notificacion.Login.Login;
import com.example.notificacion.MantenimientoMain;
import com.example.notificacion.Maps.FirstMapActivity;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.NetworkChangeReceiver;
import com.example.notificacion.Notificaciones.NotificacionesMain;
import com.example.notificacion.Perfil.Perfil;
import com.example.notificacion.Pops.AgregaAutosPop;
import com.example.notificacion.Pops.VersionLow;
import com.example.notificacion.QR.QrActivity;
import com.example.notificacion.R;
import com.example.notificacion.Rewards.RewardsMain;
import com.example.notificacion.Service.PostService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {
    /**
     * Rebuilt with the same sign-in options in each sign-out path, so no path depends on another
     * having run first.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Read from the "LoginUser" preferences in onCreate; both default to an empty string, in which
     * case every request URL carries an empty id.
     */
    String idUser, nickname;
    FirebaseAuth mAuth;
    private LottieAnimationView LottieMaps,LottieRewards;
    private NetworkChangeReceiver networkChangeReceiver;
    private RecyclerView recyclerView;
    private TextView textView, puntosBodiS, textView24;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<PedidosLavado> pedidosLavado;
    private List<Paquetes> paquetesList;
    LottieAnimationView iconocavezaras, notificaciones, iconocavezdsara;
    FacebookNotificationBadge mBadge;
    CircleImageView imgPerfil;
    Button detallesPuntos;
    /**
     * Server host read from a string resource in onCreate; every request URL is built from it, so
     * no request may be queued before onCreate sets it.
     */
    private static String ipserver;
    /**
     * Application context stored statically so the static borrarJsonCache and the request
     * callbacks can use it; it is null until the first onCreate.
     */
    private static Context context;
    static Clientes clientes;
    /**
     * Today's date as day-month-year with two-digit day and month and a four-digit year, fixed
     * when onCreate runs and exposed through getDialaboral.
     */
    static String DIALABORAL;
    /**
     * Kept so that repeated update broadcasts reuse one dialog instead of stacking new ones.
     */
    VersionLow versionLow;
    /**
     * One receiver handles three actions, told apart by the intent action: badge count, version
     * dialog, and the jump to the maintenance screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("SEND.NOTIFICACION".equals(intent.getAction())){
                // The count travels in the "notificacion" extra; a missing extra gives 0.
                // Animation is switched off so each refresh just replaces the number.
                mBadge.setNumber(intent.getExtras().getInt("notificacion",0));
                mBadge.setAnimationEnabled(false);
            }
            if("com.ejemplo.ABRIR_DIALOGO".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                String vieja = bundle.getString("vieja", "");
                String nueva = bundle.getString("nueva", "");
                // The dialog is built only from the first broadcast's old and new version strings;
                // later broadcasts only show that same instance again when it is not visible.
                if (versionLow == null) {
                    versionLow = new VersionLow(vieja, nueva);
                    versionLow.show(getSupportFragmentManager(), "");
                } else if (!versionLow.isVisible()) {
                    versionLow.show(getSupportFragmentManager(), "");
                }
            }
            if("com.ejemplo.ABRIR_DIALOGO1".equals(intent.getAction())){
                // Opens the maintenance screen in a new task and finishes Home, so Back does not
                // return here.
                Intent intents = new Intent(Home.this, MantenimientoMain.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intents);
                finish();
            }
        }
    };
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // A span over the whole title paints the action-bar text white.
        SpannableString ss = new  SpannableString("HOME");
        ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ss);
        context = getApplicationContext();
        // Iniciar el servicio
        Intent intent = new Intent(context, PostService.class);
        // The service is started on every onCreate, not only on the first launch.
        startService(intent);
        mAuth = FirebaseAuth.getInstance();
        mBadge = findViewById(R.id.mBadge);
        ipserver = getString(R.string.IP);
        LottieMaps = findViewById(R.id.iconomaps);
        textView = findViewById(R.id.textView); //Nombre de cliente
        recyclerView = findViewById(R.id.reciclerPedidos); // vehiculos qeu se encuentran en cola
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        iconocavezaras = findViewById(R.id.iconocavezaras);
        LottieRewards = findViewById(R.id.iconocavezara);
        notificaciones = findViewById(R.id.notificaciones);
        iconocavezdsara = findViewById(R.id.iconocavezdsara);
        puntosBodiS = findViewById(R.id.puntosBodi);
        detallesPuntos = findViewById(R.id.detallesPuntos);
        textView24 = findViewById(R.id.textView24);
        imgPerfil = findViewById(R.id.imgPerfil);






        // Uses the device's current date and default time zone.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        DIALABORAL = df.format(currentTime);


        // The session flag defaults to false, so a device with no stored login goes down the
        // sign-out branch below.
        SharedPreferences prefs = getSharedPreferences("LoginUser", MODE_PRIVATE);
        idUser = prefs.getString("id", "");
        nickname = prefs.getString("nickname", "");
        boolean session = prefs.getBoolean("session", false);

        // Sign-out runs asynchronously, so the rest of onCreate still runs with the empty id while
        // it completes; Login is opened and Home finished only when the Google sign-out succeeds.
        if(!session){
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    mAuth.signOut();
                    // Clearing the whole file removes the id, nickname and session flag together.
                    prefs.edit().clear().apply();
                    Intent intents = new Intent(Home.this, Login.class);
                    startActivity(intents);
                    finish();
                }
            });
        }

        // Mostrar el saludo en el TextView
        int hora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String saludo;
        if (hora >= 6 && hora < 12) {
            saludo = "Buenos días";
        } else if (hora >= 12 && hora < 18) {
            saludo = "Buenas tardes";
        } else {
            saludo = "Buenas noches";
        }

        // With an empty nickname the text ends after the comma, for example "Buenas tardes, ".
        textView.setText(saludo + ", "+ nickname.toUpperCase());
        // The token is fetched first and the topic subscription is made only once that succeeds;
        // the topic name is the user id, so messages sent to that topic reach this device.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                    // A failed token fetch skips the subscription entirely; it is not retried
                    // here.
                    return;
                }
                Log.d("NEW_TOKEN", "FCM registration token received");

                // Subscribe to the topic with the new token
                FirebaseMessaging.getInstance().subscribeToTopic(idUser)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d("TAG", "Successfully subscribed to topic with new token");
                                } else {
                                    Log.w("TAG", "Failed to subscribe to topic with new token", task.getException());
                                }
                            }
                        });
            }
        });
        // Click wiring must follow the findViewById calls above, or the listeners would be set on
        // null views.
        CargarClicks();
    }

    //-------------------------------------------------METODOS PARA CERRAR SESIOON----------------------------------
    private void logoutUser() {
        try {
            SharedPreferences prefs = getSharedPreferences("LoginUser",MODE_PRIVATE);
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            mGoogleSignInClient.signOut().addOnCompleteListener(this,  new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if(task.isSuccessful()){
                        mAuth = FirebaseAuth.getInstance();
                        mAuth.signOut();
                        prefs.edit().clear().apply();
                        Intent intents = new Intent(Home.this, Login.class);
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intents);
                    }

                }
            });


        } catch (Exception e) {
            // Only exceptions thrown while building the client land here; a failed sign-out is
            // reported through the task and simply skips the Login redirect.
            e.printStackTrace();
        }
    }

    /**
     * Returns null if no Home onCreate has run in this process yet.
     */
    public static String getDialaboral() {
        return DIALABORAL;
    }

    private boolean isValidUrl(String url) {
        // Verificar si la URL es nula o vacía
        if (url == null || url.isEmpty()) {
            return false;
        }

        // Verificar si la URL comienza con "http://" o "https://"
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Each tappable view opens its own screen; none of them passes extras, so the target screens
     * get what they need elsewhere.
     */
    private void CargarClicks(){
        imgPerfil.setOnClickListener(v -> {
            Intent intent = new Intent(Home.this, Perfil.class);
            startActivity(intent);
        });

        LottieRewards.setOnClickListener(v -> {
            Intent intent = new Intent(Home.this, RewardsMain.class);
            startActivity(intent);
        });

        notificaciones.setOnClickListener(v -> {
            Intent intent = new Intent(Home.this, NotificacionesMain.class);
            startActivity(intent);
        });

        iconocavezdsara.setOnClickListener(v -> {
            Intent intent = new Intent(Home.this, CitasMain.class);
            startActivity(intent);
        });

        detallesPuntos.setOnClickListener(v -> {
            Intent intent = new Intent(Home.this, DetallesPuntosMian.class);
            startActivity(intent);
        });

        LottieMaps.setOnClickListener(v -> {


            Intent intent = new Intent(Home.this, FirstMapActivity.class);
            startActivity(intent);

        });

        // Reloads orders and client data only when the network check passes; otherwise it shows a
        // toast.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if(NetworkChangeReceiver.isNetworkAvailable(context)){
                CargarPedidos(idUser);
                FindCliente(idUser);
            }else{
                Toast.makeText(context,"No hay conexión a Internet",Toast.LENGTH_SHORT).show();
            }
            // The spinner is cleared right after the requests are queued, so it hides before their
            // responses arrive.
            swipeRefreshLayout.setRefreshing(false);

        });
        iconocavezaras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, QrActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Removes only the "panel_json_cache" key from the "json_cache" preferences; apply writes in
     * the background. It relies on the static context, so it needs onCreate to have run.
     */
    private static void borrarJsonCache() {
        // Obtener el objeto SharedPreferences del contexto
        SharedPreferences sharedPreferences =  context.getSharedPreferences("json_cache", Context.MODE_PRIVATE);

        // Obtener el editor de SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Remover la entrada del caché del JSON del SharedPreferences
        editor.remove("panel_json_cache");

        // Guardar los cambios en el SharedPreferences
        editor.apply();

        // Mostrar un mensaje informativo al usuario (opcional)
        Toast.makeText(context, "JSON borrado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_cart) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {
                if(task.isSuccessful()){
                    SharedPreferences prefs = getSharedPreferences("LoginUser",MODE_PRIVATE);
                    prefs.edit().clear().apply();
                    mAuth.signOut();
                    prefs.edit().clear().apply();
                    Intent intent = new Intent(this, Login.class);
                    startActivity(intent);
                    finish();
                }
            });
            // The selection counts as handled at once, before the asynchronous sign-out finishes.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @SuppressLint("SimpleDateFormat")
    private void CargarPedidos(String id){
        // Reset to an empty list first, so a "2" response, an unknown state or a parse error all
        // lead to the empty-state adapter below.
        pedidosLavado = new ArrayList<>();
        // The date is recomputed per request rather than taken from DIALABORAL, so a day change
        // after onCreate still queries the current day.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String diaLaboral = df.format(currentTime);
        String recogerJson = "https://"+ipserver+"/WebService/Constructor/PedidosLavado/ListavehiculosPorCliente.php?id="+id+"&fecha="+diaLaboral;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, recogerJson, null, response -> {
            Gson gson = new Gson();

            try {
                String estado = response.getString("estado");
                switch (estado) {
                    case "1":
                        JSONArray mensaje = response.getJSONArray("pedidos");
                        PedidosLavado[] metas = gson.fromJson(mensaje.toString(), PedidosLavado[].class);
                        // Arrays.asList gives a fixed-size list backed by the parsed array, which
                        // is enough because the adapter only reads it.
                        pedidosLavado = Arrays.asList(metas);
                        // For example, three parsed orders show "VEHICULOS EN COLA: 3".
                        textView24.setText("VEHICULOS EN COLA: "+ pedidosLavado.size());
                        break;
                    case "2":
                        JSONArray paquetes = response.getJSONArray("paquetes");
                        Paquetes[] metaspaq = gson.fromJson(paquetes.toString(), Paquetes[].class);
                        paquetesList = Arrays.asList(metaspaq);
                        textView24.setText("NO HAY VEHICULOS EN COLA");
                    default:
                        break;
                }

            } catch (JSONException e) {
                Toast.makeText(context, "ERROR AL LEER INFORMACIÓN JSON", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            //Desde aqui se configura el reciclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // Zero orders select the package adapter, which is fed paquetesList from this or an
            // earlier response; neither adapter gets a click listener.
            if(pedidosLavado.size() == 0){
                PedidosAdapterVacio adapter = new PedidosAdapterVacio(context, paquetesList,null);
                adapter.setPaquetes(paquetesList);
                recyclerView.setAdapter(adapter);
            }else{
                PedidosAdapter adapter = new PedidosAdapter(context, pedidosLavado,null);
                adapter.setPedidosLavados(pedidosLavado);
                recyclerView.setAdapter(adapter);
            }

              //Hasta aqui tambien configura tu reciclerView

        }, error -> {
            // On a network error the current adapter is left as it was.
            Toast.makeText(context, "ERROR AL LEER INFORMACIÓN DE LA CONEXIÓN", Toast.LENGTH_SHORT).show();

        });
        // Each request starts with a 20-second timeout and may be retried up to 5 times, so up to
        // six attempts in total.
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(20000,
                        5,
                        1.0f));
        // Queued on the shared singleton queue with the application context.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads the client record with points, avatar and a flag for the add-vehicle popup; failures
     * show a short marker in the points field instead of a toast.
     */
    public void FindCliente(String id){
        String recogerJson = "https://"+ipserver+"/WebService/Constructor/Clientes/BuscarClienteYPuntos.php?id="+id;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, recogerJson, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONObject mensaje = response.getJSONObject("clientes");
                            // The parsed client is kept in a static field, replacing any earlier
                            // one.
                            clientes = gson.fromJson(mensaje.toString(), Clientes.class);
                            // A null points string counts as 0; the formatter then uses the device
                            // locale, so 1234.5 becomes "1,234.5" under an English locale.
                            Double puntosBodi = Double.parseDouble(clientes.getPuntosBodi() != null ? clientes.getPuntosBodi() : "0");
                            NumberFormat numberFormat = NumberFormat.getInstance();
                            String puntosBodiFormatted = "N/A";
                            if (puntosBodi != null) {
                                puntosBodiFormatted = numberFormat.format(puntosBodi);
                            }
                            puntosBodiS.setText(puntosBodiFormatted);
                            // A non-http(s) image value falls back to a drawable picked by gender;
                            // any other gender value leaves the view as it was.
                            if (isValidUrl(clientes.getImagen())){
                                Picasso.get().load(clientes.getImagen()).into(imgPerfil);
                            }else{
                                if(clientes.getGenero().equals("Masculino")){
                                    Picasso.get().load(R.drawable.male).into(imgPerfil);
                                }else if(clientes.getGenero().equals("Femenino")){
                                    Picasso.get().load(R.drawable.female).into(imgPerfil);
                                }
                            }
                            // A value of "1" shows the add-vehicle popup every time the client
                            // data loads, including each refresh and reconnect.
                            if(clientes.getNotvehiculo().equals("1")){
                                AgregaAutosPop agregaAutosPop = new AgregaAutosPop();
                                agregaAutosPop.show(getSupportFragmentManager(),"");
                            }
                            break;
                        case "2":
                            // The three markers separate a server-side state of "2", a response
                            // that could not be parsed, and a failed request.
                            puntosBodiS.setText("-ERR-LINK");
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    puntosBodiS.setText("-ERR-JSON");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                puntosBodiS.setText("-ERR-NET");
            }
        });
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(20000,
                        5,
                        1.0f));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkChangeReceiver = new NetworkChangeReceiver(Home.this);
        ContextCompat.registerReceiver(this, networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The same receiver is registered under three filters; the single unregisterReceiver in
        // onPause removes all of them.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.ejemplo.ABRIR_DIALOGO"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.ejemplo.ABRIR_DIALOGO1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("SEND.NOTIFICACION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The count request is made after registration, so the broadcast it sends reaches the
        // receiver above.
        getNotificaciones(); // Refrescar noti cada que se abra la vista
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, which is why registration
        // happens in onResume rather than conditionally.
        unregisterReceiver(networkChangeReceiver);
        unregisterReceiver(receiver);
    }



    /**
     * Reads the id fresh from preferences instead of using idUser; the result reaches the badge
     * only through the "SEND.NOTIFICACION" broadcast.
     */
    private void getNotificaciones(){
        SharedPreferences prefs = getSharedPreferences("LoginUser", MODE_PRIVATE);
        String idUserlocal = prefs.getString("id", "");

        String URL="https://"+ipserver+"/WebService/NotificacionBadge/ObtenerNotificacionPedidos.php?cliente="+idUserlocal;

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The state is read as a number here, whereas the other two requests compare
                    // it as a string.
                    int estado = response.getInt("estado");
                    if(estado==1){
                        JSONObject conteo=response.getJSONObject("notificaciones");
                        int total=conteo.getInt("total");

                        Intent intent = new Intent("SEND.NOTIFICACION");
                        intent.putExtra("notificacion",total);
                        sendBroadcast(intent);

                    }else{
                        // Any state other than 1 resets the badge to 0.
                        Intent intent = new Intent("SEND.NOTIFICACION");
                        intent.putExtra("notificacion",0);
                        sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    Log.e("JSON",e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        if(isConnected){
            CargarPedidos(idUser);
            FindCliente(idUser);
        }
    }
}
