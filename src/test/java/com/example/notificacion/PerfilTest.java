/*
 * Drives the profile screen for client 2 against the test backend. It covers editing and adding
 * vehicles through the catalog pickers, the photo upload, deleting a vehicle with a reason,
 * adding, editing and deleting addresses with map locations, and rotating with a picker open.
 * Before each test, Perfil is opened from Home's photo icon and built through a kept
 * ActivityController. Tests pause and resume it to make it reload after a child screen saves. Most
 * changes are checked both in the list rows and in the server JSON returned by get.
 */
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.Perfil.Perfil;
import com.example.notificacion.Perfil.Vehiculos.CardAdapterSeleccionaMarca;
import com.example.notificacion.Perfil.Vehiculos.MiVehiculoEdit;
import com.example.notificacion.Perfil.Vehiculos.MiVehiculoNuevo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Perfil, abierto desde la foto de Home: vehículos y direcciones del cliente 2 (JUAN). */
@RunWith(RobolectricTestRunner.class)
public class PerfilTest extends PruebaApp {
    /**
     * Kept so tests can pause and resume Perfil and bring it back to the foreground after a child
     * screen. Both fields are reassigned before every test.
     */
    private ActivityController<Perfil> control;
    private Perfil perfil;

    @Before
    public void abrirPerfil() throws Exception {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent(contexto(), Home.class));
        home.findViewById(R.id.imgPerfil).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity(); // como siguiente(...), guardando el control del ciclo de vida
        assertEquals(Perfil.class.getName(), intent.getComponent().getClassName());
        perfil = (control = Robolectric.buildActivity(Perfil.class, intent).setup()).get();
        assertEquals("JUAN", ((TextView) perfil.findViewById(R.id.txtNombrePerfil)).getText().toString());
        // Tests start only once both lists have rows, so lookups by text see loaded data.
        esperar(() -> vehiculos().getChildCount() > 0 && direcciones().getChildCount() > 0);
    }

    @Test
    public void editaElVehiculoYSubeSuFoto() throws Exception {
        // pantalla presses the row's edit button, opens the edit screen and waits for its
        // catalogs.
        MiVehiculoEdit edicion = pantalla(fila(vehiculos(), "NISSAN VERSA").findViewById(R.id.edit), MiVehiculoEdit.class);
        // Size, brand and model are picked in that order. The brand is found by typing part of its
        // name.
        elegir(edicion, R.id.button3, "VAN");
        marca(edicion, "hon", "HONDA");
        elegir(edicion, R.id.button5, "CR-V");
        edicion.findViewById(R.id.button6).performClick();
        ArrayList<View> azul = new ArrayList<>(); // ColorPicker: un botón por color
        // The color picker's buttons are found by content description, which holds the hex color
        // string.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(azul, "#1976D2", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        azul.get(0).performClick();
        guardar(edicion);
        assertFalse(edicion.isFinishing()); // la edición sigue abierta para la foto

        edicion.findViewById(R.id.imageButton2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Tomar Foto
        Intent camara = shadowOf(edicion).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        assertFalse(camara.hasExtra(MediaStore.EXTRA_OUTPUT)); // sin salida propia la cámara devuelve la miniatura en "data"
        Bitmap miniatura = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888); // lo que la cámara devuelve en "data"
        shadowOf(edicion).receiveResult(camara, Activity.RESULT_OK, new Intent().putExtra("data", miniatura));
        // The upload confirms with its own toast. The server must then hold the chosen size id,
        // the combined brand and model name, the color and an upload path for the image.
        esperar(() -> "IMAGEN ACTUALIZADA CON EXITO".equals(toast()));

        String v = get("Vehiculos/ListaVehiculos.php?cliente=2");
        assertTrue(v, v.contains("\"idtama\":\"4\"") && v.contains("\"nombre\":\"HONDA CR-V\"") && v.contains("\"color\":\"#1976D2\"")
                && v.contains("/WebService/ApiUpload/imagen/1.jpg"));
        control.pause().resume(); // de vuelta al perfil
        // The renamed row must show an image decoded as a BitmapDrawable.
        esperar(() -> fila(vehiculos(), "HONDA CR-V") != null
                && ((ImageView) fila(vehiculos(), "HONDA CR-V").findViewById(R.id.var_step3_imagenpaquete)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void giraConElSelectorAbierto() throws Exception {
        // The edit screen is built through its own controller so it can be recreated. Before each
        // recreate, the toast counter is cleared so the next wait sees catalogs loaded by the new
        // instance.
        vehiculos().getChildAt(0).findViewById(R.id.edit).performClick();
        ShadowToast.reset();
        ActivityController<MiVehiculoEdit> c = Robolectric.buildActivity(MiVehiculoEdit.class, shadowOf(perfil).getNextStartedActivity()).setup();
        for (int boton : new int[]{R.id.button3, R.id.button4}) { // tamaño y marca
            esperar(() -> ShadowToast.shownToastCount() > 0); // catálogos cargados
            c.get().findViewById(boton).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
            c.recreate();
            // Idling the main looper lets the recreated activity run its posted work before
            // fragments are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c.get().getFragmentManager().getFragments().isEmpty()); // el selector restaurado se cierra
        }
        esperar(() -> ShadowToast.shownToastCount() > 0);
        // After two recreations, a picker must still open and select normally.
        elegir(c.get(), R.id.button3, "VAN"); // y se vuelve a abrir
    }

    /** Un doble toque hace sólo su acción; el toque simple elige la marca de la lista filtrada. */
    @Test
    public void selectorDeMarcaFiltrado() throws InterruptedException {
        // Two brands. The filter leaves only the one whose name contains it.
        Marc[] marcas = new Gson().fromJson("[{\"id\":\"1\",\"marca\":\"NISSAN\"},{\"id\":\"5\",\"marca\":\"HONDA\"}]", Marc[].class);
        CardAdapterSeleccionaMarca adapter = new CardAdapterSeleccionaMarca(perfil, Arrays.asList(marcas));
        RecyclerView lista = new RecyclerView(perfil);
        lista.setAdapter(adapter);
        adapter.filtrado("hon");
        shadowOf(Looper.getMainLooper()).idle();
        View honda = fila(lista, "HONDA");
        // Two quick clicks form a double tap and must select nothing. The 400 ms of looper time
        // lets any delayed single-tap action run. The real sleep then spaces the third click in
        // clock time, so it counts as a single tap and selects the brand.
        honda.performClick();
        honda.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(adapter.getSelected());
        Thread.sleep(400); // el listener mide el tiempo del reloj
        honda.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("HONDA", adapter.getSelected().getMarca());
    }

    @Test
    public void agregaVehiculo() throws Exception {
        // A new vehicle gets size, brand and model only. After saving, the screen must finish.
        MiVehiculoNuevo alta = pantalla(perfil.findViewById(R.id.buttonAgregarVehiculo), MiVehiculoNuevo.class);
        elegir(alta, R.id.button3, "MOTOCICLETA");
        marca(alta, "ki", "KIA");
        elegir(alta, R.id.button5, "RIO");
        assertEquals(View.GONE, alta.findViewById(R.id.imageButton2).getVisibility()); // sin auto guardado no hay foto
        guardar(alta);
        assertTrue(alta.isFinishing()); // no queda abierta para insertarlo otra vez

        // The server must list the combined brand and model name, and after pause and resume
        // Perfil must show the new row.
        assertTrue(get("Vehiculos/ListaVehiculos.php?cliente=2").contains("\"nombre\":\"KIA RIO\""));
        control.pause().resume();
        esperar(() -> fila(vehiculos(), "KIA RIO") != null);
    }

    @Test
    public void eliminaVehiculoTrasPedirMotivo() throws Exception {
        // motivo presses delete and submits a reason. The row must vanish from the list and the
        // model from the server response.
        Dialog motivo = motivo(fila(vehiculos(), "TOYOTA RAV4"));
        esperar(() -> "VEHICULO ELIMINADO CON EXITO".equals(toast()) && fila(vehiculos(), "TOYOTA RAV4") == null);
        assertFalse(motivo.isShowing());
        assertFalse(get("Vehiculos/ListaVehiculos.php?cliente=2").contains("RAV4"));
    }

    @Test
    public void agregaDireccionConUbicacionDelMapa() throws Exception {
        // nuevaDireccion fills every field and sets the location by tapping the map at 21.01,
        // -89.62. The server must store both coordinates as strings.
        Dialog alta = nuevaDireccion("Calle 45", "Reja verde");
        alta.findViewById(R.id.button10).performClick();
        esperar(() -> fila(direcciones(), "Calle 45") != null);
        assertFalse(alta.isShowing());
        String d = get("Clientes/ListaDirecciones.php?id=2");
        assertTrue(d, d.contains("\"calleprincipal\":\"Calle 45\"") && d.contains("\"latitude\":\"21.01\",\"longitude\":\"-89.62\""));
    }

    @Test
    public void direccionConCampoVacioNoSeEnvia() throws Exception {
        // With references empty, saving shows the required-fields toast and keeps the dialog open.
        Dialog alta = nuevaDireccion("Calle 99", "");
        alta.findViewById(R.id.button10).performClick();
        assertEquals("Por favor, complete todos los campos obligatorios", toast());
        assertTrue(alta.isShowing());
        // ya completa, se guarda una sola vez
        ((EditText) alta.findViewById(R.id.editTextReferencias)).setText("Tienda");
        alta.findViewById(R.id.button10).performClick();
        esperar(() -> fila(direcciones(), "Calle 99") != null);
        // Splitting the JSON on the street name gives one more piece than there are occurrences,
        // so a length of 2 means exactly one stored address. That also shows the first, rejected
        // click sent nothing.
        assertEquals(1, get("Clientes/ListaDirecciones.php?id=2").split("Calle 99").length - 1);
    }

    @Test
    public void editaDireccion() throws Exception {
        // The edit dialog opens filled with the stored exterior number, 498. The new value must
        // appear in the row and on the server.
        fila(direcciones(), "Calle 60").findViewById(R.id.edit).performClick();
        Dialog edicion = ShadowDialog.getLatestDialog();
        EditText numero = edicion.findViewById(R.id.editTextNumeroExterior);
        assertEquals("498", numero.getText().toString());
        numero.setText("500-B");
        edicion.findViewById(R.id.button5).performClick();
        esperar(() -> textos(fila(direcciones(), "Calle 60")).contains("500-B"));
        assertFalse(edicion.isShowing());
        assertTrue(get("Clientes/ListaDirecciones.php?id=2").contains("\"numeroexterior\":\"500-B\""));
    }

    @Test
    public void eliminaDireccionTrasPedirMotivo() throws Exception {
        Dialog motivo = motivo(fila(direcciones(), "Calle 20"));
        esperar(() -> fila(direcciones(), "Calle 20") == null);
        assertFalse(motivo.isShowing());
        assertFalse(get("Clientes/ListaDirecciones.php?id=2").contains("Calle 20"));
    }

    @Test
    public void muestraLaDireccionEnElMapa() throws Exception {
        Location aqui = new Location(LocationManager.GPS_PROVIDER); // marca la dirección, no la ubicación del equipo
        shadowOf(contexto().getSystemService(LocationManager.class)).simulateLocation(aqui);
        // The map button opens a dialog whose map is obtained before the permission request is
        // answered.
        fila(direcciones(), "Calle 60").findViewById(R.id.button2).performClick();
        GoogleMap mapa = mapa(ShadowDialog.getLatestDialog());
        // El diálogo pide el permiso de ubicación; el usuario lo concede.
        Intent pedido = shadowOf(perfil).getNextStartedActivityForResult().intent;
        // Permission is granted on the application and returned with the names and results extras
        // a real permission request carries.
        shadowOf((Application) contexto()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(perfil).receiveResult(pedido, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // The marker and the camera must sit at the stored address coordinates, within 1e-9.
        esperar(() -> mapa.markers.size() == 1);
        assertEquals(20.9720, mapa.markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(-89.6217, mapa.camera.target.longitude, 1e-9);
    }

    // ---------------------------------------------------------------- ayudas

    private ViewGroup vehiculos() { return perfil.findViewById(R.id.recyclerVehiculos); }

    private ViewGroup direcciones() { return perfil.findViewById(R.id.recyclerDirecciones); }

    /** Abre la pantalla del vehículo y espera sus catálogos: la carga de modelos acaba con un toast. */
    private <T extends MiVehiculoEdit> T pantalla(View boton, Class<T> clase) throws InterruptedException {
        // The toast counter is cleared before the click so the wait only counts toasts shown by
        // the newly opened screen.
        ShadowToast.reset();
        boton.performClick();
        T pantalla = siguiente(perfil, clase);
        esperar(() -> ShadowToast.shownToastCount() > 0);
        return pantalla;
    }

    /** Abre el selector del botón, busca si se pide (queda una tarjeta) y toca dos veces (DoubleClickListener) la tarjeta. */
    private static void elegir(Activity pantalla, int boton, String texto, String... busqueda) throws InterruptedException {
        // busqueda is optional. Each term is typed into the search field without submitting, and
        // the wait then also requires exactly one card. Two consecutive clicks make the double
        // tap, and the dialog closing confirms the choice.
        pantalla.findViewById(boton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup tarjetas = d.findViewById(R.id.recyclerView4);
        for (String b : busqueda) ((SearchView) d.findViewById(R.id.txtBuscar)).setQuery(b, false);
        esperar(() -> fila(tarjetas, texto) != null && (busqueda.length == 0 || tarjetas.getChildCount() == 1));
        fila(tarjetas, texto).performClick();
        fila(tarjetas, texto).performClick();
        esperar(() -> !d.isShowing());
    }

    /** Elige la marca buscándola y espera sus modelos (avisan con un toast). */
    private static void marca(Activity pantalla, String busqueda, String marca) throws InterruptedException {
        // Reset first, so an older CARGADO toast cannot satisfy the wait.
        ShadowToast.reset();
        elegir(pantalla, R.id.button4, marca, busqueda);
        esperar(() -> "CARGADO".equals(toast()));
    }

    private static void guardar(MiVehiculoEdit pantalla) throws InterruptedException {
        pantalla.findViewById(R.id.button).performClick();
        esperar(() -> "VEHICULO GUARDADO CON EXITO".equals(toast()));
    }

    /** Toca borrar en la fila y da el motivo. */
    private static Dialog motivo(View fila) {
        // Delete opens a reason dialog. A fixed reason is entered and submitted, and the dialog is
        // returned so callers can check that it closed.
        fila.findViewById(R.id.del).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.shipper_field2)).setText("Ya no la uso");
        d.findViewById(R.id.add).performClick();
        return d;
    }

    /** Abre el alta de dirección, la llena y fija su ubicación con un toque en el mapa. */
    private Dialog nuevaDireccion(String calle, String referencias) throws InterruptedException {
        perfil.findViewById(R.id.buttonAgregarDireccion).performClick();
        Dialog alta = ShadowDialog.getLatestDialog();
        // valores and campos are parallel arrays. Only the street and the references come from the
        // caller, so the empty-field test can leave references blank.
        String[] valores = {calle, "entre 2 y 4", "12", "Norte", "97100", referencias, "GYM"};
        int[] campos = {R.id.editTextCallePrincipal, R.id.editTextCruzamiento, R.id.editTextNumeroExterior, R.id.editTextColonia,
                R.id.editTextCodigoPostal, R.id.editTextReferencias, R.id.editTextTAG};
        for (int i = 0; i < campos.length; i++) ((EditText) alta.findViewById(campos[i])).setText(valores[i]);
        // The map picker opens as a second dialog. Its click listener is set only after the map is
        // ready, so the test waits for it before simulating a tap. comollegar then confirms the
        // location and must close the picker.
        alta.findViewById(R.id.button8).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        GoogleMap mapa = mapa(selector);
        esperar(() -> mapa.onMapClickListener != null);
        mapa.onMapClickListener.onMapClick(new LatLng(21.01, -89.62));
        selector.findViewById(R.id.comollegar).performClick();
        assertFalse(selector.isShowing());
        return alta;
    }

    /**
     * Gets the GoogleMap of the dialog's map_container. The one-element array lets the callback
     * lambda store the map, and the wait covers its asynchronous arrival.
     */
    private static GoogleMap mapa(Dialog d) throws InterruptedException {
        GoogleMap[] mapa = new GoogleMap[1];
        ((MapView) d.findViewById(R.id.map_container)).getMapAsync(m -> mapa[0] = m);
        esperar(() -> mapa[0] != null);
        return mapa[0];
    }

    /** La fila de la lista que muestra ese texto, o null. */
    private static View fila(ViewGroup lista, String texto) {
        // Returns the first row whose collected text contains the string as a substring, so a
        // short text can also match a longer one.
        for (int i = 0; i < lista.getChildCount(); i++) if (textos(lista.getChildAt(i)).contains(texto)) return lista.getChildAt(i);
        return null;
    }

    private static String textos(View v) {
        // Concatenates the text of every TextView in the subtree, each followed by a newline,
        // depth first. Views that are neither TextView nor ViewGroup add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(textos(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /** La respuesta del servidor tal como la envía (JSON compacto de Gson). */
    private static String get(String ruta) { return servidor("Constructor/" + ruta).toString(); }
}
