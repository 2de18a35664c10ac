/*
 * Turns a parental-control backend's REST API into asynchronous Volley requests, one public method
 * per operation, each reporting back through an ISamCallback with a KidsError and a parsed model
 * or list. Each method builds its URL, and for writes a JSON body serialized by one snake_case
 * Gson instance. It attaches the headers from generateHeaders and hands the request to addToQueue,
 * which applies a 30-second retry policy and lazily creates one static RequestQueue. Replies are
 * mapped either straight to a model or element by element from a "results" array. Code 0 means
 * success, -1 a local JSON or mapping failure, and any other code comes from
 * generateRequestReturnCode. State shared between calls is the static instance and queue, the
 * token fixed at construction, and the customer cached by initSamCustomer for getSamCustomer.
 */
package il.co.sellaria.wifikids_sdk.sam_requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import il.co.sellaria.wifikids_sdk.common.KidsSDKConstants;
import il.co.sellaria.wifikids_sdk.common.KidsStringRequest;
import il.co.sellaria.wifikids_sdk.common.Utils;
import il.co.sellaria.wifikids_sdk.interfaces.IKidsSDK;
import il.co.sellaria.wifikids_sdk.interfaces.ISamCallback;
import il.co.sellaria.wifikids_sdk.model.ContentAddress;
import il.co.sellaria.wifikids_sdk.model.ContentAddressUsage;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.ContentCategoryUsage;
import il.co.sellaria.wifikids_sdk.model.ContentService;
import il.co.sellaria.wifikids_sdk.model.ContentServiceUsage;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategoryPreset;
import il.co.sellaria.wifikids_sdk.model.KidsDevice;
import il.co.sellaria.wifikids_sdk.model.KidsError;
import il.co.sellaria.wifikids_sdk.model.KidsService;
import il.co.sellaria.wifikids_sdk.model.KidsUser;
import il.co.sellaria.wifikids_sdk.model.Policy;
import il.co.sellaria.wifikids_sdk.model.SamCustomer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers normally obtain this through getInsatnce so they share one instance and one token. The
 * public constructor can still make separate instances, each with its own token, and they all
 * share the static queue. Every operation method returns as soon as its request is queued and
 * reports later through the callback. The exception is a failure to serialize a request body,
 * which calls back before the method returns and queues nothing.
 */
public class KidsSDK implements IKidsSDK {
    /**
     * Set by the first getInsatnce call and cleared only by resetSDK. While it is non-null, every
     * getInsatnce call returns this same object whatever arguments are passed.
     */
    private static KidsSDK kidsSDK;
    /**
     * Sent unchanged as the Authorization header value on every request; nothing is prefixed or
     * encoded. Because it is final, the only way to switch tokens on the shared instance is
     * resetSDK followed by getInsatnce with the new value.
     */
    private final String newToken;
    /**
     * Configured with LOWER_CASE_WITH_UNDERSCORES, so a model field such as masterPolicy is
     * written and read as the JSON key master_policy. Every request body this class sends and
     * every model it parses goes through this one instance. Gson's default also leaves null fields
     * out of serialized bodies.
     */
    private final Gson gson;
    /**
     * Written only from a successful initSamCustomer response and read only by getSamCustomer. It
     * stays null until then. It belongs to the instance, so resetSDK discards it along with the
     * instance.
     */
    private SamCustomer samCustomer;
    /**
     * Static, so every instance, including one built after resetSDK, feeds the same Volley queue.
     * It is created from whichever Context reaches addToQueue first and is never cleared or
     * replaced afterwards.
     */
    private static RequestQueue queue = null;

    /**
     * Only stores the token and builds the Gson mapper; no network work happens and no queue
     * exists until the first request is enqueued.
     */
    public KidsSDK(String newToken) {
        this.newToken = newToken;
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    /**
     * When an instance already exists, both arguments are ignored, so a second call with a
     * different token still returns the instance holding the first token. The context is not used
     * even on the first call; the queue takes its context from the first request instead.
     */
    public static KidsSDK getInsatnce(Context context, String newToken) {
        if (kidsSDK == null) {
            kidsSDK = new KidsSDK(newToken);
        }
        return kidsSDK;
    }

    /**
     * Builds a new map on each call, so each request gets its own copy. Every request in this
     * class returns it from getHeaders, so the JSON content type and the raw token go on GETs,
     * DELETEs and the icon upload alike, not only on requests with a JSON body.
     */
    private Map<String, String> generateHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Authorization", newToken);
        return headers;
    }

    /**
     * Shared last step of every operation method. It sets the retry policy, registers the cache
     * directory for deletion at VM exit, creates the static queue on first use, and adds the
     * request. Volley then runs the request off the caller's thread and invokes the listeners
     * later.
     */
    private void addToQueue(Context context, Request request) {
        // 30 * 1000 gives a 30000 ms timeout for each attempt; the retry count and backoff
        // multiplier are Volley's library defaults. The policy is set before add so it applies
        // from the first attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Any exception from the cache-directory step is only logged. A failure here never stops
        // the request from being queued.
        try {
            // Schedule the cache directory for deletion when the VM exits
            context.getCacheDir().deleteOnExit();
        } catch (Exception e) {
            Log.e("KidsSDK", e.getMessage());
        }
        // Lazy creation binds the queue to the Context of the first request ever made, even if
        // later calls pass a different one. Volley.newRequestQueue also starts the queue's
        // dispatchers, so no separate start call is needed.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        queue.add(request);
    }


    /**
     * Looks up the customer record for a device serial and caches it. The serial is appended to
     * the search query unescaped, so it must already be safe to place in a URL. On success, the
     * first element of results is mapped to SamCustomer, stored in samCustomer, and delivered with
     * code 0. Any failure leaves the previously cached customer untouched.
     */
    @Override
    public void initSamCustomer(Context context, final String serial, final ISamCallback<SamCustomer> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://crm.prod.backend.example/v1/customer/?search=", serial),
                response -> {
                    try {
                        // The reply is a wrapper object, and only results[0] is used, so further
                        // matches are ignored. An empty results array makes getString(0) throw,
                        // and the catch turns that into code -1.
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        SamCustomer data = gson.fromJson(keyArray.getString(0), SamCustomer.class);
                        // Gson returns null when results[0] is JSON null. That case takes the else
                        // branch and reports -1 without touching samCustomer.
                        if (data != null) {
                            // Assigned before the callback runs, so getSamCustomer already returns
                            // the new customer from inside the callback.
                            samCustomer = data;
                            callback.onRetunResult(new KidsError(0, null), data);
                        }
                        else {
                            callback.onRetunResult(new KidsError(-1, "Sum customer not exist for serial "+serial), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The handler catches Exception, not just JSONException, so a Gson mapping
                        // failure also reaches the callback as -1 instead of escaping the
                        // listener.
                        callback.onRetunResult(new KidsError(-1, String.format("getUserByDevice error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("initSamCustomer error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            // Volley calls getHeaders when it sends the request, so the token used is the one held
            // by this instance at that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        // Queued after the listeners are attached; from here the callback can fire only once
        // Volley finishes the request.
        addToQueue(context, kidsStringRequest);
    }

    // 101 is reported when no network response is available
    private int generateRequestReturnCode(VolleyError error) {
        // Example: a 404 reply yields 404, while an error that carries no response at all, such as
        // a failed connection, yields 101. Each error listener calls this twice, once for the
        // KidsError code and once inside the message. A 500 on getAllUsers therefore reads
        // "getAllUsers error 500 - " followed by Volley's message, which String.format prints as
        // null when the error has none.
        return error.networkResponse == null ? 101 : error.networkResponse.statusCode;
    }

    /**
     * Fetches all users, asking the server to order them by name. Each element of results becomes
     * a KidsUser in the order received. An empty results array yields an empty list with code 0,
     * not an error.
     */
    @Override
    public void getAllUsers(Context context, String token, final ISamCallback<ArrayList<KidsUser>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users?ordering=", "name"),
                response -> {
                    try {
                        // A body that isn't a JSON object, or has no results key, throws
                        // JSONException here and becomes -1.
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsUser> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            // Each element is turned back into text with getString(i) and mapped
                            // by Gson on its own. The list therefore keeps the server's order, one
                            // model per element.
                            data.add(gson.fromJson(keyArray.getString(i), KidsUser.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Only JSONException is caught in this handler, so the -1 path covers
                        // malformed wrappers and missing keys.
                        callback.onRetunResult(new KidsError(-1, String.format("getAllUsers error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllUsers error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);

    }

    /**
     * Fetches one user by id. The whole body is the user object, not a results wrapper. Example:
     * samUserId 42 requests the users path ending in /42.
     */
    @Override
    public void getUserDetails(Context context, int samUserId, final ISamCallback<KidsUser> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", samUserId),
                response -> {
                    try {
                        ArrayList<KidsUser> users = new ArrayList<>();
                        // Mapped straight from the raw text. A body that is JSON null or empty
                        // makes Gson return null, which still goes to the callback with code 0.
                        KidsUser data = gson.fromJson(response, KidsUser.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getUserDetails error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getUserDetails error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Asks the server to filter with default_user=1 and takes results[0]. An empty list becomes -1
     * through the catch. Unlike initSamCustomer, a JSON-null first element is passed on as a null
     * user with code 0, and nothing is cached.
     */
    @Override
    public void getDefaultUser(Context context, final ISamCallback<KidsUser> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users?default_user=1"),
                response -> {
                    try {
                        ArrayList<KidsUser> users = new ArrayList<>();
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        // Only the first matching user is used; any others in results are dropped.
                        KidsUser data = gson.fromJson(keyArray.getString(0), KidsUser.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getDefaultUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getDefaultUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Resolves the user bound to a device serial, which becomes the last path segment unescaped.
     * The body maps straight to KidsUser, and a mapping exception of any kind is reported as -1.
     */
    @Override
    public void getUserByDevice(Context context, String devserial, final ISamCallback<KidsUser> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/device/", devserial),
                response -> {
                    try {
                        KidsUser data = gson.fromJson(response, KidsUser.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getUserByDevice error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getUserByDevice error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Creates a user with a POST whose body is the user serialized by the snake_case Gson. The
     * reply is mapped back to KidsUser, so the callback receives the server's copy, including any
     * fields the server filled in.
     */
    @Override
    public void addUser(Context context, KidsUser user, final ISamCallback<KidsUser> callback) {
        JSONObject jsonUser = null;
        try {
            // Parsed into a JSONObject because JsonObjectRequest takes its body in that form. A
            // null user serializes to the text null, which JSONObject rejects, so it lands in the
            // catch.
            jsonUser = new JSONObject(gson.toJson(user));
        } catch (JSONException e) {
            e.printStackTrace();
            // Runs synchronously on the caller's thread, before addUser returns.
            callback.onRetunResult(new KidsError(-1, String.format("addUser error %s", e.getMessage())), null);
            // Without this return, a request with a null body would still be queued after the
            // error had already been reported.
            return;
        }
        JsonObjectRequest kidsStringRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users"),
                jsonUser,
                response -> {
                    try {
                        // JsonObjectRequest has already parsed the reply into a JSONObject;
                        // toString turns it back into text so the same Gson naming rules apply on
                        // the way in.
                        KidsUser data = gson.fromJson(response.toString(), KidsUser.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("addUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("addUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * PATCHes the user at the users path ending in userId with the serialized user. Because Gson
     * skips null fields by default, a KidsUser with only the changed fields set sends only those
     * keys. The reply is mapped back to KidsUser.
     */
    @Override
    public void updateUser(Context context, int userId, KidsUser user, final ISamCallback<KidsUser> callback) {
        JSONObject jsonUser = null;
        try {
            // Same serialization as addUser. A JSONException here reports -1 before anything is
            // queued.
            jsonUser = new JSONObject(gson.toJson(user));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("addUser error %s", e.getMessage())), null);
            return;
        }
        // The id in the path comes from userId, not from any id field inside the body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PATCH,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId),
                jsonUser,
                response -> {
                    try {
                        KidsUser data = gson.fromJson(response.toString(), KidsUser.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("updateUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("updateUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Deletes a user by id. Any reply the string request accepts counts as success, whatever its
     * body, and the callback always gets a null result with code 0.
     */
    @Override
    public void deleteUser(Context context, int userId, final ISamCallback<Object> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId),
                response -> {
                    try {
                        // The body is never read, so the catch below can only see an exception
                        // thrown by the callback itself.
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }


    /**
     * Lists the dynamic presets. results is parsed element by element into Policy objects, the
     * same way getAllUsers builds its list, and an empty array gives an empty list with code 0.
     */
    @Override
    public void getAllDefaultPolicies(Context context, final ISamCallback<ArrayList<Policy>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/dynamic-presets"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<Policy> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), Policy.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The message prefix here is getDefaultPolicies, which is what a caller
                        // will see in KidsError for this method's failures.
                        callback.onRetunResult(new KidsError(-1, String.format("getDefaultPolicies error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getDefaultPolicies error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Fetches one preset by numeric id. The body maps directly to Policy, and any exception while
     * mapping is reported as -1.
     */
    @Override
    public void getPolicyById(Context context, int policyId, final ISamCallback<Policy> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/dynamic-presets/", policyId),
                response -> {
                    try {
                        Policy data = gson.fromJson(response, Policy.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getPolicyById error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getPolicyById error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Lists one user's devices. Example: userId 5 requests the users path ending in 5/devices, and
     * each results element becomes a KidsDevice.
     */
    @Override
    public void getUserDevices(Context context, int userId, final ISamCallback<ArrayList<KidsDevice>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/devices"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsDevice> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), KidsDevice.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getUserDevices error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getUserDevices error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * POSTs a user's device list wrapped under the key device_list and returns the devices listed
     * in the reply's results. Serialization failures call back with -1 synchronously and queue
     * nothing. Reply-mapping failures of any exception type call back with -1 later.
     */
    @Override
    public void replaceUserDevices(Context context, int userId, ArrayList<KidsDevice> devices, final ISamCallback<ArrayList<KidsDevice>> callback) {
        JSONObject jsonUser = null;
        try {
            // Serializing with Gson keeps the snake_case field names inside each device. A null
            // list becomes the text null, which JSONArray rejects, so the catch reports -1.
            JSONArray devicesArray = new JSONArray(gson.toJson(devices));
            JSONObject body = new JSONObject().put("device_list", devicesArray);
            // Parsing body's text again produces an equivalent JSONObject, and that copy is what
            // the request sends.
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("rplaceUserDevices error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/devices"),
                jsonUser,
                response -> {
                    try {
                        // The reply is read the same way as a list GET: the results array is
                        // mapped element by element to KidsDevice.
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsDevice> devices1 = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            devices1.add(gson.fromJson(keyArray.getString(i), KidsDevice.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), devices1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("rplaceUserDevices error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("rplaceUserDevices error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Builds the same device_list body as replaceUserDevices and parses the reply the same way. It
     * differs only in posting to the devices/add path and in the prefix of its reply-mapping error
     * message.
     */
    @Override
    public void addUserDevices(Context context, int userId, ArrayList<KidsDevice> devices, final ISamCallback<ArrayList<KidsDevice>> callback) {
        JSONObject jsonUser = null;
        try {
            // A null or unserializable device list is rejected here before anything is queued.
            JSONArray devicesArray = new JSONArray(gson.toJson(devices));
            JSONObject body = new JSONObject().put("device_list", devicesArray);
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("rplaceUserDevices error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/devices/add"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsDevice> devices1 = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            devices1.add(gson.fromJson(keyArray.getString(i), KidsDevice.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), devices1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("addUserDevices error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("addUserDevices error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Removes one device from a user. The MAC is inserted as the last path segment exactly as
     * given. Example: userId 5 and MAC aa:bb target the path ending in 5/devices/aa:bb. Success
     * carries a null result.
     */
    @Override
    public void deleteUserDevice(Context context, int userId, String deviceMac, final ISamCallback<Object> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/devices/", deviceMac),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteUserDevice error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteUserDevice error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Lists all categories from results as KidsCategory objects. An empty array gives an empty
     * list with code 0.
     */
    @Override
    public void getAllCategories(Context context, final ISamCallback<ArrayList<KidsCategory>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/categories"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsCategory> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), KidsCategory.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getAllCategories error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllCategories error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * The format adds the slash between categories and the id itself. Example: catId 7 targets the
     * path ending in categories/7, and the body maps straight to KidsCategory.
     */
    @Override
    public void getCategory(Context context, int catId, final ISamCallback<KidsCategory> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/categories", catId),
                response -> {
                    try {
                        KidsCategory data = gson.fromJson(response, KidsCategory.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getCategory error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getCategory error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Lists all services from results as KidsService objects, in the order the server returns
     * them.
     */
    @Override
    public void getAllServices(Context context, final ISamCallback<ArrayList<KidsService>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/services"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsService> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), KidsService.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getAllServices error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllServices error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * POSTs the serialized service to the services collection and maps the reply to KidsService.
     * The path carries no id, so the same call serves whatever the server does for new and
     * existing services. Local serialization failure returns -1 before queuing.
     */
    @Override
    public void addUpdateService(Context context, KidsService service, final ISamCallback<KidsService> callback) {
        JSONObject jsonUser = null;
        try {
            jsonUser = new JSONObject(gson.toJson(service));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("addUser error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/services"),
                jsonUser,
                response -> {
                    try {
                        KidsService data = gson.fromJson(response.toString(), KidsService.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("addUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("addUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }


    /**
     * Fetches one service by its string id, which goes into the path unescaped. The error
     * listener's code expression picks 101 without a response and the status code otherwise, which
     * equals what generateRequestReturnCode yields.
     */
    @Override
    public void getService(Context context, String serviceId, final ISamCallback<KidsService> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/services", serviceId),
                response -> {
                    try {
                        KidsService data = gson.fromJson(response, KidsService.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getService error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(error.networkResponse == null ? generateRequestReturnCode(error) : error.networkResponse.statusCode, String.format("getService error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Deletes a service by string id. Any reply the request accepts is reported as code 0 with a
     * null result.
     */
    @Override
    public void deleteService(Context context, String serviceId, final ISamCallback<Object> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/services", serviceId),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteService error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteService error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Uploads an icon for a service. The data travels through getParams rather than a JSON body,
     * and success carries a null result. The bitmap is captured by the anonymous request and only
     * read when Volley builds the body.
     */
    @Override
    public void addIconToService(Context context, String serviceId, final Bitmap bitmap, final ISamCallback<Object> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.POST,
                String.format("%s%s/%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/services", serviceId, "/add-icon"),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("addIconToService error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("addIconToService error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so a null result from Utils.imageToString would
                // throw NullPointerException at the put.
                Map<String, String> params = new Hashtable<String, String>();
                String imageString = Utils.imageToString(bitmap);
                params.put("icon", imageString);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * POSTs a list of content addresses for a user under the key content_address_list and returns
     * the created entries parsed from the reply's results.
     */
    @Override
    public void createContentAddress(Context context, int userId, ArrayList<ContentAddress> items, final ISamCallback<ArrayList<ContentAddress>> callback) {
        JSONObject jsonUser = null;
        try {
            // A null items list serializes to the text null, which JSONArray rejects, so the
            // callback gets -1 synchronously and nothing is queued.
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_address_list", alCustomers);

            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentAddress error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address"),
                jsonUser,
                response -> {
                    try {
                        // Reply parsing catches any exception, so a Gson mapping failure on one
                        // element reports -1 and discards the elements already mapped.
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentAddress> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentAddress.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentAddress error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentAddress error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Same body as createContentAddress plus a days array, posted to the apply-by-days path. The
     * reply's results are mapped the same way.
     */
    @Override
    public void createContentAddressByDays(Context context, int userId, ArrayList<ContentAddress> items, ArrayList<Integer> days, ISamCallback<ArrayList<ContentAddress>> callback) {
        JSONObject jsonUser = null;
        try {
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_address_list", alCustomers);
            // Example: days holding 1 and 3 serializes to [1,3] and is added under days beside the
            // list. A null days list becomes the text null and fails here with -1.
            JSONArray jsonDays = new JSONArray(gson.toJson(days));
            body.put("days", jsonDays);
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentAddressByDays error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address/apply-by-days"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentAddress> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentAddress.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentAddressByDays error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentAddressByDays error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Lists all content addresses for a user. Parsing uses the results wrapper, and an empty array
     * gives an empty list with code 0.
     */
    @Override
    public void getContentAddressesByUser(Context context, int userId, ISamCallback<ArrayList<ContentAddress>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentAddress> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentAddress.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getAllContentAddresses error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllContentAddresses error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Filters a user's content addresses through query parameters. All four keys are always sent.
     * A null day, name or id becomes an empty value: day 2, name foo and no id give
     * ?day=2&name=foo&id=&master_policy= followed by the policy value. contentAddress must be
     * non-null, and every value is appended unescaped.
     */
    @Override
    public void getContentAddressesByParams(Context context, int userId, ContentAddress contentAddress, ISamCallback<ArrayList<ContentAddress>> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentAddress.getDay() == null ? "" : contentAddress.getDay());
        sb.append("&name=").append(contentAddress.getName() == null ? "" : contentAddress.getName());
        sb.append("&id=").append(contentAddress.getId() == null ? "" : contentAddress.getId());
        // master_policy is appended exactly as getMasterPolicy returns it, with no empty-string
        // substitution like the other three keys get.
        sb.append("&master_policy=").append(contentAddress.getMasterPolicy());
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                sb.toString(),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentAddress> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentAddress.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getAllContentAddressesByParams error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllContentAddressesByParams error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Returns the user's weekly-blocked content addresses as strings, one per results element.
     */
    @Override
    public void getContentAddressesBlockedWeek(Context context, int userId, ISamCallback<ArrayList<String>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address/weekly-blocked"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<String> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            // getString(i) yields the element's text, which Gson then reads as a
                            // String.
                            data.add(gson.fromJson(keyArray.getString(i), String.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getAllContentAddressesBlockedWeek error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getAllContentAddressesBlockedWeek error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Fetches weekly usage for a user, optionally narrowed to one address. A null address sends an
     * empty name= value rather than omitting the key. The address is appended unescaped.
     */
    @Override
    public void getContentAddressesWeeklyUsage(Context context, int userId, String address, ISamCallback<ArrayList<ContentAddressUsage>> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s?name=%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address/weekly-usage", address == null ? "" : address),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentAddressUsage> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentAddressUsage.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentAddressesWeeklyUsage error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentAddressesWeeklyUsage error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Deletes every content address of a user with a DELETE on the content-address/delete path and
     * no query. Success carries a null result.
     */
    @Override
    public void deleteAllContentAddresses(Context context, int userId, ISamCallback<Object> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address/delete"),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteAllContentAddresses error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteAllContentAddresses error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Deletes the content addresses matching a filter. Unlike the GET filter, this query carries
     * only day, name and master_policy, with no id key. Null day and name become empty values.
     */
    @Override
    public void deleteContentAddressesByParams(Context context, int userId, ContentAddress contentAddress, ISamCallback<Object> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address/delete");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentAddress.getDay() == null ? "" : contentAddress.getDay());
        sb.append("&name=").append(contentAddress.getName() == null ? "" : contentAddress.getName());
        sb.append("&master_policy=").append(contentAddress.getMasterPolicy());
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                sb.toString(),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteContentAddressesByParams error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteContentAddressesByParams error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * PATCHes one content address. Example: userId 5 and contentAddressId 9 target the path ending
     * in 5/content-address/9. The serialized contentAddress is the body, and the reply maps back
     * to ContentAddress.
     */
    @Override
    public void updateContentAddress(Context context, int userId, int contentAddressId, ContentAddress contentAddress, ISamCallback<ContentAddress> callback) {
        JSONObject jsonUser = null;
        try {
            // Null fields of contentAddress are left out of the body by Gson's default, so only
            // the set fields are sent.
            jsonUser = new JSONObject(gson.toJson(contentAddress));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("updateContentAddress error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PATCH,
                String.format("%s%s%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-address", contentAddressId),
                jsonUser,
                response -> {
                    try {
                        ContentAddress data = gson.fromJson(response.toString(), ContentAddress.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("updateContentAddress error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("updateContentAddress error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * POSTs a list of content categories under the key content_category_list and returns the
     * entries from the reply's results.
     */
    @Override
    public void createContentCategory(Context context, int userId, ArrayList<ContentCategory> items, final ISamCallback<ArrayList<ContentCategory>> callback) {
        JSONObject jsonUser = null;
        try {
            // A null items list fails to parse as a JSONArray and reports -1 before queuing.
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_category_list", alCustomers);

            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentCategory error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentCategory> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentCategory.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentCategory error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentCategory error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Same as createContentCategory plus a days array, posted to the content-category
     * apply-by-days path.
     */
    @Override
    public void createContentCategoryByDays(Context context, int userId, ArrayList<ContentCategory> items, ArrayList<Integer> days, ISamCallback<ArrayList<ContentCategory>> callback) {
        JSONObject jsonUser = null;
        try {
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_category_list", alCustomers);
            // The days list is serialized as a JSON array of integers and stored under days. A
            // null list makes the whole call report -1 without sending anything.
            JSONArray jsonDays = new JSONArray(gson.toJson(days));
            body.put("days", jsonDays);
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentCategoryByDays error %s", e.getMessage())), null);
            return;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category/apply-by-days"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentCategory> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentCategory.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentCategoryByDays error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentCategoryByDays error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);

    }

    /**
     * Lists all content categories for a user from the results wrapper, one ContentCategory per
     * element.
     */
    @Override
    public void getContentCategoriesByUser(Context context, int userId, ISamCallback<ArrayList<ContentCategory>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category"),
                response -> {
                    try {

                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentCategory> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentCategory.class));
                        }

                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentCategoriesByUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentCategoriesByUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Filters a user's content categories. All four keys are sent, and here master_policy also
     * becomes an empty value when null. Example: only category 3 set gives
     * ?day=&category=3&id=&master_policy=. contentCategory must be non-null.
     */
    @Override
    public void getContentCategoriesByParams(Context context, int userId, ContentCategory contentCategory, ISamCallback<ArrayList<ContentCategory>> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentCategory.getDay() == null ? "" : contentCategory.getDay());
        sb.append("&category=").append(contentCategory.getCategory() == null ? "" : contentCategory.getCategory());
        sb.append("&id=").append(contentCategory.getId() == null ? "" : contentCategory.getId());
        sb.append("&master_policy=").append(contentCategory.getMasterPolicy() == null ? "" : contentCategory.getMasterPolicy());
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                sb.toString(),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentCategory> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentCategory.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentCategoriesByParams error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentCategoriesByParams error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Returns the user's weekly-blocked categories as integers, one per results element.
     */
    @Override
    public void getContentCategoriesBlockedWeek(Context context, int userId, ISamCallback<ArrayList<Integer>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category/weekly-blocked"),
                response -> {
                    try {

                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<Integer> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            // Example: an element 12 comes back from getString as the text 12,
                            // which Gson reads as the Integer 12.
                            data.add(gson.fromJson(keyArray.getString(i), Integer.class));
                        }

                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentCategoriesBlockedWeek error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentCategoriesBlockedWeek error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Fetches weekly category usage, optionally for one category. A null catId sends an empty
     * category= value; otherwise its number is appended as is.
     */
    @Override
    public void getContentCategoriesWeeklyUsage(Context context, int userId, Integer catId, ISamCallback<ArrayList<ContentCategoryUsage>> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s?category=%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category/weekly-usage", catId == null ? "" : catId),
                response -> {
                    try {

                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentCategoryUsage> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentCategoryUsage.class));
                        }

                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentCategoriesWeeklyUsage error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentCategoriesWeeklyUsage error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Lists category presets from the results wrapper. The path comes from KidsSDKConstants rather
     * than being written inline like the other paths.
     */
    @Override
    public void getCategoriesPresets(Context context, ISamCallback<ArrayList<KidsCategoryPreset>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s", "https://gateway.prod.backend.example/v1/mobile/", KidsSDKConstants.COMMAND_GET_CATEGORIES_PRESETS),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<KidsCategoryPreset> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), KidsCategoryPreset.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getCategoriesPresets error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getCategoriesPresets error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Deletes all content categories of a user with a DELETE and no query. Success carries a null
     * result.
     */
    @Override
    public void deleteAllContentCategories(Context context, int userId, ISamCallback<Object> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category/delete"),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteAllContentCategories error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteAllContentCategories error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Deletes the categories matching a filter. The query carries day, id, category and
     * master_policy in that order, each replaced by an empty value when null. The error message
     * prefix is deleteAllContentCategories, the same one the delete-all method uses.
     */
    @Override
    public void deleteContentCategoriesByParams(Context context, int userId, ContentCategory contentCategory, ISamCallback<Object> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category/delete");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentCategory.getDay() == null ? "" : contentCategory.getDay());
        sb.append("&id=").append(contentCategory.getId() == null ? "" : contentCategory.getId());
        sb.append("&category=").append(contentCategory.getCategory() == null ? "" : contentCategory.getCategory());
        sb.append("&master_policy=").append(contentCategory.getMasterPolicy() == null ? "" : contentCategory.getMasterPolicy());
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                sb.toString(),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteAllContentCategories error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteAllContentCategories error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * PATCHes one content category at the path ending in
     * userId/content-category/contentCategoryId, with the serialized category as the body. The
     * reply maps back to ContentCategory.
     */
    @Override
    public void updateContentCategory(Context context, int userId, int contentCategoryId, ContentCategory contentCategory, ISamCallback<ContentCategory> callback) {
        JSONObject jsonUser = null;
        try {
            jsonUser = new JSONObject(gson.toJson(contentCategory));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("updateContentCategory error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PATCH,
                String.format("%s%s%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-category", contentCategoryId),
                jsonUser,
                response -> {
                    try {
                        ContentCategory data = gson.fromJson(response.toString(), ContentCategory.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("updateContentCategory error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("updateContentCategory error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * POSTs a list of content services under the key content_service_list and returns the entries
     * from the reply's results.
     */
    @Override
    public void createContentService(Context context, int userId, ArrayList<ContentService> items, final ISamCallback<ArrayList<ContentService>> callback) {
        JSONObject jsonUser = null;
        try {
            // A null items list fails here and reports -1 synchronously.
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_service_list", alCustomers);
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentService error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentService> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentService.class));
                        }

                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentService error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentService error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Same as createContentService plus a days array, posted to the content-service apply-by-days
     * path.
     */
    @Override
    public void createContentServicesByDays(Context context, int userId, ArrayList<ContentService> items, ArrayList<Integer> days, ISamCallback<ArrayList<ContentService>> callback) {
        JSONObject jsonUser = null;
        try {
            JSONArray alCustomers = new JSONArray(gson.toJson(items));
            JSONObject body = new JSONObject().put("content_service_list", alCustomers);
            // Each day goes into the days array as Gson serializes the Integer list, so a null
            // element would appear as JSON null.
            JSONArray jsonDays = new JSONArray(gson.toJson(days));
            body.put("days", jsonDays);
            jsonUser = new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("createContentServicesByDays error %s", e.getMessage())), null);
            return;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service/apply-by-days"),
                jsonUser,
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response.toString());
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentService> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentService.class));
                        }

                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("createContentServicesByDays error %s", e.getMessage())), null);

                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("createContentServicesByDays error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }

    /**
     * Lists all content services for a user from the results wrapper.
     */
    @Override
    public void getContentServicesByUser(Context context, int userId, ISamCallback<ArrayList<ContentService>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentService> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentService.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentServicesByUser error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentServicesByUser error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Filters a user's content services with day, service, id and master_policy. The first three
     * become empty values when null, and master_policy is appended as returned. contentService
     * must be non-null, and the values are appended unescaped.
     */
    @Override
    public void getContentServicesByParams(Context context, int userId, ContentService contentService, ISamCallback<ArrayList<ContentService>> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentService.getDay() == null ? "" : contentService.getDay());
        sb.append("&service=").append(contentService.getService() == null ? "" : contentService.getService());
        sb.append("&id=").append(contentService.getId() == null ? "" : contentService.getId());
        sb.append("&master_policy=").append(contentService.getMasterPolicy());
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                sb.toString(),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentService> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentService.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentServicesByParams error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentServicesByParams error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * Returns the user's weekly-blocked services as strings, one per results element.
     */
    @Override
    public void getContentServicesBlockedWeek(Context context, int userId, ISamCallback<ArrayList<String>> callback) {
        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service/weekly-blocked"),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<String> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), String.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentServicesBlockedWeek error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentServicesBlockedWeek error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);

    }

    /**
     * Fetches weekly service usage, optionally for one service. A null service sends an empty
     * service= value, and a given one is appended unescaped.
     */
    @Override
    public void getContentServicesWeeklyUsage(Context context, int userId, String service, ISamCallback<ArrayList<ContentServiceUsage>> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.GET,
                String.format("%s%s%s%s?service=%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service/weekly-usage", service == null ? "" : service),
                response -> {
                    try {
                        JSONObject jso = new JSONObject(response);
                        JSONArray keyArray = jso.getJSONArray("results");
                        ArrayList<ContentServiceUsage> data = new ArrayList<>();
                        for (int i = 0; i < keyArray.length(); i++) {
                            data.add(gson.fromJson(keyArray.getString(i), ContentServiceUsage.class));
                        }
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("getContentServicesWeeklyUsage error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("getContentServicesWeeklyUsage error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Deletes every content service of a user with a DELETE and no query. Success carries a null
     * result.
     */
    @Override
    public void deleteAllContentServices(Context context, int userId, ISamCallback<Object> callback) {
        KidsStringRequest addUserRequest = new KidsStringRequest(Request.Method.DELETE,
                String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service/delete"),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteAllContentServices error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteAllContentServices error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, addUserRequest);
    }

    /**
     * Deletes the services matching a filter. Unlike the content-address delete, this query
     * includes id next to day, service and master_policy.
     */
    @Override
    public void deleteContentServicesByParams(Context context, int userId, ContentService contentService, ISamCallback<Object> callback) {
        String url = String.format("%s%s%s%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service/delete");
        StringBuffer sb = new StringBuffer(url);
        sb.append("?day=").append(contentService.getDay() == null ? "" : contentService.getDay());
        sb.append("&service=").append(contentService.getService() == null ? "" : contentService.getService());
        sb.append("&id=").append(contentService.getId() == null ? "" : contentService.getId());
        sb.append("&master_policy=").append(contentService.getMasterPolicy());

        KidsStringRequest kidsStringRequest = new KidsStringRequest(Request.Method.DELETE,
                sb.toString(),
                response -> {
                    try {
                        callback.onRetunResult(new KidsError(0, null), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("deleteContentServicesByParams error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("deleteContentServicesByParams error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, kidsStringRequest);
    }

    /**
     * PATCHes one content service at the path ending in userId/content-service/contentServiceID,
     * with the serialized service as the body. The reply maps back to ContentService.
     */
    @Override
    public void updateContentService(Context context, int userId, int contentServiceID, ContentService contentService, ISamCallback<ContentService> callback) {
        JSONObject jsonUser = null;
        try {
            jsonUser = new JSONObject(gson.toJson(contentService));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onRetunResult(new KidsError(-1, String.format("updateContentService error %s", e.getMessage())), null);
            return;
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PATCH,
                String.format("%s%s%s%s/%s", "https://gateway.prod.backend.example/v1/mobile/", "parental/users/", userId, "/content-service", contentServiceID),
                jsonUser,
                response -> {
                    try {
                        ContentService data = gson.fromJson(response.toString(), ContentService.class);
                        callback.onRetunResult(new KidsError(0, null), data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onRetunResult(new KidsError(-1, String.format("updateContentService error %s", e.getMessage())), null);
                    }
                },
                error -> callback.onRetunResult(new KidsError(generateRequestReturnCode(error), String.format("updateContentService error %s - %s", generateRequestReturnCode(error), error.getMessage())), null)) {
            @Override
            public Map<String, String> getHeaders() {
                return generateHeaders();
            }
        };
        addToQueue(context, jsonObjectRequest);
    }


    /**
     * Drops the singleton so the next getInsatnce builds a fresh instance with a new token and an
     * empty samCustomer. The static queue survives. Requests already queued still complete and
     * call back through the old instance's listeners, and an initSamCustomer reply still updates
     * the old instance's cache.
     */
    public static void resetSDK() {
        kidsSDK = null;
    }


    /**
     * Returns null until an initSamCustomer response on this instance succeeds. No other method
     * writes it, so it keeps the last customer found.
     */
    @Override
    public SamCustomer getSamCustomer() {
        return samCustomer;
    }

}
