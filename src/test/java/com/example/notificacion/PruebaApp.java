package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.Service.PostService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Base de las pruebas: el servidor de stubs/backend en su propio proceso, con datos nuevos para cada clase. */
public abstract class PruebaApp {
    /**
     * One server process per test class, shared by all of its tests.
     */
    private static Process backend;
    /** El PostService que la prueba arrancó, si lo hizo: su cola no es la compartida. */
    static PostService servicio;

    @BeforeClass
    public static void iniciarBackend() throws Exception {
        iniciarBackend("stubs/backend/datos.json");
    }

    /** El puerto es el de R.string.IP, el ajuste de servidor de la app. */
    protected static void iniciarBackend(String datos) throws Exception {
        // The port comes from the same string the app uses, so the app reaches this server. With
        // no such entry, group(1) throws IllegalStateException.
        Matcher ip = Pattern.compile("name=\"IP\">localhost:(\\d+)<")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8"));
        ip.find();
        // Backend.java runs as a single source file with Gson on the classpath. Its stderr is
        // inherited, so server errors show in the test output.
        backend = new ProcessBuilder("java", "-cp", System.getProperty("gson.jar"), "stubs/backend/Backend.java",
                ip.group(1), datos).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader salida = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        String linea;
        // Blocks until the server prints LISTO. If the process exits first, readLine returns null
        // and the tests go on with no server.
        while ((linea = salida.readLine()) != null && !linea.equals("LISTO")) { }
    }

    /** Arranca el servidor con una copia de datos.json (junto a la llave del servidor) en la que antes pasa a ser despues. */
    protected static void iniciarBackendCambiando(String antes, String despues) throws Exception {
        Path origen = Paths.get("stubs/backend");
        String datos = new String(Files.readAllBytes(origen.resolve("datos.json")), StandardCharsets.UTF_8);
        // Fails loudly if the text is missing, instead of starting with unchanged data.
        assertTrue(antes, datos.contains(antes));
        // The key goes in the same new directory as the changed data file.
        Path dir = Files.createTempDirectory(Paths.get("target"), "datos");
        Files.copy(origen.resolve("localhost.p12"), dir.resolve("localhost.p12"));
        iniciarBackend(Files.write(dir.resolve("datos.json"), datos.replace(antes, despues).getBytes(StandardCharsets.UTF_8)).toString());
    }

    @AfterClass
    public static void detenerBackend() throws Exception {
        // waitFor makes sure the process is gone before a later start that uses the same port.
        backend.destroy();
        backend.waitFor();
    }

    /** Como el sistema: la difusión fija de conectividad que recibe cada receptor al registrarse. */
    @Before
    public void conectividad() {
        // Without this broadcast, receivers that wait for a connectivity state would never get
        // one.
        contexto().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Volley no entrega una petición cancelada: lo que la prueba deja en vuelo no llega a la siguiente. */
    @After
    public void cancelarPeticionesEnVuelo() {
        colaDeVolley().cancelAll(peticion -> true);
        // The service's queue is private, so it is read by field name. A renamed field would make
        // this lookup fail.
        RequestQueue colaDelServicio = servicio == null ? null : ReflectionHelpers.getField(servicio, "requestQueue");
        if (colaDelServicio != null) colaDelServicio.cancelAll(peticion -> true);
        // Cleared so a later test that starts no service does not cancel a stale queue.
        servicio = null;
    }

    protected static Context contexto() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void sesion(String id, String nickname) {
        // commit() writes synchronously, so the activity opened right after already sees the
        // session.
        contexto().getSharedPreferences("LoginUser", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("nickname", nickname).putBoolean("session", true).commit();
    }

    protected static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Abre la pantalla que la actividad inició, como lo haría Android. */
    protected static <T extends Activity> T siguiente(Activity actividad, Class<T> clase) {
        Intent intent = shadowOf(actividad).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return abrir(clase, intent);
    }

    /** Deja correr el hilo principal (donde Volley entrega las respuestas) hasta que se cumpla la condición. */
    protected static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // The condition gets at most 400 rounds of 50 ms, about 20 seconds, before the assertion
        // fails.
        for (int i = 0; i < 400 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condicion.getAsBoolean());
    }

    /** La respuesta del servidor a un GET de /WebService/ruta, leída por fuera de la app. */
    protected static JsonObject servidor(String ruta) {
        // Goes over HTTPS to the host and port the app itself uses.
        try (InputStreamReader in = new InputStreamReader(new URL("https://" + contexto().getString(R.string.IP)
                + "/WebService/" + ruta).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** La cola de Volley que la app comparte (VolleySingleton). */
    static RequestQueue colaDeVolley() {
        return VolleySingleton.getInstance(contexto()).getRequestQueue();
    }

    /** Hilos de red de Volley vivos: cada cola nueva arranca los suyos y sin stop() no terminan. */
    static long hilosDeVolley() {
        // Used to check that retries do not create extra queues, since each queue leaves its
        // threads running.
        return Thread.getAllStackTraces().keySet().stream().filter(h -> h instanceof NetworkDispatcher).count();
    }

    /** El texto de la vista id dentro de raiz (una fila, la ventana). */
    protected static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }
}
