package com.example.notificacion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.notificacion.Home.Home;
import com.example.notificacion.Service.PostService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class VersionTest extends PruebaApp {

    @BeforeClass
    public static void iniciarBackend() throws Exception {
        iniciarBackend(datos(6.9, 0));
    }

    /** Copia de datos.json con otra versión publicada y otro estado de mantenimiento (junto a la llave del servidor). */
    static String datos(double version, int mantenimiento) throws Exception {
        Path origen = Paths.get("stubs/backend");
        JsonObject datos = JsonParser.parseString(Files.readString(origen.resolve("datos.json"))).getAsJsonObject();
        JsonObject fila = datos.getAsJsonArray("version").get(0).getAsJsonObject();
        fila.addProperty("version", version);
        fila.addProperty("mantenimiento", mantenimiento);
        Path dir = Files.createTempDirectory(Paths.get("target"), "datos");
        Files.copy(origen.resolve("localhost.p12"), dir.resolve("localhost.p12"));
        return Files.writeString(dir.resolve("datos.json"), datos.toString(), StandardCharsets.UTF_8).toString();
    }

    /** Home arranca PostService; aquí se ejecuta como lo haría Android. */
    static Home homeConServicio() {
        sesion("2", "JUAN");
        Home home = abrir(Home.class, new Intent());
        Intent servicio = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(PostService.class.getName(), servicio.getComponent().getClassName());
        Robolectric.buildService(PostService.class, servicio).create().startCommand(0, 1);
        return home;
    }

    @Test
    public void versionNuevaAbreVersionLowEnHome() throws Exception {
        homeConServicio();
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        Dialog aviso = ShadowDialog.getLatestDialog();
        assertEquals("6.8", ((TextView) aviso.findViewById(R.id.vvieja)).getText().toString());
        assertEquals("6.9", ((TextView) aviso.findViewById(R.id.vnueva)).getText().toString());
    }
}
