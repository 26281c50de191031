package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ak.KalendarView;
import com.example.notificacion.Citas.ADomicilio.DomicilioMain;
import com.example.notificacion.Citas.Agendar.AgendarMain;
import com.example.notificacion.Citas.*;
import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.Perfil.Perfil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;

/** Agendar un lavado desde el icono de Home, a domicilio o en sucursal, hasta la cita guardada en el servidor. */
@RunWith(RobolectricTestRunner.class)
public class CitasTest extends PruebaApp {
    /**
     * One warning per step in order: branch, time, address, vehicle, package. The package step
     * shows the same text as the vehicle step, and the trailing spaces are part of the expected
     * text.
     */
    private static final String[] AVISOS = {"SELECCIONE UNA SUCURSAL ", "SELECCIONE UN HORARIO ",
            "SELECCIONE UNA dIRECCION ", "SELECCIONE UN VEHÍCULO ", "SELECCIONE UN VEHÍCULO "};
    /**
     * Tomorrow, in dd-MM-yyyy, computed once when the class loads.
     */
    private static final String manana = dia(1);

    /** Siguiente antes de que lleguen las direcciones pide elegir una y no avanza. */
    @Test
    public void siguienteAntesDeCargarLasDireccionesAvisa() {
        sesion("2", "JUAN");
        Step3SeleccionaDireccionCliente paso3 = abrir(Step3SeleccionaDireccionCliente.class, new Intent());
        paso3.findViewById(R.id.button8).performClick();
        assertEquals("SELECCIONE UNA dIRECCION ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paso3).getNextStartedActivity());
    }

    /** Una lista nueva de paquetes olvida el elegido en la anterior. */
    @Test
    public void otraListaDePaquetesOlvidaElElegido() {
        RecyclerView lista = new RecyclerView(contexto());
        lista.setLayoutManager(new LinearLayoutManager(contexto()));
        AdapterPaquetesClientes paquetes = new AdapterPaquetesClientes(Arrays.asList(paquete("A"), paquete("B")), null);
        lista.setAdapter(paquetes);
        // Child 1 is the second row, "B". A direct performClick skips the pause that tocar adds.
        lista.getChildAt(1).performClick();
        assertEquals("B", paquetes.getSelected().getNombre());
        paquetes.setPaquetes(Arrays.asList(paquete("C")));
        assertNull(paquetes.getSelected());
    }

    private static Paquetes paquete(String nombre) {
        Paquetes p = new Paquetes();
        p.setNombre(nombre);
        return p;
    }

    @Test
    public void citaADomicilioQuedaEnElServidor() throws Exception {
        Activity revision = revision(R.id.textView8, "BODI A DOMICILIO", "12:00", "OFICINA", "TOYOTA RAV4", "PAQUETE COMPLETO", null);
        assertEquals("OFICINA", texto(revision, R.id.buttonDireccion));
        // Expected format: service, vehicle, package and hour separated by spaces, then each
        // address field joined by "|", as enviar builds it.
        assertEquals("1 2 6 12:00|2|Calle 20|entre 15 y 17|102|Altabrisa|97130|Edificio azul, estacionamiento 2|21.0195|-89.5840",
                enviar(revision, "3"));
    }

    @Test
    public void citaEnSucursalQuedaEnElServidor() throws Exception {
        Activity revision = revision(R.id.textView5, "BODI MONTEJO", "10:00", null, "NISSAN VERSA", "PAQUETE BÁSICO", null);
        assertNull(revision.findViewById(R.id.buttonDireccion));
        // An in-branch appointment has no address keys, so only the four values and the hour
        // remain.
        assertEquals("0 1 1 10:00", enviar(revision, "1"));
    }

    @Test
    public void siguienteSinElegirAvisaYNoAvanza() throws Exception {
        revision(R.id.textView8, "BODI A DOMICILIO", "09:00", "CASA", "NISSAN VERSA", "PAQUETE BÁSICO", AVISOS);
    }

    /** El horario elegido era de la sucursal anterior: no se envía hasta elegir uno de la nueva. */
    @Test
    public void cambiarLaSucursalPideUnHorarioDeLaNueva() throws Exception {
        Activity revision = revision(R.id.textView5, "BODI MONTEJO", "10:00", null, "NISSAN VERSA", "PAQUETE BÁSICO", null);
        tocar(revision, R.id.buttonSucursal);
        elegir(ShadowDialog.getLatestDialog(), R.id.recyclerView4, "BODI ALTABRISA");
        tocar(ShadowDialog.getLatestDialog(), R.id.add);
        assertEquals("BODI ALTABRISA", texto(revision, R.id.buttonSucursal));
        // Waits for the client's name, so the refusal below comes from the stale time and not from
        // an unloaded client.
        esperar(() -> texto(revision, R.id.textView25).equals("JUAN PEREZ LOPEZ"));
        tocar(revision, R.id.button);
        assertEquals("UNO O MAS DATOS ESTAN VACIOS", ShadowToast.getTextOfLatestToast());
        tocar(revision, R.id.buttonHora);
        Dialog horarios = ShadowDialog.getLatestDialog();
        tocarFecha(horarios, 1);
        elegir(horarios, R.id.recyclerView4, manana + " - 11:00");
        tocar(horarios, R.id.add);
        assertEquals(manana + " 11:00", texto(revision, R.id.buttonHora));
        assertEquals("0 1 1 11:00", enviar(revision, "2"));
    }

    /** Otra fecha en el paso 2: sus horarios reemplazan a los de la anterior, y el horario elegido se olvida. */
    @Test
    public void otraFechaReemplazaLosHorarios() throws Exception {
        Step1SeleccionaSucursal paso1 = paso1(R.id.textView5);
        paso(paso1, R.id.reciclerSucursal, "BODI ALTABRISA", null);
        Step2SeleccionaFechaHorario paso2 = siguiente(paso1, Step2SeleccionaFechaHorario.class);
        tocarFecha(paso2, 1);
        elegir(paso2, R.id.recyclerView4, manana + " - 09:00");
        String otra = dia(2);
        tocarFecha(paso2, 2);
        ViewGroup lista = paso2.findViewById(R.id.recyclerView4);
        esperar(() -> fila(lista, otra + " - 09:00") != null);
        assertEquals(5, lista.getChildCount()); // los de la sucursal para ese día, ninguno de mañana
        // Passing a warning checks that Siguiente after the date change refuses until a new time
        // is chosen, so the earlier pick was dropped.
        paso(paso2, R.id.recyclerView4, otra + " - 13:00", "SELECCIONE UN HORARIO ");
        Horarios horario = (Horarios) shadowOf(paso2).getNextStartedActivity().getSerializableExtra("Horario");
        assertEquals(otra + " 13:00", horario.getFecha() + " " + horario.getHora());
    }

    // ---- el recorrido, desde Home con la sesión que deja Login

    private Step1SeleccionaSucursal paso1(int servicio) {
        // The session Login would leave: client "2", named "JUAN".
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent());
        tocar(home, R.id.iconocavezdsara);
        CitasMain citas = siguiente(home, CitasMain.class);
        tocar(citas, servicio);
        return siguiente(citas, Step1SeleccionaSucursal.class);
    }

    /** Hasta la revisión, con la cita para mañana; sin dirección es en sucursal. Con avisos, antes de elegir en cada paso. */
    private Activity revision(int servicio, String sucursal, String hora, String direccion, String vehiculo, String paquete,
                              String[] avisos) throws Exception {
        // No warnings gives five nulls, so paso skips the check with nothing chosen.
        String[] aviso = avisos != null ? avisos : new String[5];
        Step1SeleccionaSucursal paso1 = paso1(servicio);
        paso(paso1, R.id.reciclerSucursal, sucursal, aviso[0]);
        Activity paso = siguiente(paso1, Step2SeleccionaFechaHorario.class);
        tocarFecha(paso, 1);
        paso(paso, R.id.recyclerView4, manana + " - " + hora, aviso[1]);
        // Only the home-service path goes through the address step.
        if (direccion != null) {
            Intent intent = shadowOf(paso).getNextStartedActivity();
            assertEquals(Step3SeleccionaDireccionCliente.class.getName(), intent.getComponent().getClassName());
            // carga las direcciones al recibir el foco de la ventana, como se lo da Android
            paso = Robolectric.buildActivity(Step3SeleccionaDireccionCliente.class, intent).setup().windowFocusChanged(true).get();
            paso(paso, R.id.reciclerview, direccion, aviso[2]);
        }
        paso = siguiente(paso, Step4SeleccionaVehiculo.class);
        paso(paso, R.id.reciclerVehiculos, vehiculo, aviso[3]);
        paso = siguiente(paso, Step5SeleccionaPaquetes.class);
        paso(paso, R.id.reciclerVehiculos, paquete, aviso[4]);
        // The cast gives the ternary a type that siguiente accepts.
        Activity revision = siguiente(paso, (Class<? extends Activity>) (direccion != null ? DomicilioMain.class : AgendarMain.class));
        assertEquals(sucursal + "|" + manana + " " + hora + "|" + vehiculo + "|" + paquete, texto(revision, R.id.buttonSucursal)
                + "|" + texto(revision, R.id.buttonHora) + "|" + texto(revision, R.id.buttonVehiculo) + "|" + texto(revision, R.id.buttonPaquete));
        return revision;
    }

    /** Elige la fila y toca Siguiente; con aviso, antes toca Siguiente sin elegir: avisa y no avanza. */
    private static void paso(Activity pantalla, int lista, String fila, String aviso) throws Exception {
        if (aviso != null) {
            // Waits for rows first, so the warning is about nothing chosen, not an empty list.
            esperar(() -> ((ViewGroup) pantalla.findViewById(lista)).getChildCount() > 0);
            tocar(pantalla, R.id.button8);
            assertEquals(aviso, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(pantalla).getNextStartedActivity());
        }
        elegir(pantalla, lista, fila);
        tocar(pantalla, R.id.button8);
    }

    private static String dia(int dias) { return LocalDate.now().plusDays(dias).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")); }

    /** Cargados los horarios de hoy y las fechas con citas (el calendario ya atiende toques), toca el día. */
    private static void tocarFecha(Object pantalla, int dias) throws Exception {
        KalendarView kalendar = vista(pantalla, R.id.kalendar);
        ViewGroup lista = vista(pantalla, R.id.recyclerView4);
        // dateSelector is private in KalendarView and is read by reflection. It is non-null only
        // once the calendar accepts taps.
        Field selector = KalendarView.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        esperar(() -> lista.getChildCount() > 0 && leer(selector, kalendar) != null);
        // Midnight in the default zone, so the calendar selects the same day that dia(dias)
        // formats.
        kalendar.selectDate(Date.from(LocalDate.now().plusDays(dias).atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    private static Object leer(Field campo, Object o) {
        try { return campo.get(o); } catch (IllegalAccessException e) { throw new AssertionError(e); }
    }

    /** Envía la cita y la lee del servidor: la única de ese día en esa sucursal. Da servicio, vehículo, paquete y hora, y la dirección si la lleva. */
    private String enviar(Activity revision, String sucursal) throws Exception {
        esperar(() -> texto(revision, R.id.textView25).equals("JUAN PEREZ LOPEZ"));
        tocar(revision, R.id.button);
        // The activity finishing is the sign that the send completed.
        esperar(revision::isFinishing);
        assertEquals("SU CITA HA SIDO ENVIADA", ShadowToast.getTextOfLatestToast());
        JsonArray citas = servidor("Constructor/Citas/ListaCitasAgenda.php?fecha=" + manana + "&sucursal=" + sucursal).getAsJsonArray("eventos");
        // Each test that sends for tomorrow uses a different branch, so each should find only its
        // own appointment.
        assertEquals(1, citas.size());
        JsonObject c = citas.get(0).getAsJsonObject();
        assertEquals("2", c.get("cliente").getAsString());
        String cita = c.get("servicio").getAsString() + " " + c.get("vehiculo").getAsString() + " " + c.get("paquete").getAsString()
                + " " + c.get("hora").getAsString();
        // Address keys are appended only when present, in this fixed order.
        for (String clave : new String[]{"direccion", "calleprincipal", "cruzamiento", "numeroexterior", "colonia", "codigopostal",
                "referencias", "latitude", "longitude"}) if (c.has(clave)) cita += "|" + c.get(clave).getAsString();
        return cita;
    }

    // ---- toques y lectura de la pantalla

    /** Un toque de usuario: llega tras una pausa y deja pasar la espera de doble toque de la app. */
    private static void tocar(View v) {
        // Waits 400 ms before and after, so DoubleClickListener treats each call as a separate
        // single tap and its pending single click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void tocar(Object pantalla, int id) { tocar((View) vista(pantalla, id)); }

    private static <T extends View> T vista(Object pantalla, int id) {
        // Accepts an Activity or a Dialog. Anything else fails the cast.
        return pantalla instanceof Activity ? ((Activity) pantalla).findViewById(id) : ((Dialog) pantalla).findViewById(id);
    }

    private static void elegir(Object pantalla, int lista, String texto) throws Exception {
        ViewGroup filas = vista(pantalla, lista);
        esperar(() -> fila(filas, texto) != null);
        tocar(fila(filas, texto));
    }

    private static View fila(ViewGroup filas, String texto) {
        // Returns the first top-level row that holds the text anywhere inside it.
        for (int i = 0; i < filas.getChildCount(); i++) if (contiene(filas.getChildAt(i), texto)) return filas.getChildAt(i);
        return null;
    }

    private static boolean contiene(View v, String texto) {
        // Matches the whole text of a TextView, not a substring. A ViewGroup is searched
        // recursively.
        if (v instanceof TextView) return texto.contentEquals(((TextView) v).getText());
        return v instanceof ViewGroup && fila((ViewGroup) v, texto) != null;
    }

    private static String texto(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    // ---- la revisión y los diálogos de la cita

    /** Guardar el horario antes de que carguen sus listas no falla; un doble toque en enviar da una sola cita; sin cliente no se envía. */
    @Test
    public void revisionAntesDeCargarYDobleToqueNoFallanNiDuplican() throws Exception {
        Activity revision = revision(R.id.textView8, "BODI A DOMICILIO", "09:00", "CASA", "NISSAN VERSA", "PAQUETE BÁSICO", null);
        // A direct click with no pause, so the dialog opens before its lists have loaded.
        revision.findViewById(R.id.buttonHora).performClick();
        Dialog pronto = ShadowDialog.getLatestDialog();
        pronto.findViewById(R.id.add).performClick(); // aún sin horarios: nada elegido, sigue abierto
        assertTrue(pronto.isShowing());
        pronto.findViewById(R.id.addbutonq).performClick();
        String dia = dia(3);
        tocar(revision, R.id.buttonHora);
        Dialog horarios = ShadowDialog.getLatestDialog();
        tocarFecha(horarios, 3);
        elegir(horarios, R.id.recyclerView4, dia + " - 15:00");
        tocar(horarios, R.id.add);
        String ruta = "Constructor/Citas/ListaCitasAgenda.php?fecha=" + dia + "&sucursal=3";
        // Counted before sending, because that day and branch may already hold appointments.
        int antes = servidor(ruta).getAsJsonArray("eventos").size();
        esperar(() -> texto(revision, R.id.textView25).equals("JUAN PEREZ LOPEZ"));
        View enviar = revision.findViewById(R.id.button);
        // Taps twice, the second time only if the button is still enabled. The server must then
        // gain exactly one appointment.
        for (int i = 0; i < 2; i++) if (enviar.isEnabled()) enviar.performClick(); // una vista desactivada no recibe el toque
        esperar(revision::isFinishing);
        assertEquals(antes + 1, servidor(ruta).getAsJsonArray("eventos").size());

        // Client "99" is unknown to the server. Sending must be refused, and the screen must stay
        // open.
        sesion("99", "NADIE"); // el servidor no lo encuentra
        DomicilioMain sinCliente = Robolectric.buildActivity(DomicilioMain.class, revision.getIntent()).setup().get();
        tocar(sinCliente, R.id.button);
        assertEquals("UNO O MAS DATOS ESTAN VACIOS", ShadowToast.getTextOfLatestToast());
        assertFalse(sinCliente.isFinishing());
    }

    /** Girar rehace la revisión con lo ya cambiado, y con un diálogo de cambio abierto lo cierra. */
    @Test
    public void girarConUnDialogoDeLaRevisionLoCierra() throws Exception {
        Activity revision = revision(R.id.textView8, "BODI A DOMICILIO", "12:00", "CASA", "NISSAN VERSA", "PAQUETE BÁSICO", null);
        // A second review screen from the same intent, held by a controller so it can be
        // recreated.
        ActivityController<DomicilioMain> c = Robolectric.buildActivity(DomicilioMain.class, revision.getIntent()).setup();
        tocar(c.get(), R.id.buttonVehiculo);
        elegir(ShadowDialog.getLatestDialog(), R.id.recyclerView4, "TOYOTA RAV4");
        tocar(ShadowDialog.getLatestDialog(), R.id.add);
        tocar(c.get(), R.id.buttonPaquete);
        elegir(ShadowDialog.getLatestDialog(), R.id.recyclerView4, "PAQUETE COMPLETO");
        tocar(ShadowDialog.getLatestDialog(), R.id.add);
        // After recreation the changed vehicle and package must remain, with no dialog left.
        girar(c, 0);
        assertEquals("TOYOTA RAV4|PAQUETE COMPLETO", texto(c.get(), R.id.buttonVehiculo) + "|" + texto(c.get(), R.id.buttonPaquete));
        for (int boton : new int[]{R.id.buttonHora, R.id.buttonPaquete, R.id.buttonDireccion, R.id.buttonSucursal, R.id.buttonVehiculo}) {
            tocar(c.get(), boton);
            // Each change dialog must be gone after recreation, and the branch must keep its
            // value.
            girar(c, 0);
            assertEquals("BODI A DOMICILIO", texto(c.get(), R.id.buttonSucursal));
        }
    }

    /** Los diálogos de direcciones del perfil (alta, su mapa, edición, motivo de baja) se cierran al girar. */
    @Test
    public void girarConUnDialogoDeDireccionLoCierra() throws Exception {
        sesion("2", "JUAN");
        ActivityController<Perfil> c = Robolectric.buildActivity(Perfil.class, new Intent()).setup();
        tocar(c.get(), R.id.buttonAgregarDireccion);
        girar(c, 0);
        tocar(c.get(), R.id.buttonAgregarDireccion);
        tocar(ShadowDialog.getLatestDialog(), R.id.button8);
        // Two fragments: the new-address dialog and the map opened from its button8.
        assertEquals(2, c.get().getFragmentManager().getFragments().size());
        girar(c, 0);
        // Opens the edit and delete dialogs of the "Calle 60" row in turn, recreating after each.
        for (int boton : new int[]{R.id.edit, R.id.del}) {
            ViewGroup filas = c.get().findViewById(R.id.recyclerDirecciones);
            esperar(() -> fila(filas, "Calle 60") != null);
            tocar(fila(filas, "Calle 60").findViewById(boton));
            girar(c, 0);
        }
    }

    /** Con permiso pero sin ubicación conocida del equipo, el mapa de la dirección la marca; al girar la sigue marcando. */
    @Test
    public void elMapaDeLaDireccionLaMarcaSinUbicacionDelEquipo() throws Exception {
        // Location permission is granted, but no device location is ever set.
        shadowOf((Application) contexto()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Step1SeleccionaSucursal paso1 = paso1(R.id.textView8);
        paso(paso1, R.id.reciclerSucursal, "BODI A DOMICILIO", null);
        Step2SeleccionaFechaHorario paso2 = siguiente(paso1, Step2SeleccionaFechaHorario.class);
        tocarFecha(paso2, 1);
        paso(paso2, R.id.recyclerView4, manana + " - 09:00", null);
        ActivityController<Step3SeleccionaDireccionCliente> c = Robolectric.buildActivity(Step3SeleccionaDireccionCliente.class,
                shadowOf(paso2).getNextStartedActivity()).setup().windowFocusChanged(true);
        ViewGroup filas = c.get().findViewById(R.id.reciclerview);
        esperar(() -> fila(filas, "OFICINA") != null);
        tocar(fila(filas, "OFICINA").findViewById(R.id.button2));
        LatLng oficina = new LatLng(21.0195, -89.5840);
        assertEquals(oficina, marcado(ShadowDialog.getLatestDialog()));
        // One fragment left: the map dialog survives recreation and must mark the same point.
        girar(c, 1);
        assertEquals(oficina, marcado(ShadowDialog.getLatestDialog()));
    }

    /** Rehace la pantalla como al girar: no falla y le quedan esos diálogos. */
    private static void girar(ActivityController<? extends Activity> c, int dialogos) {
        // Idling the main looper runs posted work before the fragments are counted.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogos, c.get().getFragmentManager().getFragments().size());
    }

    /** El único marcador del mapa del diálogo, en el centro de la cámara. */
    private static LatLng marcado(Dialog d) throws Exception {
        GoogleMap[] mapa = new GoogleMap[1];
        ((MapView) d.findViewById(R.id.map_container)).getMapAsync(m -> mapa[0] = m);
        // The map arrives asynchronously, so the test waits until it exists and holds exactly one
        // marker.
        esperar(() -> mapa[0] != null && mapa[0].markers.size() == 1);
        // The marker must sit at the camera target.
        assertEquals(mapa[0].markers.get(0).getPosition(), mapa[0].camera.target);
        return mapa[0].markers.get(0).getPosition();
    }
}
