// Stand-in for the app's backend, which can't be had here. A small in-memory HTTP server on
// 127.0.0.1: it parses form, multipart, query and JSON requests, checks the session token, keeps
// what the app creates while it runs, loads its seed data from seed.json, and serves login, file
// upload, the payment gateway's order call (v1/orders) and the push service (fcm/send). The
// routes of each area of the app are in the *Routes classes beside it.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A request: its parameters (query and form, merged), uploaded files, JSON body and user. */
    static final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        JsonObject user;
        String org;

        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        List<String> all(String key) {
            return params.getOrDefault(key, new ArrayList<>());
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    final JsonObject seed;
    final Map<String, List<JsonObject>> store = new HashMap<>();
    /** The service request creators by the form field `type` of api/user/SRMachine. */
    final Map<String, Route> srCreators = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int seq = 100000;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.open("POST", "api/user/login", s::login);
        s.route("POST", "MultipleFileUplaod", s::upload);
        s.open("POST", "v1/orders", s::gatewayOrder);
        // Registered open, so no sender key is checked here, unlike the push service itself, which
        // answers 401 to a request without a valid server key.
        s.open("POST", "fcm/send", s::push);
        EnquiryRoutes.register(s);
        ComplaintRoutes.register(s);
        RepairRoutes.register(s);
        PartsRoutes.register(s);
        AssetRoutes.register(s);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    void route(String method, String path, Route h) {
        routes.put(method + " " + trim(path), h);
    }

    void open(String method, String path, Route h) {
        route(method, path, h);
        open.add(method + " " + trim(path));
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String key = ex.getRequestMethod() + " " + trim(ex.getRequestURI().getPath());
            Route h = routes.get(key);
            if (h == null) {
                out = new Reply(404, msg("No such endpoint: " + key));
            } else {
                Req r = parse(ex);
                if (!open.contains(key)) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    r.user = auth == null ? null : tokens.get(auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
                    r.org = r.user == null ? null : str(r.user, "customer_code");
                }
                out = open.contains(key) || r.user != null ? h.handle(r) : new Reply(401, msg("Unauthorized"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Reply(500, msg(String.valueOf(e)));
        }
        int status = out instanceof Reply ? ((Reply) out).status : 200;
        Object body = out instanceof Reply ? ((Reply) out).body : out;
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        decodeForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void decodeForm(String s, Req r) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.fileNames.put(name.group(1), file.group(1));
                    r.files.put(name.group(1), content);
                } else {
                    r.params.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; values may be Strings, Numbers, Booleans, JsonElements or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject msg(String m) {
        return obj("Message", m);
    }

    static Reply reply(int status, JsonElement body) {
        return new Reply(status, body);
    }

    /** A member as text: "" when missing or null, the JSON text when not a primitive. */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON text as an object; an empty object when it is not one. */
    static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** {label, value} items for a spinner; the app skips the first item of some lists, so a prompt can lead. */
    static JsonArray labels(Iterable<String> values, boolean prompt) {
        JsonArray a = new JsonArray();
        if (prompt) {
            a.add(obj("label", "Select", "value", ""));
        }
        for (String v : values) {
            a.add(obj("label", v, "value", v));
        }
        return a;
    }

    /** The objects of a top-level seed array. */
    List<JsonObject> seed(String key) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Seed objects whose member `k` is `v`, ignoring case. */
    List<JsonObject> seed(String key, String k, String v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : seed(key)) {
            if (str(o, k).equalsIgnoreCase(v)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- the store ----

    List<JsonObject> list(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The records of a kind that belong to the requesting user's organisation. */
    List<JsonObject> mine(String kind, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) {
            if (str(o, "Organisation").equals(r.org)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Stores a new record of the user's organisation, with an _id, dates and __v. */
    JsonObject save(String kind, Req r, JsonObject rec) {
        rec.addProperty("_id", newId());
        rec.addProperty("Organisation", r.org);
        rec.addProperty("userId", str(r.user, "lookupName"));
        rec.addProperty("userType", "Customer");
        rec.addProperty("CreatedDate", now());
        rec.addProperty("lastModifiedDate", now());
        rec.addProperty("__v", 0);
        list(kind).add(rec);
        return rec;
    }

    /** The posted form fields as an object (first value of each). */
    static JsonObject fields(Req r, String... skip) {
        JsonObject o = new JsonObject();
        Set<String> s = Set.of(skip);
        r.params.forEach((k, v) -> {
            if (!s.contains(k) && !v.isEmpty()) {
                o.addProperty(k, v.get(0));
            }
        });
        return o;
    }

    synchronized int next() {
        return ++seq;
    }

    String newId() {
        return String.format("%024x", next());
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /**
     * Stores a service request of the user: the posted fields, plus `data` (a JSON string holding
     * the given data, the SRNO and the userType), SRNO, incidents_id, type and status "Open".
     */
    JsonObject saveSr(Req r, String type, JsonObject data) {
        JsonObject rec = fields(r, "data");
        String srno = "SR" + next();
        data.addProperty("SRNO", srno);
        data.addProperty("userType", "Customer");
        rec.addProperty("SRNO", srno);
        rec.addProperty("incidents_id", String.valueOf(next()));
        rec.addProperty("type", type);
        rec.addProperty("status", "Open");
        rec.addProperty("data", data.toString());
        save("srs", r, rec);
        rec.addProperty("UpdatedDate", str(rec, "CreatedDate"));
        return rec;
    }

    // ---- core endpoints ----

    private Object login(Req r) {
        for (JsonObject u : seed("users")) {
            if (str(u, "lookupName").equals(r.p("lookupNameKey")) && str(u, "password").equals(r.p("PasswordKey"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                JsonObject data = u.deepCopy();
                data.remove("password");
                data.addProperty("Token", token);
                return obj("Message", "Login successful", "data", data);
            }
        }
        return reply(401, msg("Invalid user id or password"));
    }

    /** Stores the part `file` and answers the stored name as plain text. */
    private Object upload(Req r) {
        if (!r.files.containsKey("file")) {
            return reply(400, msg("No file"));
        }
        String name = next() + "_" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        list("files").add(obj("name", name, "size", r.files.get("file").length, "Organisation", r.org));
        return name;
    }

    /** The payment gateway's order: an order id for the amount; nothing is ever paid here. */
    private Object gatewayOrder(Req r) {
        JsonObject o = obj("id", "order_" + next(), "entity", "order", "amount", r.json.has("amount") ? r.json.get("amount") : null,
                "currency", str(r.json, "currency"), "receipt", str(r.json, "receipt"), "amount_paid", 0, "status", "created");
        list("gatewayOrders").add(o);
        return o;
    }

    /** The push service: records the message. */
    private Object push(Req r) {
        int id = next();
        list("pushes").add(obj("message_id", id, "message", r.json));
        // This stub answers only a message_id, whatever the target, and delivers nothing. The push
        // service answers this shape only for a topic message; for device tokens it gives
        // multicast_id, success, failure and per-token results.
        return obj("message_id", id);
    }
}
