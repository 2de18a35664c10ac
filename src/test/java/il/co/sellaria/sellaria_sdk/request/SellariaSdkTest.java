/*
 * Replaces SellariaSdk's static Volley queue, by reflection, with one whose network records each
 * request and answers with the reply string the test sets. The tests then check the parsed
 * customer and router-validation results and the JSON bodies that were sent. Responses are
 * delivered on the dispatcher thread, and call waits on a latch, so results are read only after
 * the callback has run.
 */
package il.co.sellaria.sellaria_sdk.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import il.co.sellaria.sellaria_sdk.common.SellariaSDKConstants;
import il.co.sellaria.sellaria_sdk.interfaces.ICallback;
import il.co.sellaria.sellaria_sdk.model.BError;
import il.co.sellaria.sellaria_sdk.model.RouterValidationInfo;
import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * SellariaSdk's requests go to a Volley queue whose network records them and answers with what the
 * test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SellariaSdkTest {
    /**
     * A copy-on-write list, because the dispatcher thread adds to it while the test thread reads
     * it.
     */
    private final List<Request<?>> sent = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread writes it and the dispatcher thread reads it. It must be
     * set before each SDK call.
     */
    private volatile String reply;
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        // With NoCache every request reaches the network lambda. The single dispatcher thread
        // serves requests in order, and ExecutorDelivery with Runnable::run delivers responses
        // without needing a Looper.
        queue = new RequestQueue(new NoCache(), request -> {
            sent.add(request);
            // The one-argument NetworkResponse gives status 200 and no headers.
            return new NetworkResponse(reply.getBytes(StandardCharsets.UTF_8));
        }, 1, new ExecutorDelivery(Runnable::run));
        queue.start();
        setQueue(queue);
    }

    @After
    public void tearDown() throws Exception {
        queue.stop();
        setQueue(null);
    }

    @Test
    public void customerInfoIsParsedAndOneWithoutSamIdIsAnError() throws Exception {
        reply = "{\"SamId\":\"S-9\",\"Plan\":\"Premium\",\"IsSiteFilter\":true}";
        Object[] result = this.<SellariaCustomerInfo>call(cb -> SellariaSdk.getInstance().getCustomerInfo(RuntimeEnvironment.getApplication(), "0501234567", cb));
        SellariaCustomerInfo info = (SellariaCustomerInfo) result[1];
        assertTrue(((BError) result[0]).isSuccess());
        assertEquals("Premium", info.getPlan());
        assertEquals("0501234567", new JSONObject(new String(sent.get(0).getBody(), StandardCharsets.UTF_8)).getString("PhoneNumber"));

        // An empty SamId must produce GENERAL_ERROR and null data, even though the rest of the
        // JSON parses.
        reply = "{\"SamId\":\"\",\"Plan\":\"Premium\"}";
        result = this.<SellariaCustomerInfo>call(cb -> SellariaSdk.getInstance().getCustomerInfo(RuntimeEnvironment.getApplication(), "0501234567", cb));
        assertEquals(SellariaSDKConstants.ErrorCodes.GENERAL_ERROR, ((BError) result[0]).getCode());
        assertNull(result[1]);
    }

    @Test
    public void anInvalidRouterAnswerIsPassedOn() throws Exception {
        reply = "{\"isValid\":false,\"isRetry\":true}";
        Object[] result = this.<RouterValidationInfo>call(cb -> SellariaSdk.getInstance().ValidateSerial(RuntimeEnvironment.getApplication(), "0501234567", "4.4.0", cb));

        RouterValidationInfo info = (RouterValidationInfo) result[1];
        assertFalse(info.isValid());
        assertTrue(info.isRetry());
        JSONObject body = new JSONObject(new String(sent.get(0).getBody(), StandardCharsets.UTF_8));
        assertEquals("android", body.getString("platformParam"));
        assertEquals("4.4.0", body.getString("versionParam"));
    }

    /**
     * Sets SellariaSdk's private static queue field; the null receiver works because the field is
     * static. tearDown passes null so a stopped queue is not left for later tests.
     */
    private static void setQueue(RequestQueue value) throws Exception {
        Field field = SellariaSdk.class.getDeclaredField("queue");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The callback stores the error in slot 0 and the data in slot 1, then counts the latch down.
     * The test fails if no callback arrives within 5 seconds, and the latch also makes the array
     * writes visible to this thread.
     */
    private <T> Object[] call(Consumer<ICallback<T>> request) throws InterruptedException {
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        request.accept((error, data) -> {
            result[0] = error;
            result[1] = data;
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result;
    }
}
