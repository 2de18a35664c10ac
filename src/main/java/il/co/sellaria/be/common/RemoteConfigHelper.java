/*
 * Wraps Firebase Remote Config: every entry point first makes sure the shared instance exists, and
 * typed getters read single keys. checkAppVersion fetches fresh values and, if the remote latest
 * version code is above this build's, shows an update dialog. The dialog opens an update URL, with
 * a second URL as fallback. When the update is marked mandatory, its cancel button closes the
 * activity.
 */
package il.co.sellaria.be.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import il.co.sellaria.be.activity.AActivity;

public class RemoteConfigHelper {

    /**
     * Public and shared; stays null until initRemoteConfig first runs.
     */
    public static FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Builds default settings once. Setting them is asynchronous and its result is not awaited.
     */
    public static void initRemoteConfig() {
        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        }
    }

    /**
     * Reads the long value and keeps only its low 32 bits as an int. A missing key gives
     * Firebase's default of 0.
     */
    public static int loadLogSevirity() {
        initRemoteConfig();
        return new Long(firebaseRemoteConfig.getLong("LOG_SEVIRITY_AND")).intValue();
    }

    public static void checkAppVersion(Context ctx) {
        initRemoteConfig();
        // Values are activated and checked only after a successful fetch. A failed fetch shows
        // nothing and keeps the current values.
        firebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    firebaseRemoteConfig.activate();
                    runVersionChecker(ctx);
                }
            }
        });
    }

    /**
     * A missing or unparsable LAST_VERSION_CODE_AND leaves code at 0, so no dialog appears.
     */
    private static void runVersionChecker(Context context) {
        int code = 0;
        String codeString = null;
        try {
            codeString = firebaseRemoteConfig.getString("LAST_VERSION_CODE_AND");
            code = Integer.parseInt(codeString);
        } catch (Exception e) {}
        final boolean isMust = firebaseRemoteConfig.getBoolean("VERSION_SEVERITY_AND");

        final String title = firebaseRemoteConfig.getString("VERSION_DIALOG_TITLE_AND");
        final String text = firebaseRemoteConfig.getString("VERSION_DIALOG_TEXT_AND");
        final String commandUrl = firebaseRemoteConfig.getString("RUN_COMMAND_URL_AND");
        final String commandAlternateUrl = firebaseRemoteConfig.getString("RUN_COMMAND_URL_ALT_AND");
        final String buttonOk = firebaseRemoteConfig.getString("VERSION_DIALOG_BUTTON_OK_AND");
        final String buttonCancel = firebaseRemoteConfig.getString("VERSION_DIALOG_BUTTON_CANCEL_AND");
        // 440 is the version code of this build
        if (440 < code) {

            // The dialog is not cancelable, so the user must pick one of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(text).setCancelable(false);
            builder.setPositiveButton(buttonOk, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    context.getPackageName();
                    try {
                        // If no app handles the first URL, the alternate URL is tried; a failure
                        // there is not caught.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(commandUrl)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(commandAlternateUrl)));
                    }

                }
            });

            builder.setNegativeButton(buttonCancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // For a mandatory update, cancel closes the activity, so the context must be
                    // an AActivity; otherwise the dialog is just dismissed.
                    if (isMust) {
                        ((AActivity) context).finish();
                    } else {
                        dialog.cancel();
                    }
                }
            });

            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * Each getter makes sure the instance exists first. A key not in the config returns Firebase's
     * default: an empty string, false or 0.
     */
    public static String loadStringValue(String key) {
        initRemoteConfig();
        return firebaseRemoteConfig.getString(key);
    }

    public static boolean loadBooleanValue(String key) {
        initRemoteConfig();
        return firebaseRemoteConfig.getBoolean(key);
    }

    public static long loadLongValue(String key) {
        initRemoteConfig();
        return firebaseRemoteConfig.getLong(key);
    }
}
