/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of the Firebase Remote Config
 * client library (not served by a registry). Written from the app's calls only: getInstance,
 * setConfigSettingsAsync, fetch and activate as play-services Tasks, and the typed getters.
 *
 * fetch() reads its values from a stand-in endpoint on this machine, named by the system property
 * "firebase.remoteconfig.url" (for example http://127.0.0.1:PORT/remote-config). The endpoint answers
 * a GET with a JSON object of key to value. Without the property, or when the request fails, the
 * fetch task fails. activate() makes the last fetched values the active ones and, as the client
 * does on the phone, keeps them in the app's own storage (its SharedPreferences), from which the
 * instance of the next process loads them when it is created. A key with no active value reads as
 * "", false or 0.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String URL_PROPERTY = "firebase.remoteconfig.url";
    private static final int TIMEOUT_MS = 10000;
    private static final String ACTIVE_PREFERENCES = "firebase_remote_config_active";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> fetchedValues;
    private volatile Map<String, String> activeValues = Collections.emptyMap();

    @SuppressWarnings("unchecked")
    private FirebaseRemoteConfig() {
        activeValues = new HashMap<>((Map<String, String>) preferences().getAll());
    }

    /** The app's own storage, from the application of this process (the client takes it from FirebaseApp). */
    private static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences(ACTIVE_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Loads the values on a background thread; the task completes when the answer is read.
     */
    public Task<Void> fetch() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            source.setException(new IOException("No remote config endpoint: " + URL_PROPERTY + " is not set"));
            return source.getTask();
        }
        Thread thread = new Thread(() -> {
            try {
                fetchedValues = load(url);
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    /**
     * True when fetched values became active, false when there was nothing new to activate.
     */
    public Task<Boolean> activate() {
        Map<String, String> values = fetchedValues;
        if (values == null) {
            return Tasks.forResult(false);
        }
        activeValues = values;
        fetchedValues = null;
        SharedPreferences.Editor editor = preferences().edit().clear();
        for (Map.Entry<String, String> value : values.entrySet()) {
            editor.putString(value.getKey(), value.getValue());
        }
        editor.apply();
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, String> load(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config endpoint answered " + code);
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
