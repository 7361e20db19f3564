/*
 * Stand-in server: a small HTTPS (and HTTP) server on this machine that plays the SDK's backend
 * hosts (sdk-main.example, *.vendor.example, ...) for tests and the example start. The hosts file
 * stubs/server/hosts points every host the code names at 127.0.0.1, and the build makes the
 * keystore (target/standin.jks) that both this server and the client JVM use, so the SDK's URLs
 * stay as written. It is not the real backend: each area's Routes class answers its endpoints
 * from what the request carries and keeps its state in memory.
 */
package com.dalterio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** The example game's app key (example/): the key the SDK and this server encrypt with. */
    public static final String APP_KEY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    /** One area's endpoints; a fresh instance (fresh state) is installed on every reset. */
    public interface Routes {
        void install(StandInServer server);
    }

    /** Answers one request with a response body (JSON text for the API endpoints). */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    /** What a request carried: query and form fields are merged into {@link #params}. */
    public static final class Request {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** Every Routes class of the areas; each is installed on start and on reset. */
    private static final List<Class<? extends Routes>> ROUTES = new ArrayList<>();

    static {
        ROUTES.add(InitRoutes.class);
        ROUTES.add(TrackRoutes.class);
        ROUTES.add(LoginRoutes.class);
        ROUTES.add(FloatRoutes.class);
        ROUTES.add(PayRoutes.class);
    }

    private static StandInServer instance;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<Class<?>, Routes> installed = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private volatile boolean down;

    private StandInServer() {
    }

    /** Starts the server once per JVM (ports 443 and 80 on 127.0.0.1) and returns it, reset. */
    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            StandInServer server = new StandInServer();
            server.listen();
            instance = server;
        }
        instance.reset();
        return instance;
    }

    private void listen() throws Exception {
        String keystore = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Clears the recorded requests, takes the server up again and installs fresh routes. */
    public synchronized void reset() {
        down = false;
        handlers.clear();
        installed.clear();
        synchronized (requests) {
            requests.clear();
        }
        for (Class<? extends Routes> type : ROUTES) {
            try {
                Routes routes = type.getDeclaredConstructor().newInstance();
                routes.install(this);
                installed.put(type, routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** While down, every request's connection is closed without an answer. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Answers the path on every host. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Answers the path on one host only (for paths that two hosts serve differently). */
    public void on(String host, String path, Handler handler) {
        handlers.put(host + path, handler);
    }

    @SuppressWarnings("unchecked")
    public <T extends Routes> T routes(Class<T> type) {
        return (T) installed.get(type);
    }

    /** The requests received so far whose path starts with the prefix. */
    public List<Request> requests(String pathPrefix) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) {
                if (r.path.startsWith(pathPrefix)) found.add(r);
            }
        }
        return found;
    }

    /** The {code, msg, data} envelope the SDK's JsonHttpCallback reads. */
    public static String reply(int code, String msg, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static String ok(Object data) {
        return reply(200, "ok", data);
    }

    private void serve(HttpExchange exchange) {
        try {
            if (down) {
                exchange.close();
                return;
            }
            Request request = read(exchange);
            synchronized (requests) {
                requests.add(request);
            }
            Handler handler = handlers.get(request.host + request.path);
            if (handler == null) handler = handlers.get(request.path);
            int status = 200;
            String body;
            if (handler != null) {
                body = handler.handle(request);
            } else if ("HEAD".equals(request.method) || "/".equals(request.path)) {
                body = "";
            } else {
                status = 404;
                body = reply(404, "no stand-in for " + request.path, null);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            boolean head = "HEAD".equals(request.method);
            exchange.getResponseHeaders().set("Content-Type",
                    body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
            if (!head && bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static Request read(HttpExchange exchange) throws Exception {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        request.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        }
        String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && body.startsWith("{")) {
            JSONObject json = new JSONObject(body);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                request.params.put(key, json.optString(key));
            }
        } else {
            parseForm(body, request.params);
        }
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) throws Exception {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
