/*
 * Lets the user pick an appointment time slot for one branch (Sucursales) and hands the choice
 * back to the opening activity. onCreateView starts two asynchronous loads through SqlConector:
 * the branch's agenda days, which color the calendar and mark days that have bookings, and the
 * slots for Home.getDialaboral(), shown in a two-column grid. Once the agenda arrives, tapping a
 * calendar day reloads the grid for that date. The current HorariosAdapter is kept in
 * adapterHorarioss and replaced on every load. SAVE and getSelectAdapter read the selection from
 * whichever adapter is current, then AgendarMain or DomicilioMain is notified and the dialog
 * closes.
 */
package com.example.notificacion.Citas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ak.ColoredDate;
import com.ak.EventObjects;
import com.ak.KalendarView;
import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.Citas.Agendar.AgendarMain;
import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Agenda;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Sucursales;
import com.example.notificacion.R;
import com.example.notificacion.SqlConector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditHorario extends DialogFragment {

    private List<Horarios> HorariosList;
    private HorariosAdapter adapterHorarioss;
    Context context;
    /**
     * Only the two-argument constructor sets this, and onCreateView dereferences it, so the dialog
     * must be created through that constructor.
     */
    Sucursales sucursal;
    Horarios horarios;
    /**
     * Activity that opened the dialog; on SAVE it is notified only if it is an AgendarMain or a
     * DomicilioMain.
     */
    Activity CLASS;

    public EditHorario() {
    }

    public EditHorario(Sucursales sucursal, Activity CLASS) {
        this.sucursal = sucursal;
        this.CLASS = CLASS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss(); // los datos de quien lo abrió no se conservan al rehacerse
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After recreation the empty constructor has left sucursal null and onCreate has already
        // requested dismissal, so no view is built.
        if (savedInstanceState != null) return null;
        View layoutView = inflater.inflate(R.layout.seleccionar_fechaedit, container, false);
        RecyclerView recyclerView = layoutView.findViewById(R.id.recyclerView4);
        Button closeButton = layoutView.findViewById(R.id.addbutonq);
        Button SAVE = layoutView.findViewById(R.id.add);

        KalendarView mKalendarView = layoutView.findViewById(R.id.kalendar);
        mKalendarView.setInitialSelectedDate(new Date());
        List<ColoredDate> datesColors = new ArrayList<>();
        context = requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<EventObjects> events = new ArrayList<>();
        SqlConector sqlConector = new SqlConector();

        // CARGAR LISTA DE AGENDAS EN EL KALENDAR
        context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE).edit().putString("sucursalid", sucursal.getId()).apply();
        sqlConector.CargarListaEventos(context, new SqlConector.EventosLCallback() {
            @Override
            public void onEventosLLoaded(List<Agenda> agendasList) {
                // Every agenda row whose date parses gets a green color. It also gets a "meeting"
                // event only when its citas count is above zero, so a row with citas "3" is
                // colored and marked, while one with citas "0" is only colored.
                for (int i = 0; i < agendasList.size(); i++) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = dateFormat.parse(agendasList.get(i).getFecha());
                        if (Integer.parseInt(agendasList.get(i).getCitas()) > 0) {
                            events.add(new EventObjects("meeting", date));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date date2 = null;
                    try {
                        date2 = dateFormat.parse(agendasList.get(i).getFecha());
                        datesColors.add(new ColoredDate(date2, context.getResources().getColor(android.R.color.holo_green_dark)));
                    } catch (ParseException e) {
                        // A date string that does not match dd-MM-yyyy is first caught and printed
                        // by the parse above, then surfaces here as a RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
                mKalendarView.setColoredDates(datesColors);
                mKalendarView.setEvents(events);

                // The day-click handler is registered only inside this success callback, so none
                // exists while the agenda is loading or after the load fails.
                mKalendarView.setDateSelector(new KalendarView.DateSelector() {
                    @Override
                    public void onDateClicked(Date date) {
                        // Clears the grid before the query, so the previous day's slots, and the
                        // selection held by their adapter, are gone while the new list loads.
                        adapterHorarioss = new HorariosAdapter(new ArrayList<>(), null);
                        recyclerView.setAdapter(adapterHorarioss);
                        // Same dd-MM-yyyy pattern that parsed the agenda dates, so the query
                        // carries the day in the form the agenda rows use.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String formattedDate = dateFormat.format(date);
                        // Actualiza la lista de horarios según la fecha seleccionada

                        sqlConector.CargarListaHorariosA(context, formattedDate, sucursal.getId(), new SqlConector.HorariosLCallback() {
                            @Override
                            public void onHorariosLLoaded(List<Horarios> eventos) {
                                // The click callback is empty; the chosen slot is read later
                                // through adapterHorarioss.getSelected().
                                adapterHorarioss = new HorariosAdapter(eventos, new HorariosAdapter.OnItemClickListener() {
                                    @Override
                                    public void onSingleClick(Horarios item) {

                                    }
                                });
                                recyclerView.setAdapter(adapterHorarioss);
                            }

                            @Override
                            public void onHorariosLoadFailed() {
                                adapterHorarioss = new HorariosAdapter(new ArrayList<>(), null);
                                recyclerView.setAdapter(adapterHorarioss);
                            }
                        });
                    }
                });
            }

            @Override
            public void onEventosLoadFailed() {
                // Also replaces the grid with an empty list. Because this runs independently of
                // the initial slot load below, it can clear slots that load already showed.
                adapterHorarioss = new HorariosAdapter(new ArrayList<>(), null);
                recyclerView.setAdapter(adapterHorarioss);

            }
        });

// CARGAR LISTA DE HORARIOS PARA AGENDAR
        sqlConector.CargarListaHorariosA(context, Home.getDialaboral(), sucursal.getId(), new SqlConector.HorariosLCallback() {
            @Override
            public void onHorariosLLoaded(List<Horarios> eventos) {
                adapterHorarioss = new HorariosAdapter(eventos, new HorariosAdapter.OnItemClickListener() {
                    @Override
                    public void onSingleClick(Horarios item) {

                    }
                });
                recyclerView.setAdapter(adapterHorarioss);
            }

            @Override
            public void onHorariosLoadFailed() {
                adapterHorarioss = new HorariosAdapter(new ArrayList<>(), null);
                recyclerView.setAdapter(adapterHorarioss);
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SAVE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapterHorarioss stays null until one of the load callbacks has run, hence the
                // null check before asking it for a selection.
                if (adapterHorarioss != null && adapterHorarioss.getSelected() != null) {

                    // The setters receive no argument; getSelectAdapter is this class's accessor
                    // for the chosen slot. Both checks run, and an opener of neither type gets no
                    // call, but the dialog still closes.
                    if (CLASS instanceof DomicilioMain) {
                        ((DomicilioMain) CLASS).setHorarioSeleccionado();
                    }
                    if (CLASS instanceof AgendarMain) {

                        ((AgendarMain) CLASS).setHorarioSeleccionado();
                    }
                    dismiss();
                } else {
                    Toast.makeText(context, "SELECCIONE UN VEHÍCULO ", Toast.LENGTH_SHORT).show();

                }
            }
        });
        return layoutView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to the full screen each time the fragment starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Requires a prior load callback; before one has run, adapterHorarioss is null and this throws
     * a NullPointerException.
     */
    public Horarios getSelectAdapter() {
        return adapterHorarioss.getSelected();
    }

}
