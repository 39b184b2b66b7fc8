/*
 * Stand-in for the app's server (not available): a small HTTP server on 127.0.0.1 answering the
 * endpoints the app calls with {code, msg, data}. Its state lives in memory, seeded from the
 * JSON data files beside it (one per area); each area class installs its own routes. Images under
 * /img/ are plain solid PNGs made from their name.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class AppServer {
    /** One API route: returns the reply's data, or throws Fail for a refusal. */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** A refusal: its message goes back with code 0. */
    public static class Fail extends Exception {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request: its parameters (query and form), its form alone and its token header. */
    public static class Call {
        public final Map<String, String> params;
        private final Map<String, String> form;
        public final String token;

        Call(Map<String, String> params, Map<String, String> form, String token) {
            this.params = params;
            this.form = form;
            this.token = token;
        }

        /** A value taken only from a POST body, as passwords are. */
        public String posted(String key) {
            String value = form.get(key);
            return value == null ? "" : value.trim();
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        public int getInt(String key, int defValue) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> states = new HashMap<>();
    private final Gson gson = new Gson();
    public final AccountApi account;
    /** While set, every API request is answered 503, as by a server that is down. */
    public volatile boolean down;

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        account = new AccountApi(this);
        SystemApi.install(this);
        MallApi.install(this);
        ChallengeApi.install(this);
        TradeApi.install(this);
        PersonalApi.install(this);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers a route under its path below /api/, such as "Account/login". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** An area's live state, first read from its data file "area.json". */
    public JsonObject state(String area) {
        return states.computeIfAbsent(area, AppServer::seed);
    }

    private static JsonObject seed(String area) {
        InputStream in = AppServer.class.getResourceAsStream("/stubserver/" + area + ".json");
        if (in == null) {
            return new JsonObject();
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                reply(exchange, 200, "image/png", png(path));
                return;
            }
            if (down) {
                reply(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> form = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            }
            params.putAll(form);
            String key = path.startsWith("/api/") ? path.substring(5) : path;
            Route route = routes.get(key);
            if (route == null) {
                reply(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = new JsonObject();
            synchronized (this) {
                try {
                    Object data = route.handle(new Call(params, form, exchange.getRequestHeaders().getFirst("token")));
                    body.addProperty("code", 1);
                    body.addProperty("msg", "success");
                    body.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                } catch (Fail fail) {
                    body.addProperty("code", 0);
                    body.addProperty("msg", fail.getMessage());
                }
            }
            reply(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 32×32 PNG of one colour taken from the path. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f;
        int size = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
