/*
 * Places DeviceGatewayImpl in front of a local JDK HttpServer that records each request as method,
 * path and body in a queue and answers with canned JSON. Retrofit is built on that server's
 * address, and its two API interfaces reach the gateway through suppliers. Because Retrofit
 * callbacks arrive on the main looper, the await helper idles that looper between short waits
 * until the latch reaches zero. The server answers update_zone with status 500 and every other
 * path with 200, so the second test sees one edit succeed and one fail.
 */
package com.syrovik.samtools.datasource.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;
import com.syrovik.samtools.network.retrofit.api.DeviceApi;
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The device list and the device edits reach the cloud catalogue API. Retrofit answers on the main
 * thread, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceGatewayImplTest {

    private HttpServer server;
    /**
     * Each request the server sees, as method, path and body, which the tests poll in arrival
     * order.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private DeviceGatewayImpl gateway;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole body before replying, so the recorded line includes it.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            // Only a path ending in registered_devices gets the device list; other paths get a
            // plain message.
            boolean list = exchange.getRequestURI().getPath().endsWith("registered_devices");
            byte[] reply = (list ? "{\"registered_devices\":[{\"mac\":\"aa:bb:cc:dd:ee:ff\",\"zone\":\"Kids\"}]}"
                    : "{\"message\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            // update_zone fails with 500 so that the zone-change error path can be checked.
            int status = exchange.getRequestURI().getPath().contains("update_zone") ? 500 : 200;
            // The content length is the exact reply size, so the client knows where the body ends.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base URL ends in a slash, as Retrofit requires, so the APIs' relative paths resolve
        // under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v1/device_catalogue/mobile/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DeviceCatalogApi catalog = retrofit.create(DeviceCatalogApi.class);
        DeviceApi device = retrofit.create(DeviceApi.class);
        // The gateway takes suppliers; here each one returns the same Retrofit-made API.
        gateway = new DeviceGatewayImpl(() -> catalog, () -> device);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void deviceListComesFromRegisteredDevices() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<RegisteredDevice>> devices = new AtomicReference<>();
        gateway.getDevices((result, error) -> { devices.set(result); done.countDown(); });

        assertTrue(await(done));
        // getDevices sends a POST whose body has an empty mac_list.
        assertEquals("POST /v1/device_catalogue/mobile/registered_devices {\"mac_list\":[]}", requests.poll());
        assertEquals("aa:bb:cc:dd:ee:ff", devices.get().get(0).mac);
        assertEquals("Kids", devices.get().get(0).zone);
    }

    @Test
    public void renameSucceedsAndAFailedZoneChangeReportsFalse() throws Exception {
        AtomicReference<Boolean> renamed = new AtomicReference<>();
        AtomicReference<Boolean> zoned = new AtomicReference<>();
        AtomicReference<SamError> zoneError = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(2);
        gateway.renameDevice("aa:bb:cc:dd:ee:ff", "Tablet", (ok, e) -> { renamed.set(ok); done.countDown(); });
        // The rename request is checked before setZone is called, so each poll reads one known
        // request.
        assertTrue(requests.poll(5, TimeUnit.SECONDS).startsWith("PATCH /v1/device_catalogue/mobile/update_dname {\"mac\":\"aa:bb:cc:dd:ee:ff\",\"display_name\":\"Tablet\"}"));

        // The device carries an ipv4, which setZone is expected to send along with the new zone.
        RegisteredDevice device = new Gson().fromJson("{\"mac\":\"aa:bb:cc:dd:ee:ff\",\"ipv4\":\"192.168.1.20\"}", RegisteredDevice.class);
        gateway.setZone("Blocked", device, (ok, e) -> { zoned.set(ok); zoneError.set(e); done.countDown(); });

        assertTrue(await(done));
        // The zone body holds mac, zone and ipv4, in that order.
        assertEquals("POST /v1/device_catalogue/mobile/update_zone {\"mac\":\"aa:bb:cc:dd:ee:ff\",\"zone\":\"Blocked\",\"ipv4\":\"192.168.1.20\"}", requests.poll());
        assertTrue(renamed.get());
        // A 500 reply gives false and an error whose code is SERVER_ERROR, rather than an
        // exception.
        assertEquals(Boolean.FALSE, zoned.get());
        assertEquals(SamError.SERVER_ERROR, zoneError.get().code);
    }

    /**
     * Waits in 50 ms steps, at most 100 of them (about 5 s). After each step it idles the main
     * looper so that Retrofit's main-thread callbacks run and count down the latch. Returns
     * whether the latch reached zero.
     */
    private static boolean await(CountDownLatch done) throws InterruptedException {
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            done.await(50, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getCount() == 0;
    }
}
