/*
 * Drives PendingRequest through a SocketManager with no real socket: replies are passed straight
 * into onMessage. The send helper registers a version request under its id in responseHandlers.
 * Each test then checks that a matching reply, an error object or the timeout reaches the
 * callback. The callback stores the result and the error in shared fields and counts down a latch.
 */
package com.syrovik.samtools.WebSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.WebSocket.model.PendingRequest;
import com.syrovik.samtools.WebSocket.model.request.RpcRequest;
import com.syrovik.samtools.WebSocket.rpc.settings.Version;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * JSON-RPC calls over one connection: a reply is matched to its request by id, a request that
 * gets no reply times out, and error objects map to SamErrors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingRequestTest {

    private SocketManager manager;
    private SamConnection connection;
    /**
     * AtomicReference holds values the callback may set from another thread, since the timeout
     * test waits for that callback on a latch.
     */
    private final AtomicReference<Version> result = new AtomicReference<>();
    private final AtomicReference<SamError> error = new AtomicReference<>();

    @Before
    public void setUp() {
        // The wrapper and each request get Runnable::run as their executor, so work handed to them
        // runs on the calling thread.
        manager = new SocketManager(new SocketWrapper(Runnable::run));
        connection = new SamConnection(manager);
    }

    /**
     * Builds and sends a version request with the given id and timeout. Its callback overwrites
     * result and error, so each test reads the latest outcome.
     */
    private PendingRequest<Version> send(int id, long timeoutMs, CountDownLatch done) {
        PendingRequest<Version> request = new PendingRequest<>(connection,
                new RpcRequest<>("version", new ArrayList<>(), id), TypeToken.get(Version.class),
                (version, e) -> { result.set(version); error.set(e); done.countDown(); },
                timeoutMs, Runnable::run);
        request.send();
        return request;
    }

    @Test
    public void replyIsMatchedByIdAndUnregistersTheRequest() {
        send(42, 10_000, new CountDownLatch(1));
        // After send, the handler waits in responseHandlers under id 42.
        assertTrue(manager.responseHandlers.containsKey(42));

        // A reply for id 7, which no request uses, must not reach the callback, so error stays
        // null.
        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":7,\"result\":{\"major\":1}}");
        assertNull(error.get());

        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":42,\"result\":{\"major\":3,\"minor\":1,\"patch\":2}}");
        // A successful reply reports SamError.none() rather than null, and the result object is
        // parsed into Version.
        assertEquals(SamError.none(), error.get());
        assertEquals(Integer.valueOf(3), result.get().getMajor());
        assertEquals(Integer.valueOf(2), result.get().getPatch());
        // Handling the reply removes the handler, so a later reply with id 42 finds nothing.
        assertFalse(manager.responseHandlers.containsKey(42));
    }

    @Test
    public void noReplyTimesOutAndALateReplyIsDropped() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A 50 ms timeout with no reply. The latch waits up to 5 s for the timeout callback.
        send(5, 50, done);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(SamError.timeout(), error.get());
        // Timing out also removes the handler, so a late reply for id 5 would be dropped.
        assertFalse(manager.responseHandlers.containsKey(5));
    }

    @Test
    public void errorObjectsMapToSamErrors() {
        send(1, 10_000, new CountDownLatch(1));
        // An error with a code and a message maps to socketRequestError carrying both, and no
        // result is set.
        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"code\":-32601,\"message\":\"no method\"}}");
        assertEquals(SamError.socketRequestError("-32601", "no method"), error.get());
        assertNull(result.get());

        send(2, 10_000, new CountDownLatch(1));
        // An error whose data names samId unknown maps to wrongSamId, with no code present.
        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":2,\"error\":{\"data\":{\"samId\":\"unknown\"}}}");
        assertEquals(SamError.wrongSamId(), error.get());

        send(3, 10_000, new CountDownLatch(1));
        // An error with only code 401 maps to wrongConsumerKey.
        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":3,\"error\":{\"code\":401}}");
        assertEquals(SamError.wrongConsumerKey(), error.get());

        send(4, 10_000, new CountDownLatch(1));
        // A result that is not an object cannot be parsed into Version, which gives parsingError.
        manager.onMessage("{\"jsonrpc\":\"2.0\",\"id\":4,\"result\":\"not an object\"}");
        assertEquals(SamError.parsingError(), error.get());
    }
}
