/*
 * Stand-in for the router cloud REST service: https://gateway<suffix>/v2/ (pairing by serial and
 * temp token) and https://agent-gateway<suffix>/v1/ (registered devices with rename, zone,
 * protection and type; tracked devices; push registration and state; feeds with dismiss; plan
 * and version check). Calls under /v1 must carry "Authorization: <samId>:<consumer key>" as handed
 * out by pairing.
 */
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class RouterCloud {

    /** What the cloud keeps about a device beyond what the router reports. */
    public static final class DeviceInfo {
        public String displayName = "";
        public String zone = "Home";
        public boolean protectedByCyber = true;
        public int deviceType = 0;
        public final int deviceId;

        DeviceInfo(int deviceId) {
            this.deviceId = deviceId;
        }
    }

    /** A push registration of an app installation. */
    public static final class Push {
        public String samId;
        public String token;
        public String os;
        public String appId;
        public boolean enabled = true;
    }

    /** A feed (notification) item. */
    public static final class Feed {
        public final long id;
        public final String event;
        public final String category;
        public final String title;
        public final String text;
        public final int severity;
        public final Instant timestamp;
        public final String deviceMac;
        public boolean dismissed;
        public boolean viewed;
        /** Address of the feed's "more info" page, or "". */
        public String link = "";

        Feed(long id, String event, String category, String title, String text, int severity, Instant timestamp, String deviceMac) {
            this.id = id;
            this.event = event;
            this.category = category;
            this.title = title;
            this.text = text;
            this.severity = severity;
            this.timestamp = timestamp;
            this.deviceMac = deviceMac;
        }
    }

    private final Router router;
    /** Temp tokens per router serial that pairing accepts. */
    public final Map<String, String> tempTokens = new LinkedHashMap<>();
    /** Credentials handed out by pairing: samId -> consumer key (the router accepts the same). */
    public final Map<String, String> issued = new LinkedHashMap<>();
    public final Map<String, DeviceInfo> deviceInfo = new LinkedHashMap<>();
    public final Set<String> tracked = new LinkedHashSet<>();
    public final Map<String, Push> push = new LinkedHashMap<>();
    public final List<Feed> feeds = new ArrayList<>();
    public String plan = "Premium";
    /** Lowest app version that needs no forced update. */
    public String minimumAppVersion = "1.0.0";
    private HttpServer server;
    private int nextDeviceId = 1;
    private long nextFeedId = 1001;

    RouterCloud(Router router) {
        this.router = router;
    }

    void listen(String address, int port) throws IOException {
        server = Http.server(address, port, true, this::handle);
    }

    void stop() {
        if (server != null) Http.stop(server);
    }

    public synchronized DeviceInfo info(String mac) {
        return deviceInfo.computeIfAbsent(mac, m -> new DeviceInfo(nextDeviceId++));
    }

    public synchronized Feed addFeed(String event, String category, String title, String text, int severity, Instant at, String mac) {
        Feed f = new Feed(nextFeedId++, event, category, title, text, severity, at, mac);
        feeds.add(f);
        return f;
    }

    private synchronized Http.Reply handle(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
        if (path.equals("/v2/device/mobile/get_app_data") && method.equals("GET")) {
            return pair(ex.getRequestHeaders().getFirst("serial"), ex.getRequestHeaders().getFirst("temp-token"));
        }
        if (!path.startsWith("/v1/")) return null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        if (colon < 0 || !auth.substring(colon + 1).equals(issued.get(auth.substring(0, colon)))) {
            return Http.error(401, "Invalid credentials");
        }
        String samId = auth.substring(0, colon);
        String p = path.substring(3).replace("/device_catalogue/mobile/device_catalogue/mobile/", "/device_catalogue/mobile/");
        String[] seg = p.substring(1).split("/");

        if (p.startsWith("/device_catalogue/mobile/")) return catalogue(method, seg[2], seg.length > 3 ? seg[3] : null, body);
        if (p.equals("/mobile/tracked_devices") || p.startsWith("/mobile/tracked_devices/")) {
            return tracking(method, seg.length > 2 ? seg[2] : null, body, samId);
        }
        if (p.startsWith("/mobile/push/")) return push(method, seg, body);
        if (p.startsWith("/mobile/feed")) return feed(method, p, q, body);
        if (p.equals("/device/mobile/plan") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.addProperty("plan", plan);
            return Http.ok(o);
        }
        if (p.equals("/device/mobile/version/") && method.equals("PUT")) {
            JsonObject o = new JsonObject();
            o.addProperty("force_update", older(Http.str(Http.obj(body), "version"), minimumAppVersion));
            return Http.ok(o);
        }
        return null;
    }

    private Http.Reply pair(String serial, String token) {
        if (serial == null || token == null) return Http.error(400, "serial and temp-token headers are required");
        if (!tempTokens.containsKey(serial) || !serial.equals(router.serial)) return Http.error(404, "Unknown serial");
        if (!tempTokens.get(serial).equals(token)) return Http.error(401, "Invalid temp token");
        String key = UUID.randomUUID().toString();
        issued.put(router.samId, key);
        synchronized (router) {
            router.accepted.put(router.samId, key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", router.samId);
        o.addProperty("consumer_key", key);
        try {
            o.addProperty("ssl_certificate", Tls.server().certificatePem());
        } catch (IOException e) {
            return Http.error(500, e.getMessage());
        }
        o.addProperty("mobile_id", UUID.randomUUID().toString());
        return Http.ok(o);
    }

    private Http.Reply catalogue(String method, String op, String arg, JsonElement body) {
        switch (op) {
            case "registered_devices": {
                JsonArray macList = body.isJsonObject() && Http.obj(body).has("mac_list") && !Http.obj(body).get("mac_list").isJsonNull()
                        ? Http.obj(body).getAsJsonArray("mac_list") : new JsonArray();
                JsonArray out = new JsonArray();
                synchronized (router) {
                    for (Router.Device d : router.devices.values()) {
                        if (macList.size() == 0 || macList.contains(new com.google.gson.JsonPrimitive(d.mac))) out.add(registered(d));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("registered_devices", out);
                return Http.ok(o);
            }
            case "update_dname": {
                JsonObject b = Http.obj(body);
                if (!known(Http.str(b, "mac"))) return Http.error(404, "Unknown device");
                info(Http.str(b, "mac")).displayName = Http.str(b, "display_name");
                return message("Display name updated");
            }
            case "update_cyber_protection": {
                JsonObject b = Http.obj(body);
                if (!known(Http.str(b, "mac"))) return Http.error(404, "Unknown device");
                info(Http.str(b, "mac")).protectedByCyber = b.get("cyber_protection").getAsBoolean();
                return message("Cyber protection updated");
            }
            case "update_zone": {
                JsonObject b = Http.obj(body);
                String zone = Http.str(b, "zone");
                if (!known(Http.str(b, "mac"))) return Http.error(404, "Unknown device");
                if (!zones().contains(zone)) return Http.error(400, "Unknown zone " + zone);
                info(Http.str(b, "mac")).zone = zone;
                return message("Zone updated");
            }
            case "update_device_type": {
                JsonObject b = Http.obj(body);
                String mac = Http.str(b, "mac");
                if (!known(mac)) return Http.error(404, "Unknown device");
                info(mac).deviceType = b.get("device_type_id").getAsInt();
                synchronized (router) {
                    return Http.ok(registered(router.devices.get(mac)));
                }
            }
            case "delete_device": {
                String mac = null;
                for (Map.Entry<String, DeviceInfo> e : deviceInfo.entrySet()) {
                    if (String.valueOf(e.getValue().deviceId).equals(arg)) mac = e.getKey();
                }
                if (mac == null) return Http.error(404, "Unknown device");
                synchronized (router) {
                    router.devices.remove(mac);
                }
                deviceInfo.remove(mac);
                tracked.remove(mac);
                return message("Device deleted");
            }
            case "zones": {
                JsonArray list = new JsonArray();
                for (String z : zones()) list.add(z);
                JsonObject o = new JsonObject();
                o.add("zone_list", list);
                return Http.ok(o);
            }
            default:
                return null;
        }
    }

    private static List<String> zones() {
        return List.of("Home", "Guest", "IoT", "Blocked");
    }

    private boolean known(String mac) {
        synchronized (router) {
            return mac != null && router.devices.containsKey(mac);
        }
    }

    private JsonObject registered(Router.Device d) {
        DeviceInfo i = info(d.mac);
        JsonObject o = new JsonObject();
        o.addProperty("mac", d.mac);
        o.addProperty("visible_mac", d.mac);
        o.addProperty("device_id", i.deviceId);
        o.addProperty("conn_type", router.seenConnType(d));
        o.addProperty("device_type", i.deviceType);
        o.addProperty("device_type_id", i.deviceType);
        o.addProperty("dname", i.displayName);
        o.addProperty("hname", d.hostname);
        o.addProperty("name_to_display", i.displayName.isEmpty() ? d.hostname : i.displayName);
        o.addProperty("ipv4", d.ipv4);
        JsonArray v4 = new JsonArray();
        v4.add(d.ipv4);
        o.add("ipv4s", v4);
        o.add("ipv6s", new JsonArray());
        o.addProperty("is_tracked", tracked.contains(d.mac) ? 1 : 0);
        o.addProperty("pc", 0);
        o.addProperty("policy_state", i.protectedByCyber ? 1 : 0);
        o.addProperty("sig_str", Router.level(d.signal));
        o.addProperty("zone", i.zone);
        o.addProperty("is_online", d.online);
        o.addProperty("last_seen", (double) System.currentTimeMillis() / 1000);
        o.addProperty("av_enforce", 0);
        o.addProperty("anti_virus", false);
        o.addProperty("endpoint_installed", false);
        o.add("ep_capabilities", new JsonArray());
        return o;
    }

    private static Http.Reply message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return Http.ok(o);
    }

    private Http.Reply tracking(String method, String mac, JsonElement body, String samId) {
        switch (method) {
            case "GET": {
                JsonArray list = new JsonArray();
                for (String m : tracked) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m);
                    list.add(o);
                }
                return Http.ok(Http.results(list));
            }
            case "POST": {
                JsonObject b = Http.obj(body);
                if (!samId.equals(Http.str(b, "network_id"))) return Http.error(403, "Not your network");
                if (!known(Http.str(b, "id"))) return Http.error(404, "Unknown device");
                tracked.add(Http.str(b, "id"));
                return Http.status(201, b);
            }
            case "DELETE":
                return tracked.remove(mac) ? Http.status(204, null) : Http.error(404, "Not tracked");
            default:
                return null;
        }
    }

    private Http.Reply push(String method, String[] seg, JsonElement body) {
        // seg: mobile, push, {id|create}[, update|enable|disable]
        if (seg.length == 3 && seg[2].equals("create") && method.equals("POST")) {
            JsonObject b = Http.obj(body);
            Push p = push.computeIfAbsent(Http.str(b, "id"), k -> new Push());
            fill(p, b);
            return Http.status(201, b);
        }
        if (seg.length < 3 || seg[2].equals("child_app")) return null;
        Push p = push.get(seg[2]);
        if (p == null) return Http.error(404, "Unknown installation");
        if (seg.length == 3 && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.addProperty("push_enabled", p.enabled);
            return Http.ok(o);
        }
        if (seg.length == 4 && seg[3].equals("update") && method.equals("POST")) {
            fill(p, Http.obj(body));
            return Http.ok(body);
        }
        if (seg.length == 4 && method.equals("PATCH") && (seg[3].equals("enable") || seg[3].equals("disable"))) {
            p.enabled = seg[3].equals("enable");
            JsonObject o = new JsonObject();
            o.addProperty("push_enabled", p.enabled);
            return Http.ok(o);
        }
        return null;
    }

    private static void fill(Push p, JsonObject b) {
        p.samId = Http.str(b, "sam_id");
        p.token = Http.str(b, "token");
        p.os = Http.str(b, "os");
        p.appId = Http.str(b, "app_id");
    }

    private Http.Reply feed(String method, String p, Map<String, String> q, JsonElement body) {
        if (p.equals("/mobile/feed/dismiss_multi") && method.equals("PATCH")) {
            JsonArray ids = Http.obj(body).getAsJsonArray("id_list");
            int n = 0;
            for (Feed f : feeds) {
                for (JsonElement id : ids) if (id.getAsLong() == f.id && !f.dismissed) { f.dismissed = true; n++; }
            }
            return message(n + " dismissed");
        }
        if (p.equals("/mobile/feed/dismiss_all") && method.equals("PATCH")) {
            int n = 0;
            for (Feed f : select(q)) if (!f.dismissed) { f.dismissed = true; n++; }
            return message(n + " dismissed");
        }
        if (!p.equals("/mobile/feed") || !method.equals("GET")) return null;
        List<Feed> list = select(q);
        if (q.containsKey("dismissed")) {
            boolean d = Boolean.parseBoolean(q.get("dismissed"));
            list.removeIf(f -> f.dismissed != d);
        }
        Comparator<Feed> order = null;
        for (String key : q.getOrDefault("ordering", "-timestamp").split("[,&]")) {
            Comparator<Feed> c;
            switch (key.replace("-", "")) {
                case "severity": c = Comparator.comparingInt(f -> f.severity); break;
                case "timestamp": c = Comparator.comparing(f -> f.timestamp); break;
                default: continue;
            }
            if (key.startsWith("-")) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) list.sort(order);
        int size = Integer.parseInt(q.getOrDefault("page_size", "50"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) items.add(feedJson(list.get(i)));
        JsonObject pageBody = new JsonObject();
        pageBody.add("results", items);
        pageBody.addProperty("count", list.size());
        pageBody.add("previous", page > 1 ? new com.google.gson.JsonPrimitive(page - 1) : null);
        pageBody.add("next", page * size < list.size() ? new com.google.gson.JsonPrimitive(page + 1) : null);
        JsonObject events = new JsonObject();
        JsonObject categories = new JsonObject();
        for (String c : List.of("web_traffic_disruption", "password_breaking", "network_vulnerabilities", "device_new", "endpoint_security")) {
            categories.addProperty(c, 0);
        }
        for (Feed f : list) {
            if (f.dismissed) continue;
            events.addProperty(f.event, events.has(f.event) ? events.get(f.event).getAsInt() + 1 : 1);
            if (categories.has(f.category)) categories.addProperty(f.category, categories.get(f.category).getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.add("event_count", events);
        o.add("category_count", categories);
        o.add("results", pageBody);
        return Http.ok(o);
    }

    /** Feeds of the asked categories and days, for the feed list and dismiss_all. */
    private List<Feed> select(Map<String, String> q) {
        Instant since = Instant.now().minus(Long.parseLong(q.getOrDefault("days", "30")), ChronoUnit.DAYS);
        List<String> wanted = List.of(q.getOrDefault("categories", "sellaria_with_parental").split(","));
        List<Feed> out = new ArrayList<>();
        for (Feed f : feeds) {
            if (f.timestamp.isBefore(since)) continue;
            if (q.containsKey("device_id") && !q.get("device_id").equals(f.deviceMac)) continue;
            boolean match = false;
            for (String w : wanted) {
                match |= w.equals("sellaria_with_parental") || w.equals(f.category)
                        || (w.equals("sellaria") && !f.category.equals("parental_control"))
                        || (w.equals("security") && f.category.startsWith("security"));
            }
            if (match) out.add(f);
        }
        return out;
    }

    private static JsonObject feedJson(Feed f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("event", f.event);
        o.addProperty("title", f.title);
        o.addProperty("timestamp", f.timestamp.truncatedTo(ChronoUnit.SECONDS).toString());
        o.addProperty("viewed", f.viewed);
        o.addProperty("dismissed", f.dismissed);
        o.addProperty("device_id", f.deviceMac);
        o.addProperty("text", f.text);
        o.addProperty("version", "1");
        o.addProperty("severity", f.severity);
        JsonObject t = new JsonObject();
        t.addProperty("title", f.title);
        t.addProperty("text", f.text);
        t.addProperty("subtitle", "");
        t.addProperty("link", f.link);
        t.addProperty("link_text", "");
        o.add("translation", t);
        o.add("buttons", new JsonArray());
        return o;
    }

    /** True when version a is lower than b (dotted numbers). */
    static boolean older(String a, String b) {
        if (a == null) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int yi = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (xi != yi) return xi < yi;
        }
        return false;
    }
}
