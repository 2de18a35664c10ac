/*
 * Shared plumbing of the REST stand-ins (router cloud, operator API, parental-control API, mesh
 * deviceApi): a JDK HttpServer/HttpsServer on a loopback address, JSON in and out with Gson.
 */
package stubs.hosts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves every request under "/" through one Handler. serve reads the body as JsonNull when blank,
 * as an object of fields when form-encoded, or else as parsed JSON. It also collapses repeated
 * slashes in the path, lets X-HTTP-Method-Override replace the method, and turns a null reply into
 * 404 and a RuntimeException into 400, each carrying a "detail" field. A reply with a null body
 * goes out with no content, and stop halts the server and its thread pool at once.
 */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answer of a handler: an HTTP status and a JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(String method, String path, Map<String, String> query, JsonElement body, HttpExchange ex);
    }

    private Http() {}

    static HttpServer server(String address, int port, boolean secure, Handler handler) throws IOException {
        InetSocketAddress at = new InetSocketAddress(address, port);
        HttpServer server;
        if (secure) {
            HttpsServer https = HttpsServer.create(at, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
            server = https;
        } else {
            server = HttpServer.create(at, 0);
        }
        server.createContext("/", ex -> serve(ex, handler));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void serve(HttpExchange ex, Handler handler) throws IOException {
        Reply reply;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = raw.isBlank() ? JsonNull.INSTANCE : parseBody(raw, ex);
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            // A JVM HttpURLConnection cannot send PATCH; a POST naming it in this header counts as one.
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override.toUpperCase() : ex.getRequestMethod();
            reply = handler.handle(method, path, query(ex.getRequestURI().getRawQuery()), body, ex);
            if (reply == null) reply = error(404, "not found: " + method + " " + path);
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] out = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** JSON bodies as JSON; a form body (a=b&c=d) as an object of its fields. */
    private static JsonElement parseBody(String raw, HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            query(raw).forEach(o::addProperty);
            return o;
        }
        return JsonParser.parseString(raw);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static void stop(HttpServer server) {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply status(int status, JsonElement body) {
        return new Reply(status, body);
    }

    static Reply error(int status, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        return new Reply(status, o);
    }

    static JsonObject obj(JsonElement e) {
        if (e == null || !e.isJsonObject()) throw new IllegalArgumentException("a JSON object is expected");
        return e.getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject results(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("results", list);
        return o;
    }
}
