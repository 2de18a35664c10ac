/*
 * Stand-in for the router's mesh "deviceApi" (plain HTTP, http://<master>:8088/deviceApi/...):
 * gateway status, internet status and name, the extenders and their names and clients, adding an
 * extender by serial (one switched on near the router; it joins the mesh a moment later), reboots
 * and the wired-port serials. It answers from the same Router state as the router agent.
 */
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves requests under /deviceApi/ from the shared Router, first recording each method and path
 * in calls. Every request locks the Router and calls settlePending before building its answer, so
 * an extender whose join delay has passed shows up in the same reply. An "add" succeeds only for a
 * serial still in extendersInRange; that serial moves to pendingExtenders with a due time and is
 * absent from extenders until it settles. Paths it does not recognise return null to the Http
 * helper.
 */
public final class MeshDeviceApi {
    private final Router router;
    /** Paths the app called, in order (for tests). */
    public final List<String> calls = new ArrayList<>();
    private HttpServer server;

    MeshDeviceApi(Router router) {
        this.router = router;
    }

    void listen(String address, int port) throws IOException {
        server = Http.server(address, port, false, this::handle);
    }

    void stop() {
        if (server != null) Http.stop(server);
    }

    private static JsonObject success(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        return o;
    }

    private Http.Reply handle(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
        synchronized (calls) {
            calls.add(method + " " + path);
        }
        if (!path.startsWith("/deviceApi/")) return null;
        String[] seg = path.substring("/deviceApi/".length()).split("/");
        Router r = router;
        synchronized (r) {
            r.settlePending();
            String p = String.join("/", seg);
            if (p.equals("status") && method.equals("GET")) {
                JsonObject o = success(true);
                o.addProperty("mesh_version", "1.0");
                o.addProperty("fw_version", r.major + "." + r.minor + "." + r.patch);
                o.addProperty("current_mode", "gateway");
                o.addProperty("serial", r.serial);
                return Http.ok(o);
            }
            if (p.equals("gateway/internet") && method.equals("GET")) {
                JsonObject o = success(true);
                o.addProperty("Internet_status", r.internetConnected);
                return Http.ok(o);
            }
            if (p.equals("gateway/name") && method.equals("POST")) {
                String name = Http.str(Http.obj(body), "name");
                if (name == null || name.isEmpty()) return Http.status(400, success(false));
                r.name = name;
                return Http.ok(success(true));
            }
            if (p.equals("gateway/reboot") && method.equals("GET")) return Http.ok(success(true));
            if (p.equals("ports/serials") && method.equals("GET")) {
                JsonArray out = new JsonArray();
                int port = 1;
                for (Router.Extender x : r.extenders.values()) {
                    if (x.wireless) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("extender_name", x.name);
                    o.addProperty("serial_number", x.serial);
                    o.addProperty("port", String.valueOf(port++));
                    out.add(o);
                }
                JsonObject o = success(true);
                o.add("result", out);
                return Http.ok(o);
            }
            if (!(seg.length >= 2 && seg[0].equals("network") && seg[1].equals("extenders"))) return null;
            if (seg.length == 2 && method.equals("GET")) {
                JsonArray out = new JsonArray();
                for (Router.Extender x : r.extenders.values()) out.add(extenderJson(r, x));
                JsonObject o = success(true);
                o.add("result", out);
                return Http.ok(o);
            }
            if (seg.length != 4) return null;
            String serial = seg[2];
            Router.Extender x = r.extenders.get(serial);
            switch (seg[3]) {
                case "add":
                    if (x == null && !r.pendingExtenders.containsKey(serial)) {
                        if (!r.extendersInRange.remove(serial)) return Http.ok(success(false));
                        r.pendingExtenders.put(serial, System.currentTimeMillis() + r.extenderJoinDelayMs);
                    }
                    return Http.ok(success(true));
                case "name":
                    if (method.equals("POST")) {
                        if (x == null) return Http.status(400, success(false));
                        x.name = Http.str(Http.obj(body), "name");
                        return Http.ok(success(true));
                    }
                    if (x == null && !r.pendingExtenders.containsKey(serial)) return Http.status(400, success(false));
                    JsonObject o = success(true);
                    o.addProperty("name", x == null ? "" : x.name);
                    return Http.ok(o);
                case "clients": {
                    if (x == null) return Http.status(400, success(false));
                    JsonArray out = new JsonArray();
                    for (Router.Device d : r.clientsOf(serial)) out.add(clientJson(d));
                    JsonObject c = success(true);
                    c.add("result", out);
                    return Http.ok(c);
                }
                case "reboot":
                    return x == null ? Http.status(400, success(false)) : Http.ok(success(true));
                default:
                    return null;
            }
        }
    }

    private static JsonObject extenderJson(Router r, Router.Extender x) {
        List<Router.Device> clients = r.clientsOf(x.serial);
        int wireless = 0;
        for (Router.Device d : clients) if (d.connType != 0) wireless++;
        JsonObject o = new JsonObject();
        o.addProperty("operation_mode", "extender");
        o.addProperty("extender_name", x.name);
        o.addProperty("mac_addr_5G", x.mac);
        o.addProperty("mac_addr_2.4G", x.mac);
        o.addProperty("serial_number", x.serial);
        o.addProperty("uptime", String.valueOf((System.currentTimeMillis() - x.joinedAt) / 1000));
        o.addProperty("rssi", String.valueOf(x.wireless ? x.rssi : 0));
        o.addProperty("connected_to", r.serial);
        o.addProperty("wireless", x.wireless);
        o.addProperty("fwversion", x.fwVersion);
        o.addProperty("number_Connected_clients", clients.size());
        o.addProperty("number_Connected_wireless_clients", wireless);
        o.addProperty("data_rate", "866M");
        o.addProperty("connection_speed", x.wireless ? "866M" : "1000M");
        return o;
    }

    private static JsonObject clientJson(Router.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", d.online ? "online" : "offline");
        o.addProperty("mac", d.mac);
        o.addProperty("air_ties_node", d.meshSerial);
        o.addProperty("rssi", String.valueOf(d.signal));
        o.addProperty("connection_type", d.connType == 0 ? "ethernet" : "wireless");
        o.addProperty("name", d.hostname);
        o.addProperty("data_rate", d.rateDown);
        o.addProperty("internet_not_blocked", true);
        o.addProperty("connection_speed", d.connType == 0 ? "1000M" : "300M");
        o.addProperty("frequency", d.connType == 2 ? "5GHz" : d.connType == 1 ? "2.4GHz" : "");
        o.addProperty("is_guest", false);
        return o;
    }
}
