package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;

import java.util.ArrayList;
import java.util.List;

/**
 * Address step, reached only when "clave" is "1". It forwards everything from Step2 and adds the
 * chosen Direccion.
 */
public class Step3SeleccionaDireccionCliente extends AppCompatActivity {
    Vehiculo vehiculo;
    ArrayList<Vehiculo> VehiculosL;
    AdapterSeleccionaDireccion adapter;
    private RecyclerView recyclerView;
    Context context ;
    List<Direccion> direccionL;
    Intent intent ;
    String datoRecibidoString;
    Sucursales sucursal;
    Button button16;
    Button button8;
    Horarios horarios;
    ArrayList<Sucursales> listaSucursalSerializable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.fragment_step6_selecciona_direccion);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Título de la barra de herramientas en color blanco
        SpannableString spannableString = new SpannableString("SELECCIONE DIRECCION");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
         context= getApplicationContext();

        button8 = findViewById(R.id.button8);
        // Obtiene datos de la intent de actividades anteriores
        intent = getIntent();
        datoRecibidoString = (String) intent.getSerializableExtra("clave");
        sucursal  = (Sucursales) intent.getSerializableExtra("Sucursal");
        listaSucursalSerializable  = (ArrayList<Sucursales>) intent.getSerializableExtra("SucursalL");
        // The slot chosen in Step2 is carried unchanged to Step4.
        horarios  = (Horarios) intent.getSerializableExtra("Horario");

        // The listener exists before any addresses load. Until the load finishes, adapter is null
        // and the Toast is shown.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verifica si se ha seleccionado una dirección

                if(adapter != null && adapter.getSelected()!=null){
                    // Si se ha seleccionado una dirección, pasa a la siguiente actividad
                    Intent intent = new Intent(Step3SeleccionaDireccionCliente.this, Step4SeleccionaVehiculo.class);
                    Direccion adDireccion =  adapter.getSelected();
                    intent.putExtra("clave", datoRecibidoString);
                    intent.putExtra("SucursalL", listaSucursalSerializable);
                    intent.putExtra("Sucursal", sucursal);
                    intent.putExtra("Horario", horarios);
                    intent.putExtra("Direccion",adDireccion);
                    // Like the branch list, the addresses are copied into an ArrayList before
                    // being put as an extra.
                    ArrayList<Direccion> listaDireccionSerializable = new ArrayList<>(direccionL);
                    intent.putExtra("DireccionL", listaDireccionSerializable);
                    startActivity(intent);
                    finish();
                }else{
                    // Si no se ha seleccionado ninguna dirección, muestra un mensaje
                    Toast.makeText(Step3SeleccionaDireccionCliente.this,"SELECCIONE UNA dIRECCION ",Toast.LENGTH_SHORT).show();
                }

            }
        });
        recyclerView = findViewById(R.id.reciclerview);
        // Configura la orientación y la cantidad de columnas según el tipo de dispositivo
        GridLayoutManager gridLayoutManager;
        // Requesting an orientation that differs from the current one can make Android recreate
        // the activity, which runs onCreate again.
        if (esTablet(this)) {
            // En una tablet fija la orientación horizontal y muestra 3 columnas
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Tablets get landscape with 3 columns, and other devices get portrait with 1 column.
            gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        } else {
            // En otros dispositivos fija la orientación vertical y muestra 1 columna
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(gridLayoutManager);


    }


    /**
     * Determina si el dispositivo es una tablet basado en su tamaño de pantalla.
     *
     * @param context El contexto de la aplicación.
     * @return true si el dispositivo es una tablet, false de lo contrario.
     */

    public static boolean esTablet(Context context) {
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Calcula el tamaño de la pantalla en pulgadas en ambas direcciones (ancho y alto)
        // y utiliza el teorema de Pitágoras para calcular la diagonal en pulgadas.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenSizeInches = Math.sqrt(x + y);

        // Se considera tablet si la pantalla es al menos "large" y su diagonal es mayor o igual a 7 pulgadas.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE && screenSizeInches >= 7;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed(); // Vuelve a la actividad anterior
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Se llama cuando la ventana gana o pierde el foco.
     *
     * @param hasFocus true si la ventana gana el foco, false si lo pierde.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Addresses reload every time the window regains focus, such as after a dialog closes.
        // Each reload replaces the adapter and drops any previous selection.
        if (hasFocus) {
            CargarDirecciones();
        }
    }
    /**
     * Carga las direcciones del usuario.
     */

    public void CargarDirecciones(){
        SharedPreferences sharedPreferences=getSharedPreferences("LoginUser",Context.MODE_PRIVATE);
        // If no user id was stored, an empty string is sent as the ID.
        String ID =sharedPreferences.getString("id","");

        SqlConector sqlConector=new SqlConector();
        // Carga la lista de direcciones del usuario
        sqlConector.CargarDireeccioes(ID,context, new SqlConector.DireccionLCallback() {
            @Override
            public void onDireccionLLoaded(List<Direccion> direcciones) {
                // Inicializa el adaptador con la lista de direcciones
                direccionL=direcciones;
                // The click callbacks are empty. The selection is read later only through
                // adapter.getSelected().
                adapter = new AdapterSeleccionaDireccion(getSupportFragmentManager(), direcciones, new AdapterSeleccionaDireccion.OnItemClickListener() {
                    @Override
                    public void onDoubleClick(Direccion user) {
                    }

                    @Override
                    public void onSingleClick(Direccion user) {
                    }

                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onDireccionLLoadFailed() {
                // En caso de fallo muestra una lista vacía
                adapter = new AdapterSeleccionaDireccion(getSupportFragmentManager(), new ArrayList<>(), new AdapterSeleccionaDireccion.OnItemClickListener() {
                    @Override
                    public void onDoubleClick(Direccion user) {
                    }

                    @Override
                    public void onSingleClick(Direccion user) {
                    }

                });
                recyclerView.setAdapter(adapter);
            }
        });


    }



}
