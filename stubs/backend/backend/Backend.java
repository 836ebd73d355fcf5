package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Working replacement of the app's backend (BuildConfig.BASE_URL, a placeholder host), on the JDK's
 * HTTP server at 127.0.0.1. It serves the three calls of api/VMService:
 * GET api/apps/control_apps.php answers the ads config kept for the app code (data/ads.json, keyed
 * by code); POST api/apps/register_token.php records the form fields per deviceID (latest token
 * wins); GET api/apps/config_apps/phone_cleaner.php answers the reminder config (data/notify.json).
 * Runs inside a test JVM or alone: java backend.Backend [port] [dataDir].
 */
public class Backend {
    private static final Gson GSON = new Gson();
    private final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();
    private volatile JsonObject ads;
    private volatile JsonElement notify;
    private HttpServer server;

    /** Reads the data files from the directory named by -Dbackend.data, else stubs/backend/data. */
    public Backend() throws IOException {
        this(Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public Backend(Path dataDir) throws IOException {
        setAdsConfig(new String(Files.readAllBytes(dataDir.resolve("ads.json")), StandardCharsets.UTF_8));
        setNotifyConfig(new String(Files.readAllBytes(dataDir.resolve("notify.json")), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = args.length > 1 ? new Backend(Paths.get(args[1])) : new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening at " + backend.url());
    }

    /** Starts on a free port. */
    public Backend start() throws IOException {
        return start(0);
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/apps/control_apps.php", ex -> handle(ex, "GET", () -> {
            JsonElement config = ads.get(String.valueOf(query(ex).get("code")));
            return config == null ? null : config.toString();
        }));
        server.createContext("/api/apps/register_token.php", ex -> handle(ex, "POST", () -> {
            Map<String, String> form = parse(new String(readAll(ex), StandardCharsets.UTF_8));
            String device = form.get("deviceID");
            String token = form.get("token_id");
            if (device == null || device.isEmpty() || token == null || token.isEmpty()) {
                return null;
            }
            registrations.put(device, form);
            return "{\"status\":1}";
        }));
        server.createContext("/api/apps/config_apps/phone_cleaner.php", ex -> handle(ex, "GET", () -> notify.toString()));
        server.start();
        return this;
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The latest registration per deviceID: the form fields as sent (token_id, country, ...). */
    public Map<String, Map<String, String>> registrations() {
        return registrations;
    }

    /** Replaces the ads config: a JSON object keyed by app code, each value an AdsResponse. */
    public void setAdsConfig(String json) {
        ads = GSON.fromJson(json, JsonObject.class);
    }

    /** Replaces the reminder config: {"list":[{"type","title","message","offset_time_show_notify"}]}. */
    public void setNotifyConfig(String json) {
        notify = GSON.fromJson(json, JsonObject.class);
    }

    private interface Answer {
        String get() throws IOException;
    }

    /** Answers 200 with the JSON, 404 (control_apps) or 400 (register_token) when it is null. */
    private static void handle(HttpExchange ex, String method, Answer answer) throws IOException {
        try {
            int code;
            String body;
            if (!method.equals(ex.getRequestMethod())) {
                code = 405;
                body = "{}";
            } else {
                body = answer.get();
                code = body != null ? 200 : "GET".equals(method) ? 404 : 400;
                body = body != null ? body : "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
