/*
 * Stand-in for the Firebase Remote Config backend. The app's Remote Config replacement
 * (stubs/app/com/google/firebase/remoteconfig) fetches from here, at the address its setting
 * "firebase.remoteconfig.url" names: a GET answers a JSON object of the values set in `values`
 * (none at start), as the Firebase console would hold them.
 */
package stubs.hosts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfig {
    public static final String PATH = "/remote-config";
    /** Key to value, as set by a test or the start command. */
    public final Map<String, String> values = new ConcurrentHashMap<>();
    private HttpServer server;

    void listen(String address, int port) throws IOException {
        server = Http.server(address, port, false, this::handle);
    }

    void stop() {
        if (server != null) Http.stop(server);
    }

    private Http.Reply handle(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
        if (!method.equals("GET") || !path.equals(PATH)) return null;
        JsonObject o = new JsonObject();
        values.forEach(o::addProperty);
        return Http.ok(o);
    }
}
