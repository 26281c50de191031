/*
 * Builds a Lottie animation for one wash order, then colours its layers from a server lookup. The
 * template is read once from the panel.json asset and kept as text in SharedPreferences, so every
 * later call parses the same unedited template and never sees an earlier call's edits.
 * configureMembreciaLottie parses that text and rewrites the r (rotation) values of the layers
 * named Capa 5, Capa 6 and Capa 4, using the order's status and the caller's numbers. It then
 * passes the resulting JSON string to loadPedidos, which requests the order's icon list, loads and
 * plays the edited animation, tints layers by name through applyColorFilterToLottie, and finally
 * reveals the container and stops the shimmer.
 */
package com.example.notificacion.ClasesPersonalizadas;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigMembreciaLottie {

    /**
     * SharedPreferences key, in the file json_cache, under which the raw text of panel.json is
     * stored after the first read.
     */
    private static final String JSON_CACHE_KEY = "panel_json_cache";

    /**
     * Returns null while nothing is cached, which is what makes configureMembreciaLottie fall back
     * to reading the asset.
     */
    private static String getCachedJson(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("json_cache", Context.MODE_PRIVATE);
        return sharedPreferences.getString(JSON_CACHE_KEY, null);
    }

    private static void  clearJsonCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("json_cache", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(JSON_CACHE_KEY).apply();
    }

    /**
     * Written with apply(), so the write is asynchronous; the caller already holds the same string
     * and does not wait for it.
     */
    private static void cacheJson(Context context, String json) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("json_cache", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(JSON_CACHE_KEY, json).apply();
    }

    /**
     * Edits the template for one order and passes it on. replacement228, replacement1 and
     * replacement2 act on Capa 5 only when the vehicle status is 2 or the service status is 2. The
     * three Capa 6 values are applied to Capa 6 on every call, and rValue becomes Capa 4's fixed
     * rotation. Throws IOException if the asset cannot be read, and JSONException if the template
     * lacks any key read below.
     */
    public static void  configureMembreciaLottie(LinearLayout line,ShimmerFrameLayout shimer,
                                                 LottieAnimationView lottie, PedidosLavado pedido,
                                                 Context context, int replacement228, int replacement1, int replacement2
                                                 , int replacement170, int replacement1Capa6
                                                 , int replacement2Capa6, int rValue) throws JSONException, IOException {
        AssetManager assetManager = context.getAssets();

        String jsonCache = getCachedJson(context);

        // Only the first call reads the asset; afterwards the cached string is used even if the
        // asset changes, for as long as the key stays stored.
        if (jsonCache == null) {
            // Cargar el archivo JSON desde assets solo si no está en el caché
            StringBuilder stringBuilder = new StringBuilder();
            try (InputStream inputStream1 = assetManager.open("panel.json");
                 InputStreamReader inputStreamReader = new InputStreamReader(inputStream1);
                 BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                String lines;
                // readLine drops line breaks, so the lines are joined with nothing between them;
                // JSON parsing does not depend on those breaks.
                while ((lines = bufferedReader.readLine()) != null) {
                    stringBuilder.append(lines);
                }
            }

            jsonCache = stringBuilder.toString();
            cacheJson(context, jsonCache);  // Almacenar el JSON en caché
        }

        // Parsear el JSON
        JSONObject jsonObject = new JSONObject(jsonCache);
        // A fresh JSONObject is parsed on each call, which keeps the edits local to this call; the
        // cached text itself is never rewritten.
        JSONArray layersArray = jsonObject.getJSONArray("layers");

        // Layers are matched by their nm name, and a layer that matches none of the three names is
        // left as it is.
        for (int i = 0; i < layersArray.length(); i++) {
            JSONObject layerObject = layersArray.getJSONObject(i);
            String nm = layerObject.getString("nm");

            // Every keyframe of Capa 5's rotation must hold an s array of numbers; getInt throws
            // JSONException on a non-numeric entry, and that aborts the whole call.
            if ("Capa 5".equals(nm)) {
                JSONObject ksObject = layerObject.getJSONObject("ks");
                JSONObject rObject = ksObject.getJSONObject("r");
                JSONArray keyframesArray = rObject.getJSONArray("k");

                for (int j = 0; j < keyframesArray.length(); j++) {
                    JSONObject keyframe = keyframesArray.getJSONObject(j);
                    // The first rule sets each 228 to 0 when the vehicle status is 1 with service
                    // status 0, 1 or 3, or when the vehicle status is 3 or 4; vehicle 1 with
                    // service 2, for example, does not meet it.
                    JSONArray sArray = keyframe.getJSONArray("s");

                    // Realizar los reemplazos numéricos
                    if ((pedido.getEstatusvehiculopedido().equals("1") &&
                            (pedido.getEstatusservicio() == 0 || pedido.getEstatusservicio() == 1
                                    || pedido.getEstatusservicio() == 3))
                            || (pedido.getEstatusvehiculopedido().equals("3")
                            || pedido.getEstatusvehiculopedido().equals("4"))) {
                        // Cambiar los valores en sArray según sea necesario
                        for (int k = 0; k < sArray.length(); k++) {
                            if (sArray.getInt(k) == 228) {
                                sArray.put(k, 0); // Reemplaza 228 con 0
                            }
                        }
                    }

                    // CONDICION DOS

                    if (pedido.getEstatusvehiculopedido().equals("2") ||
                            pedido.getEstatusservicio() == 2) {
                        // Cambiar los valores en sArray según sea necesario
                        for (int k = 0; k < sArray.length(); k++) {
                            // Both rules can run on the same keyframe: with vehicle 3 and service
                            // 2, the first rule turns 228 into 0, and this rule then maps only the
                            // 1 and 2 entries.
                            if (sArray.getInt(k) == 228) {
                                sArray.put(k, replacement228); // Reemplaza 228
                            }
                            // Each check reads the value left by the previous replacement, so
                            // replacements chain: with replacement228 = 1 and replacement1 = 7, an
                            // entry of 228 ends as 7.
                            if (sArray.getInt(k) == 1) {
                                sArray.put(k, replacement1); // Reemplaza 1
                            }
                            if (sArray.getInt(k) == 2) {
                                sArray.put(k, replacement2); // Reemplaza 2
                            }
                        }
                    }
                }
            }
            // Capa 6 is rewritten whatever the order's status, and the same chaining applies, so
            // replacement170 = 2 would then be mapped on to replacement2Capa6.
            if ("Capa 6".equals(nm)) {
                JSONObject ksObject = layerObject.getJSONObject("ks");
                JSONObject rObject = ksObject.getJSONObject("r");
                JSONArray keyframesArray = rObject.getJSONArray("k");

                for (int j = 0; j < keyframesArray.length(); j++) {
                    JSONObject keyframe = keyframesArray.getJSONObject(j);
                    JSONArray sArray = keyframe.getJSONArray("s");
                    for (int k = 0; k < sArray.length(); k++) {
                        if (sArray.getInt(k) == 170) {
                            sArray.put(k, replacement170); // Reemplaza 170
                        }
                        if (sArray.getInt(k) == 1) {
                            sArray.put(k, replacement1Capa6); // Reemplaza 1
                        }
                        if (sArray.getInt(k) == 2) {
                            sArray.put(k, replacement2Capa6); // Reemplaza 2
                        }
                    }
                }
            }
            // Modificar el valor de "r" en "Capa 4"
            if ("Capa 4".equals(nm)) {
                JSONObject ksObject = layerObject.getJSONObject("ks");
                JSONObject rObject = ksObject.getJSONObject("r");
                // k becomes a single number here, so Capa 4 holds one static rotation in place of
                // whatever k held in the template.
                rObject.put("k", rValue); // Reemplaza el valor de "k" con el nuevo valor proporcionado
                // The break ends the layer loop, so a Capa 5 or Capa 6 layer listed after Capa 4
                // in the layers array is not edited.
                break; // Salir del bucle después de actualizar el valor
            }
        }

        // The edited tree is turned back into text because setAnimationFromJson takes the JSON as
        // a string.
        loadPedidos(line,shimer,jsonObject.toString(), lottie,pedido.getId(), pedido,context);
    }

    /**
     * Sends a GET for the order id and, once the response arrives, loads and plays the given
     * animation JSON before colouring it. Volley delivers these callbacks on the main thread, so
     * the view calls inside them run there.
     */
    public static void loadPedidos(LinearLayout line, ShimmerFrameLayout shimer,String json, LottieAnimationView lottie, String id, PedidosLavado pedido, Context context) {
        // The host comes from the IP string resource, and the order id is the only query
        // parameter.
        String URL = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/ListavehiculosIco.php?id=" + id;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    // estado is read first, so a response without it throws before the animation
                    // is loaded, and only the error toast appears.
                    String estado = response.getString("estado");

                    // Reemplazar el JSON con el nuevo contenido
                    lottie.setAnimationFromJson(json);
                    lottie.playAnimation();

                    String estatusVehiculo = pedido.getEstatusvehiculopedido();
                    int estatusServicio = pedido.getEstatusservicio();

                    switch (estado) {
                        case "1":
                            // Each returned order whose ico string is not empty names a layer to
                            // tint with that order's colorico.
                            JSONArray mensaje = response.getJSONArray("pedidos");
                            PedidosLavado[] metas = gson.fromJson(mensaje.toString(), PedidosLavado[].class);
                            List<PedidosLavado> pedidosLavadoList = Arrays.asList(metas);

                            // Lógica para cambiar el color de las partes de la miembresía
                            for (PedidosLavado selected : pedidosLavadoList) {


                                if (selected.getIco() != null && !selected.getIco().isEmpty()) {
                                    applyColorFilterToLottie(lottie,selected.getIco(), selected.getColorico());
                                }
                            }

                            // After the per-order colours, the current order's status tints one of
                            // three layers. Vehicle 1 with service 0, 1 or 3 tints RECIBIDO.
                            // Vehicle 1 with service 2, or vehicle 2 with service 0, 1 or 3, tints
                            // SERVICIO. Vehicle 3 tints FINALIZADO.
                            if ((estatusVehiculo.equals("1") && (estatusServicio == 1||estatusServicio == 3||estatusServicio == 0))) {
                                applyColorFilterToLottie(lottie,"RECIBIDO",pedido.getColorico());
                            }

                            if ((estatusVehiculo.equals("1") && estatusServicio == 2)
                                    || (estatusVehiculo.equals("2") && (estatusServicio == 1 || estatusServicio == 0|| estatusServicio == 3))) {
                                String color = pedido.getColorico(); // Color por defecto si no hay coincidencia
                                // Only service status 2 replaces the order's own colour with
                                // orange; inside this block that happens only for vehicle 1,
                                // because vehicle 2 enters the block only with service 0, 1 or 3.
                                if (estatusServicio == 2) {

                                    color = "#ff8000"; // Cambia el color según el estatus de servicio
                                }
                                applyColorFilterToLottie(lottie,"SERVICIO",color);
                            }
                            if (estatusVehiculo.equals("3")) {
                                applyColorFilterToLottie(lottie,"FINALIZADO",pedido.getColorico());

                            }

                            break;
                        // Estado 2 applies the same three status rules without the icon list and
                        // without the orange override; any other estado leaves the animation
                        // playing uncoloured.
                        case "2":
                            if ((estatusVehiculo.equals("1") && (estatusServicio == 1||estatusServicio == 3||estatusServicio == 0))) {
                                applyColorFilterToLottie(lottie,"RECIBIDO",pedido.getColorico());
                            }

                            if ((estatusVehiculo.equals("1") && estatusServicio == 2)
                                    || (estatusVehiculo.equals("2") && (estatusServicio == 1 || estatusServicio == 0|| estatusServicio == 3))) {
                                applyColorFilterToLottie(lottie,"SERVICIO",pedido.getColorico());
                            }
                            if (estatusVehiculo.equals("3")) {
                                applyColorFilterToLottie(lottie,"FINALIZADO",pedido.getColorico());

                            }
                            break;
                    }
                    // Reached for any estado, unknown ones included; after a JSONException these
                    // two calls are skipped and only the toast is shown.
                    line.setVisibility(View.VISIBLE);
                    shimer.stopShimmer();
                } catch (JSONException e) {
                    Toast.makeText(context, "ERR", Toast.LENGTH_SHORT).show();
                    // Mostrar un mensaje de error
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also reveals the container and stops the shimmer, but the
                // animation is not loaded on this path.
                Toast.makeText(context, "ERR", Toast.LENGTH_SHORT).show();
                // Mostrar un mensaje de error
                line.setVisibility(View.VISIBLE);
                shimer.stopShimmer();
            }
        });
        // Volley retry policy: 20000 ms timeout, up to 5 retries, and a backoff multiplier of 1,
        // so each attempt keeps the 20 s timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1));
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Tints everything under the named layer: the ** glob in the KeyPath matches all nested
     * content, and SRC_ATOP replaces each shape's colour while keeping its alpha, so "#ff8000"
     * draws the layer in solid orange wherever it is visible.
     */
    private static void applyColorFilterToLottie(LottieAnimationView lottie, String layerName, final String color) {
        lottie.addValueCallback(
                new KeyPath(layerName, "**"), // Selecciona todo el contenido de la capa
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        // The colour text is parsed each time Lottie asks for the value;
                        // Color.parseColor throws IllegalArgumentException for text that is
                        // neither #RRGGBB, #AARRGGBB nor a known colour name.
                        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                    }
                });
    }


}
