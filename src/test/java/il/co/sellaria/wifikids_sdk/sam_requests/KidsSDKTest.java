/*
 * Replaces KidsSDK's static Volley queue, by reflection, with one whose network records each
 * request and either throws the set failure or returns the set reply; a listener counts every
 * REQUEST_QUEUED event. setUp installs the queue, resets the SDK and builds it with a token, and
 * tearDown undoes these steps. Tests check the URLs, methods, Authorization header and snake_case
 * bodies the SDK builds, its parsing and charset handling, and the error codes that failures map
 * to.
 */
package il.co.sellaria.wifikids_sdk.sam_requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ClientError;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import il.co.sellaria.wifikids_sdk.interfaces.ISamCallback;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategoryPreset;
import il.co.sellaria.wifikids_sdk.model.KidsError;
import il.co.sellaria.wifikids_sdk.model.KidsService;
import il.co.sellaria.wifikids_sdk.model.KidsUser;
import il.co.sellaria.wifikids_sdk.model.OffTime;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * KidsSDK's requests go to a Volley queue whose network records them and answers with what the
 * test sets, so the URLs, headers and bodies the SDK builds and its parsing can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KidsSDKTest {
    /**
     * Every expected URL is built on this base, so the SDK's base must match it exactly.
     */
    private static final String BASE = "https://gateway.prod.backend.example/v1/mobile/";

    private final List<Request<?>> sent = new CopyOnWriteArrayList<>();
    /**
     * Incremented once per REQUEST_QUEUED event, so a test can tell one add to the queue from
     * several.
     */
    private final AtomicInteger queued = new AtomicInteger();
    private volatile NetworkResponse reply;
    /**
     * When non-null, the network lambda throws this error instead of returning reply, and Volley
     * passes it to the request's error listener.
     */
    private volatile VolleyError failure;
    private RequestQueue queue;
    private KidsSDK sdk;

    @Before
    public void setUp() throws Exception {
        queue = new RequestQueue(new NoCache(), request -> {
            sent.add(request);
            // failure is checked before reply, so a test must set it back to null to get answers
            // again.
            if (failure != null) throw failure;
            return reply;
        }, 1, new ExecutorDelivery(Runnable::run));
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
        });
        queue.start();
        setQueue(queue);
        // resetSDK runs before getInsatnce so the instance is built fresh with this test's token,
        // not kept from an earlier test.
        KidsSDK.resetSDK();
        sdk = KidsSDK.getInsatnce(RuntimeEnvironment.getApplication(), "sam-1:secret");
    }

    @After
    public void tearDown() throws Exception {
        queue.stop();
        setQueue(null);
        KidsSDK.resetSDK();
    }

    @Test
    public void presetsAreReadFromThePresetsPathWithTheTokenAsAuthorization() throws Exception {
        answer("{\"results\":[{\"id\":2,\"name\":\"Teen\",\"to_age\":16,\"categories_to_block\":[3,7]}]}");
        Result<ArrayList<KidsCategoryPreset>> result = call(cb -> sdk.getCategoriesPresets(RuntimeEnvironment.getApplication(), cb));

        Request<?> request = sent.get(0);
        // ordering=id is part of the expected URL, and the token given to getInsatnce must appear
        // unchanged as the Authorization header.
        assertEquals(BASE + "parental/presets?ordering=id", request.getUrl());
        assertEquals("sam-1:secret", request.getHeaders().get("Authorization"));
        assertTrue(result.error.isSuccess());
        assertEquals(16, result.data.get(0).getToAge());
        assertEquals(Arrays.asList(3, 7), result.data.get(0).getCategoriesToBlock());
    }

    @Test
    public void rulesByDaysAreSentWithSnakeCaseKeysAndTheDays() throws Exception {
        ContentCategory rule = new ContentCategory();
        rule.setCategory(0);
        rule.setDay(3);
        rule.setMasterPolicy(0);
        rule.getOffTime().add(new OffTime("Night", "22:00", "23:59"));
        answer("{\"results\":[{\"category\":0,\"day\":3,\"off_time\":[{\"name\":\"Night\",\"start_time\":\"22:00\",\"end_time\":\"23:59\"}]}]}");

        Result<ArrayList<ContentCategory>> result = call(cb -> sdk.createContentCategoryByDays(RuntimeEnvironment.getApplication(), 5,
                new ArrayList<>(Collections.singletonList(rule)), new ArrayList<>(Arrays.asList(3, 4)), cb));

        Request<?> request = sent.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals(BASE + "parental/users/5/content-category/apply-by-days", request.getUrl());
        JSONObject body = new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8));
        // days goes out as a JSON array in the given order, [3,4]. The rule goes out with
        // snake_case keys such as master_policy, off_time and start_time.
        assertEquals("[3,4]", body.getJSONArray("days").toString());
        JSONObject sentRule = body.getJSONArray("content_category_list").getJSONObject(0);
        assertEquals(0, sentRule.getInt("master_policy"));
        assertEquals("22:00", sentRule.getJSONArray("off_time").getJSONObject(0).getString("start_time"));
        // The compared OffTime has a different name, "x", with the same times, so the test expects
        // compare to match on the times.
        assertTrue(result.data.get(0).getOffTime().get(0).compare(new OffTime("x", "22:00", "23:59")));
    }

    @Test
    public void queryFiltersAreAllSentAndNullsBecomeEmptyValues() throws Exception {
        ContentCategory filter = new ContentCategory();
        filter.setDay(2);
        filter.setMasterPolicy(1);
        answer("{\"results\":[]}");

        Result<ArrayList<ContentCategory>> result = call(cb -> sdk.getContentCategoriesByParams(RuntimeEnvironment.getApplication(), 9, filter, cb));

        // Example: day 2 and master_policy 1 are set while category and id are not. The expected
        // URL keeps all four keys in this order, with empty values for the unset ones:
        // day=2&category=&id=&master_policy=1.
        assertEquals(BASE + "parental/users/9/content-category?day=2&category=&id=&master_policy=1", sent.get(0).getUrl());
        assertTrue(result.data.isEmpty());
    }

    @Test
    public void failuresMapToHttpStatusNoResponseAndParseErrorCodes() throws Exception {
        failure = new ClientError(new NetworkResponse(404, new byte[0], false, 0, new ArrayList<>()));
        // A ClientError carrying a 404 response must yield error code 404, the HTTP status.
        assertEquals(404, this.<ArrayList<KidsCategory>>call(cb -> sdk.getAllCategories(RuntimeEnvironment.getApplication(), cb)).error.getCode());

        failure = new NoConnectionError();
        // A NoConnectionError has no response and is expected to map to code 101.
        assertEquals(101, this.<ArrayList<KidsCategory>>call(cb -> sdk.getAllCategories(RuntimeEnvironment.getApplication(), cb)).error.getCode());

        failure = null;
        // A 200 answer without a results array must yield code -1 and null data.
        answer("{\"detail\":\"none\"}");
        Result<ArrayList<KidsCategory>> result = call(cb -> sdk.getAllCategories(RuntimeEnvironment.getApplication(), cb));
        assertEquals(-1, result.error.getCode());
        assertNull(result.data);
    }

    @Test
    public void responsesWithoutCharsetAreReadAsUtf8() throws Exception {
        // The Content-Type header names no charset, for which Volley's header parser defaults to
        // ISO-8859-1. The Hebrew name can only come back intact if the SDK decodes the body as
        // UTF-8.
        answer("{\"results\":[{\"id\":4,\"name\":\"\u05d3\u05e0\u05d9\"}]}");
        Result<ArrayList<KidsUser>> result = call(cb -> sdk.getAllUsers(RuntimeEnvironment.getApplication(), "name", cb));

        assertEquals("\u05d3\u05e0\u05d9", result.data.get(0).getName());
    }

    @Test
    public void aServiceIsPostedOnce() throws Exception {
        answer("{\"name\":\"video\"}");
        this.<KidsService>call(cb -> sdk.addUpdateService(RuntimeEnvironment.getApplication(), new KidsService("video", 1, new ArrayList<>()), cb));

        // call returns only after the callback has run, so by this point every add the SDK made
        // has been counted.
        assertEquals(1, queued.get());
    }

    /**
     * Builds a status 200 response with Content-Type application/json and no charset. It only sets
     * reply, so a failure still set would take precedence.
     */
    private void answer(String json) {
        reply = new NetworkResponse(200, json.getBytes(StandardCharsets.UTF_8), false, 0,
                Collections.singletonList(new com.android.volley.Header("Content-Type", "application/json")));
    }

    private static void setQueue(RequestQueue value) throws Exception {
        Field field = KidsSDK.class.getDeclaredField("queue");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The callback fills a Result and counts the latch down; the test fails if that does not
     * happen within 5 seconds.
     */
    private <T> Result<T> call(Consumer<ISamCallback<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        CountDownLatch done = new CountDownLatch(1);
        request.accept((error, data) -> {
            result.error = error;
            result.data = data;
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result;
    }

    /**
     * The fields are volatile because the callback writes them on the dispatcher thread.
     */
    private static class Result<T> {
        volatile KidsError error;
        volatile T data;
    }
}
