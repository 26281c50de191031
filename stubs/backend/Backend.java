// Stand-in for the app's PHP web service (not available here): HTTPS on 127.0.0.1, every endpoint the app calls under /WebService/ (Constructor's Clientes, Sucursales, Citas, PedidosLavado, Vehiculos, Marcas, Modelos, Colores, Paquetes, DetallesServicios, Rewards and Version; NotificacionBadge; ApiUpload's photo upload), answering with the JSON keys the app reads, over in-memory tables loaded from datos.json.
// Run from the project root: java -cp <gson jar> stubs/backend/Backend.java <port> stubs/backend/datos.json
// Prints LISTO when listening; exits when stdin reaches EOF. Key: localhost.p12 beside the data file (password changeit).

import com.google.gson.*;
import com.sun.net.httpserver.*;
import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;

public class Backend {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<String, JsonArray> T = new HashMap<>();          // tables
    static final Map<String, Function<Req, JsonObject>> R = new HashMap<>(); // routes (path after /WebService/)
    static final Map<String, byte[]> IMAGENES = new HashMap<>();       // uploaded vehicle photos by vehicle id
    static final Set<String> MATERIALIZADOS = new HashSet<>();         // "fecha|sucursal" whose slots exist
    static int port, versionImagen;

    /** One request: query parameters (raw, unencoded), body bytes, content type. */
    record Req(String method, Map<String, String> query, byte[] body, String ctype) {
        /** Query value, or null when absent, "" or "null". */
        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        JsonObject json() {
            try { JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
            catch (RuntimeException e) { return new JsonObject(); }
        }
    }

    public static void main(String[] args) throws Exception {
        port = Integer.parseInt(args[0]);
        Path datos = Paths.get(args[1]).toAbsolutePath();
        cargar(datos);
        rutas();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(datos.getParent().resolve("localhost.p12"))) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Backend::atender);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("LISTO");
        System.out.flush();
        while (System.in.read() != -1) { /* the parent keeps the pipe open */ }
        server.stop(0);
        System.exit(0);
    }

    // ---------------------------------------------------------------- data file

    /** Loads every top-level array of the data file as a table; resolves relative date markers. */
    static void cargar(Path datos) throws IOException {
        JsonObject raiz = JsonParser.parseString(Files.readString(datos, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : raiz.entrySet()) T.put(e.getKey(), (JsonArray) fechas(e.getValue()));
    }

    static final Pattern MARCA = Pattern.compile("\\$\\{(hoy|iso|ahora)([+-]\\d+)?\\}");

    /** ${hoy±d} → dd-MM-yyyy, ${iso±d} → yyyy-MM-dd, ${ahora±m} → yyyy-MM-dd HH:mm:ss (m minutes), relative to start-up. */
    static JsonElement fechas(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(fechas(x))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), fechas(x.getValue()))); return o; }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        Matcher m = MARCA.matcher(e.getAsString());
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            String v = switch (m.group(1)) {
                case "hoy" -> LocalDate.now().plusDays(n).format(DMY);
                case "iso" -> LocalDate.now().plusDays(n).format(ISO);
                default -> LocalDateTime.now().plusMinutes(n).withNano(0).format(DT);
            };
            m.appendReplacement(sb, v);
        }
        m.appendTail(sb);
        return new JsonPrimitive(sb.toString());
    }

    // ---------------------------------------------------------------- HTTP

    static void atender(HttpExchange ex) throws IOException {
        byte[] out; String tipo = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = new LinkedHashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String p : rq.split("&")) { int i = p.indexOf('='); if (i > 0) query.put(p.substring(0, i), p.substring(i + 1)); else if (!p.isEmpty()) query.put(p, ""); }
            String clave = path.startsWith("/WebService/") ? path.substring("/WebService/".length()) : path;
            if (clave.startsWith("ApiUpload/imagen/") && (out = imagen(clave)) != null) {
                tipo = "image/jpeg";
            } else {
                Function<Req, JsonObject> f = R.get(clave);
                Req req = new Req(ex.getRequestMethod(), query, body, ex.getRequestHeaders().getFirst("Content-Type"));
                synchronized (T) {
                    JsonObject r = f != null ? f.apply(req) : err("Ruta no encontrada: " + path);
                    out = r.toString().getBytes(StandardCharsets.UTF_8);
                }
                if (f == null) System.err.println("Backend: ruta desconocida " + ex.getRequestMethod() + " " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = err("Error del servidor: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] imagen(String clave) {
        String id = clave.substring("ApiUpload/imagen/".length()).replaceAll("\\.jpg$", "");
        synchronized (T) { return IMAGENES.get(id); }
    }

    // ---------------------------------------------------------------- table helpers

    static JsonArray t(String n) { return T.computeIfAbsent(n, k -> new JsonArray()); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean vivo(JsonObject o) { return !"1".equals(s(o, "eliminado")); }

    static List<JsonObject> filas(String tabla, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(tabla)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject porId(String tabla, String id) {
        if (id == null) return null;
        for (JsonObject o : filas(tabla, x -> id.equals(s(x, "id")))) return o;
        return null;
    }

    static String nuevoId(String tabla) {
        long max = 0;
        for (JsonElement e : t(tabla)) try { max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id"))); } catch (RuntimeException ignored) { }
        return String.valueOf(max + 1);
    }

    static JsonObject insertar(String tabla, JsonObject fila) {
        fila.addProperty("id", nuevoId(tabla));
        t(tabla).add(fila);
        return fila;
    }

    /** Copies the given body keys onto the row when present and not null; key may be "from>to". */
    static void copiar(JsonObject body, JsonObject fila, String... claves) {
        for (String c : claves) {
            String[] d = c.split(">");
            JsonElement v = body.get(d[0]);
            if (v != null && !v.isJsonNull()) fila.add(d.length > 1 ? d[1] : d[0], v.isJsonPrimitive() ? new JsonPrimitive(v.getAsString()) : v.deepCopy());
        }
    }

    static JsonArray arr(Collection<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonObject ok(String mensaje) { JsonObject o = new JsonObject(); o.addProperty("estado", "1"); o.addProperty("mensaje", mensaje); return o; }

    static JsonObject err(String mensaje) { JsonObject o = new JsonObject(); o.addProperty("estado", "2"); o.addProperty("mensaje", mensaje); return o; }

    static JsonObject lista(String clave, Collection<JsonObject> l) { JsonObject o = new JsonObject(); o.addProperty("estado", "1"); o.add(clave, arr(l)); return o; }

    static JsonObject con(JsonObject o, String k, String v) { o.addProperty(k, v); return o; }

    static String ahora() { return LocalDateTime.now().withNano(0).format(DT); }

    static LocalDate fecha(String dmy) { try { return dmy == null ? null : LocalDate.parse(dmy, DMY); } catch (DateTimeException e) { return null; } }

    static double num(String v) { try { return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; } }

    static String entero(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    // ---------------------------------------------------------------- derived values

    static JsonObject conNotvehiculo(JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = s(c, "id");
        o.addProperty("notvehiculo", filas("vehiculos", v -> vivo(v) && id != null && id.equals(s(v, "id_cliente"))).isEmpty() ? "1" : "0");
        return o;
    }

    /** Fills a client vehicle's names, size label, lottie and precio (= idtama, the tama parameter of ListaPaquetesAll.php) from the catalogues. */
    static void completarVehiculo(JsonObject v) {
        String tama = s(v, "idtama");
        for (JsonObject cat : filas("vehiculos", x -> "BODI1".equals(s(x, "id_cliente")) && tama != null && tama.equals(s(x, "idtama")))) {
            copiar(cat, v, "tamaño", "lottie");
        }
        if (tama != null) v.addProperty("precio", tama);
        JsonObject marca = porId("marcas", s(v, "idmarca")), modelo = porId("modelos", s(v, "idmodelo"));
        if (marca != null) v.addProperty("marca", s(marca, "marca"));
        if (modelo != null) v.addProperty("modelo", s(modelo, "modelo"));
        v.addProperty("nombre", ((s(v, "marca") == null ? "" : s(v, "marca")) + " " + (s(v, "modelo") == null ? "" : s(v, "modelo"))).trim());
    }

    /** Creates the slots of a branch for a date from the template (once); counts the stored citas already in them. */
    static void materializar(String fecha, String sucursal) {
        if (!MATERIALIZADOS.add(fecha + "|" + sucursal)) return;
        for (JsonObject p : filas("plantillaHorarios", x -> sucursal.equals(s(x, "sucursal")))) {
            String hora = s(p, "hora");
            List<JsonObject> citas = filas("citas", c -> vivo(c) && fecha.equals(s(c, "fecha")) && sucursal.equals(s(c, "sucursal")) && hora.equals(s(c, "hora")));
            JsonObject h = new JsonObject();
            h.addProperty("fecha", fecha); h.addProperty("hora", hora); h.addProperty("sucursal", sucursal);
            h.addProperty("espacios", s(p, "espacios")); h.addProperty("citas", String.valueOf(citas.size()));
            h.addProperty("activado", "1");
            insertar("horarios", h);
            recalcular(h);
            citas.forEach(c -> c.addProperty("horario", s(h, "id")));
        }
    }

    static void recalcular(JsonObject h) {
        long libres = Math.max(0, (long) num(s(h, "espacios")) - (long) num(s(h, "citas")));
        h.addProperty("libres", String.valueOf(libres));
        h.addProperty("estado", libres == 0 ? "1" : "0");
    }

    static List<String> sucursales(String sucursal) {
        if (sucursal != null) return List.of(sucursal);
        List<String> l = new ArrayList<>();
        filas("sucursales", x -> true).forEach(x -> l.add(s(x, "id")));
        return l;
    }

    /** ListaHorariosA.php and ListaHorarios.php: slots of a date (today when absent/invalid) for a branch (all when absent). */
    static JsonObject horarios(Req r) {
        LocalDate d = fecha(r.q("fecha"));
        String f = (d == null ? LocalDate.now() : d).format(DMY), suc = r.q("sucursal");
        sucursales(suc).forEach(x -> materializar(f, x));
        List<JsonObject> l = filas("horarios", h -> f.equals(s(h, "fecha")) && (suc == null || suc.equals(s(h, "sucursal"))) && !"0".equals(s(h, "activado")));
        l.sort(Comparator.comparing((JsonObject h) -> s(h, "hora")));
        return l.isEmpty() ? con(lista("eventos", l), "estado", "2") : lista("eventos", l);
    }

    /** Services rows for an order/appointment: the main package plus the cart. */
    static void servicios(String campo, String id, String paquete, String precio, JsonElement carrito) {
        JsonObject p = porId("paquetes", paquete);
        if (p != null) {
            JsonObject sv = new JsonObject();
            sv.addProperty("id", paquete); sv.addProperty(campo, id); sv.addProperty("nombre", s(p, "nombre"));
            sv.addProperty("precio", precio != null ? precio : s(p, "precio")); sv.addProperty("cantidad", "1");
            t("servicios").add(sv);
        }
        if (carrito != null && carrito.isJsonArray()) for (JsonElement e : carrito.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject c = e.getAsJsonObject(), sv = new JsonObject(), pq = porId("paquetes", s(c, "ID"));
            sv.addProperty("id", s(c, "ID")); sv.addProperty(campo, id);
            if (pq != null) sv.addProperty("nombre", s(pq, "nombre"));
            sv.addProperty("precio", s(c, "PRECIO")); sv.addProperty("cantidad", s(c, "CANTIDAD") == null ? "1" : s(c, "CANTIDAD"));
            t("servicios").add(sv);
        }
    }

    static final String[] ICOS = {"RECIBIDO", "SERVICIO", "FINALIZADO", "ENTREGADO"};

    // ---------------------------------------------------------------- routes

    static void rutas() {
        // Version / badge / notifications
        R.put("Constructor/Version/getVersion.php", r -> {
            List<JsonObject> l = filas("version", v -> r.q("id") == null || r.q("id").equals(s(v, "id")));
            return lista("version", l.isEmpty() ? filas("version", v -> true) : l);
        });
        R.put("NotificacionBadge/ObtenerNotificacionPedidos.php", r -> {
            JsonObject o = ok("ok"), n = new JsonObject();
            n.addProperty("total", filas("notificaciones", x -> vivo(x) && Objects.equals(r.q("cliente"), s(x, "cliente")) && "0".equals(s(x, "leido"))).size());
            o.add("notificaciones", n);
            return o;
        });
        R.put("Constructor/Clientes/InsertarNotificacionCliente.php", r -> {
            JsonObject b = r.json(), n = new JsonObject();
            copiar(b, n, "title", "body", "cliente", "estado", "fecha");
            if (s(n, "fecha") == null) n.addProperty("fecha", LocalDate.now().format(DMY));
            n.addProperty("leido", "0");
            n.addProperty("fecha_creacion", ahora());
            return con(ok("Notificación registrada"), "id", s(insertar("notificaciones", n), "id"));
        });
        R.put("Constructor/Clientes/BuscarNotificacionesPcliente.php", r -> {
            List<JsonObject> l = filas("notificaciones", x -> vivo(x) && Objects.equals(r.q("id"), s(x, "cliente")));
            Function<JsonObject, LocalDate> f = x -> { LocalDate d = fecha(s(x, "fecha")); return d == null ? LocalDate.MIN : d; };
            l.sort(Comparator.comparing(f).thenComparing(x -> num(s(x, "id"))).reversed());
            return lista("notificaciones", l);
        });
        R.put("Constructor/Clientes/ActualizarVistoNotificacionClientes.php", r -> {
            JsonObject n = porId("notificaciones", s(r.json(), "ID"));
            if (n == null) return err("Notificación no encontrada");
            n.addProperty("leido", "1");
            return ok("Notificación marcada como vista");
        });

        // Clients / points
        R.put("Constructor/Clientes/BuscarClienteYPuntos.php", r -> {
            JsonObject c = porId("clientes", r.q("id"));
            if (c == null || !vivo(c)) return err("Cliente no encontrado");
            JsonObject o = ok("ok");
            o.add("clientes", conNotvehiculo(c));
            return o;
        });
        R.put("Constructor/Clientes/BuscarDetallesPuntosPcliente.php", r -> {
            List<JsonObject> l = filas("puntos", x -> Objects.equals(r.q("id"), s(x, "cliente")));
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "fecha")).reversed());
            return l.isEmpty() ? con(lista("clientes", l), "estado", "2") : lista("clientes", l);
        });
        R.put("Constructor/Clientes/ListaClientes.php", r -> {
            List<JsonObject> l = new ArrayList<>();
            filas("clientes", Backend::vivo).forEach(c -> l.add(conNotvehiculo(c)));
            return lista("clientes", l);
        });
        R.put("Constructor/Clientes/InsertarClientes.php", r -> {
            JsonObject b = r.json(), c = new JsonObject();
            String email = s(b, "email");
            if (email == null || email.isBlank()) return err("Falta el correo");
            if (!filas("clientes", x -> vivo(x) && email.equalsIgnoreCase(s(x, "email"))).isEmpty()) return err("El correo ya está registrado");
            copiar(b, c, "nombre", "apellido_pat", "apellido_mat", "telefono", "genero", "email", "fecha", "miembro");
            c.addProperty("puntosBodi", "0");
            return con(ok("Cliente registrado"), "id", s(insertar("clientes", c), "id"));
        });
        R.put("Constructor/Clientes/ActualizarClientes.php", r -> {
            JsonObject b = r.json(), c = porId("clientes", s(b, "ID") != null ? s(b, "ID") : s(b, "id"));
            if (c == null) return err("Cliente no encontrado");
            copiar(b, c, "nombre", "apellido_pat", "apellido_mat", "telefono", "genero", "fecha");
            return ok("Cliente actualizado");
        });

        // Addresses
        R.put("Constructor/Clientes/ListaDirecciones.php", r ->
            lista("direccion", filas("direcciones", x -> vivo(x) && Objects.equals(r.q("id"), s(x, "cliente")))));
        String[] camposDir = {"calleprincipal", "cruzamientoderechoizquierdo", "numeroexterior", "colonia", "codigopostal", "referencias", "latitude", "longitude"};
        R.put("Constructor/Clientes/InsertarDireccion.php", r -> {
            JsonObject b = r.json(), d = new JsonObject();
            if (s(b, "cliente") == null) return err("Falta el cliente");
            copiar(b, d, "cliente", "nombre>nombretag");
            copiar(b, d, camposDir);
            return con(ok("Dirección registrada"), "id", s(insertar("direcciones", d), "id"));
        });
        R.put("Constructor/Clientes/ActualizarDireccion.php", r -> {
            JsonObject b = r.json(), d = porId("direcciones", s(b, "id"));
            if (d == null || !vivo(d)) return err("Dirección no encontrada");
            copiar(b, d, "nombre>nombretag");
            copiar(b, d, camposDir);
            return ok("Dirección actualizada");
        });
        R.put("Constructor/Clientes/ActualizarEliminarDireccion.php", r -> {
            JsonObject b = r.json(), d = porId("direcciones", s(b, "id"));
            if (d == null || !vivo(d)) return err("Dirección no encontrada");
            d.addProperty("eliminado", "1");
            copiar(b, d, "motivo");
            return ok("Dirección eliminada");
        });

        // Orders
        R.put("Constructor/PedidosLavado/ListavehiculosPorCliente.php", r -> {
            String f = r.q("fecha") != null ? r.q("fecha") : LocalDate.now().format(DMY);
            List<JsonObject> l = filas("pedidos", x -> Objects.equals(r.q("id"), s(x, "idcliente")) && f.equals(s(x, "dialaboral")));
            if (!l.isEmpty()) return lista("pedidos", l);
            return con(lista("paquetes", filas("promociones", x -> true)), "estado", "2");
        });
        R.put("Constructor/PedidosLavado/ListavehiculosIco.php", r -> {
            JsonObject p = porId("pedidos", r.q("id"));
            if (p == null) return err("Pedido no encontrado");
            List<JsonObject> l = new ArrayList<>();
            int n = Math.min(ICOS.length, Math.max(1, (int) num(s(p, "estatusvehiculopedido"))));
            for (int i = 0; i < n; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(p, "id")); o.addProperty("ico", ICOS[i]); o.addProperty("colorico", s(p, "colorico"));
                l.add(o);
            }
            return lista("pedidos", l);
        });
        R.put("Constructor/PedidosLavado/FindById.php", r -> {
            JsonObject p = porId("pedidos", r.q("pedidoid"));
            if (p == null) return err("Pedido no encontrado");
            JsonObject o = ok("ok"); o.add("pedido", p); return o;
        });
        R.put("Constructor/PedidosLavado/ListavehiculosPorCobrar.php", r -> {
            String f = r.q("fecha") != null ? r.q("fecha") : LocalDate.now().format(DMY);
            List<JsonObject> l = filas("pedidos", x -> "0".equals(s(x, "idestadopagado")) && f.equals(s(x, "dialaboral")) && (r.q("sucursal") == null || r.q("sucursal").equals(s(x, "idsucursal"))));
            return l.isEmpty() ? con(lista("pedidos", l), "estado", "2") : lista("pedidos", l);
        });
        R.put("Constructor/PedidosLavado/ListavehiculosPorEmpleado.php", r -> {
            List<JsonObject> l = filas("pedidos", x -> Objects.equals(r.q("id"), s(x, "idlavador")) && "2".equals(s(x, "estatusvehiculopedido")));
            return l.isEmpty() ? con(lista("pedidos", l), "estado", "2") : lista("pedidos", l);
        });
        R.put("Constructor/PedidosLavado/InsertarPedidoV2.php", r -> {
            JsonObject b = r.json(), p = new JsonObject();
            if (s(b, "cliente") == null && s(b, "nombrepedido") == null) return err("Faltan los datos del cliente");
            copiar(b, p, "dialab>dialaboral", "preciopaquete>total", "preciopaquete>totalpaquete", "vehiculo>idvehiculo", "paquete>idpaquete", "cliente>idcliente",
                "tama>idtama", "marca>idmarca", "modelo>idmodelo", "nombrepedido", "nombrepedido>cliente", "telefono", "color", "observa>observacion", "usuario",
                "sucursal>idsucursal", "calle_principal>calleprincipal", "cruzamiento_derecho_izquierdo>cruzamientoderechoizquierdo", "numero_exterior>numeroexterior",
                "colonia", "codigo_postal>codigopostal", "referencias", "latitude", "longitude", "horacita>horario", "direccion", "carrito");
            if (s(p, "dialaboral") == null) p.addProperty("dialaboral", LocalDate.now().format(DMY));
            JsonObject paq = porId("paquetes", s(p, "idpaquete")), suc = porId("sucursales", s(p, "idsucursal"));
            JsonObject marca = porId("marcas", s(p, "idmarca")), modelo = porId("modelos", s(p, "idmodelo"));
            if (paq != null) { p.addProperty("paquete", s(paq, "nombre")); p.addProperty("padre", s(paq, "padre")); p.addProperty("tiempoestimado", s(paq, "tiempodeservicio")); }
            if (suc != null) p.addProperty("sucursal", s(suc, "nombre"));
            if (marca != null) p.addProperty("marca", s(marca, "marca"));
            if (modelo != null) p.addProperty("modelo", s(modelo, "modelo"));
            for (JsonObject cat : filas("vehiculos", x -> "BODI1".equals(s(x, "id_cliente")) && Objects.equals(s(p, "idtama"), s(x, "idtama")))) p.addProperty("lottie", s(cat, "lottie"));
            p.addProperty("folio", "APP-" + nuevoId("pedidos"));
            p.addProperty("puntoscompra", entero(Math.floor(num(s(p, "total")) / 10)));
            p.addProperty("fpago", "EFECTIVO"); p.addProperty("idestadopagado", "0"); p.addProperty("estatusvehiculopedido", "1");
            p.addProperty("estatusservicio", 0); p.addProperty("miembro", 1); p.addProperty("horarecepcion", ahora());
            p.addProperty("cita", "1".equals(s(b, "iscita"))); p.addProperty("canje", "1".equals(s(b, "canje")));
            p.addProperty("domicilio", s(p, "calleprincipal") != null); p.addProperty("publico", false); p.addProperty("registrocita", false);
            p.addProperty("colorico", "#1976D2"); p.addProperty("colorbutton", "#1565C0"); p.addProperty("colortextbutton", "#FFFFFF");
            insertar("pedidos", p);
            servicios("pedido", s(p, "id"), s(p, "idpaquete"), s(p, "total"), b.get("carrito"));
            return con(ok("Pedido registrado"), "id", s(p, "id"));
        });
        R.put("Constructor/PedidosLavado/UpdateEliminar.php", r -> {
            JsonObject b = r.json(), p = porId("pedidos", s(b, "idpedido"));
            if (p == null) return err("Pedido no encontrado");
            p.addProperty("idestadopagado", "4"); p.addProperty("estadopagado", "CANCELADO");
            copiar(b, p, "motivo");
            return ok("Pedido cancelado");
        });
        R.put("Constructor/PedidosLavado/UpdateObservacion.php", r -> {
            JsonObject b = r.json(), p = porId("pedidos", s(b, "idpedido"));
            if (p == null) return err("Pedido no encontrado");
            copiar(b, p, "observacion");
            return ok("Observación actualizada");
        });

        // Rewards
        R.put("Constructor/Rewards/ListaRewards.php", r -> lista("clientes", filas("rewards", Backend::vivo)));
        R.put("Constructor/Rewards/InsertarSolicitudReward.php", r -> {
            JsonObject b = r.json(), c = porId("clientes", s(b, "cliente")), w = porId("rewards", s(b, "reward"));
            if (c == null || w == null) return err("Cliente o recompensa no encontrados");
            double tiene = num(s(c, "puntosBodi")), cuesta = num(s(w, "puntos"));
            if (tiene < cuesta) return err("Puntos insuficientes");
            c.addProperty("puntosBodi", entero(tiene - cuesta));
            JsonObject m = new JsonObject();
            m.addProperty("cliente", s(c, "id")); m.addProperty("fecha", ahora()); m.addProperty("accion", "R");
            m.addProperty("puntos", s(w, "puntos")); m.addProperty("concepto", s(w, "nombre")); m.addProperty("sucursal", "APP BODI");
            m.addProperty("colorbutton", "#C62828"); m.addProperty("colortextbutton", "#FFFFFF");
            insertar("puntos", m);
            return con(ok("Recompensa solicitada: " + s(w, "nombre")), "puntosBodi", s(c, "puntosBodi"));
        });

        // Branches / appointments
        R.put("Constructor/Sucursales/ListaVisibleNivel02DeSucursal.php", r ->
            lista("sucursales", filas("sucursales", x -> vivo(x) && (r.q("tipo") == null || r.q("tipo").equals(s(x, "tipo"))))));
        R.put("Constructor/Citas/ListaEventos.php", r -> {
            Map<String, Integer> n = new TreeMap<>();
            for (JsonObject c : filas("citas", x -> vivo(x) && fecha(s(x, "fecha")) != null && (r.q("sucursal") == null || r.q("sucursal").equals(s(x, "sucursal")))))
                n.merge(s(c, "fecha"), 1, Integer::sum);
            List<JsonObject> l = new ArrayList<>();
            n.forEach((f, k) -> { JsonObject o = new JsonObject(); o.addProperty("fecha", f); o.addProperty("citas", String.valueOf(k)); l.add(o); });
            l.sort(Comparator.comparing(o -> fecha(s(o, "fecha"))));
            return lista("eventos", l);
        });
        R.put("Constructor/Citas/ListaHorariosA.php", Backend::horarios);
        R.put("Constructor/Citas/ListaHorarios.php", Backend::horarios);
        R.put("Constructor/Citas/ListaCitasAgenda.php", r -> lista("eventos", filas("citas", x -> vivo(x)
            && (r.q("fecha") == null || r.q("fecha").equals(s(x, "fecha"))) && (r.q("sucursal") == null || r.q("sucursal").equals(s(x, "sucursal"))))));
        R.put("Constructor/Citas/InsertarCita.php", r -> {
            JsonObject b = r.json(), h = porId("horarios", s(b, "horario"));
            if (h == null || "0".equals(s(h, "activado"))) return err("El horario no existe");
            if (num(s(h, "libres")) <= 0 || "1".equals(s(h, "estado"))) return err("El horario ya está lleno");
            JsonObject c = b.deepCopy();
            c.addProperty("fecha", s(h, "fecha")); c.addProperty("hora", s(h, "hora")); c.addProperty("sucursal", s(h, "sucursal"));
            c.addProperty("estado", "1"); c.addProperty("fecha_creacion", ahora());
            insertar("citas", c);
            h.addProperty("citas", String.valueOf((long) num(s(h, "citas")) + 1));
            recalcular(h);
            JsonObject paq = porId("paquetes", s(b, "paquete"));
            servicios("cita", s(c, "id"), s(b, "paquete"), "1".equals(s(b, "servicio")) && paq != null ? s(paq, "preciodomicilio") : null, b.get("carrito"));
            return con(ok("Cita agendada para el " + s(h, "fecha") + " a las " + s(h, "hora")), "id", s(c, "id"));
        });
        R.put("Constructor/Citas/UpdateEliminarCita.php", r -> {
            JsonObject b = r.json(), c = porId("citas", s(b, "idpedido"));
            if (c == null || !vivo(c)) return err("Cita no encontrada");
            copiar(b, c, "estado", "motivo");
            c.addProperty("eliminado", "1"); // leaves the agenda (cancelled or received as an order) and frees its slot
            JsonObject h = porId("horarios", s(c, "horario"));
            if (h != null) { h.addProperty("citas", String.valueOf(Math.max(0, (long) num(s(h, "citas")) - 1))); recalcular(h); }
            return ok("Cita actualizada");
        });
        R.put("Constructor/Citas/UpdateEliminarHorario.php", r -> {
            JsonObject b = r.json(), h = porId("horarios", s(b, "id"));
            if (h == null) return err("Horario no encontrado");
            copiar(b, h, "estado");
            return ok("Horario actualizado");
        });
        R.put("Constructor/Citas/UpdateEspacios.php", r -> {
            JsonObject b = r.json(), h = porId("horarios", s(b, "id"));
            if (h == null || s(b, "espacios") == null) return err("Horario no encontrado");
            copiar(b, h, "espacios");
            recalcular(h);
            return ok("Espacios actualizados");
        });
        R.put("Constructor/Citas/InsertarHorario.php", r -> {
            JsonObject b = r.json(), h = new JsonObject();
            LocalDate d = fecha(s(b, "fecha"));
            if (d == null || s(b, "sucursal") == null || s(b, "hora") == null) return err("Faltan fecha, hora o sucursal");
            materializar(d.format(DMY), s(b, "sucursal"));
            copiar(b, h, "hora", "sucursal", "espacios");
            h.addProperty("fecha", d.format(DMY)); h.addProperty("citas", "0"); h.addProperty("activado", "1");
            insertar("horarios", h);
            recalcular(h);
            return con(ok("Horario registrado"), "id", s(h, "id"));
        });

        // Vehicles
        Function<Req, JsonObject> vehiculos = r -> lista("vehiculo", filas("vehiculos", x -> vivo(x) && Objects.equals(r.q("cliente"), s(x, "id_cliente"))));
        R.put("Constructor/Vehiculos/ListaVehiculos.php", vehiculos);
        R.put("Constructor/Vehiculos/ListaVehiculosV2.php", vehiculos);
        R.put("Constructor/Vehiculos/ActualizarVehiculo.php", r -> {
            JsonObject b = r.json(), v = porId("vehiculos", s(b, "id"));
            if (v == null || !vivo(v)) return err("Vehículo no encontrado");
            copiar(b, v, "tama>idtama", "marca>idmarca", "modelo>idmodelo", "color");
            completarVehiculo(v);
            return ok("Vehículo actualizado");
        });
        R.put("Constructor/Vehiculos/InsertarVehiculo.php", r -> { // for the add-vehicle screen (MiVehiculoNuevo)
            JsonObject b = r.json(), v = new JsonObject();
            if (s(b, "cliente") == null || s(b, "tama") == null) return err("Faltan cliente o tamaño");
            copiar(b, v, "cliente>id_cliente", "tama>idtama", "marca>idmarca", "modelo>idmodelo", "color");
            completarVehiculo(v);
            return con(ok("Vehículo registrado"), "id", s(insertar("vehiculos", v), "id"));
        });
        R.put("Constructor/Vehiculos/UpdateEliminarVehiculo.php", r -> {
            JsonObject v = porId("vehiculos", s(r.json(), "id"));
            if (v == null || !vivo(v)) return err("Vehículo no encontrado");
            v.addProperty("eliminado", "1");
            return ok("Vehículo eliminado");
        });
        R.put("ApiUpload/uplo.php", Backend::subir);

        // Catalogues
        R.put("Constructor/Paquetes/ListaPaquetesAll.php", r -> lista("paquetes", filas("paquetes", x -> vivo(x)
            && (r.q("tama") == null || r.q("tama").equals(s(x, "tamañodevehiculo"))) && (r.q("tipo") == null || r.q("tipo").equals(s(x, "tipodepaquete"))))));
        R.put("Constructor/Colores/ListaColores.php", r -> lista("colores", filas("colores", x -> true)));
        R.put("Constructor/Marcas/ListaMarcas.php", r -> lista("marcas", filas("marcas", x -> true)));
        R.put("Constructor/Marcas/ListaMarcasMasUsadas.php", r -> {
            Map<String, Long> uso = new HashMap<>();
            filas("vehiculos", x -> vivo(x) && s(x, "idmarca") != null).forEach(v -> uso.merge(s(v, "idmarca"), 1L, Long::sum));
            List<JsonObject> l = filas("marcas", m -> uso.containsKey(s(m, "id")));
            l.sort(Comparator.comparing((JsonObject m) -> uso.get(s(m, "id"))).reversed());
            return lista("marcas", l);
        });
        R.put("Constructor/Modelos/ListaModelos.php", r -> {
            List<JsonObject> l = filas("modelos", x -> Objects.equals(r.q("id"), s(x, "idmarca")));
            return l.isEmpty() ? con(lista("modelos", l), "estado", "2") : lista("modelos", l);
        });
        R.put("Constructor/DetallesServicios/ListaServiciosPorPedido.php", r -> lista("servicios", filas("servicios", x -> r.q("pedido") != null && r.q("pedido").equals(s(x, "pedido")))));
        R.put("Constructor/DetallesServicios/ListaServiciosPorCita.php", r -> lista("servicios", filas("servicios", x -> r.q("cita") != null && r.q("cita").equals(s(x, "cita")))));
    }

    // ---------------------------------------------------------------- photo upload (multipart)

    static JsonObject subir(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.ctype() == null ? "" : r.ctype());
        if (!m.find()) return err("Falta el boundary multipart");
        byte[] b = r.body(), sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> partes = new HashMap<>();
        int i = indexOf(b, sep, 0);
        while (i >= 0) {
            int ini = i + sep.length;
            if (ini + 1 < b.length && b[ini] == '-' && b[ini + 1] == '-') break;
            int sig = indexOf(b, sep, ini);
            if (sig < 0) break;
            int cab = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), ini);
            if (cab > 0 && cab < sig) {
                String cabeceras = new String(b, ini, cab - ini, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(cabeceras);
                int fin = sig - 2 >= cab + 4 && b[sig - 2] == '\r' && b[sig - 1] == '\n' ? sig - 2 : sig;
                if (n.find()) partes.put(n.group(1), Arrays.copyOfRange(b, cab + 4, fin));
            }
            i = sig;
        }
        String id = partes.containsKey("id") ? new String(partes.get("id"), StandardCharsets.UTF_8).trim() : null;
        JsonObject v = porId("vehiculos", id);
        if (v == null || partes.get("image") == null) return err("Vehículo o imagen no encontrados");
        IMAGENES.put(id, partes.get("image"));
        v.addProperty("imagen", "https://localhost:" + port + "/WebService/ApiUpload/imagen/" + id + ".jpg?v=" + (++versionImagen));
        return ok("Imagen guardada");
    }

    static int indexOf(byte[] b, byte[] p, int desde) {
        outer:
        for (int i = Math.max(0, desde); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
