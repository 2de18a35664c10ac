/*
 * Stand-in for the home router's state (the device behind the router agent's JSON-RPC socket and
 * its mesh deviceApi): Wi-Fi, PPP, port forwarding, connected devices, mesh extenders and the
 * credentials it accepts. RouterAgent and MeshDeviceApi answer from it; RouterCloud reads its
 * devices; tests read and change it.
 */
package stubs.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Router {

    /** A device on the home network, as the router sees it. */
    public static final class Device {
        public final String mac;
        public String hostname;
        public String ipv4;
        /** 0 wired, 1 Wi-Fi 2.4 GHz, 2 Wi-Fi 5 GHz. */
        public int connType;
        public int signal;
        public boolean online = true;
        /** Serial of the extender it is connected through, or null for the router itself. */
        public String meshSerial;
        public String rateDown = "0K";
        public String rateUp = "0K";

        Device(String mac, String hostname, String ipv4, int connType) {
            this.mac = mac;
            this.hostname = hostname;
            this.ipv4 = ipv4;
            this.connType = connType;
        }
    }

    /** A mesh extender joined to the router. */
    public static final class Extender {
        public final String serial;
        public String name;
        public final String mac;
        public final String ipv4;
        public boolean wireless;
        public int rssi = -52;
        public String fwVersion = "2.4.1";
        public final long joinedAt = System.currentTimeMillis();

        Extender(String serial, String name, String mac, String ipv4, boolean wireless) {
            this.serial = serial;
            this.name = name;
            this.mac = mac;
            this.ipv4 = ipv4;
            this.wireless = wireless;
        }
    }

    /** A port forwarding rule as the router keeps it. */
    public static final class PortRule {
        public final String name;
        public final int internalPort;
        public final int externalPort;
        /** "tcp", "udp" or "icmp". */
        public final String protocol;

        PortRule(String name, int internalPort, int externalPort, String protocol) {
            this.name = name;
            this.internalPort = internalPort;
            this.externalPort = externalPort;
            this.protocol = protocol;
        }
    }

    public final String serial;
    public final String samId;
    public String platform = "SR-2000";
    public int major = 3, minor = 2, patch = 0;
    public String name = "Home router";
    public final String lanAddress = "192.168.1.1";
    /** The router's MAC as the master unit of the mesh. */
    public final String meshMac = "02:5e:00:00:00:01";

    /** consumer key (password) per samid the router accepts at app_login, set by pairing. */
    public final Map<String, String> accepted = new LinkedHashMap<>();
    /** PIN the router shows for the SMS registration (app_register). */
    public String registrationPin = "2468";
    public String registrationNumber = "+972500000000";

    public String ssid24 = "Home-WiFi", ssid5 = "Home-WiFi-5G";
    public String pass24 = "garden-table-42", pass5 = "garden-table-42";
    public int encrypt24 = 2, encrypt5 = 2;
    public boolean wifi24On = true, wifi5On = true;
    public String channel24 = "0", channel5 = "36";

    public String pppUser = "dana@skylink.example";
    public String pppPass = "ppp-secret";

    public boolean internetConnected = true;
    public String publicIp = "198.51.100.23";

    public final Map<String, List<PortRule>> portRules = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Extender> extenders = new LinkedHashMap<>();
    /** Serials asked to join by the mesh deviceApi, with the time they join the mesh. */
    public final Map<String, Long> pendingExtenders = new LinkedHashMap<>();
    /** Serials of extenders switched on near the router and not joined yet: only these can be added by serial. */
    public final java.util.Set<String> extendersInRange = new java.util.LinkedHashSet<>();
    public long extenderJoinDelayMs = 2000;
    /** The mesh service does not answer: the mesh list request fails. */
    public boolean meshUnavailable;

    /** Sends an event to the app's open sessions; set by RouterAgent. */
    volatile Consumer<JsonObject> events = e -> { };

    Router(String serial, String samId) {
        this.serial = serial;
        this.samId = samId;
    }

    public synchronized Device addDevice(String mac, String hostname, String ipv4, int connType) {
        Device d = new Device(mac, hostname, ipv4, connType);
        devices.put(mac, d);
        return d;
    }

    public synchronized Extender addExtender(String serial, String name, boolean wireless) {
        int n = extenders.size() + 2;
        Extender e = new Extender(serial, name, String.format("02:5e:00:00:00:%02x", n), "192.168.1." + (200 + n), wireless);
        extenders.put(serial, e);
        pendingExtenders.remove(serial);
        return e;
    }

    /** An extender plugged in by cable: it joins the mesh list at once (the cable install job). */
    public Extender plugExtender(String serial) {
        return addExtender(serial, defaultName(serial), false);
    }

    /** Moves extenders whose join time has come from pending into the mesh. */
    synchronized void settlePending() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> p : new ArrayList<>(pendingExtenders.entrySet())) {
            if (p.getValue() <= now) addExtender(p.getKey(), defaultName(p.getKey()), true);
        }
    }

    /** A new extender's own name: "ERO_" and the serial's last four (the app shows such names as its text_bmesh_name). */
    private static String defaultName(String serial) {
        return "ERO_" + (serial.length() <= 4 ? serial : serial.substring(serial.length() - 4));
    }

    public synchronized List<Device> clientsOf(String meshSerial) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.online && java.util.Objects.equals(meshSerial, d.meshSerial)) out.add(d);
        }
        return out;
    }

    /** The device comes online: events 1 (connected) and 3 (update) reach the app. */
    public void connectDevice(String mac) {
        JsonObject full;
        synchronized (this) {
            devices.get(mac).online = true;
            full = deviceJson(devices.get(mac));
        }
        events.accept(event(1, macBody(mac)));
        full.addProperty("event", 3);
        events.accept(notify(full));
    }

    /** The device leaves: event 2 (disconnected) reaches the app. */
    public void disconnectDevice(String mac) {
        synchronized (this) {
            devices.get(mac).online = false;
        }
        events.accept(event(2, macBody(mac)));
    }

    /** The internet link changes: event 6 reaches the app. */
    public void setInternet(boolean connected) {
        synchronized (this) {
            internetConnected = connected;
        }
        events.accept(internetEvent());
    }

    /** Event 9 with the current rates of the online devices. */
    public void sendBandwidth() {
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Device d : devices.values()) {
                if (!d.online) continue;
                JsonObject b = new JsonObject();
                b.addProperty("mac", d.mac);
                b.addProperty("b_down", d.rateDown);
                b.addProperty("b_up", d.rateUp);
                list.add(b);
            }
        }
        JsonObject body = new JsonObject();
        body.add("bandwidth", list);
        events.accept(event(9, body));
    }

    synchronized JsonObject internetEvent() {
        JsonObject body = new JsonObject();
        body.addProperty("is_connected", internetConnected);
        body.addProperty("ip_address", internetConnected ? publicIp : "");
        return event(6, body);
    }

    synchronized JsonObject deviceJson(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("mac", d.mac);
        o.addProperty("zone", "Home");
        o.addProperty("conn_type", seenConnType(d));
        o.addProperty("pc", 0);
        o.addProperty("ipv4", d.ipv4);
        o.add("ipv6s", new JsonArray());
        o.addProperty("hname", d.hostname);
        o.addProperty("sig_str", level(d.signal));
        o.addProperty("tx_rate", d.rateUp);
        o.addProperty("rx_rate", d.rateDown);
        return o;
    }

    /**
     * The link the router itself sees, as conn_type (the SDK's ids: 1 Wi-Fi 2.4 GHz, 2 Wi-Fi 5 GHz,
     * 3 Ethernet): the device's own on the router, else its extender's backhaul (Ethernet or 5 GHz).
     */
    synchronized int seenConnType(Device d) {
        Extender x = d.meshSerial == null ? null : extenders.get(d.meshSerial);
        if (x != null) return x.wireless ? 2 : 3;
        return d.connType == 0 ? 3 : d.connType;
    }

    /** The signal as the cloud and agent report it (sig_str): a level 0-10 from the dBm value, 0 when wired. */
    static int level(int dbm) {
        return dbm == 0 ? 0 : Math.max(0, 10 - Math.abs(dbm) / 10);
    }

    static JsonObject macBody(String mac) {
        JsonObject o = new JsonObject();
        o.addProperty("mac", mac);
        return o;
    }

    static JsonObject event(int code, JsonObject body) {
        JsonObject params = body.deepCopy();
        params.addProperty("event", code);
        return notify(params);
    }

    private static JsonObject notify(JsonObject params) {
        JsonObject o = new JsonObject();
        o.addProperty("jsonrpc", "2.0");
        o.addProperty("method", "notify");
        o.add("params", params);
        return o;
    }

    static JsonElement json(Object o) {
        return Http.GSON.toJsonTree(o);
    }
}
