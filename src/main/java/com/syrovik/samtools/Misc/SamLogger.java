/*
 * Writes messages to the Android log and, when enabled is set, posts them as JSON log entries to a
 * remote endpoint. RemoteLogSender.sendLog builds one entry with buildPayload. The entry combines
 * category, severity, app identity, the per-process session id, the persisted installation id and
 * pairing state. It is sent as an authorized POST whose outcome is only logged locally.
 * RemoteLogSender's static ids are created on its first use, which reads preferences through
 * SamInitProvider.appContext, so that context must already be set.
 */
package com.syrovik.samtools.Misc;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.syrovik.samtools.Objects.Credentials;
import com.syrovik.samtools.SamCloud.ApiRequest;
import com.syrovik.samtools.cache.ServiceContainer;
import com.syrovik.samtools.UrlManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SamLogger {

    /**
     * Package-private and false by default, and nothing in this class sets it, so remote sending
     * stays off until same-package code enables it.
     */
    static boolean enabled;

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Local-only logging under the fixed tag sam_log.
     */
    public static void logInfo(String msg) {
        Log.i("sam_log", msg);
    }

    public static class RemoteLogSender {

        /**
         * A new random UUID per process, so every entry from one run carries the same session id.
         */
        static String sessionId = UUID.randomUUID().toString();
        /**
         * Runs during class initialization, which the first sendLog call triggers even while
         * enabled is false.
         */
        static String installationId = loadOrCreateInstallationId();

        /**
         * Any exception while building the payload or the request is logged and swallowed, so
         * callers never see a failure.
         */
        public static void sendLog(final String data, LogCategory category) {
            if (enabled) {
                try {
                    final String frames = buildPayload(category, data);

                    // The header value is "Basic " followed by the Base64 form of the fixed
                    // user:password string.
                    final String basicAuth = Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes("UTF-8"), Base64.DEFAULT);

                    ApiRequest request = new ApiRequest(UrlManager.getInstance().getLogUrl(), ApiRequest.HttpMethod.POST);
                    request.addHeader("Authorization", "Basic " + basicAuth);
                    request.setBody(frames);
                    // Only 2xx statuses count as success. Either way, the full message is written
                    // to the local log.
                    request.setCallback((handler, response, body, errorMessage) -> {
                        if (response >= 200 && response < 300) {
                            Log.i("Remote", "Sent Remote Log: " + data);
                        } else {
                            Log.e("Remote", "Failed To Send Remote Log: " + data);
                        }
                    });
                    request.execute();
                } catch (Exception e) {
                    Log.e("sendLog", "Exception : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        public static void sendLog(final String data) {
            SamLogger.RemoteLogSender.sendLog(data, RemoteLogSender.LogCategory.General);
        }


        /**
         * label is written both as the entry's category and as the event type.
         */
        public enum LogCategory {
            Unknown(""),

            General("General"),

            Registration("Registration"),

            Device("Device"),

            Feed("Feed"),

            Error("Error");

            private String label = null;

            LogCategory(String label){
                this.label = label;
            }

            /**
             * Error gives 5. Every other category, including General, reaches default and gives 3,
             * so the initial 6 is never returned.
             */
            public int severity() {
                int result = 6;
                switch (this) {
                    case Error:{
                        result = 5;
                    } break;

                    case General:default:
                        result = 3;
                }
                return result;
            }

            public String getLabel(){
                return label;
            }

            /**
             * Returns the first category whose label equals the argument exactly and
             * case-sensitively. Without a match, including null, it returns Unknown.
             */
            public static LogCategory fromLabel(String lastValue) {
                for (LogCategory label : values()) {
                    if(label.label.equals(lastValue))
                        return label;
                }
                return Unknown;
            }
        }

        /**
         * Reuses the stored id or, on first run, generates and saves a UUID, so the id stays the
         * same across launches while preferences are kept.
         */
        private static String loadOrCreateInstallationId() {
            String id = SamUtils.getPreference("installation_id", SamInitProvider.appContext);
            if (id == null) {
                id = java.util.UUID.randomUUID().toString();
                SamUtils.savePreference("installation_id", id, SamInitProvider.appContext);
            }
            return id;
        }

        private static String getAppPackage(){
            return SamInitProvider.appContext.getApplicationContext().getPackageName();
        }

        private static String currentTimestamp(){
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());
        }

        /**
         * Returns one JSON object whose logEntries array holds a single entry. The entry has a
         * millisecond timestamp, severity, category and a text object with app, sender and event
         * sections.
         */
        private static String buildPayload(LogCategory category, String data) throws JSONException {
            JSONObject root = new JSONObject();
            JSONArray log_entries = new JSONArray();
            JSONObject log_entry = new JSONObject();
            JSONObject text = new JSONObject();

            log_entry.put("timestamp", new Date().getTime());
            log_entry.put("severity", category.severity());
            log_entry.put("category", category.label);

            text.put("platform", "android");
            text.put("log_type","general");
            JSONObject text_app = new JSONObject()
                    .put("id", getAppPackage())
                    .put("name", getAppName())
                    .put("version", getAppVersion())
                    .put("production","");

            // Without stored credentials, paired is false and sam_id is the string "null". A
            // missing push token is likewise sent as "null".
            Credentials credentials = ServiceContainer.INSTANCE.createCredentialsRepository().getCredentials();
            JSONObject text_sender = new JSONObject()
                    .put("session_id", sessionId)
                    .put("installation_id", installationId)
                    .put("paired", credentials != null)
                    .put("sam_id", credentials != null ? credentials.samID : "null");
            text_sender.put("mobile_id", AppPreferences.instance.getMobileId());
            text_sender.put("push_token", AppPreferences.instance.getPushToken() == null ? "null" : AppPreferences.instance.getPushToken());
            JSONObject text_event = new JSONObject()
                    .put("type", category.getLabel())
                    .put("message", data);

            text.put("app", text_app);
            text.put("sender",text_sender);
            text.put("event",text_event);

            log_entry.put("text", text);
            log_entries.put(log_entry);

            root.put("privateKey", "YOUR_PRIVATE_KEY");
            final String appName = getAppPackage();
            // applicationName is the last dot-separated part of the package name; for example,
            // com.example.app gives app.
            String[] tmp = appName.split("\\.");
            root.put("applicationName", tmp[tmp.length - 1]);
            root.put("subsystemName", getAppVersion());
            root.put("computerName", "android");
            root.put("logEntries", log_entries);

            return root.toString();
        }

        /**
         * Returns the string "null" when the package info cannot be found.
         */
        private static String getAppVersion() {
            String version = "null";
            try {
                version = SamInitProvider.appContext.getPackageManager().getPackageInfo(getAppPackage(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return version;
        }

        private static String getAppName() {
            ApplicationInfo applicationInfo = SamInitProvider.appContext.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // Uses the label string resource when one is set; otherwise it uses the non-localized
            // label, which must then be non-null.
            return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : SamInitProvider.appContext.getString(stringId);
        }
    }
}
