/*
 * Stand-in for the parental-control API (https://gateway.prod.backend.example/v1/mobile/parental/...
 * and the CRM lookup https://crm.prod.backend.example/v1/customer/?search=<serial>): users (kid
 * profiles) and their devices, the category, service and preset catalogues, and the per-user
 * content rules (categories, services, addresses) by day. It stores what the app sends in the
 * snake_case JSON it uses and answers the reads from that. Calls must carry
 * "Authorization: <samId>:<consumer key>" as handed out by pairing.
 */
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds users, catalogues, services and content rules in memory as the same JSON objects it
 * returns. Every request except /icons/ must carry an Authorization value whose part after the
 * first colon equals router.accepted for the part before it; handle runs under the instance lock
 * and then locks the Router for that check. setDevices takes a MAC away from any user who held it
 * before adding it to the new user. store drops an older rule with the same subject and day, then
 * assigns the next id. Deleting a user also drops that user's rules, and the default user cannot
 * be deleted.
 */
public final class ParentalApi {
    private final Router router;
    /** Users by id; each is the JSON the app reads (id, name, default_user, devices, ...). */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Content rules per kind ("category", "service", "address") and user id. */
    public final Map<String, Map<Integer, List<JsonObject>>> rules = new LinkedHashMap<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final Map<Integer, JsonObject> services = new LinkedHashMap<>();
    public final List<JsonObject> presets = new ArrayList<>();
    /** Service icon paths (/icons/<id>.png) fetched so far. */
    public final List<String> iconsServed = new ArrayList<>();
    /** Plan name the CRM lookup reports for the router's customer. */
    public String planName = "Premium";
    private HttpServer server;
    private int nextUserId = 1;
    private int nextRuleId = 1;
    private int nextServiceId = 1;

    ParentalApi(Router router) {
        this.router = router;
        for (String kind : List.of("category", "service", "address")) rules.put(kind, new LinkedHashMap<>());
    }

    void listen(String address, int port) throws IOException {
        server = Http.server(address, port, true, this::handle);
        server.createContext("/icons/", this::icon);
    }

    void stop() {
        if (server != null) Http.stop(server);
    }

    public synchronized JsonObject addUser(String name, boolean isDefault) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextUserId++);
        u.addProperty("name", name);
        u.addProperty("default_user", isDefault);
        u.addProperty("avatar", 0);
        u.addProperty("PC_enabled", false);
        u.addProperty("safe_search", false);
        u.addProperty("off_time_enabled", false);
        u.addProperty("auto_manage_presets", false);
        u.addProperty("user_uuid", UUID.randomUUID().toString());
        u.addProperty("created_at", Instant.now().toString());
        u.addProperty("updated_at", Instant.now().toString());
        u.add("devices", new JsonArray());
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    public synchronized void addCategory(int id, boolean viewBlocked, boolean defaultBlocked) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("view_blocked", viewBlocked);
        c.addProperty("default_blocked", defaultBlocked);
        categories.add(c);
    }

    public synchronized JsonObject addService(String name, int popularity, String... urls) {
        JsonObject s = new JsonObject();
        s.addProperty("id", nextServiceId++);
        s.addProperty("name", name);
        s.addProperty("icon", "https://gateway.prod.backend.example/icons/" + s.get("id") + ".png");
        s.addProperty("popularity", popularity);
        JsonArray u = new JsonArray();
        for (String url : urls) u.add(url);
        s.add("urls", u);
        s.addProperty("is_visual_block", false);
        services.put(s.get("id").getAsInt(), s);
        return s;
    }

    public synchronized void addPreset(int id, String name, int fromAge, int toAge, int... blocked) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("fro_age", fromAge);
        p.addProperty("from_age", fromAge);
        p.addProperty("to_age", toAge);
        JsonArray b = new JsonArray();
        for (int c : blocked) b.add(c);
        p.add("categories_to_block", b);
        presets.add(p);
    }

    /** A service icon, as the services' icon URLs name it: a small PNG, fetched without a token. */
    private void icon(HttpExchange ex) throws IOException {
        synchronized (this) {
            iconsServed.add(ex.getRequestURI().getPath());
        }
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    /** The stored rules of one kind for a user (tests read them). */
    public synchronized List<JsonObject> rules(String kind, int userId) {
        return rules.get(kind).computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        if (colon < 0) return false;
        synchronized (router) {
            return auth.substring(colon + 1).equals(router.accepted.get(auth.substring(0, colon)));
        }
    }

    private synchronized Http.Reply handle(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
        if (!authorized(ex)) return Http.error(401, "Invalid credentials");
        if (path.equals("/v1/customer/") && method.equals("GET")) {
            JsonArray out = new JsonArray();
            synchronized (router) {
                if (router.serial.equals(q.get("search"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", 1);
                    c.addProperty("sam_id", router.samId);
                    c.addProperty("plan_name", planName);
                    c.addProperty("serial_number", router.serial);
                    out.add(c);
                }
            }
            return Http.ok(Http.results(out));
        }
        String prefix = "/v1/mobile/parental/";
        if (!path.startsWith(prefix)) return null;
        String[] seg = path.substring(prefix.length()).split("/");
        switch (seg[0]) {
            case "users":
                return users(method, seg, q, body);
            case "categories":
                return catalogue(seg, categories);
            case "presets":
            case "dynamic-presets": {
                List<JsonObject> sorted = new ArrayList<>(presets);
                sorted.sort(Comparator.comparingInt(p -> p.get("id").getAsInt()));
                return catalogue(seg, sorted);
            }
            case "services":
                return services(method, seg, body);
            default:
                return null;
        }
    }

    private static Http.Reply catalogue(String[] seg, List<JsonObject> items) {
        if (seg.length == 1) {
            JsonArray out = new JsonArray();
            items.forEach(out::add);
            return Http.ok(Http.results(out));
        }
        for (JsonObject i : items) if (i.get("id").getAsString().equals(seg[1])) return Http.ok(i);
        return Http.error(404, "Not found");
    }

    private Http.Reply services(String method, String[] seg, JsonElement body) {
        if (seg.length == 1 && method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>(services.values());
            list.sort(Comparator.comparingInt(s -> -s.get("popularity").getAsInt()));
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return Http.ok(Http.results(out));
        }
        if (seg.length == 1 && method.equals("POST")) {
            JsonObject b = Http.obj(body);
            JsonObject s = null;
            for (JsonObject old : services.values()) if (old.get("name").getAsString().equals(Http.str(b, "name"))) s = old;
            if (s == null) s = addService(Http.str(b, "name"), 0);
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("id")) s.add(e.getKey(), e.getValue());
            return Http.status(201, s);
        }
        JsonObject s = services.get(Integer.valueOf(seg[1]));
        if (s == null) return Http.error(404, "No such service");
        if (seg.length == 2 && method.equals("GET")) return Http.ok(s);
        if (seg.length == 2 && method.equals("DELETE")) {
            services.remove(s.get("id").getAsInt());
            return Http.status(204, null);
        }
        if (seg.length == 3 && seg[2].equals("add-icon") && method.equals("POST")) {
            s.addProperty("icon", Http.str(Http.obj(body), "icon"));
            return Http.ok(s);
        }
        return null;
    }

    private Http.Reply users(String method, String[] seg, Map<String, String> q, JsonElement body) {
        if (seg.length == 1 && method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>(users.values());
            if (q.containsKey("default_user")) {
                boolean d = q.get("default_user").equals("1") || q.get("default_user").equals("true");
                list.removeIf(u -> u.get("default_user").getAsBoolean() != d);
            }
            if ("name".equals(q.get("ordering"))) list.sort(Comparator.comparing(u -> u.get("name").getAsString()));
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return Http.ok(Http.results(out));
        }
        if (seg.length == 1 && method.equals("POST")) {
            JsonObject b = Http.obj(body);
            if (Http.str(b, "name") == null || Http.str(b, "name").isEmpty()) return Http.error(400, "name is required");
            JsonObject u = addUser(Http.str(b, "name"), false);
            merge(u, b);
            return Http.status(201, u);
        }
        if (seg.length == 3 && seg[1].equals("device") && method.equals("GET")) {
            JsonObject u = ownerOf(seg[2]);
            return u == null ? Http.error(404, "No user has this device") : Http.ok(u);
        }
        JsonObject u = users.get(Integer.valueOf(seg[1]));
        if (u == null) return Http.error(404, "No such user");
        int id = u.get("id").getAsInt();
        if (seg.length == 2) {
            switch (method) {
                case "GET":
                    return Http.ok(u);
                case "PATCH":
                    merge(u, Http.obj(body));
                    return Http.ok(u);
                case "DELETE":
                    if (u.get("default_user").getAsBoolean()) return Http.error(400, "The default user cannot be deleted");
                    users.remove(id);
                    for (Map<Integer, List<JsonObject>> byUser : rules.values()) byUser.remove(id);
                    return Http.status(204, null);
                default:
                    return null;
            }
        }
        if (seg[2].equals("devices")) return devices(method, seg, u, body);
        if (seg[2].startsWith("content-")) return content(method, seg, q, body, id);
        return null;
    }

    /** Body fields replace the user's; devices go through setDevices so a device has one owner. */
    private void merge(JsonObject u, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().equals("id") || e.getValue().isJsonNull()) continue;
            if (e.getKey().equals("devices")) setDevices(u, e.getValue().getAsJsonArray(), true);
            else u.add(e.getKey(), e.getValue());
        }
        u.addProperty("updated_at", Instant.now().toString());
    }

    private JsonObject ownerOf(String mac) {
        for (JsonObject u : users.values()) {
            for (JsonElement d : u.getAsJsonArray("devices")) {
                if (d.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(mac)) return u;
            }
        }
        return null;
    }

    private void setDevices(JsonObject u, JsonArray list, boolean replace) {
        JsonArray now = replace ? new JsonArray() : u.getAsJsonArray("devices");
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            String mac = d.get("mac").getAsString();
            JsonObject owner = ownerOf(mac);
            if (owner != null) removeDevice(owner, mac);
            JsonObject kept = new JsonObject();
            kept.addProperty("mac", mac);
            kept.addProperty("block_device", d.has("block_device") && d.get("block_device").getAsBoolean());
            now.add(kept);
        }
        u.add("devices", now);
    }

    private static boolean removeDevice(JsonObject u, String mac) {
        JsonArray devices = u.getAsJsonArray("devices");
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(mac)) {
                devices.remove(i);
                return true;
            }
        }
        return false;
    }

    private Http.Reply devices(String method, String[] seg, JsonObject u, JsonElement body) {
        if (seg.length == 3 && method.equals("GET")) return Http.ok(Http.results(u.getAsJsonArray("devices")));
        if (seg.length == 3 && method.equals("POST")) {
            setDevices(u, Http.obj(body).getAsJsonArray("device_list"), true);
            return Http.ok(Http.results(u.getAsJsonArray("devices")));
        }
        if (seg.length == 4 && seg[3].equals("add") && method.equals("POST")) {
            setDevices(u, Http.obj(body).getAsJsonArray("device_list"), false);
            return Http.ok(Http.results(u.getAsJsonArray("devices")));
        }
        if (seg.length == 4 && method.equals("DELETE")) {
            return removeDevice(u, seg[3]) ? Http.status(204, null) : Http.error(404, "Not a device of this user");
        }
        return null;
    }

    /** The field naming what a rule is about, per kind. */
    private static String keyOf(String kind) {
        return kind.equals("category") ? "category" : kind.equals("service") ? "service" : "name";
    }

    private Http.Reply content(String method, String[] seg, Map<String, String> q, JsonElement body, int userId) {
        String kind = seg[2].substring("content-".length());
        if (!rules.containsKey(kind)) return null;
        List<JsonObject> list = rules(kind, userId);
        String listKey = "content_" + kind + "_list";
        String op = seg.length > 3 ? seg[3] : "";
        if (op.isEmpty() && method.equals("GET")) return Http.ok(Http.results(toArray(filter(list, q))));
        if ((op.isEmpty() || op.equals("apply-by-days")) && method.equals("POST") && kind.equals("category")) {
            for (JsonElement e : Http.obj(body).getAsJsonArray(listKey)) {
                JsonElement ce = e.getAsJsonObject().get("category");
                int c = ce == null || ce.isJsonNull() ? 0 : ce.getAsInt();
                if (c != 0 && categories.stream().noneMatch(k -> k.get("id").getAsInt() == c)) return Http.error(400, "Unknown category " + c);
            }
        }
        if (op.isEmpty() && method.equals("POST")) {
            JsonArray created = new JsonArray();
            for (JsonElement e : Http.obj(body).getAsJsonArray(listKey)) created.add(store(list, e.getAsJsonObject().deepCopy(), kind));
            return Http.status(201, Http.results(created));
        }
        if (op.equals("apply-by-days") && method.equals("POST")) {
            JsonObject b = Http.obj(body);
            JsonArray created = new JsonArray();
            for (JsonElement day : b.getAsJsonArray("days")) {
                for (JsonElement e : b.getAsJsonArray(listKey)) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.add("day", day);
                    created.add(store(list, r, kind));
                }
            }
            return Http.status(201, Http.results(created));
        }
        if (op.equals("delete") && method.equals("DELETE")) {
            list.removeAll(filter(list, q));
            return Http.status(204, null);
        }
        if (op.equals("weekly-blocked") && method.equals("GET")) {
            Set<JsonElement> keys = new LinkedHashSet<>();
            for (JsonObject r : list) {
                JsonElement k = r.get(keyOf(kind));
                if (k != null && !k.isJsonNull() && !(kind.equals("category") && k.getAsInt() == 0)) keys.add(k);
            }
            JsonArray out = new JsonArray();
            keys.forEach(out::add);
            return Http.ok(Http.results(out));
        }
        if (op.equals("weekly-usage") && method.equals("GET")) {
            String key = keyOf(kind);
            Map<String, Integer> used = new LinkedHashMap<>();
            for (JsonObject r : list) {
                JsonElement k = r.get(key);
                if (k == null || k.isJsonNull()) continue;
                String wanted = q.getOrDefault(key, "");
                if (!wanted.isEmpty() && !wanted.equals(k.getAsString())) continue;
                int count = r.has("usage_count") && !r.get("usage_count").isJsonNull() ? r.get("usage_count").getAsInt() : 0;
                used.merge(k.getAsString(), count, Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : used.entrySet()) {
                JsonObject o = new JsonObject();
                o.add(key, kind.equals("category") ? new JsonPrimitive(Integer.valueOf(e.getKey())) : new JsonPrimitive(e.getKey()));
                o.addProperty("total_used_counter", e.getValue());
                out.add(o);
            }
            return Http.ok(Http.results(out));
        }
        if (!op.isEmpty() && method.equals("PATCH")) {
            for (JsonObject r : list) {
                if (r.get("id").getAsString().equals(op)) {
                    for (Map.Entry<String, JsonElement> e : Http.obj(body).entrySet()) {
                        if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue());
                    }
                    return Http.ok(r);
                }
            }
            return Http.error(404, "No such rule");
        }
        return null;
    }

    /** A rule for the same thing on the same day replaces the old one. */
    private JsonObject store(List<JsonObject> list, JsonObject r, String kind) {
        String key = keyOf(kind);
        list.removeIf(old -> same(old.get(key), r.get(key)) && same(old.get("day"), r.get("day")));
        r.addProperty("id", nextRuleId++);
        if (!r.has("master_policy")) r.addProperty("master_policy", 0);
        if (!r.has("off_time")) r.add("off_time", new JsonArray());
        list.add(r);
        return r;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? "" : a.getAsString();
        String y = b == null || b.isJsonNull() ? "" : b.getAsString();
        return x.equals(y);
    }

    /** Rules matching every non-empty query value (day, category, service, id, master_policy). */
    private static List<JsonObject> filter(List<JsonObject> list, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            boolean match = true;
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (e.getValue().isEmpty()) continue;
                match &= same(r.get(e.getKey()), new JsonPrimitive(e.getValue()));
            }
            if (match) out.add(r);
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
