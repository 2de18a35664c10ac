/*
 * Runs a local TLS WebSocket server whose certificate is signed by a test CA, then connects a
 * SocketManager that pins a given certificate. The open helper installs a listener, and either the
 * server certificate it reports or an error releases one latch. The first test pins the signing CA
 * and then makes a version JSON-RPC call. The second test pins an unrelated CA and expects the
 * connection to be refused. The server answers only version requests and echoes each request's id,
 * so the reply reaches the matching pending request.
 */
package com.syrovik.samtools.WebSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.WebSocket.model.PendingRequest;
import com.syrovik.samtools.WebSocket.model.request.RpcRequest;
import com.syrovik.samtools.WebSocket.rpc.settings.Version;

import java.net.InetSocketAddress;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The router socket over TLS: only the pinned CA is trusted, and a JSON-RPC call gets its reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketWrapperTest {

    /**
     * A test CA; certificateAuthority(0) allows no intermediate CAs below it.
     */
    private final HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).build();
    private final HeldCertificate serverCert = new HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1").signedBy(ca).build();
    private WebSocketServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later with getPort.
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            @Override public void onError(WebSocket conn, Exception ex) { }
            // Counting down here lets setUp continue only once the server is listening.
            @Override public void onStart() { started.countDown(); }

            @Override
            public void onMessage(WebSocket conn, String message) {
                // Takes the numeric id from the raw request text with a regex instead of parsing
                // the JSON.
                Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(message);
                // Other methods, and messages with no id, get no reply.
                if (message.contains("\"method\":\"version\"") && id.find()) {
                    conn.send("{\"jsonrpc\":\"2.0\",\"id\":" + id.group(1) + ",\"result\":{\"major\":3,\"minor\":1,\"patch\":2}}");
                }
            }
        };
        // Serves TLS with the server's held certificate; no intermediates are passed, so the chain
        // holds only the leaf.
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(
                new HandshakeCertificates.Builder().heldCertificate(serverCert).build().sslContext()));
        server.start();
        // setUp fails if the server has not started within 5 seconds.
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        // Waits up to 1000 ms for the server to close its connections.
        server.stop(1000);
    }

    /**
     * Connects a manager that pins the given certificate. The latch is released either by
     * onCertificate with the peer certificate or by onError with the failure.
     */
    private SocketManager open(Certificate pinned, AtomicReference<Certificate> peer, AtomicReference<SamError> error, CountDownLatch done) {
        SocketManager manager = new SocketManager(new SocketWrapper(Runnable::run));
        manager.setListener(new SocketManager.SocketListener() {
            @Override public void onError(SamError e) { error.set(e); done.countDown(); }
            @Override public void onCertificate(Certificate cert) { peer.set(cert); done.countDown(); }
            @Override public void onConnectionState(boolean state) { }
        });
        manager.configure("wss://127.0.0.1:" + server.getPort(), false);
        // The pin is set after configure and before connect.
        manager.setCertificate(pinned);
        manager.connect();
        return manager;
    }

    @Test
    public void rpcCallOverThePinnedConnection() throws Exception {
        AtomicReference<Certificate> peer = new AtomicReference<>();
        CountDownLatch connected = new CountDownLatch(1);
        // Pinning the CA that signed serverCert should let the handshake succeed.
        SocketManager manager = open(ca.certificate(), peer, new AtomicReference<>(), connected);
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        // The reported certificate is the server's leaf, not the pinned CA.
        assertEquals(serverCert.certificate(), peer.get());

        CountDownLatch answered = new CountDownLatch(1);
        AtomicReference<Version> version = new AtomicReference<>();
        // The server's regex echoes id 103 back, matching the reply to this request; the timeout
        // is 5 s.
        new PendingRequest<>(new SamConnection(manager), new RpcRequest<>("version", new ArrayList<>(), 103),
                TypeToken.get(Version.class), (v, e) -> { version.set(v); answered.countDown(); },
                5_000L, Runnable::run).send();
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // The server sends minor 1, which should arrive parsed into Version.
        assertEquals(Integer.valueOf(1), version.get().getMinor());
        manager.disconnect();
    }

    @Test
    public void aServerNotSignedByThePinnedCaIsRefused() throws Exception {
        AtomicReference<Certificate> peer = new AtomicReference<>();
        AtomicReference<SamError> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // A fresh CA that did not sign serverCert.
        Certificate other = new HeldCertificate.Builder().certificateAuthority(0).build().certificate();
        SocketManager manager = open(other, peer, error, done);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The refused handshake reports noConnection, and onCertificate never fires.
        assertEquals(SamError.noConnection(), error.get());
        assertEquals(null, peer.get());
        manager.disconnect();
    }
}
