/*
 * Stand-in for the router agent: JSON-RPC 2.0 over a secure WebSocket, one text frame per JSON
 * object. It listens as the cloud proxy (wss://wsproxy<suffix>/proxy/app) and as the router on
 * the LAN (wss://<gateway>:5500), answers from Router's state, keeps what the app sets, and sends
 * the notify events (6 internet, 9 bandwidth, 0-3 devices, 4/5/11 registration) and the metadata
 * event after login.
 */
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

/**
 * Each listen call starts one TLS WebSocket server and waits up to ten seconds for its start
 * signal, throwing if the server reported a failure instead; the constructor hooks broadcast into
 * Router, so state changes reach every open, logged-in connection on any listener. Each incoming
 * frame is parsed, its method name appended to calls, and dispatched with the first object of the
 * params array (or an empty object) together with the raw params. A connection counts as logged in
 * once app_login stores the samid as its attachment; version, platform and the two registration
 * methods work before that, while every other named method answers error 401 without it and
 * otherwise runs under the Router lock. The reply always goes out before the messages the handler
 * queued in after, such as the metadata notice following login, and a RuntimeException in a
 * handler becomes error -32602.
 */
public final class RouterAgent {
    private final Router router;
    /** What the app asked for, method by method, in order (for tests). */
    public final List<String> calls = new ArrayList<>();
    private final List<Server> servers = new ArrayList<>();

    RouterAgent(Router router) {
        this.router = router;
        router.events = this::broadcast;
    }

    void listen(String address, int port) throws Exception {
        Server s = new Server(new InetSocketAddress(address, port));
        s.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(Tls.serverContext()));
        s.setReuseAddr(true);
        s.start();
        if (!s.started.await(10, TimeUnit.SECONDS) || s.failure != null) {
            throw new IllegalStateException("router agent cannot listen on " + address + ":" + port, s.failure);
        }
        servers.add(s);
    }

    public void stop() throws InterruptedException {
        for (Server s : servers) s.stop(1000);
        servers.clear();
    }

    /** Sessions that completed app_login. */
    public int sessions() {
        int n = 0;
        for (Server s : servers) {
            for (WebSocket c : s.getConnections()) if (c.getAttachment() != null) n++;
        }
        return n;
    }

    private void broadcast(JsonObject event) {
        String text = Http.GSON.toJson(event);
        for (Server s : servers) {
            for (WebSocket c : s.getConnections()) {
                if (c.getAttachment() != null && c.isOpen()) c.send(text);
            }
        }
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Server(InetSocketAddress at) {
            super(at);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JsonObject request;
            try {
                request = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                conn.send(Http.GSON.toJson(reply(JsonNull.INSTANCE, null, error(-32700, "Parse error"))));
                return;
            }
            JsonElement id = request.has("id") ? request.get("id") : JsonNull.INSTANCE;
            String method = Http.str(request, "method");
            JsonElement params = request.get("params");
            JsonObject first = params != null && params.isJsonArray() && params.getAsJsonArray().size() > 0
                    && params.getAsJsonArray().get(0).isJsonObject()
                    ? params.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
            synchronized (calls) {
                calls.add(method);
            }
            List<JsonObject> after = new ArrayList<>();
            JsonObject answer;
            try {
                answer = call(conn, method, first, params, after);
            } catch (RuntimeException e) {
                answer = error(-32602, "Invalid params: " + e.getMessage());
            }
            if (answer.has("error")) {
                conn.send(Http.GSON.toJson(reply(id, null, answer)));
            } else {
                conn.send(Http.GSON.toJson(reply(id, answer.get("result"), null)));
            }
            for (JsonObject e : after) conn.send(Http.GSON.toJson(e));
        }
    }

    private static JsonObject reply(JsonElement id, JsonElement result, JsonObject error) {
        JsonObject o = new JsonObject();
        o.addProperty("jsonrpc", "2.0");
        o.add("id", id);
        if (error != null) o.add("error", error.get("error"));
        else o.add("result", result == null ? new JsonObject() : result);
        return o;
    }

    private static JsonObject result(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("result", value);
        return o;
    }

    private static JsonObject done() {
        return result(new JsonObject());
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    /** A refused login: data names samId when the samid is unknown, else the consumer key. */
    private static JsonObject loginRefused(String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        JsonObject e = new JsonObject();
        e.add("data", data);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    private static JsonObject mesh(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return result(o);
    }

    private JsonObject call(WebSocket conn, String method, JsonObject p, JsonElement params, List<JsonObject> after) {
        Router r = router;
        if (method == null) return error(-32600, "Invalid Request");
        switch (method) {
            case "app_login": {
                String samid = Http.str(p, "samid");
                String pwd = Http.str(p, "pwd");
                synchronized (r) {
                    if (samid == null || !r.accepted.containsKey(samid)) return loginRefused("samId", String.valueOf(samid));
                    if (!r.accepted.get(samid).equals(pwd)) return loginRefused("consumerKey", "mismatch");
                }
                conn.setAttachment(samid);
                JsonObject meta = new JsonObject();
                meta.addProperty("jsonrpc", "2.0");
                meta.addProperty("method", "metadata");
                JsonObject status = new JsonObject();
                status.addProperty("sam_connected", true);
                meta.add("params", status);
                after.add(meta);
                return done();
            }
            case "version": {
                JsonObject v = new JsonObject();
                synchronized (r) {
                    v.addProperty("major", r.major);
                    v.addProperty("minor", r.minor);
                    v.addProperty("patch", r.patch);
                }
                return result(v);
            }
            case "platform": {
                JsonObject v = new JsonObject();
                v.addProperty("platform", r.platform);
                return result(v);
            }
            case "app_register_begin": {
                JsonObject body = new JsonObject();
                body.addProperty("number", r.registrationNumber);
                body.addProperty("url", StandIns.baseSuffix());
                after.add(Router.event(11, body));
                return done();
            }
            case "app_register": {
                synchronized (r) {
                    if (r.registrationPin.equals(Http.str(p, "digits"))) {
                        String pwd = UUID.randomUUID().toString();
                        r.accepted.put(r.samId, pwd);
                        JsonObject body = new JsonObject();
                        body.addProperty("samid", r.samId);
                        body.addProperty("pwd", pwd);
                        body.addProperty("mobile_id", UUID.randomUUID().toString());
                        after.add(Router.event(4, body));
                    } else {
                        after.add(Router.event(5, new JsonObject()));
                    }
                }
                return done();
            }
            default:
                break;
        }
        if (conn.getAttachment() == null) return error(401, "Not logged in");
        synchronized (r) {
            switch (method) {
                case "check_connectivity":
                    after.add(r.internetEvent());
                    return done();
                case "get_ssid": {
                    JsonObject o = new JsonObject();
                    o.addProperty("ssid_2_4", r.ssid24);
                    o.addProperty("ssid_5", r.ssid5);
                    return result(o);
                }
                case "set_ssid":
                    r.ssid24 = r.ssid5 = required(p, "ssid");
                    return done();
                case "get_wifi_pwd": {
                    JsonObject o = new JsonObject();
                    o.add("2.4G", band(r.encrypt24, r.pass24));
                    o.add("5.0G", band(r.encrypt5, r.pass5));
                    return result(o);
                }
                case "set_wifi_pwd":
                    r.pass24 = r.pass5 = required(p, "password");
                    r.encrypt24 = r.encrypt5 = p.get("encrypt").getAsInt();
                    return done();
                case "set_wifi_creds":
                    r.ssid24 = r.ssid5 = required(p, "ssid");
                    r.pass24 = r.pass5 = required(p, "password");
                    r.encrypt24 = r.encrypt5 = p.get("encrypt").getAsInt();
                    return done();
                case "get_wifi_channel": {
                    JsonObject o = new JsonObject();
                    o.addProperty("channel_2_4", r.channel24);
                    o.addProperty("channel_5", r.channel5);
                    return result(o);
                }
                case "set_wifi_channel":
                    if (Http.str(p, "channel_2_4") != null) r.channel24 = Http.str(p, "channel_2_4");
                    if (Http.str(p, "channel_5_0") != null) r.channel5 = Http.str(p, "channel_5_0");
                    return done();
                case "get_router_settings": {
                    JsonObject o = new JsonObject();
                    o.addProperty("wifi_2_4_on", r.wifi24On);
                    o.addProperty("wifi_5_on", r.wifi5On);
                    return result(o);
                }
                case "set_router_settings":
                    if (p.has("wifi_2_4_on")) r.wifi24On = p.get("wifi_2_4_on").getAsBoolean();
                    if (p.has("wifi_5_on")) r.wifi5On = p.get("wifi_5_on").getAsBoolean();
                    return done();
                case "get_ppp_user": {
                    JsonObject o = new JsonObject();
                    o.addProperty("ppp_user", r.pppUser);
                    return result(o);
                }
                case "get_ppp_pass": {
                    JsonObject o = new JsonObject();
                    o.addProperty("ppp_pass", r.pppPass);
                    return result(o);
                }
                case "set_ppp_user":
                    r.pppUser = required(p, "username");
                    return done();
                case "set_ppp_pass":
                    r.pppPass = required(p, "password");
                    return done();
                case "set_ppp_creds":
                    r.pppUser = required(p, "username");
                    r.pppPass = required(p, "password");
                    return done();
                case "query_port_forwarding": {
                    String mac = required(p, "addr");
                    JsonArray rules = new JsonArray();
                    for (Router.PortRule rule : r.portRules.getOrDefault(mac, List.of())) {
                        JsonObject o = new JsonObject();
                        o.addProperty("internal_port", rule.internalPort);
                        o.addProperty("external_port", rule.externalPort);
                        o.addProperty("rule_name", rule.name);
                        o.addProperty("protocol", protocolCode(rule.protocol));
                        rules.add(o);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("mac_addr", mac);
                    o.add("rules", rules);
                    return result(o);
                }
                case "add_port_forwarding": {
                    List<Router.PortRule> added = new ArrayList<>();
                    for (JsonElement e : params.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        Router.PortRule rule = rule(o);
                        if (protocolCode(rule.protocol) < 0) return error(400, "Unknown protocol " + rule.protocol);
                        for (List<Router.PortRule> list : r.portRules.values()) {
                            for (Router.PortRule old : list) {
                                if (old.externalPort == rule.externalPort && old.protocol.equals(rule.protocol)) {
                                    return error(409, "External port " + rule.externalPort + " is already forwarded");
                                }
                            }
                        }
                        added.add(rule);
                    }
                    for (int i = 0; i < added.size(); i++) {
                        String mac = required(params.getAsJsonArray().get(i).getAsJsonObject(), "addr");
                        r.portRules.computeIfAbsent(mac, k -> new ArrayList<>()).add(added.get(i));
                    }
                    return done();
                }
                case "delete_port_forwarding": {
                    int removed = 0;
                    for (JsonElement e : params.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        Router.PortRule rule = rule(o);
                        List<Router.PortRule> list = r.portRules.getOrDefault(required(o, "addr"), new ArrayList<>());
                        for (Iterator<Router.PortRule> it = list.iterator(); it.hasNext(); ) {
                            Router.PortRule old = it.next();
                            if (old.externalPort == rule.externalPort && old.internalPort == rule.internalPort
                                    && old.protocol.equals(rule.protocol)) {
                                it.remove();
                                removed++;
                            }
                        }
                    }
                    return removed == 0 ? error(404, "No such rule") : done();
                }
                case "list_devices": {
                    JsonArray macs = new JsonArray();
                    for (Router.Device d : r.devices.values()) if (d.online) macs.add(d.mac);
                    return result(macs);
                }
                case "query_device": {
                    JsonArray out = new JsonArray();
                    for (JsonElement e : params.getAsJsonArray()) {
                        Router.Device d = r.devices.get(e.getAsString());
                        if (d != null) out.add(r.deviceJson(d));
                    }
                    return result(out);
                }
                case "get_mesh_list": {
                    if (r.meshUnavailable) return error(503, "Mesh unavailable");
                    r.settlePending();
                    JsonArray out = new JsonArray();
                    out.add(masterJson(r));
                    for (Router.Extender x : r.extenders.values()) out.add(meshJson(r, x));
                    return result(out);
                }
                case "get_mesh_clients": {
                    String serial = required(p, "serial");
                    if (!r.extenders.containsKey(serial)) return error(404, "No extender " + serial);
                    JsonArray out = new JsonArray();
                    for (Router.Device d : r.clientsOf(serial)) out.add(meshClientJson(d));
                    return result(out);
                }
                case "set_mesh_name": {
                    Router.Extender x = r.extenders.get(required(p, "serial"));
                    if (x == null) return mesh("failure");
                    x.name = required(p, "name");
                    return mesh("success");
                }
                case "add_mesh": {
                    String serial = required(p, "serial");
                    if (!r.extenders.containsKey(serial)) {
                        r.pendingExtenders.put(serial, System.currentTimeMillis() + r.extenderJoinDelayMs);
                    }
                    return mesh("success");
                }
                case "remove_mesh": {
                    Router.Extender x = r.extenders.remove(required(p, "serial"));
                    if (x == null) return mesh("failure");
                    for (Router.Device d : r.devices.values()) if (x.serial.equals(d.meshSerial)) d.meshSerial = null;
                    return mesh("success");
                }
                default:
                    return error(-32601, "Method not found: " + method);
            }
        }
    }

    private static String required(JsonObject o, String key) {
        String v = Http.str(o, key);
        if (v == null) throw new IllegalArgumentException("missing " + key);
        return v;
    }

    private static JsonObject band(int encrypt, String pass) {
        JsonObject o = new JsonObject();
        o.addProperty("encrypt", encrypt);
        o.addProperty("pass", pass);
        return o;
    }

    private static Router.PortRule rule(JsonObject o) {
        return new Router.PortRule(Http.str(o, "rule_name"), o.get("internal_port").getAsInt(),
                o.get("external_port").getAsInt(), required(o, "protocol").toLowerCase());
    }

    private static int protocolCode(String protocol) {
        switch (protocol) {
            case "tcp": return 0;
            case "udp": return 1;
            case "icmp": return 2;
            default: return -1;
        }
    }

    /** The router itself, the mesh's master unit (mode "Master", as the app's txt_master_extender). */
    private static JsonObject masterJson(Router r) {
        JsonObject o = new JsonObject();
        o.addProperty("serialNumber", r.serial);
        o.addProperty("macAddress", r.meshMac);
        o.addProperty("ipAddress", r.lanAddress);
        o.addProperty("extenderName", r.name);
        o.addProperty("operationMode", "Master");
        o.addProperty("linkType", "ethernet");
        o.addProperty("numberConnectedClients", r.clientsOf(null).size());
        return o;
    }

    private static JsonObject meshJson(Router r, Router.Extender x) {
        List<Router.Device> clients = r.clientsOf(x.serial);
        int wireless = 0;
        for (Router.Device d : clients) if (d.connType != 0) wireless++;
        JsonObject o = new JsonObject();
        o.addProperty("serialNumber", x.serial);
        o.addProperty("macAddress", x.mac);
        o.addProperty("ipAddress", x.ipv4);
        o.addProperty("extenderName", x.name);
        o.addProperty("operationMode", "Slave");
        o.addProperty("onboardingStatus", "onboarded");
        o.addProperty("onboardingMethod", x.wireless ? "wps" : "ethernet");
        o.addProperty("linkType", x.wireless ? "wireless" : "ethernet");
        o.addProperty("hopNum", 1);
        o.addProperty("macAddress5g", x.mac);
        o.addProperty("macAddress24g", x.mac);
        o.addProperty("uptime", (int) ((System.currentTimeMillis() - x.joinedAt) / 1000));
        o.addProperty("rssi", x.wireless ? x.rssi : 0);
        o.addProperty("connectedTo", r.meshMac);
        o.addProperty("uplinkIfname", x.wireless ? "wl1" : "eth1");
        o.addProperty("wireless", x.wireless);
        o.addProperty("fwVersion", x.fwVersion);
        o.addProperty("numberConnectedClients", clients.size());
        o.addProperty("numberConnectedWirelessClients", wireless);
        o.addProperty("txRate", "866M");
        o.addProperty("rxRate", "866M");
        o.addProperty("dataRate", "866M");
        o.addProperty("connectionSpeed", x.wireless ? "866M" : "1000M");
        o.addProperty("channel", "36");
        o.addProperty("bandwidth", 80);
        return o;
    }

    private static JsonObject meshClientJson(Router.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", d.ipv4);
        o.addProperty("mac", d.mac);
        o.addProperty("name", d.hostname);
        o.addProperty("connectionType", d.connType == 0 ? "ethernet" : "wireless");
        o.addProperty("status", d.online ? "online" : "offline");
        o.addProperty("airTiesNode", d.meshSerial);
        o.addProperty("dataRate", d.rateDown);
        o.addProperty("rssi", d.signal);
        o.addProperty("bandwidth", d.connType == 2 ? 80 : 20);
        o.addProperty("connectionSpeed", d.connType == 0 ? "1000M" : "300M");
        o.addProperty("frequency", d.connType == 2 ? "5GHz" : d.connType == 1 ? "2.4GHz" : "");
        o.addProperty("isGuest", false);
        o.addProperty("channel", d.connType == 2 ? 36 : d.connType == 1 ? 6 : 0);
        return o;
    }
}
