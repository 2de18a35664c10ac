/*
 * Entry point of the stand-in hosts (see shared HOSTS.md): starts, seeds and stops the router agent
 * (RouterAgent), the router cloud (RouterCloud), the operator API (OperatorApi), the
 * parental-control API (ParentalApi), the mesh deviceApi (MeshDeviceApi) and the Remote Config
 * backend (RemoteConfig), all on loopback.
 * Host names map to these addresses through stubs/hosts/hosts (-Djdk.net.hosts.file).
 */
package stubs.hosts;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandIns {
    /**
     * Router serial and temp token that pairing (get_app_data) accepts; the serial holds the model
     * key "SLR1" of res/raw/router_types (type BE).
     */
    public static final String SERIAL = "SLR1000A1B2C3";
    public static final String TEMP_TOKEN = "tt-4F7C2A91";
    /** samid the router and the cloud know; its consumer key is made at pairing. */
    public static final String SAM_ID = "sam-58213";
    /** The customer's phone number at the operator (premium plan). */
    public static final String PHONE = "0541234567";
    public static final String EXTENDER_1 = "AT4910000001A";
    public static final String EXTENDER_2 = "AT4910000002B";
    /** An extender switched on near the router, not joined yet (the install jobs add it). */
    public static final String EXTENDER_NEW = "AT4910000003C";

    /** Addresses, as in stubs/hosts/hosts; -Dstubs.hosts.net moves them to another loopback /24 (the build's hosts file follows). */
    public static final String NET = forkNet(System.getProperty("stubs.hosts.net", "127.0.0"), System.getProperty("stubs.hosts.fork"));
    public static final String PROXY_ADDRESS = NET + ".2";
    public static final String CLOUD_ADDRESS = NET + ".3";
    public static final String OPERATOR_ADDRESS = NET + ".4";
    public static final String PARENTAL_ADDRESS = NET + ".5";
    /** The Remote Config backend (remote-config.example in stubs/hosts/hosts, named by -Dfirebase.remoteconfig.url). */
    public static final String REMOTE_CONFIG_ADDRESS = NET + ".6";
    public static final int REMOTE_CONFIG_PORT = 8080;
    /** The router on the LAN (wss://<gateway>:5500) and its mesh deviceApi (HeightsSDK "emulator" host). */
    public static final String ROUTER_LAN_ADDRESS = NET + ".1";
    public static final int ROUTER_LAN_PORT = 5500;
    public static final int MESH_PORT = 8088;

    private static StandIns current;

    public final Router router;
    public final RouterAgent agent;
    public final RouterCloud cloud;
    public final OperatorApi operator;
    public final ParentalApi parental;
    public final MeshDeviceApi mesh;
    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final OperatorApi.Customer customer;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in router events");
        t.setDaemon(true);
        return t;
    });

    /** Test JVMs that run side by side (surefire forks 1, 2) each take 127.<fork>.x.x, as their hosts file does. */
    private static String forkNet(String net, String fork) {
        return fork == null || fork.isEmpty() ? net : net.replaceFirst("^127\\.\\d+\\.", "127." + fork + ".");
    }

    /** Port of the proxy socket and the cloud REST (443; another port goes into the suffix). */
    public static int samPort() {
        return Integer.getInteger("stubs.hosts.samPort", 443);
    }

    /** The base suffix samtools' BaseUrlStore must hold so its names reach these stand-ins. */
    public static String baseSuffix() {
        return ".prod.partner.service.example" + (samPort() == 443 ? "" : ":" + samPort());
    }

    private StandIns() {
        router = new Router(SERIAL, SAM_ID);
        agent = new RouterAgent(router);
        cloud = new RouterCloud(router);
        operator = new OperatorApi();
        parental = new ParentalApi(router);
        mesh = new MeshDeviceApi(router);
        customer = operator.addCustomer(PHONE);
        seed();
    }

    /** Starts freshly seeded stand-ins (stopping any running ones first) and returns them. */
    public static synchronized StandIns start() throws Exception {
        stop();
        AndroidHttp.allowPatch();
        AndroidKeyStore.install();
        StandIns s = new StandIns();
        try {
            s.startAgent();
            s.cloud.listen(CLOUD_ADDRESS, samPort());
            s.operator.listen(OPERATOR_ADDRESS, 443);
            s.parental.listen(PARENTAL_ADDRESS, 443);
            s.mesh.listen(ROUTER_LAN_ADDRESS, MESH_PORT);
            s.remoteConfig.listen(REMOTE_CONFIG_ADDRESS, REMOTE_CONFIG_PORT);
        } catch (Exception e) {
            s.close();
            throw e;
        }
        s.ticker.scheduleAtFixedRate(s.router::sendBandwidth, 5, 5, TimeUnit.SECONDS);
        current = s;
        return s;
    }

    /** The running stand-ins, or null. */
    public static synchronized StandIns current() {
        return current;
    }

    /** The router agent listening as the proxy and on the LAN (again after agent.stop()). */
    public void startAgent() throws Exception {
        agent.listen(PROXY_ADDRESS, samPort());
        agent.listen(ROUTER_LAN_ADDRESS, ROUTER_LAN_PORT);
    }

    public static synchronized void stop() throws InterruptedException {
        if (current != null) current.close();
        current = null;
    }

    private void close() throws InterruptedException {
        ticker.shutdownNow();
        agent.stop();
        cloud.stop();
        operator.stop();
        parental.stop();
        mesh.stop();
        remoteConfig.stop();
    }

    private void seed() {
        cloud.tempTokens.put(SERIAL, TEMP_TOKEN);

        router.addExtender(EXTENDER_1, "Living room", true);
        router.addExtender(EXTENDER_2, "Upstairs", false);
        router.extendersInRange.add(EXTENDER_NEW);
        Router.Device phone = router.addDevice("aa:bb:cc:00:00:01", "Dana-iPhone", "192.168.1.21", 2);
        phone.signal = -48;
        phone.rateDown = "2.5M";
        phone.rateUp = "320K";
        Router.Device tv = router.addDevice("aa:bb:cc:00:00:02", "Living-Room-TV", "192.168.1.22", 0);
        tv.meshSerial = EXTENDER_1;
        tv.rateDown = "12M";
        tv.rateUp = "150K";
        Router.Device tablet = router.addDevice("aa:bb:cc:00:00:03", "Kids-Tablet", "192.168.1.23", 1);
        tablet.meshSerial = EXTENDER_2;
        tablet.signal = -61;
        Router.Device laptop = router.addDevice("aa:bb:cc:00:00:04", "Laptop-Work", "192.168.1.24", 2);
        laptop.meshSerial = EXTENDER_1;
        laptop.signal = -55;
        laptop.rateDown = "800K";
        laptop.rateUp = "95K";
        router.addDevice("aa:bb:cc:00:00:05", "Printer", "192.168.1.25", 0).online = false;
        router.portRules.computeIfAbsent(laptop.mac, k -> new java.util.ArrayList<>())
                .add(new Router.PortRule("Remote desktop", 3389, 3389, "tcp"));

        cloud.info(phone.mac).displayName = "Dana's phone";
        cloud.info(tablet.mac).zone = "Guest";
        cloud.info("aa:bb:cc:00:00:05").protectedByCyber = false;
        cloud.tracked.add(phone.mac);
        Instant now = Instant.now();
        cloud.addFeed("device:malicious:domain", "web_traffic_disruption", "Phishing site blocked",
                "A visit to a phishing site was blocked on Dana's phone", 5, now.minus(2, ChronoUnit.HOURS), phone.mac)
                .link = "https://security-info.example/phishing";
        cloud.addFeed("device:joined", "device_new", "New device joined", "Kids-Tablet joined your network",
                30, now.minus(1, ChronoUnit.HOURS), tablet.mac);
        cloud.addFeed("router:alert:ddos", "network_vulnerabilities", "Attack stopped",
                "An attack on your router was stopped", 1, now.minus(1, ChronoUnit.DAYS), null);
        cloud.addFeed("device:malicious:domain", "parental_control", "Site blocked for Kids-Tablet",
                "A blocked category was visited on Kids-Tablet", 20, now.minus(3, ChronoUnit.HOURS), tablet.mac);
        cloud.addFeed("device:left", "network", "Device left", "Printer left your network",
                40, now.minus(40, ChronoUnit.DAYS), "aa:bb:cc:00:00:05");

        customer.samId = SAM_ID;
        customer.serial = SERIAL;
        customer.plan = "Premium";

        parental.addUser("Home", true);
        for (int id = 1; id <= 10; id++) parental.addCategory(id, true, id <= 4);
        parental.addService("YouTube", 95, "youtube.com", "ytimg.com");
        parental.addService("TikTok", 90, "tiktok.com");
        parental.addService("Instagram", 85, "instagram.com", "cdninstagram.com");
        parental.addService("Fortnite", 70, "epicgames.com");
        parental.addPreset(1, "Ages 3-6", 3, 6, 1, 2, 3, 4, 5, 6, 7, 8);
        parental.addPreset(2, "Ages 7-12", 7, 12, 1, 2, 3, 4, 5);
        parental.addPreset(3, "Ages 13-17", 13, 17, 1, 2, 3);
    }

    /** Starts the stand-ins and waits (the README's start command runs this beside the app). */
    public static void main(String[] args) throws Exception {
        StandIns s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stop();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }));
        System.out.println("stand-ins up: router " + SERIAL + " (temp token " + TEMP_TOKEN + "), phone " + PHONE
                + ", base suffix " + baseSuffix() + ", mesh http://" + ROUTER_LAN_ADDRESS + ":" + MESH_PORT
                + ", router LAN wss://" + ROUTER_LAN_ADDRESS + ":" + ROUTER_LAN_PORT);
        Thread.currentThread().join();
    }
}
