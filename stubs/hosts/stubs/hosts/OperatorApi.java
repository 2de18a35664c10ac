/*
 * Stand-in for the operator's login and logger API (https://login-api.example/api/login/...,
 * https://logger-api.example/api/data/SendData): customer info by phone number, app/router
 * verification from the customer's data, and the remote log it keeps.
 */
package stubs.hosts;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers POST requests only, under the instance lock. A request whose Host starts with
 * "logger-api." appends its body to log. Other requests look up a Customer by the body's
 * PhoneNumber for CustomerInfo or VerifyApp. VerifyApp reports valid or retry only when the
 * customer exists and versionParam is not older than minimumAppVersion.
 */
public final class OperatorApi {

    /** A subscriber of the operator. */
    public static final class Customer {
        public final String phone;
        public String samId;
        public String serial;
        public String plan = "Premium";
        public String agentInfo = "Home router";
        public boolean operatorIsp = true;
        public boolean siteFilter = false;
        public boolean staticIp = false;
        public String ipAddress = "";
        /** What VerifyApp answers: "valid", "retry" or "invalid". */
        public String routerStatus = "valid";
        /** Lowest app version VerifyApp accepts. */
        public String minimumAppVersion = "1.0.0";

        Customer(String phone) {
            this.phone = phone;
        }
    }

    public final Map<String, Customer> customers = new LinkedHashMap<>();
    /** The bodies SendData received, in order. */
    public final List<JsonObject> log = new ArrayList<>();
    private HttpServer server;

    void listen(String address, int port) throws IOException {
        server = Http.server(address, port, true, this::handle);
    }

    void stop() {
        if (server != null) Http.stop(server);
    }

    public synchronized Customer addCustomer(String phone) {
        Customer c = new Customer(phone);
        customers.put(phone, c);
        return c;
    }

    private synchronized Http.Reply handle(String method, String path, Map<String, String> q, JsonElement body, HttpExchange ex) {
        if (!method.equals("POST")) return null;
        String host = ex.getRequestHeaders().getFirst("Host");
        boolean logger = host != null && host.startsWith("logger-api.");
        if (logger && path.equals("/api/data/SendData")) {
            log.add(Http.obj(body));
            JsonObject o = new JsonObject();
            o.addProperty("Received", log.size());
            return Http.ok(o);
        }
        if (logger) return null;
        JsonObject b = Http.obj(body);
        Customer c = customers.get(Http.str(b, "PhoneNumber"));
        if (path.equals("/api/login/CustomerInfo")) {
            if (c == null) return Http.error(404, "No customer for this phone number");
            JsonObject o = new JsonObject();
            o.addProperty("SamId", c.samId);
            o.addProperty("Plan", c.plan);
            o.addProperty("SerialNumber", c.serial);
            o.addProperty("CustomerAgentInfo", c.agentInfo);
            o.addProperty("IsSellariaISP", c.operatorIsp);
            o.addProperty("IsSiteFilter", c.siteFilter);
            o.addProperty("IsStaticIP", c.staticIp);
            o.addProperty("IPAddress", c.ipAddress);
            return Http.ok(o);
        }
        if (path.equals("/api/login/VerifyApp")) {
            boolean versionOk = c != null && !RouterCloud.older(Http.str(b, "versionParam"), c.minimumAppVersion);
            JsonObject o = new JsonObject();
            o.addProperty("isValid", versionOk && c.routerStatus.equals("valid"));
            o.addProperty("isRetry", versionOk && c.routerStatus.equals("retry"));
            return Http.ok(o);
        }
        return null;
    }
}
