/*
 * Runs HeightsSDK's extender-adding call against a local HTTP server that records each request
 * path and answers with JSON. setUp starts the server on a free loopback port. It then initializes
 * the SDK, sets ApiClient's base URL to the server and only after that initializes ApiManager. One
 * test checks that bad serial lengths get an immediate refusal with no request sent. The other
 * drives the main looper until the callback fires, then checks the requests made.
 */
package com.nornetia.heightssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.nornetia.heightssdk.network.ApiClient;
import com.nornetia.heightssdk.network.ApiManager;
import com.nornetia.heightssdk.network.HeightsError;
import com.nornetia.heightssdk.network.response.GetSuccessResponse;
import com.nornetia.heightssdk.network.response.HeightsBaseResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * HeightsSDK against a deviceApi answered on loopback by the test: the extender is known at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeightsSDKTest {
    /**
     * A CopyOnWriteArrayList, because the server's handler thread adds paths while the test thread
     * reads them.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private HeightsBaseResponse response;
    private HeightsError error;
    private boolean answered;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // Paths ending in /add get {"success":true}. Any other path, such as /name, also gets
            // a "name" field.
            byte[] body = (path.endsWith("/add") ? "{\"success\":true}" : "{\"success\":true,\"name\":\"Hall\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        HeightsSDK.getInstance().init(context, null);
        ApiClient.changeApiBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ApiManager.getInstance().init(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void serialsOutsideSixToFourteenCharactersAreRefused() {
        // Lengths 5 and 15, just outside the six-to-fourteen range named by the test.
        for (String serial : new String[]{"A1B2C", "A1B2C3D4E5F6G7H"}) {
            answered = false;
            HeightsSDK.getInstance().addExtenderWithCallback(serial, this::onResponse);
            // answered is already true right after the call, so the refusal arrives synchronously.
            assertTrue(answered);
            assertEquals(400, error.getCode());
        }
        assertTrue(paths.isEmpty());
    }

    @Test
    public void addingAnExtenderSucceedsOnceItReportsAName() throws Exception {
        HeightsSDK.getInstance().addExtenderWithCallback("A1B2C3", this::onResponse);
        // Up to 500 rounds of about 10 ms each, roughly five seconds, idling the main looper so
        // that callbacks posted to it run.
        for (int i = 0; i < 500 && !answered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(error);
        assertTrue(((GetSuccessResponse) response).getSuccess());
        // Exactly two requests, in this order: the add call first, then the name lookup.
        assertEquals(Arrays.asList("/deviceApi/network/extenders/A1B2C3/add", "/deviceApi/network/extenders/A1B2C3/name"), paths);
    }

    /**
     * Matches the SDK's callback shape: it stores both arguments and flags that an answer came.
     */
    private void onResponse(HeightsBaseResponse response, HeightsError error) {
        this.response = response;
        this.error = error;
        answered = true;
    }
}
