/*
 * Wraps the app's calls to its PHP web service. Each public method builds an HTTPS URL from the
 * host in the R.string.IP resource, queues a Volley JsonObjectRequest on the shared queue from
 * VolleySingleton, and returns at once; results arrive later through one of the nested callback
 * interfaces. Loaders send GET requests and read an "estado" field from the JSON reply: "1" means
 * the payload under a method-specific key is parsed with Gson into model objects, and "2" means
 * the failure callback. Writers POST or PUT a JSONObject body and check the same estado field,
 * some also showing a Toast. Several methods read "sucursalid", "iduser" or "domicilio" from the
 * "LoginUser" SharedPreferences, so those values must be stored before the methods are called.
 */
package com.example.notificacion;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.notificacion.ClasesPersonalizadas.VolleySingleton;
import com.example.notificacion.Home.Home;
import com.example.notificacion.ModelosDB.Agenda;
import com.example.notificacion.ModelosDB.Citas;
import com.example.notificacion.ModelosDB.Clientes;
import com.example.notificacion.ModelosDB.Colores;
import com.example.notificacion.ModelosDB.DetallesPedidos;
import com.example.notificacion.ModelosDB.Direccion;
import com.example.notificacion.ModelosDB.Horarios;
import com.example.notificacion.ModelosDB.Marc;
import com.example.notificacion.ModelosDB.Modelos;
import com.example.notificacion.ModelosDB.Paquetes;
import com.example.notificacion.ModelosDB.PedidosLavado;
import com.example.notificacion.ModelosDB.Vehiculo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no configuration. Every method takes the Context it needs for resources, preferences and
 * the request queue, so one instance can serve several screens. The list fields below are only the
 * last results delivered on this instance, and each new call overwrites them.
 */
public class SqlConector {

    Clientes clientes;
    /**
     * Last package list delivered by CargarListaServicios, after the optional home-service filter.
     * A successful reply replaces it rather than adding to it.
     */
    List<Paquetes> serviciosL;
    /**
     * Static, so it is shared by every instance. CargarDetallesServicios resets it to an empty
     * list on each call, while the details it loads go to the callback in a separate new list.
     */
    static ArrayList<DetallesPedidos> serviciosList;
    /**
     * CargarColores resets this to an empty list when it starts and replaces it with the parsed
     * colours on success, so it reads as empty while a request is in flight.
     */
    List<Colores> colorL;
    /**
     * Reset by CargarModelos before each request and replaced with the models of the requested
     * brand when a reply with estado "1" arrives.
     */
    List<Modelos> modeloL;
    /**
     * Written by CargarPaquetes after the same home-service filter that CargarListaServicios
     * applies to serviciosL.
     */
    List<Paquetes> paquetesL;
    /**
     * Shared by CargarMarcas and CargarMarcasMasUsadas. Both reset it when they start, so
     * whichever reply arrives last on this instance decides its contents.
     */
    List<Marc> marcaL;
    /**
     * Order parsed by the latest successful FindPedido. It is not cleared when a lookup fails, so
     * it can still hold an earlier order.
     */
    PedidosLavado pedido;
    /**
     * Set only on a successful CargarDireeccioes reply and never reset when a request starts, so
     * it keeps the previous client's addresses until new ones arrive.
     */
    List<Direccion> DireccionL;
    static ArrayList<Paquetes> serviciosListP;


    /**
     * Reset by CargarListaClientes and replaced with the full client list on estado "1".
     */
    List<Clientes> clientesL;

    /**
     * Events of the branch stored in preferences, as returned by the latest CargarListaEventos.
     */
    List<Agenda> agendaList;
    /**
     * Shared by CargarListaHorariosA and CargarListaHorarios. Both reset it and fill it from the
     * "eventos" array of their reply.
     */
    List<Horarios> horariosList;
    /**
     * Appointments for one date and branch from the latest CargarListaCitasAgendas.
     */
    List<Citas> citasList;
    /**
     * Shared by cargarPedidosPorCobrar and cargarPedidosPorEmpleadoActivo. Unlike most list fields
     * here, it holds a resizable ArrayList copy of the parsed array.
     */
    private List<PedidosLavado> pedidosLavadoL;

    /**
     * Posts {"ID": ID} to mark a client's notification as seen. Unlike most writers in this class,
     * it sends an explicit Content-Type header, and its default branch sends every estado other
     * than "1" to onFailed. A reply without estado lands in the catch, so every reply that reaches
     * the listener ends in exactly one callback. It keeps Volley's default retry policy, not the
     * 20-second policy used by most methods here.
     */
    public void actualizarNotificacionCliente(Context context, String ID, InsertarClienteCallback callback) {
        JSONObject jsonCliente = new JSONObject();
        try {
            jsonCliente.put("ID", ID);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ActualizarVistoNotificacionClientes.php",
                    jsonCliente,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // getString throws JSONException when estado is missing, and the
                                // catch then reports failure. org.json turns a numeric value into
                                // text, so a reply of {"estado":1} also matches case "1".
                                String estado = response.getString("estado");
                                switch (estado) {
                                    case "1":
                                        callback.onSuccess();
                                        break;
                                    case "2":
                                        callback.onFailed();
                                        break;
                                    default:
                                        callback.onFailed(); // Manejar respuesta inesperada
                                        break;
                                }
                            } catch (JSONException e) {
                                callback.onFailed();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onFailed();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    // A fresh header map is returned on every call. getBodyContentType below
                    // declares the same JSON type for the body itself.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Sets the library's own default timeout, retry count and backoff explicitly. This
            // request therefore gives up far sooner than the requests that use the 20-second
            // policy elsewhere in this class.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, // Tiempo límite (timeout) en milisegundos
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Número de intentos de reintento permitidos
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // Factor de retroceso
            ));
            // Queueing is the last step. The listeners above run only when a reply or error
            // arrives, so this method returns before the callback is invoked.
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (JSONException e) {
            // Reached only if building the body throws. The request is then never queued, and
            // failure is reported straight away on the calling thread instead of later through
            // Volley.
            callback.onFailed();
        }
    }

    /**
     * Success or failure with no payload. Used by actualizarNotificacionCliente, insertarCliente
     * and actualizarCliente, where onFailed covers a server estado of "2", an unreadable reply and
     * network errors alike.
     */
    public interface InsertarClienteCallback {
        void onSuccess();
        void onFailed();
    }
    /**
     * Receives the colour catalogue from CargarColores. The failure method carries no reason, so
     * callers cannot tell an estado of "2" from a timeout.
     */
    public interface ColoresLCallback {
        void onColoresLLoaded(List<Colores> colores);
        void onColoresLoadFailed();
    }

    /**
     * Receives the single order parsed by FindPedido, or a failure for estado "2", bad JSON or a
     * network error.
     */
    public interface PedidoLavadoCallback {
        void onPedidoLavadoLoaded(PedidosLavado pedido);
        void onPedidoLavadoLoadFailed();
    }

    /**
     * Receives one client, not a list. FindCliente parses it from the "clientes" object of the
     * reply.
     */
    public interface ClientesCallback {
        void onClientesLoaded(Clientes cliente);
        void onClientesLoadFailed();
    }


    /**
     * Shared by CargarListaServicios and CargarPaquetes. Both deliver packages already filtered to
     * those with a home-service price when the "domicilio" preference is true.
     */
    public interface PaquetesLCallback {
        void onPaquetesLLoaded(List<Paquetes> paquetes);
        void onPaquetesLLoadFailed();
    }

    /**
     * Receives the vehicles of one client from CargarVehiculosClientes, as a fixed-size list that
     * is not kept in any field.
     */
    public interface VehiculosCallback {
        void onVehiculosLoaded(List<Vehiculo> vehiculos);
        void onVehiculosLoadFailed();
    }

    /**
     * Receives the full client list from CargarListaClientes.
     */
    public interface ClientesLCallback {
        void onClientesLLoaded(List<Clientes> clientes);
        void onClientesLLoadFailed();
    }

    /**
     * Receives the branch events from CargarListaEventos. The failure method is named
     * onEventosLoadFailed, without the extra L used by the success method.
     */
    public interface EventosLCallback {
        void onEventosLLoaded(List<Agenda> eventos);
        void onEventosLoadFailed();
    }

    /**
     * Shared by CargarListaHorariosA, which takes the branch as a parameter, and
     * CargarListaHorarios, which reads it from preferences.
     */
    public interface HorariosLCallback {
        void onHorariosLLoaded(List<Horarios> horarios);
        void onHorariosLoadFailed();
    }

    /**
     * Receives the appointments for one date from CargarListaCitasAgendas.
     */
    public interface CitasAgendasLCallback {
        void onCitasAgendasLLoaded(List<Citas> citas);
        void onCitasAgendasLoadFailed();
    }

    /**
     * Shared by CargarMarcas and CargarMarcasMasUsadas, so one implementation can serve either the
     * full brand list or the most-used one.
     */
    public interface MarcasLCallback {
        void onMarcasLLoaded(List<Marc> marcas);
        void onMarcasLLoadFailed();
    }

    /**
     * Receives the models of one brand from CargarModelos.
     */
    public interface ModelosLCallback {
        void onModelosLLoaded(List<Modelos> modelos);
        void onModelosLLoadFailed();
    }
    /**
     * Receives the saved addresses of one client from CargarDireeccioes.
     */
    public interface DireccionLCallback {
        void onDireccionLLoaded(List<Direccion> direcciones);
        void onDireccionLLoadFailed();
    }
    /**
     * Shared by cargarPedidosPorCobrar and cargarPedidosPorEmpleadoActivo. Both hand over a
     * resizable ArrayList that the caller may change.
     */
    public interface PedidosPorCobrarLCallback {
        void onPedidosPorCobrarLLoaded(List<PedidosLavado> pedidos);
        void onPedidosPorCobrarLLoadFailed();
    }

    /**
     * Receives the service lines of an order as DetallesPedidos from the static
     * CargarDetallesServicios.
     */
    public interface ServiciosDetallesLCallback {
        void onServiciosDetallesLLoaded(ArrayList<DetallesPedidos> servicios);
        void onServiciosDetallesLLoadFailed();
    }

    /**
     * Declares the same method names as ServiciosDetallesLCallback, but the list holds Paquetes.
     * Both methods erase to onServiciosDetallesLLoaded(ArrayList), so one class cannot implement
     * both interfaces.
     */
    public interface ServiciosDetallesPLCallback {
        void onServiciosDetallesLLoaded(ArrayList<Paquetes> servicios);
        void onServiciosDetallesLLoadFailed();
    }

    /**
     * Receives "PEDIDO" or "CITA" from ProcesarPedido, depending on the cita and registrocita
     * flags of the submitted model.
     */
    public interface ProcesoPedidoCallback {
        void onPedidoLoaded(String mensaje);
        void onPedidoFailed();
    }

    /**
     * The success method is spelled onSucess and must be overridden with that exact name. Used by
     * actualizarEliminar (five parameters), actualizarEliminarPedido, actualizarEliminarHorario,
     * actualizarEspacios and actualizarObservacion.
     */
    public interface ActualizadoCallback {
        void onSucess();
        void onFailed();
    }

    /**
     * Used by insertarDireccionCliente, insertarHorario, actualizarDireccionCliente and the
     * four-parameter actualizarEliminar that removes an address.
     */
    public interface InsertarDireccionCallback {
        void onSuccess();
        void onFailed();
    }


    /**
     * Gets the whole colour catalogue and needs no parameters or preferences. It keeps Volley's
     * default retry policy, so it fails sooner than the loaders that set the 20-second policy.
     */
    public void CargarColores(Context context,ColoresLCallback callback) {
        colorL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Colores/ListaColores.php";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson=new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("colores");
                            // Gson maps each JSON object to a Colores by field name. An empty
                            // array gives an empty list, which still counts as success and reaches
                            // onColoresLLoaded.
                            Colores[] metas = gson.fromJson(mensaje.toString(), Colores[].class);
                            // Arrays.asList returns a fixed-size view of the array, so a caller
                            // that adds or removes colours gets UnsupportedOperationException and
                            // must copy the list first.
                            colorL = Arrays.asList(metas);

                            callback.onColoresLLoaded(colorL);
                            break;
                        case "2":
                            callback.onColoresLoadFailed();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onColoresLoadFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onColoresLoadFailed();
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Looks up one wash order by id. The id is appended to the query string exactly as given, so
     * it must already be URL-safe.
     */
    public void FindPedido(Context context,String id, PedidoLavadoCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/FindById.php?pedidoid=" + id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONObject mensaje = response.getJSONObject("pedido");
                            // The "pedido" value must be a JSON object. An array or a missing key
                            // throws JSONException and reports failure.
                            pedido = gson.fromJson(mensaje.toString(), PedidosLavado.class);
                            callback.onPedidoLavadoLoaded(pedido);
                            break;
                        case "2":
                            callback.onPedidoLavadoLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onPedidoLavadoLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onPedidoLavadoLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,     // Número de reintentos
                1f      // Factor de retroceso
        ));

        // The policy above uses a 20-second timeout, 5 retries and a backoff factor of 1. Volley
        // raises the timeout by the factor times itself after each retry, so the six attempts wait
        // 20, 40, 80, 160, 320 and 640 seconds. A server that never answers is therefore reported
        // as failed only after about 1260 seconds, roughly 21 minutes.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Fetches one client together with the data the BuscarClienteYPuntos endpoint returns. The
     * result goes only to the callback and is not stored in the clientes field.
     */
    public void FindCliente(Context context,String id, ClientesCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/BuscarClienteYPuntos.php?id=" + id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONObject mensaje = response.getJSONObject("clientes");
                            // The "clientes" key holds a single object here, unlike
                            // CargarListaClientes, where the same key holds an array.
                            Clientes metas = gson.fromJson(mensaje.toString(), Clientes.class);
                            callback.onClientesLoaded(metas);
                            break;
                        case "2":
                            callback.onClientesLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onClientesLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onClientesLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,     // Número de reintentos
                1f      // Factor de retroceso
        ));

        // Uses the same 20-second, 5-retry policy as FindPedido, so failures from an unreachable
        // server can take about 21 minutes to arrive.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Lists packages for a service type and a vehicle size, passed as the tipo and tama query
     * values. The two strings are concatenated without encoding, so they must already be URL-safe.
     */
    public void CargarListaServicios(String tmaño,String tipodeser,Context context,PaquetesLCallback callback) {

        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Paquetes/ListaPaquetesAll.php?tipo=" + tipodeser + "&tama=" + tmaño;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("paquetes");
                            Paquetes[] metas = gson.fromJson(mensaje.toString(), Paquetes[].class);
                            serviciosL = Arrays.asList(metas);
                            // The preference is read when the reply arrives, not when the request
                            // is sent. A change to "domicilio" in between affects the filter.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
                            boolean esDomicilio = sharedPreferences.getBoolean("domicilio", false);
                            // When the "domicilio" preference is true, packages without a
                            // home-service price are dropped. For example, 6 packages of which 2
                            // have a null preciodomicilio deliver 4. A missing key reads as false
                            // and leaves the list unfiltered.
                            if (esDomicilio){
                                // Collectors.toList builds a new list. The filtered result is
                                // therefore no longer the fixed-size Arrays.asList view, while the
                                // unfiltered one still is.
                                serviciosL = serviciosL.stream()
                                        .filter(producto -> producto.getPreciodomicilio() != null)
                                        .collect(Collectors.toList());
                            }
                            callback.onPaquetesLLoaded(serviciosL);
                            break;
                        case "2":
                            callback.onPaquetesLLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onPaquetesLLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onPaquetesLLoadFailed();
            }
        });
        // No retry policy is set, so this uses Volley's defaults, unlike CargarPaquetes, which
        // calls the same endpoint with the 20-second policy.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Loads the vehicles registered to one client id. The list goes straight to the callback and
     * no field keeps it.
     */
    public void CargarVehiculosClientes(Context context,String id,VehiculosCallback callback) {
        //vehiculos
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Vehiculos/ListaVehiculos.php?cliente=" + id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("vehiculo");
                            Vehiculo[] metas = gson.fromJson(mensaje.toString(), Vehiculo[].class);
                            // The callback gets a fixed-size Arrays.asList view, so a caller that
                            // adds or removes vehicles must copy it.
                            callback.onVehiculosLoaded(Arrays.asList(metas));
                            break;
                        case "2":
                            callback.onVehiculosLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onVehiculosLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onVehiculosLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,     // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);



    }

    /**
     * Downloads every client in one request. The reply's "clientes" array becomes clientesL before
     * the callback runs, so clientesL can be read from inside the callback.
     */
    public void CargarListaClientes(Context context,ClientesLCallback callback) {
        clientesL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ListaClientes.php";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("clientes");
                            Clientes[] metas = gson.fromJson(mensaje.toString(), Clientes[].class);
                            clientesL = Arrays.asList(metas);
                            callback.onClientesLLoaded(clientesL);
                            break;
                        case "2":
                            callback.onClientesLLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onClientesLLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onClientesLLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,     // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Loads the events of the branch stored under "sucursalid". A missing preference reads as an
     * empty string and yields a URL ending in "sucursal=".
     */
    public void CargarListaEventos(Context context,EventosLCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        String idsuc = sharedPreferences.getString("sucursalid", "");

        agendaList = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/ListaEventos.php?sucursal=" + idsuc;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("eventos");
                            Agenda[] metas = gson.fromJson(mensaje.toString(), Agenda[].class);
                            // Stored before the callback so clientesL-style reads of agendaList
                            // from inside the callback see the new data.
                            agendaList = Arrays.asList(metas);
                            callback.onEventosLLoaded(agendaList);
                            break;
                        case "2":
                            callback.onEventosLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onEventosLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onEventosLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,     // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Gets schedules for a date and an explicit branch id, from the ListaHorariosA endpoint. The
     * reply uses the key "eventos" even though it holds Horarios.
     */
    public void CargarListaHorariosA(Context context,String fecha,String sucursalid,HorariosLCallback callback) {
        horariosList = new ArrayList<>();
        // fecha and sucursalid are inserted as is. Their format must already match what the
        // endpoint expects, since no conversion or encoding happens here.
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/ListaHorariosA.php?fecha=" + fecha +"&sucursal="+ sucursalid; // Incluye sucursalid en el endpoint
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("eventos");
                            Horarios[] metas = gson.fromJson(mensaje.toString(), Horarios[].class);
                            horariosList = Arrays.asList(metas);
                            callback.onHorariosLLoaded(horariosList);
                            break;
                        case "2":
                            callback.onHorariosLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onHorariosLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onHorariosLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Same reply handling as CargarListaHorariosA, but it calls the ListaHorarios endpoint and
     * takes the branch from the "sucursalid" preference.
     */
    public void CargarListaHorarios(Context context,String fecha,HorariosLCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        String idsuc = sharedPreferences.getString("sucursalid", "");
        horariosList = new ArrayList<>();
        // If the preference is missing, the query becomes fecha=<date>&sucursal= with an empty
        // branch value.
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/ListaHorarios.php?fecha=" + fecha +"&sucursal="+ idsuc; // Incluye sucursalid en el endpoint
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("eventos");
                            Horarios[] metas = gson.fromJson(mensaje.toString(), Horarios[].class);
                            horariosList = Arrays.asList(metas);
                            callback.onHorariosLLoaded(horariosList);
                            break;
                        case "2":
                            callback.onHorariosLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onHorariosLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onHorariosLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Loads the appointments for a date at the branch from preferences. The result is parsed from
     * the "eventos" key into Citas.
     */
    public void CargarListaCitasAgendas(Context context,String fecha,CitasAgendasLCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        String idsuc = sharedPreferences.getString("sucursalid", "");
        citasList = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/ListaCitasAgenda.php?fecha=" + fecha +"&sucursal="+ idsuc;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("eventos");
                            Citas[] metas = gson.fromJson(mensaje.toString(), Citas[].class);
                            citasList = Arrays.asList(metas);
                            callback.onCitasAgendasLLoaded(citasList);
                            break;
                        case "2":
                            callback.onCitasAgendasLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onCitasAgendasLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onCitasAgendasLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Gets the full brand list. It resets marcaL before queueing, so a concurrent
     * CargarMarcasMasUsadas on the same instance competes for the same field.
     */
    public void CargarMarcas(Context context,MarcasLCallback callback) {
        marcaL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Marcas/ListaMarcas.php";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson=new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("marcas");
                            Marc[] metas = gson.fromJson(mensaje.toString(), Marc[].class);
                            marcaL = Arrays.asList(metas);
                            callback.onMarcasLLoaded(marcaL);
                            break;
                        case "2":
                            callback.onMarcasLLoadFailed();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Network errors and exhausted retries both arrive here. With the 20-second,
                // 5-retry policy below, that can take about 21 minutes against a server that does
                // not answer.
                callback.onMarcasLLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Loads the models of one brand, given as the id query value. No retry policy is set, so
     * Volley's defaults apply.
     */
    public void CargarModelos(String idmarca,Context context,ModelosLCallback callback) {
        modeloL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Modelos/ListaModelos.php?id=" + idmarca;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson=new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("modelos");
                            Modelos[] metas = gson.fromJson(mensaje.toString(), Modelos[].class);
                            modeloL = Arrays.asList(metas);
                            callback.onModelosLLoaded(modeloL);
                            break;
                        case "2":
                            callback.onModelosLLoadFailed();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onModelosLLoadFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onModelosLLoadFailed();
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Calls the same ListaPaquetesAll endpoint as CargarListaServicios and applies the same
     * "domicilio" filter. It differs in writing paquetesL and in using the 20-second, 5-retry
     * policy.
     */
    public void CargarPaquetes(String tmaño,String tipodeser,Context context,PaquetesLCallback callback) {

        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Paquetes/ListaPaquetesAll.php?tipo=" + tipodeser + "&tama=" + tmaño;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson=new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("paquetes");
                            Paquetes[] metas = gson.fromJson(mensaje.toString(), Paquetes[].class);
                            paquetesL = Arrays.asList(metas);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
                            boolean esDomicilio = sharedPreferences.getBoolean("domicilio", false);
                            // Example: with "domicilio" true and three packages whose home-service
                            // prices are 150, null and 200, only the two priced ones reach
                            // onPaquetesLLoaded.
                            if (esDomicilio){
                                paquetesL = paquetesL.stream()
                                        .filter(producto -> producto.getPreciodomicilio() != null)
                                        .collect(Collectors.toList());
                            }
                            callback.onPaquetesLLoaded(paquetesL);
                            break;
                        case "2":
                            callback.onPaquetesLLoadFailed();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onPaquetesLLoadFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onPaquetesLLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }




    /**
     * Loads the saved addresses of the client whose id is given. The reply's "direccion" array is
     * parsed into Direccion objects and stored in DireccionL.
     */
    public void CargarDireeccioes(String id,Context context,DireccionLCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ListaDirecciones.php?id=" + id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("direccion");
                            Direccion[] metas = gson.fromJson(mensaje.toString(), Direccion[].class);
                            DireccionL = Arrays.asList(metas);
                            callback.onDireccionLLoaded(DireccionL);
                            break;
                        case "2":
                            callback.onDireccionLLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onDireccionLLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onDireccionLLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Same flow as CargarMarcas, but against the ListaMarcasMasUsadas endpoint. Both methods
     * deliver through MarcasLCallback and write marcaL.
     */
    public void CargarMarcasMasUsadas(Context context,MarcasLCallback callback) {
        marcaL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Marcas/ListaMarcasMasUsadas.php";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson=new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            JSONArray mensaje=response.getJSONArray("marcas");
                            Marc[] metas = gson.fromJson(mensaje.toString(), Marc[].class);
                            marcaL = Arrays.asList(metas);
                            callback.onMarcasLLoaded(marcaL);
                            break;
                        case "2":
                            callback.onMarcasLLoadFailed();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                callback.onMarcasLLoadFailed();
            }
        });

        // Aplicar la política de reintento
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Lists the orders awaiting payment for the branch in preferences on the working day that
     * Home.getDialaboral() returns. The lambda listeners behave like the anonymous classes used
     * elsewhere.
     */
    public void cargarPedidosPorCobrar(Context context,PedidosPorCobrarLCallback callback) {
        pedidosLavadoL = new ArrayList<>();
        String sucursalid = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE).getString("sucursalid", "");
        // The working day is read once when the URL is built, so a later change does not affect a
        // request already queued.
        String dialab = Home.getDialaboral();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/ListavehiculosPorCobrar.php?sucursal="+sucursalid+"&fecha="+dialab ;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Gson gson = new Gson();
            try {
                String estado = response.getString("estado");
                switch (estado) {
                    case "1":
                        JSONArray mensaje = response.getJSONArray("pedidos");
                        PedidosLavado[] metas = gson.fromJson(mensaje.toString(), PedidosLavado[].class);
                        // Copying into an ArrayList gives callers a list they can add to or remove
                        // from, unlike the Arrays.asList views returned by the other loaders.
                        pedidosLavadoL = new ArrayList<>(Arrays.asList(metas));
                        callback.onPedidosPorCobrarLLoaded(pedidosLavadoL);
                        break;
                    case "2":
                        callback.onPedidosPorCobrarLLoadFailed();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onPedidosPorCobrarLLoadFailed();
            }
        }, error -> callback.onPedidosPorCobrarLLoadFailed());

        // Same 20-second timeout with 5 retries and doubling backoff as the other loaders.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                5,
                1f
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Lists the orders tied to one employee id, using the same reply handling and callback type as
     * cargarPedidosPorCobrar. No branch or date preference is read.
     */
    public void cargarPedidosPorEmpleadoActivo(String id,Context context, PedidosPorCobrarLCallback callback) {
        pedidosLavadoL = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/ListavehiculosPorEmpleado.php?id="+id;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Gson gson = new Gson();
            try {
                String estado = response.getString("estado");
                switch (estado) {
                    case "1":
                        JSONArray mensaje = response.getJSONArray("pedidos");
                        PedidosLavado[] metas = gson.fromJson(mensaje.toString(), PedidosLavado[].class);
                        // A resizable copy again, so callers of either pedidos loader can treat
                        // the list the same way.
                        pedidosLavadoL = new ArrayList<>(Arrays.asList(metas));
                        callback.onPedidosPorCobrarLLoaded(pedidosLavadoL);
                        break;
                    case "2":
                        callback.onPedidosPorCobrarLLoadFailed();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onPedidosPorCobrarLLoadFailed();
            }
        }, error -> callback.onPedidosPorCobrarLLoadFailed());

        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                5,
                1f
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    // llamado del paquete y su detalle
    public static void CargarDetallesServicios(Context context,PedidosLavado pedido,ServiciosDetallesLCallback callback) {
        // Static, so it can be called without an instance, which is why it can only touch the
        // static serviciosList field. pedido must be non-null, since getId is called while the URL
        // is built.
        serviciosList = new ArrayList<>();
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/DetallesServicios/ListaServiciosPorPedido.php?pedido=" + pedido.getId();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("servicios");
                            DetallesPedidos[] metas = gson.fromJson(mensaje.toString(), DetallesPedidos[].class);
                            // A new ArrayList is handed over instead of filling serviciosList, so
                            // the static field stays empty after this call.
                            callback.onServiciosDetallesLLoaded(new ArrayList<>(Arrays.asList(metas)));
                            break;
                        case "2":
                            callback.onServiciosDetallesLLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onServiciosDetallesLLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onServiciosDetallesLLoadFailed();
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    // llamado del paquete y su detalle
    public static void CargarDetallesServiciosCitas(Context context,String idcita,ServiciosDetallesPLCallback callback) {
        // Loads the services attached to a cita id. The reply's "servicios" entries are parsed as
        // Paquetes, not DetallesPedidos, hence the separate callback type. No field is written.
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/DetallesServicios/ListaServiciosPorCita.php?cita=" + idcita;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            JSONArray mensaje = response.getJSONArray("servicios");
                            Paquetes[] metas = gson.fromJson(mensaje.toString(), Paquetes[].class);
                            callback.onServiciosDetallesLLoaded(new ArrayList<>(Arrays.asList(metas)));
                            break;
                        case "2":
                            callback.onServiciosDetallesLLoadFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onServiciosDetallesLLoadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onServiciosDetallesLLoadFailed();
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Submits either an appointment or a wash order built from modelo and the cart. The body is
     * assembled before anything is queued, so a JSONException from building it reaches the caller
     * directly instead of the callback.
     */
    public void ProcesarPedido(PedidosLavado modelo, List<Paquetes> carrito, Context context,ProcesoPedidoCallback callback) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        // Both values default to an empty string when missing from preferences. Only the order
        // branch below sends them.
        String iduser = prefs.getString("iduser", "");
        String idsuc = prefs.getString("sucursalid", "");
        JSONArray jsonArray = new JSONArray();
        String url;
        // Only a model with both isCita and isRegistrocita true goes to InsertarCita. Every other
        // combination, including a cita without registrocita, goes to InsertarPedidoV2.
        if (modelo.isCita() && modelo.isRegistrocita()) {
            url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/InsertarCita.php";
        }
        else{
            url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/InsertarPedidoV2.php";
        }
        JSONObject jobject = new JSONObject();
        // Uses the same condition as the URL choice above, so the body shape always matches the
        // endpoint. The two tests must change together.
        if (modelo.isCita() && modelo.isRegistrocita()) {
            // A null cart sends an empty "carrito" array. Otherwise each package becomes one
            // entry: two packages give [{"ID":...,"PRECIO":...,"CANTIDAD":...}, {...}] in cart
            // order.
            if (carrito != null) {
                for (int i = 0; i < carrito.size(); i++) {
                    Paquetes paq = carrito.get(i);
                    JSONObject paqueteJson = new JSONObject();
                    paqueteJson.put("ID", paq.getId());
                    paqueteJson.put("PRECIO", paq.getPrecio());
                    paqueteJson.put("CANTIDAD", paq.getCantidad());
                    jsonArray.put(paqueteJson);
                }
            }

            jobject.put("cliente", modelo.getIdcliente());
            jobject.put("vehiculo", modelo.getIdvehiculo());
            // The home-service flag is sent as 1 or 0, not as a JSON boolean.
            jobject.put("servicio", modelo.isDomicilio() ? 1 : 0);
            // On Android, JSONObject.put with a null value removes the key. The location and
            // address keys put as null here therefore do not appear in the cita body at all.
            jobject.put("longitude", null);
            jobject.put("latitude", null);
            jobject.put("calleprincipal",null);
            jobject.put("cruzamiento",null);
            jobject.put("numeroexterior",null);
            jobject.put("colonia",null);
            jobject.put("codigopostal",null);
            jobject.put("referencias",null);
            jobject.put("horario", modelo.getHorario());
            jobject.put("paquete", modelo.getIdpaquete());
            jobject.put("direccion", null);
            jobject.put("tamaño", modelo.getIdtama());
            jobject.put("modelo", modelo.getIdmodelo());
            jobject.put("marca", modelo.getIdmarca());
            jobject.put("nombrecita", modelo.getNombrepedido());
            jobject.put("carrito", jsonArray);
        }
        else {
            if (carrito != null) {
                for (int i = 0; i < carrito.size(); i++) {
                    Paquetes paq = carrito.get(i);
                    JSONObject paqueteJson = new JSONObject();
                    paqueteJson.put("ID", paq.getId());
                    paqueteJson.put("PRECIO", paq.getPrecio());
                    paqueteJson.put("CANTIDAD", paq.getCantidad());
                    jsonArray.put(paqueteJson);
                }
            }
            // Prefers the model's own working day and falls back to Home.getDialaboral() when it
            // is null or empty. For example, a model with an empty dialaboral is sent with the
            // global value.
            jobject.put("dialab",modelo.getDialaboral() != null && !modelo.getDialaboral().isEmpty() ? modelo.getDialaboral() : Home.getDialaboral());
            jobject.put("preciopaquete", modelo.getTotalpaquete());
            jobject.put("vehiculo", modelo.getIdvehiculo());
            jobject.put("paquete", modelo.getIdpaquete());
            jobject.put("cliente", modelo.getIdcliente());
            jobject.put("tama", modelo.getIdtama());
            jobject.put("marca", modelo.getIdmarca());
            jobject.put("modelo", modelo.getIdmodelo());
            jobject.put("nombrepedido", modelo.getNombrepedido());
            jobject.put("telefono", modelo.getTelefono());
            jobject.put("color", modelo.getColor());
            jobject.put("observa", modelo.getObservacion());
            jobject.put("usuario", iduser);
            jobject.put("sucursal", idsuc);
            jobject.put("calle_principal",modelo.getCalleprincipal());
            jobject.put("cruzamiento_derecho_izquierdo",modelo.getCruzamientoderechoizquierdo());
            jobject.put("numero_exterior",modelo.getNumeroexterior());
            jobject.put("colonia",modelo.getColonia());
            jobject.put("codigo_postal",modelo.getCodigopostal());
            jobject.put("referencias",modelo.getReferencias());
            jobject.put("latitude", modelo.getLatitude());
            jobject.put("longitude", modelo.getLongitude());
            // The cita and canje flags are sent as 1 or 0. horacita carries the same getHorario
            // value that the cita body sends as "horario".
            jobject.put("iscita", modelo.isCita() ? 1 : 0);
            jobject.put("horacita", modelo.getHorario());
            jobject.put("direccion", modelo.getDireccion());
            jobject.put("canje", modelo.isCanje() ? 1 : 0);
            jobject.put("carrito", jsonArray);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            // The message is "PEDIDO" only when both flags are false. A cita, or a
                            // registrocita without cita, yields "CITA". The callback runs before
                            // the follow-up update below is queued.
                            callback.onPedidoLoaded(!modelo.isRegistrocita() && !modelo.isCita() ? "PEDIDO" : "CITA");
                            // A cita that is not a fresh registration was submitted through the
                            // order endpoint. Its source cita, identified by getIdservicio, is
                            // then marked with estado "1" and motive "CITA RECIBIDA". A null id
                            // skips this step.
                            if (modelo.isCita() && (!modelo.isRegistrocita())) {
                                String id = modelo.getIdservicio();
                                if (id != null){
                                    // The update's outcome is ignored by these empty callbacks.
                                    // actualizarEliminar still shows its own Toast for estado "1"
                                    // or "2".
                                    actualizarEliminar(context, id,"CITA RECIBIDA", "1", new ActualizadoCallback() {
                                        @Override
                                        public void onSucess() {

                                        }

                                        @Override
                                        public void onFailed() {

                                        }
                                    });
                                }
                            }
                            break;
                        case "2":
                            callback.onPedidoFailed();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onPedidoFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onPedidoFailed();
            }
        }) {
            // Returns no extra headers. The JSON content type comes from getBodyContentType.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // With 0 retries, a request that gets no reply within 20 seconds is reported through
        // onPedidoFailed without being sent again, so the insert body goes out at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                0,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Updates a cita's estado and motive through UpdateEliminarCita. This is the five-parameter
     * overload, told apart from the address version by its extra estado argument and its
     * ActualizadoCallback type. No retry policy is set, so Volley's defaults apply.
     */
    public void actualizarEliminar(Context context,String idpedido,String motivo,String estado,ActualizadoCallback callback) {
        String url="https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/UpdateEliminarCita.php";
        JSONObject jsonlista=new JSONObject();
        try {
            jsonlista.put("idpedido",idpedido);
            jsonlista.put("estado",estado);
            jsonlista.put("motivo",motivo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest js=new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            // The Toasts use the application context, so they can still be shown
                            // after the screen that started the request has closed.
                            Toast.makeText(context.getApplicationContext(),"CITA ACTUALIZADA CON EXITO",Toast.LENGTH_LONG).show();
                            callback.onSucess();
                            break;
                        case "2":
                            Toast.makeText(context.getApplicationContext(),"HUBO UN PROBLEMA AL ELIMINAR LA CITA",Toast.LENGTH_LONG).show();
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // The queue is looked up with the application context, matching the Toasts above, so the
        // request does not depend on an Activity context.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(js);
    }

    /**
     * Asks UpdateEliminar to remove an order, sending its id and the motive. Success and every
     * failure path show a Toast with the passed context, then or before calling the callback.
     */
    public void actualizarEliminarPedido(Context context,String idpedido,String motivo,ActualizadoCallback callback) {
        String url="https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/UpdateEliminar.php";
        JSONObject jsonlista=new JSONObject();
        try {
            jsonlista.put("idpedido",idpedido);
            jsonlista.put("motivo",motivo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prints the body to standard output, which on Android goes to logcat.
        System.out.println(jsonlista);
        JsonObjectRequest js=new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            Toast.makeText(context,"PEDIDO ELIMINADO CON EXITO",Toast.LENGTH_LONG).show();
                            callback.onSucess();
                            break;
                        case "2":
                            Toast.makeText(context,"HUBO UN PROBLEMA AL ELIMINAR EL PEDIDO",Toast.LENGTH_LONG).show();
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    Toast.makeText(context,"HUBO UN PROBLEMA AL ELIMINAR EL PEDIDO",Toast.LENGTH_LONG).show();
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The callback runs before the Toast here, while the estado branches above show
                // the Toast first. Callers that close the screen in onFailed should keep that
                // order in mind.
                callback.onFailed();
                Toast.makeText(context,"HUBO UN PROBLEMA AL ELIMINAR EL PEDIDO",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        // Uses the 20-second, 5-retry policy, so this POST can be sent up to six times if earlier
        // attempts time out.
        js.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(js);
    }

    /**
     * Sets the estado of the schedule slot whose id is passed, through UpdateEliminarHorario. The
     * body uses the key "id" even though the parameter is named idpedido. Success shows no Toast,
     * only the callback.
     */
    public void actualizarEliminarHorario(Context context,String idpedido,String estado,ActualizadoCallback callback) {
        String url="https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/UpdateEliminarHorario.php";
        JSONObject jsonlista=new JSONObject();
        try {
            jsonlista.put("id",idpedido);
            jsonlista.put("estado",estado);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest js=new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            callback.onSucess();
                            break;
                        case "2":
                            Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL HORARIO",Toast.LENGTH_LONG).show();
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL HORARIO",Toast.LENGTH_LONG).show();
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
                Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL HORARIO",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        js.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(js);
    }

    /**
     * Sends a new value for a schedule slot's espacios as a string. The body key is "id", and the
     * number format is left to the server.
     */
    public void actualizarEspacios(Context context,String idpedido,String espacios,ActualizadoCallback callback) {
        String url="https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/UpdateEspacios.php";
        JSONObject jsonlista=new JSONObject();
        try {
            jsonlista.put("id",idpedido);
            jsonlista.put("espacios",espacios);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest js=new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            callback.onSucess();
                            break;
                        case "2":
                            Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL ESPACIO",Toast.LENGTH_LONG).show();
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL ESPACIO",Toast.LENGTH_LONG).show();
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
                Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR EL HORARIO",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        js.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(js);
    }

    /**
     * Replaces an order's observation text. Unlike the writers above, a failure while building the
     * body throws RuntimeException to the caller instead of being printed and ignored.
     */
    public void actualizarObservacion(Context context,String idpedido,String observacion,ActualizadoCallback callback) {
        String url="https://" + context.getString(R.string.IP) + "/WebService/Constructor/PedidosLavado/UpdateObservacion.php";
        JSONObject jsonlista=new JSONObject();
        try {
            jsonlista.put("idpedido",idpedido);
            jsonlista.put("observacion",observacion);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Logs the body before sending, as actualizarEliminarPedido does.
        System.out.println(jsonlista);
        JsonObjectRequest js=new JsonObjectRequest(Request.Method.POST, url, jsonlista, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado){
                        case "1":
                            Toast.makeText(context,"OBSERVACIONES ACTUALIZADOS",Toast.LENGTH_LONG).show();
                            callback.onSucess();
                            break;
                        case "2":
                            Toast.makeText(context,"HUBO UN PROBLEMA AL ACTUALIZAR LA OBSERVACION",Toast.LENGTH_LONG).show();
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };
        js.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(js);
    }

    /**
     * Registers a new client. Names and email are upper-cased with the default locale before
     * sending, and "miembro" is always "1". A null nombre, apellidoPat, apellidoMat or email
     * throws NullPointerException before any request is built.
     */
    public void insertarCliente(Context context, String genero, String nombre, String apellidoPat, String apellidoMat, String telefono, String email, String fecha, InsertarClienteCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/InsertarClientes.php";
        JSONObject jsonCliente = new JSONObject();
        try {
            jsonCliente.put("nombre", nombre.toUpperCase());
            jsonCliente.put("apellido_pat", apellidoPat.toUpperCase());
            jsonCliente.put("apellido_mat", apellidoMat.toUpperCase());
            jsonCliente.put("telefono", telefono);
            jsonCliente.put("genero", genero);
            jsonCliente.put("email", email.toUpperCase());
            jsonCliente.put("fecha", fecha);
            jsonCliente.put("miembro", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonCliente, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            callback.onSuccess();
                            break;
                        case "2":
                            callback.onFailed(); // Manejar error de inserción
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // No retries, as in ProcesarPedido, so a timeout after 20 seconds reports onFailed without
        // posting the client a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                0,      // Número de reintentos
                1f      // Factor de retroceso
        ));

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Updates an existing client by ID with the same upper-casing as insertarCliente. Email is
     * neither taken nor sent, so this call cannot change it. Null name parts throw before the
     * request is queued.
     */
    public void actualizarCliente(Context context,String ID,String genero, String nombre, String apellidoPat, String apellidoMat, String telefono, String fecha, InsertarClienteCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ActualizarClientes.php";
        JSONObject jsonCliente = new JSONObject();
        try {
            jsonCliente.put("ID", ID);
            jsonCliente.put("nombre", nombre.toUpperCase());
            jsonCliente.put("apellido_pat", apellidoPat.toUpperCase());
            jsonCliente.put("apellido_mat", apellidoMat.toUpperCase());
            jsonCliente.put("telefono", telefono);
            jsonCliente.put("genero", genero);
            jsonCliente.put("fecha", fecha);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonCliente, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            callback.onSuccess();
                            break;
                        case "2":
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            };

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Unlike insertarCliente, this update uses 5 retries, so the POST may reach the server
        // more than once when replies are slow.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  // Timeout de 20 segundos
                5,      // Número de reintentos
                1f      // Factor de retroceso
        ));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }



    /**
     * Saves a new address for a client. Coordinates are passed and sent as strings, and all fields
     * go unchanged, with no upper-casing. No retry policy is set, so Volley's defaults apply.
     */
    public void insertarDireccionCliente(Context context, String nombre, String cliente, String callePrincipal, String cruzamiento, String numeroExterior, String colonia, String codigoPostal, String referencias, String latitude, String longitude, InsertarDireccionCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/InsertarDireccion.php";
        JSONObject jsonDireccion = new JSONObject();
        try {
            jsonDireccion.put("nombre", nombre);
            jsonDireccion.put("cliente", cliente);
            jsonDireccion.put("calleprincipal", callePrincipal);
            // The body key is cruzamientoderechoizquierdo, while ProcesarPedido sends the same
            // data as cruzamiento_derecho_izquierdo to the order endpoint. Each endpoint has its
            // own spelling.
            jsonDireccion.put("cruzamientoderechoizquierdo", cruzamiento);
            jsonDireccion.put("numeroexterior", numeroExterior);
            jsonDireccion.put("colonia", colonia);
            jsonDireccion.put("codigopostal", codigoPostal);
            jsonDireccion.put("referencias", referencias);
            jsonDireccion.put("latitude", latitude);
            jsonDireccion.put("longitude", longitude);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonDireccion, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            callback.onSuccess();
                            break;
                        case "2":
                            callback.onFailed(); // Manejar error de inserción
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        });

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Creates a schedule slot at hora on fecha, with espacios as a string, for the branch in
     * preferences. An empty "sucursalid" is sent as an empty string.
     */
    public void insertarHorario(Context context, String hora, String fecha,String espacios,InsertarDireccionCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginUser", Context.MODE_PRIVATE);
        String idsuc = sharedPreferences.getString("sucursalid", "");
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Citas/InsertarHorario.php";
        JSONObject jsonDireccion = new JSONObject();
        try {
            jsonDireccion.put("hora", hora);
            jsonDireccion.put("fecha", fecha);
            jsonDireccion.put("sucursal", idsuc);
            jsonDireccion.put("espacios", espacios);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonDireccion, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            callback.onSuccess();
                            break;
                        case "2":
                            callback.onFailed(); // Manejar error de inserción
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        });

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
    /**
     * Updates an address by its own id, not the client's, with a PUT request. The field keys match
     * insertarDireccionCliente.
     */
    public void actualizarDireccionCliente(Context context, String nombre, String id, String callePrincipal, String cruzamiento, String numeroExterior, String colonia, String codigoPostal, String referencias, String latitude, String longitude, InsertarDireccionCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ActualizarDireccion.php";
        JSONObject jsonDireccion = new JSONObject();
        try {
            jsonDireccion.put("nombre", nombre);
            jsonDireccion.put("id", id);
            jsonDireccion.put("calleprincipal", callePrincipal);
            jsonDireccion.put("cruzamientoderechoizquierdo", cruzamiento);
            jsonDireccion.put("numeroexterior", numeroExterior);
            jsonDireccion.put("colonia", colonia);
            jsonDireccion.put("codigopostal", codigoPostal);
            jsonDireccion.put("referencias", referencias);
            jsonDireccion.put("latitude", latitude);
            jsonDireccion.put("longitude", longitude);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // PUT sends the JSON body the same way the POST requests do, since getBodyContentType is
        // left at JsonObjectRequest's JSON type.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonDireccion, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            callback.onSuccess();
                            break;
                        case "2":
                            callback.onFailed();
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
            }
        });

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Removes an address with a motive through a PUT to ActualizarEliminarDireccion. Java picks
     * this overload by its four parameters and InsertarDireccionCallback type, not the cita
     * version above.
     */
    public void actualizarEliminar(Context context, String id, String motivo, InsertarDireccionCallback callback) {
        String url = "https://" + context.getString(R.string.IP) + "/WebService/Constructor/Clientes/ActualizarEliminarDireccion.php";
        JSONObject jsonDireccion = new JSONObject();
        try {
            jsonDireccion.put("id", id);
            jsonDireccion.put("motivo", motivo);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonDireccion, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String estado = response.getString("estado");
                    switch (estado) {
                        case "1":
                            // onSuccess runs before the Toast, so a callback that finishes the
                            // screen still lets the Toast appear, because it uses the application
                            // context.
                            callback.onSuccess();
                            Toast.makeText(context.getApplicationContext(),"DIRECCION ELIMINADO CON EXITO",Toast.LENGTH_LONG).show();
                            break;
                        case "2":
                            Toast.makeText(context.getApplicationContext(),"HUBO UN PROBLEMA AL ELIMINAR LA DIRECCION (2)",Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (JSONException e) {
                    callback.onFailed();
                    e.printStackTrace();
                    Toast.makeText(context.getApplicationContext(),"HUBO UN PROBLEMA AL ELIMINAR LA DIRECCION (JSON)",Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed();
                Toast.makeText(context.getApplicationContext(),"HUBO UN PROBLEMA AL ELIMINAR LA DIRECCION (RES)",Toast.LENGTH_LONG).show();
            }
        });

        // Uses Volley's default retry policy, like the other address writers.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
