/*
 * Lets the user pick a date and a time slot for an appointment at the branch chosen on the
 * previous screen. The branch, the branch list and the "clave" value arrive as intent extras, and
 * the branch id is also written to the "LoginUser" preferences. Two SqlConector requests start
 * from onCreate: agenda entries that color and mark days on the KalendarView, and the slots for
 * Home.getDialaboral(). Tapping a day clears the slot list and loads slots for that day. The
 * button sends the branch, branch list, slot and clave on to Step3 when clave is "1", otherwise to
 * Step4.
 */
package com.example.notificacion.Citas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ak.ColoredDate;
import com.ak.EventObjects;
import com.ak.KalendarView;
import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Agenda;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Step2SeleccionaFechaHorario extends AppCompatActivity {
    Button button;
    /**
     * Holds the slot last tapped in the current adapter; null means no slot is chosen, and the
     * button refuses to continue while it is null.
     */
    Horarios horarios;
    Context context;
    Sucursales sucursal;
    Vehiculo vehiculo;
    ArrayList<Vehiculo> VehiculosL;
    ArrayList<Sucursales> listaSucursalSerializable;
    String datoRecibidoString;
    Intent intent ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Carga el diseño de la actividad desde el archivo XML correspondiente
        setContentView(R.layout.seleccionar_fecha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Título de la barra de herramientas en color blanco
        SpannableString spannableString = new SpannableString("SELECCIONA TU HORARIO");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableString);

        // Inicializa el RecyclerView para mostrar los horarios
        RecyclerView reciclerHorarios = findViewById(R.id.recyclerView4);

        // Contexto de la aplicación
        context = getApplicationContext();

        // Obtiene datos de la intent actual
        intent = getIntent();
         // "clave" is read as a serializable extra and cast to String; it later decides the next
         // screen.
         datoRecibidoString = (String) intent.getSerializableExtra("clave");
        sucursal  = (Sucursales) intent.getSerializableExtra("Sucursal");
        listaSucursalSerializable  = (ArrayList<Sucursales>) intent.getSerializableExtra("SucursalL");

        // Configura el RecyclerView para mostrar elementos en forma de cuadrícula
        GridLayoutManager gridLayoutManager;
        if (esTablet(context)) {
            gridLayoutManager = new GridLayoutManager(context,2,GridLayoutManager.VERTICAL, false);
        } else {

            gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        }
        // The grid always scrolls vertically with two columns per row.
        reciclerHorarios.setLayoutManager(gridLayoutManager);

        // Inicializa el botón desde el diseño XML
        button = findViewById(R.id.button8);

        // Inicializa el KalendarView desde el diseño XML
        KalendarView mKalendarView = findViewById(R.id.kalendar);
        // Opens the calendar on the current day.
        mKalendarView.setInitialSelectedDate(new Date());

        // Crea listas vacías para las fechas coloreadas y los eventos
        List<ColoredDate> datesColors = new ArrayList<>();

        List<EventObjects> events = new ArrayList<>();

        // Carga los eventos de la agenda
        final SqlConector sqlConector=new SqlConector();
        // apply() updates the in-memory preferences at once, so later reads of "sucursalid" in
        // this process see the new id before the disk write ends; a null sucursal extra would
        // throw here.
        getSharedPreferences("LoginUser", MODE_PRIVATE).edit().putString("sucursalid", sucursal.getId()).apply();
        sqlConector.CargarListaEventos(context, new SqlConector.EventosLCallback() {
            @Override
            public void onEventosLLoaded(List<Agenda> agendasList) {

                // Procesa los eventos para marcar en el KalendarView
                  for(int i=0 ;i < agendasList.size();i++){
                      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                      try {
                          Date date = sdf.parse(agendasList.get(i).getFecha());
                          // A citas value that is not an integer throws NumberFormatException,
                          // which the ParseException handler below does not catch.
                          int evetos=  Integer.parseInt(agendasList.get(i).getCitas());
                          if(evetos>0){
                              events.add(new EventObjects("meeting",date));
                          }
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                      // The same date is parsed again for coloring; here a parse failure is
                      // rethrown as a RuntimeException rather than logged.
                      try {
                          Date markedDate = sdf.parse(agendasList.get(i).getFecha());
                          datesColors.add(new ColoredDate(markedDate, getResources().getColor(android.R.color.holo_green_dark)));
                      } catch (ParseException e) {
                          throw new RuntimeException(e);
                      }
                  }

                // Configura los eventos en el KalendarView
                mKalendarView.setColoredDates(datesColors);
                mKalendarView.setEvents(events);

                // Configura el DateSelector para cuando se selecciona una fecha
                mKalendarView.setDateSelector(new KalendarView.DateSelector() {
                    @Override
                    public void onDateClicked(Date date) {
                        // Clearing the choice and showing an empty list first keeps a slot from
                        // the previously tapped day from being submitted while the new request is
                        // pending.
                        horarios = null;
                        HorariosAdapter eventosAdapter = new HorariosAdapter(new ArrayList<>(), null);
                        reciclerHorarios.setAdapter(eventosAdapter);

                        // Carga los horarios de la sucursal para la fecha seleccionada
                        sucursal  = (Sucursales) intent.getSerializableExtra("Sucursal");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        // Uses the same dd-MM-yyyy pattern as the agenda dates, with a fixed
                        // locale so digits do not depend on device settings.
                        String fecha = sdf.format(date);
                        sqlConector.CargarListaHorariosA(context, fecha, sucursal.getId(), new SqlConector.HorariosLCallback() {
                            @Override
                            public void onHorariosLLoaded(List<Horarios> eventos) {
                                // Procesa los horarios y configura el RecyclerView
                                HorariosAdapter eventosAdapter = new HorariosAdapter(eventos, new HorariosAdapter.OnItemClickListener() {
                                    @Override
                                    public void onSingleClick(Horarios item) {
                                        // Only a tap stores a slot; loading a new list never
                                        // preselects one.
                                        horarios=item;
                                    }
                                });
                                reciclerHorarios.setAdapter(eventosAdapter);
                            }

                            @Override
                            public void onHorariosLoadFailed() {
                                // En caso de fallo muestra una lista vacía
                                HorariosAdapter eventosAdapter = new HorariosAdapter(new ArrayList<>(), null);
                                reciclerHorarios.setAdapter(eventosAdapter);
                            }
                        });
                    }
                });
            }

            @Override
            public void onEventosLoadFailed() {
                HorariosAdapter eventosAdapter = new HorariosAdapter(new ArrayList<>(), null);
                reciclerHorarios.setAdapter(eventosAdapter);
            }
        });

        // Carga los horarios iniciales
        sqlConector.CargarListaHorariosA(context, Home.getDialaboral(), sucursal.getId(), new SqlConector.HorariosLCallback() {
            @Override
            public void onHorariosLLoaded(List<Horarios> eventos) {
                HorariosAdapter eventosAdapter = new HorariosAdapter(eventos, new HorariosAdapter.OnItemClickListener() {
                    @Override
                    public void onSingleClick(Horarios item) {
                        horarios=item;
                    }
                });
                reciclerHorarios.setAdapter(eventosAdapter);
            }

            @Override
            public void onHorariosLoadFailed() {
                HorariosAdapter eventosAdapter = new HorariosAdapter(new ArrayList<>(), null);
                reciclerHorarios.setAdapter(eventosAdapter);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Verifica si se seleccionó un horario antes de proceder
                if(horarios!=null){
                    // Si se recibió "1", pasa a la selección de dirección
                    if (datoRecibidoString != null && datoRecibidoString.equals("1")) {
                        // Both targets receive the same four extras; Step3 later adds the chosen
                        // address before opening Step4.
                        Intent intent = new Intent(Step2SeleccionaFechaHorario.this, Step3SeleccionaDireccionCliente.class);
                        intent.putExtra("clave", datoRecibidoString);
                        intent.putExtra("SucursalL", listaSucursalSerializable);
                        intent.putExtra("Sucursal", sucursal);
                        intent.putExtra("Horario", horarios);
                        startActivity(intent);
                        // finish() removes this screen from the back stack, so going back from the
                        // next step skips it.
                        finish(); // Finaliza la actividad actual
                    }else{
                        Intent intent = new Intent(Step2SeleccionaFechaHorario.this, Step4SeleccionaVehiculo.class);
                        intent.putExtra("clave", datoRecibidoString);
                        intent.putExtra("SucursalL", listaSucursalSerializable);
                        intent.putExtra("Sucursal", sucursal);
                        intent.putExtra("Horario", horarios);
                        startActivity(intent);
                        finish(); // Finaliza la actividad actual
                    }
                }else{
                    Toast.makeText(Step2SeleccionaFechaHorario.this,"SELECCIONE UN HORARIO ",Toast.LENGTH_SHORT).show();
                }



            }
        });
    }



    /**
     * Determina si el dispositivo es una tablet basado en su tamaño de pantalla.
     *
     * @param context El contexto de la aplicación.
     * @return true si el dispositivo es una tablet, false de lo contrario.
     */
    public static boolean esTablet(Context context) {
        // A device counts as a tablet only when the screen size class is at least large and the
        // diagonal is 7 inches or more. Example: 1200 by 1920 px at 240 dpi gives 5 and 8 inches,
        // so the diagonal is sqrt(25 + 64) ≈ 9.43.
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // xdpi and ydpi are floats, so the pixel count is divided as a float and fractional inches
        // are kept.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenSizeInches = Math.sqrt(x + y);

        // The mask keeps only the size bits of screenLayout, so the comparison ignores other flags
        // such as long or layout direction.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE && screenSizeInches >= 7;
    }



}
