/*
 * Calls SqlConector methods directly against the stub server, each with a dynamic-proxy callback,
 * and verifies every write through a later read via SqlConector or a direct server GET. llamar
 * builds the proxy and waits for its first callback. A callback whose name ends in "Failed" fails
 * the test; otherwise llamar returns the callback's first argument, or its name when it has none.
 * A listener on the shared Volley queue records each finished request's content type. After each
 * test, every charset named there must resolve through Charset.forName. The tests cover clients,
 * vehicle catalogs, packages by the domicilio preference, schedules, appointments, orders,
 * addresses and notification counts.
 */
package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.example.notificacion.SqlConector.*;
import com.example.notificacion.ModelosDB.Agenda;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Colores;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.ModelosDB.Modelos;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Cada llamada pública de SqlConector contra las tablas del servidor: lo que escribe se ve en la lectura siguiente. */
@RunWith(RobolectricTestRunner.class)
public class SqlConectorTest extends PruebaApp {
    /**
     * JUnit 4 creates a new test instance per test method, so each test gets its own SqlConector.
     */
    private final SqlConector sql = new SqlConector();
    private final List<String> tipos = new CopyOnWriteArrayList<>();
    /**
     * Volley's default body type looks like "application/x-www-form-urlencoded; charset=UTF-8",
     * and that is what gets recorded here.
     */
    private final RequestQueue.RequestFinishedListener<Object> anotarTipo = peticion -> tipos.add(peticion.getBodyContentType());

    @Before
    public void anotarTipos() {
        // Registering before each test, and removing the listener in @After, limits the recorded
        // types to this test's requests.
        colaDeVolley().addRequestFinishedListener(anotarTipo);
    }

    /** Cada petición que la prueba envió declara un juego de caracteres que existe. */
    @After
    public void cadaPeticionDeclaraUnCharsetValido() {
        colaDeVolley().removeRequestFinishedListener(anotarTipo);
        // For "...; charset=UTF-8" the substring is "UTF-8". Charset.forName throws on an unknown
        // name, which fails the test. With no "charset=", indexOf gives -1, so the substring
        // starts at index 7 instead of failing on the search.
        for (String tipo : tipos) Charset.forName(tipo.substring(tipo.indexOf("charset=") + "charset=".length()));
    }

    @Test
    public void clientesSeDanDeAltaSeActualizanYSeEncuentran() throws Exception {
        // The success callback takes no arguments, so llamar returns its name, "onSuccess".
        assertEquals("onSuccess", llamar(InsertarClienteCallback.class, cb -> sql.insertarCliente(contexto(),
                "Femenino", "ana", "diaz", "may", "9990001122", "ana.diaz@example.com", "01-02-2000", cb)));
        List<Clientes> lista = llamar(ClientesLCallback.class, cb -> sql.CargarListaClientes(contexto(), cb));
        Clientes ana = lista.stream().filter(c -> "ANA.DIAZ@EXAMPLE.COM".equals(c.getEmail())).findFirst().get();
        assertEquals("ANA", ana.getNombre());

        assertEquals("onSuccess", llamar(InsertarClienteCallback.class, cb -> sql.actualizarCliente(contexto(),
                ana.getId(), "Femenino", "ana maria", "diaz", "may", "9990003344", "01-02-2000", cb)));
        Clientes leido = llamar(ClientesCallback.class, cb -> sql.FindCliente(contexto(), ana.getId(), cb));
        // The four fields are joined into one string so a single assertion shows them all; a new
        // client reads back 0 points and notvehiculo 1.
        assertEquals("ANA MARIA 9990003344 0 1", leido.getNombre() + " " + leido.getTelefono() + " " + leido.getPuntosBodi() + " " + leido.getNotvehiculo());
    }

    @Test
    public void catalogosDeVehiculos() throws Exception {
        List<Colores> colores = llamar(ColoresLCallback.class, cb -> sql.CargarColores(contexto(), cb));
        // The count is taken after the first call, when the shared queue and its dispatchers
        // exist. The final check then shows that the later calls add no threads.
        long hilos = hilosDeVolley();
        assertEquals(10, colores.size());
        assertEquals("#FFFFFF", colores.get(0).getHex());
        List<Marc> marcas = llamar(MarcasLCallback.class, cb -> sql.CargarMarcas(contexto(), cb));
        assertEquals(8, marcas.size());
        assertEquals("[NISSAN, TOYOTA, VOLKSWAGEN]", nombres(llamar(MarcasLCallback.class,
                cb -> sql.CargarMarcasMasUsadas(contexto(), cb)), Marc::getMarca));
        assertEquals("[RAV4, COROLLA, HILUX]", nombres(llamar(ModelosLCallback.class,
                cb -> sql.CargarModelos("2", contexto(), cb)), Modelos::getModelos));
        assertEquals("[NISSAN VERSA, TOYOTA RAV4]", nombres(llamar(VehiculosCallback.class,
                cb -> sql.CargarVehiculosClientes(contexto(), "2", cb)), Vehiculo::getNombre));
        assertEquals(hilos, hilosDeVolley()); // las llamadas comparten una cola de Volley
    }

    @Test
    public void paquetesADomicilioSoloLosQueTienenPrecioADomicilio() throws Exception {
        String todos = "[PAQUETE BÁSICO, PAQUETE COMPLETO, PAQUETE PREMIUM]", domicilio = "[PAQUETE BÁSICO, PAQUETE COMPLETO]";
        // Both values of the same "domicilio" preference are tried. With true, PAQUETE PREMIUM
        // drops out of both lists.
        for (boolean esDomicilio : new boolean[]{false, true}) {
            prefs().edit().putBoolean("domicilio", esDomicilio).commit();
            assertEquals(esDomicilio ? domicilio : todos, nombres(llamar(PaquetesLCallback.class,
                    cb -> sql.CargarPaquetes("1", "1", contexto(), cb)), Paquetes::getNombre));
            assertEquals(esDomicilio ? domicilio : todos, nombres(llamar(PaquetesLCallback.class,
                    cb -> sql.CargarListaServicios("1", "1", contexto(), cb)), Paquetes::getNombre));
        }
    }

    @Test
    public void horariosSeAgreganCambianEspaciosYSeEliminan() throws Exception {
        // horario(..., null, ...) calls CargarListaHorarios, which uses this stored branch.
        prefs().edit().putString("sucursalid", "1").commit();
        String fecha = dia(3);
        assertEquals("[09:00, 11:00, 13:00, 15:00, 17:00]", nombres(llamar(HorariosLCallback.class,
                cb -> sql.CargarListaHorariosA(contexto(), fecha, "2", cb)), Horarios::getHora));

        // The insert reports through InsertarDireccionCallback. The new 18:00 slot then reads 4
        // free places and estado 0.
        assertEquals("onSuccess", llamar(InsertarDireccionCallback.class, cb -> sql.insertarHorario(contexto(), "18:00", fecha, "4", cb)));
        Horarios nuevo = horario(fecha, null, "18:00");
        assertEquals("4 0", nuevo.getLibres() + " " + nuevo.getEstado());

        // The expected string is the callback method's name, as llamar returns it.
        assertEquals("onSucess", llamar(ActualizadoCallback.class, cb -> sql.actualizarEspacios(contexto(), nuevo.getId(), "1", cb)));
        assertEquals("1", horario(fecha, null, "18:00").getLibres());
        // After this update the slot is still listed, but its estado reads "1".
        assertEquals("onSucess", llamar(ActualizadoCallback.class, cb -> sql.actualizarEliminarHorario(contexto(), nuevo.getId(), "1", cb)));
        assertEquals("1", horario(fecha, null, "18:00").getEstado());
    }

    @Test
    public void citaRegistradaEntraEnLaAgendaYAlEliminarlaLiberaSuHorario() throws Exception {
        prefs().edit().putString("sucursalid", "1").commit();
        String fecha = dia(2);
        // That day starts with one appointment. Registering adds one and takes a place from 08:00
        // (3 to 2); cancelling restores 3 places and leaves the agenda as [1].
        assertEquals("1", citasDelDia(fecha));
        Horarios ocho = horario(fecha, "1", "08:00");
        assertEquals("3", ocho.getLibres());

        PedidosLavado cita = pedido();
        cita.setCita(true);
        cita.setRegistrocita(true);
        cita.setHorario(ocho.getId());
        // With both cita and registrocita set, processing reports "CITA".
        assertEquals("CITA", llamar(ProcesoPedidoCallback.class, cb -> sql.ProcesarPedido(cita, carrito(), contexto(), cb)));
        assertEquals("2", citasDelDia(fecha));
        assertEquals("2", horario(fecha, "1", "08:00").getLibres());
        // The new appointment is picked out by its horario field matching the 08:00 slot's id.
        String id = agenda(fecha).stream().filter(c -> ocho.getId().equals(campo(c, "horario"))).findFirst().map(c -> campo(c, "id")).get();
        assertEquals("[PAQUETE BÁSICO, ENCERADO EXTRA]", nombres(llamar(ServiciosDetallesPLCallback.class,
                cb -> SqlConector.CargarDetallesServiciosCitas(contexto(), id, cb)), Paquetes::getNombre));

        assertEquals("onSucess", llamar(ActualizadoCallback.class, cb -> sql.actualizarEliminar(contexto(), id, "CANCELADA", "1", cb)));
        assertEquals("[1]", nombres(agenda(fecha), c -> campo(c, "id")));
        assertEquals("3", horario(fecha, "1", "08:00").getLibres());
    }

    @Test
    public void pedidoDeUnaCitaRecibidaSeCobraSeObservaYSeCancela() throws Exception {
        prefs().edit().putString("sucursalid", "3").putString("iduser", "9").commit();
        String fecha = dia(5);
        assertEquals("[2]", nombres(agenda(fecha), c -> campo(c, "id")));

        PedidosLavado recibida = pedido();
        recibida.setCita(true);
        // Here registrocita stays false and idservicio is set. The result is still "CITA", but
        // appointment 2 leaves that day's agenda and one order to charge appears.
        recibida.setIdservicio("2");
        recibida.setCalleprincipal("Calle 60");
        assertEquals("CITA", llamar(ProcesoPedidoCallback.class, cb -> sql.ProcesarPedido(recibida, carrito(), contexto(), cb)));
        // The toast is awaited separately because it can show after the callback has already
        // fired.
        esperar(() -> "CITA ACTUALIZADA CON EXITO".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(agenda(fecha).isEmpty());

        List<PedidosLavado> porCobrar = llamar(PedidosPorCobrarLCallback.class, cb -> sql.cargarPedidosPorCobrar(contexto(), cb));
        assertEquals(1, porCobrar.size());
        String id = porCobrar.get(0).getId();
        PedidosLavado leido = buscar(id);
        // The total reads 120, the package price alone, even though the cart added a 90 extra.
        assertEquals("PAQUETE BÁSICO 120 Calle 60", leido.getPaquete() + " " + leido.getTotal() + " " + leido.getCalleprincipal());
        assertTrue(leido.isCita() && leido.isDomicilio());
        assertEquals("[PAQUETE BÁSICO, ENCERADO EXTRA]", nombres(llamar(ServiciosDetallesLCallback.class,
                cb -> SqlConector.CargarDetallesServicios(contexto(), leido, cb)), d -> campo(d, "nombre")));

        assertEquals("onSucess", llamar(ActualizadoCallback.class, cb -> sql.actualizarObservacion(contexto(), id, "Llanta baja", cb)));
        assertEquals("Llanta baja", buscar(id).getObservacion());
        assertEquals("onSucess", llamar(ActualizadoCallback.class, cb -> sql.actualizarEliminarPedido(contexto(), id, "No llegó", cb)));
        // After cancellation the order reads back idestadopagado "4".
        assertEquals("4", buscar(id).getIdestadopagado());

        assertEquals("[1]", nombres(llamar(PedidosPorCobrarLCallback.class,
                cb -> sql.cargarPedidosPorEmpleadoActivo("7", contexto(), cb)), PedidosLavado::getId));
    }

    @Test
    public void direccionesSeAgreganEditanYEliminan() throws Exception {
        assertEquals("onSuccess", llamar(InsertarDireccionCallback.class, cb -> sql.insertarDireccionCliente(contexto(),
                "GIMNASIO", "2", "Calle 1", "entre 2 y 4", "10", "Itzimná", "97100", "Reja verde", "20.99", "-89.61", cb)));
        // Client 2 already has CASA and OFICINA, so the new address is at index 2.
        Direccion nueva = direcciones().get(2);
        assertEquals("GIMNASIO Calle 1 Itzimná 20.99", nueva.getNombretag() + " " + nueva.getCalleprincipal() + " " + nueva.getColonia() + " " + nueva.getLatitude());

        assertEquals("onSuccess", llamar(InsertarDireccionCallback.class, cb -> sql.actualizarDireccionCliente(contexto(),
                "GYM", nueva.getId(), "Calle 3", "entre 2 y 4", "12", "Itzimná", "97100", "Reja verde", "20.98", "-89.60", cb)));
        assertEquals("GYM Calle 3", direcciones().get(2).getNombretag() + " " + direcciones().get(2).getCalleprincipal());

        // This is the overload that takes an address id and a reason; afterwards only the two
        // original addresses remain.
        assertEquals("onSuccess", llamar(InsertarDireccionCallback.class, cb -> sql.actualizarEliminar(contexto(), nueva.getId(), "Ya no voy", cb)));
        assertEquals("[CASA, OFICINA]", nombres(direcciones(), Direccion::getNombretag));
    }

    @Test
    public void notificacionVistaDejaDeContarseComoNoLeida() throws Exception {
        // The count is read straight from the server. The update below must lower it by exactly
        // one, from 2 to 1.
        assertEquals(2, noLeidas());
        assertEquals("onSuccess", llamar(InsertarClienteCallback.class, cb -> sql.actualizarNotificacionCliente(contexto(), "2", cb)));
        assertEquals(1, noLeidas());
    }

    // ---------------------------------------------------------------- ayudas

    /** La cola de Volley que comparte la app. */
    interface Llamada<T> { void con(T cb) throws Exception; }

    /** Hace la llamada con una devolución que anota su aviso; da el primer argumento del aviso o, si no trae, su nombre. */
    @SuppressWarnings("unchecked")
    private <T, R> R llamar(Class<T> tipo, Llamada<T> llamada) throws Exception {
        // Slot 0 holds the first callback's method name. Slot 1 holds its first argument, or the
        // name again when there are none.
        Object[] aviso = new Object[2];
        llamada.con(tipo.cast(Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[]{tipo}, (p, m, a) -> {
            // Object methods are answered without recording anything, so equals, hashCode or
            // toString on the proxy never count as the callback.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "cb";
            // Only the first callback is kept; any later one is ignored.
            if (aviso[0] == null) { aviso[0] = m.getName(); aviso[1] = a == null ? m.getName() : a[0]; }
            return null;
        })));
        // esperar allows up to 400 rounds of 50 ms, about 20 seconds, idling the main looper where
        // Volley delivers.
        esperar(() -> aviso[0] != null);
        // A method name ending in "Failed" fails the test with that name as the message.
        assertFalse((String) aviso[0], ((String) aviso[0]).endsWith("Failed"));
        // The cast is unchecked, so a wrong expected type surfaces as a ClassCastException in the
        // caller.
        return (R) aviso[1];
    }

    private static <T> String nombres(List<T> lista, Function<T, String> nombre) {
        // This uses List.toString format, for example "[NISSAN, TOYOTA, VOLKSWAGEN]", which the
        // assertions compare as text.
        return lista.stream().map(nombre).collect(Collectors.toList()).toString();
    }

    /** Campo de un modelo sin getters (Citas, DetallesPedidos), tal como Gson lo leyó. */
    private static String campo(Object modelo, String clave) {
        // toJsonTree keys by field name, so clave must be the model's field name; a missing key
        // makes get return null and getAsString throw.
        return new Gson().toJsonTree(modelo).getAsJsonObject().get(clave).getAsString();
    }

    private static android.content.SharedPreferences prefs() {
        return contexto().getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
    }

    private static String dia(int dias) {
        // The pattern matches the form the tests pass as fecha, counted in days from today.
        return LocalDate.now().plusDays(dias).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** Horario del día: de la sucursal dada (ListaHorariosA) o, con null, de la sucursal de las preferencias. */
    private Horarios horario(String fecha, String sucursal, String hora) throws Exception {
        List<Horarios> l = llamar(HorariosLCallback.class, cb -> {
            if (sucursal == null) sql.CargarListaHorarios(contexto(), fecha, cb); else sql.CargarListaHorariosA(contexto(), fecha, sucursal, cb);
        });
        // findFirst().get() throws NoSuchElementException when the hour is not in that day's list.
        return l.stream().filter(h -> hora.equals(h.getHora())).findFirst().get();
    }

    private String citasDelDia(String fecha) throws Exception {
        List<Agenda> eventos = llamar(EventosLCallback.class, cb -> sql.CargarListaEventos(contexto(), cb));
        // getCitas gives the day's count as a string, which is why the tests compare it with "1"
        // and "2".
        return eventos.stream().filter(e -> fecha.equals(e.getFecha())).findFirst().get().getCitas();
    }

    private List<com.example.notificacion.ModelosDB.Citas> agenda(String fecha) throws Exception {
        return llamar(CitasAgendasLCallback.class, cb -> sql.CargarListaCitasAgendas(contexto(), fecha, cb));
    }

    private PedidosLavado buscar(String id) throws Exception {
        return llamar(PedidoLavadoCallback.class, cb -> sql.FindPedido(contexto(), id, cb));
    }

    private List<Direccion> direcciones() throws Exception {
        return llamar(DireccionLCallback.class, cb -> sql.CargarDireeccioes("2", contexto(), cb));
    }

    /** Pedido de JUAN (cliente 2) para su NISSAN VERSA con el paquete básico. */
    private static PedidosLavado pedido() {
        PedidosLavado p = new PedidosLavado();
        // Every id is set as a string, matching the model's setters.
        p.setIdcliente("2"); p.setIdvehiculo("1"); p.setIdtama("1"); p.setIdmarca("1"); p.setIdmodelo("1");
        p.setIdpaquete("1"); p.setTotalpaquete("120"); p.setNombrepedido("JUAN PEREZ LOPEZ"); p.setTelefono("9991234567");
        return p;
    }

    private static List<Paquetes> carrito() {
        // This single extra is why the detail lists above read [PAQUETE BÁSICO, ENCERADO EXTRA].
        return Arrays.asList(new Paquetes("4", "ENCERADO EXTRA", "90", "1", "90"));
    }

    private static int noLeidas() {
        // The count comes from the "total" field inside "notificaciones" in the server's response.
        return servidor("NotificacionBadge/ObtenerNotificacionPedidos.php?cliente=2").getAsJsonObject("notificaciones").get("total").getAsInt();
    }
}
