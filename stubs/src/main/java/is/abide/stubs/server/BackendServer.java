/*
 * Stand-in for the app's backend, which can't be had here (README, "Stand-ins"). A small HTTP
 * server on the JDK's com.sun.net.httpserver: it serves the paths of the README's "Backend"
 * section from the content set in content.json (same package, resources) and keeps each
 * account's state in memory. Every href it hands out points back at itself, so the app can
 * follow them. Google sign-in, Stripe payment intents and store purchases are outside services:
 * they are only recorded here and never grant paid access. The same paths are also served over TLS
 * on a second port ("{secure}" in an answer), with the certificate in stand-in.p12 (for 127.0.0.1,
 * self-signed): the app reads e-book files only from https links.
 *
 * Run: mvn -q -pl stubs exec:java -Dexec.args=PORT (README, "Backend").
 * Tests: BackendServer.start(0).baseUrl().
 */
package is.abide.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** One route's work: returns a JsonElement (200), a Reply, or null (200 with no body, as the app's Unit calls need). */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with its own status, or raw bytes (media). */
    static final class Reply {
        final int status;
        final JsonElement json;
        final byte[] bytes;
        final String contentType;

        Reply(int status, JsonElement json) {
            this(status, json, null, null);
        }

        Reply(byte[] bytes, String contentType) {
            this(200, null, bytes, contentType);
        }

        private Reply(int status, JsonElement json, byte[] bytes, String contentType) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Ends a request with a status and a message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** One request: its path parameters, query, headers, JSON body and the base URL it came in on. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher params;
        final Map<String, String> query;
        final String body;
        final String base;
        final String secureBase;

        Call(HttpExchange exchange, Matcher params, Map<String, String> query, String body, int securePort) {
            this.exchange = exchange;
            this.params = params;
            this.query = query;
            this.body = body;
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + exchange.getLocalAddress().getPort();
            this.base = (exchange instanceof HttpsExchange ? "https://" : "http://") + host;
            this.secureBase = "https://" + host.replaceFirst(":\\d+$", "") + ":" + securePort;
        }

        String path(int group) {
            return params.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name, String fallback) {
            String value = query.get(name);
            return value != null ? value : fallback;
        }

        int page() {
            return Integer.parseInt(query("page", "0"));
        }

        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) throw new HttpError(400, "a JSON object is expected");
            return element.getAsJsonObject();
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final HttpsServer https;
    final Content content;
    final Store store;

    private BackendServer(InetSocketAddress address) throws IOException {
        content = Content.load();
        store = new Store(content);
        http = HttpServer.create(address, 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        https = HttpsServer.create(new InetSocketAddress(address.getAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.setExecutor(Executors.newCachedThreadPool());
        https.createContext("/", this::serve);
        Routes.register(this);
    }

    /** Starts a server on this machine's loopback at the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        return start(new InetSocketAddress("127.0.0.1", port));
    }

    private static BackendServer start(InetSocketAddress address) throws IOException {
        BackendServer server = new BackendServer(address);
        server.http.start();
        server.https.start();
        return server;
    }

    /** TLS with the stand-in's own certificate (stand-in.p12, password "stand-in"). */
    private static SSLContext tls() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("stand-in.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stand-in".toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, "stand-in".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to store in the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        https.stop(0);
        ((java.util.concurrent.ExecutorService) https.getExecutor()).shutdownNow();
    }

    /** Adds a route; "{x}" in the path template matches one path segment, read with call.path(n). */
    void route(String method, String template, Handler handler) {
        String regex = Pattern.quote(template).replaceAll("\\{[^}/]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (route.method.equals(exchange.getRequestMethod())) {
                    found = route;
                    matcher = m;
                    break;
                }
            }
            if (found == null) throw new HttpError(pathKnown ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Call call = new Call(exchange, matcher, parseQuery(exchange.getRequestURI().getRawQuery()), body, https.getAddress().getPort());
            Object result;
            synchronized (store) {
                result = found.handler.handle(call);
            }
            if (result == null) reply = new Reply(200, null);
            else if (result instanceof Reply) reply = (Reply) result;
            else reply = new Reply(200, (JsonElement) result);
            if (reply.json != null) {
                // Hrefs in the content set are written "{base}/…"; the base is the host this request used.
                String text = GSON.toJson(reply.json).replace("{base}", call.base).replace("{secure}", call.secureBase);
                reply = new Reply(reply.status, null, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean empty = reply.bytes == null || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
        exchange.close();
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, null, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }

    public static void main(String[] args) throws IOException {
        // On every interface, so that a device or emulator can reach it too.
        BackendServer server = start(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
        System.out.println("Backend stand-in at " + server.baseUrl() + " (TLS on port " + server.https.getAddress().getPort() + ")");
    }
}
