package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend, which cannot be had here: a small HTTP server on loopback (port chosen at
 * start) that speaks the app's wire format. Main API answers {result, msg, data, serverTime}; SDK API answers
 * {head{result, message, serverTime}, body}. Parameters are read from the query, a form body or a JSON body, on any
 * method. State (accounts, tokens, claims, trades, credits, ...) lives in {@link State}; the catalogue is loaded
 * from catalogue.json. Nothing is canned per request.
 */
public final class StubServer {

    /** A route: reads the call, answers the envelope's data (main) or body (SDK). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refusal the app reads as a failed result code. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A raw answer with its own status, content type and headers (file ranges, bare JSON). */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One request: path, parameters and the account its token belongs to. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        final Headers headers;
        final State state;

        Call(String method, String path, Map<String, String> params, byte[] body, Headers headers, State state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
            this.state = state;
        }

        /** A request header, or null. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The signed-in account, or the app's "token expired" answer (-11). */
        public State.Account user() throws Fail {
            State.Account account = state.byToken(params.get("accessToken"));
            if (account == null) {
                throw new Fail(-11, "");
            }
            return account;
        }

        /** The signed-in account, or null for a guest. */
        public State.Account userOrNull() {
            return state.byToken(params.get("accessToken"));
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    public final State state;
    public final Catalogue catalogue;
    private final Map<String, Handler> main = new LinkedHashMap<>();
    private final Map<String, Handler> sdk = new LinkedHashMap<>();
    private final Map<String, Handler> raw = new LinkedHashMap<>();

    private StubServer() throws IOException {
        catalogue = Catalogue.load();
        state = new State(catalogue);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Routes.install(this);
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Main API route: the handler's value becomes {@code data}. Gives back the route it replaces, or null. */
    public Handler main(String path, Handler handler) {
        return main.put(path, handler);
    }

    /** SDK API route: the handler's value becomes {@code body}. */
    public void sdk(String path, Handler handler) {
        sdk.put(path, handler);
    }

    /** A route that answers its own bytes (files, scripts); the handler returns byte[] or String. */
    public void raw(String path, Handler handler) {
        raw.put(path, handler);
    }

    private static Handler find(Map<String, Handler> routes, String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        // "/trade/inventory/*" serves "/trade/inventory/12"
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
            Call call = new Call(exchange.getRequestMethod(), path, params, body, exchange.getRequestHeaders(), state);
            Handler handler;
            if ((handler = find(raw, path)) != null) {
                Object out = handler.handle(call);
                if (out instanceof Reply) {
                    Reply reply = (Reply) out;
                    for (Map.Entry<String, String> e : reply.headers.entrySet()) {
                        exchange.getResponseHeaders().set(e.getKey(), e.getValue());
                    }
                    send(exchange, reply.status, reply.type, reply.bytes);
                    return;
                }
                byte[] bytes = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/octet-stream", bytes);
            } else if ((handler = find(main, path)) != null) {
                send(exchange, 200, "application/json; charset=utf-8", mainEnvelope(handler, call).toString().getBytes(StandardCharsets.UTF_8));
            } else if ((handler = find(sdk, path)) != null) {
                send(exchange, 200, "application/json; charset=utf-8", sdkEnvelope(handler, call).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject mainEnvelope(Handler handler, Call call) throws Exception {
        JsonObject out = new JsonObject();
        try {
            JsonElement data = toJson(handler.handle(call));
            out.addProperty("result", 0);
            out.addProperty("msg", "");
            out.add("data", data);
        } catch (Fail fail) {
            out.addProperty("result", fail.code);
            out.addProperty("msg", fail.getMessage());
            out.add("data", JsonNull.INSTANCE);
        }
        out.addProperty("serverTime", String.valueOf(now()));
        return out;
    }

    private static JsonObject sdkEnvelope(Handler handler, Call call) throws Exception {
        JsonObject head = new JsonObject();
        JsonObject out = new JsonObject();
        try {
            out.add("body", toJson(handler.handle(call)));
            head.addProperty("result", "0");
            head.addProperty("message", "");
        } catch (Fail fail) {
            out.add("body", JsonNull.INSTANCE);
            head.addProperty("result", String.valueOf(fail.code));
            head.addProperty("message", fail.getMessage());
        }
        head.addProperty("serverTime", now());
        out.add("head", head);
        return out;
    }

    static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The app builds GET queries by hand without encoding, so undecodable text is kept as it came. */
    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (RuntimeException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseBody(String type, byte[] body, Map<String, String> params) {
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonObject json = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } catch (RuntimeException e) {
                // not JSON after all: leave the params as they are
            }
        } else if (type == null || type.contains("form")) {
            parseQuery(text, params);
        }
    }

    /** Starts the server alone and prints its base URL; runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println("stand-in server: " + server.baseUrl());
        Thread.currentThread().join();
    }
}
