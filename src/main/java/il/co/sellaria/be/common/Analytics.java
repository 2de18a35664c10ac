package il.co.sellaria.be.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    /**
     * Using Firebase Analytics to log the event.
     * Sending the phone line number and SAM serial number with each event.
     * @param ctx
     * @param eventName
     * @param extra
     */
    public static void sendEvent(Context ctx, String eventName, String extra){

        Bundle bundle = new Bundle();
        // extra goes into SCREEN_CLASS. Phone and serial come from the KEY_PHONE and KEY_SERIAL
        // preferences and may be null when not stored.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, extra);
        // sending the phone number and SAM serial number to all analytics events.
        bundle.putString("phone_number", StorageHelper.loadPreference(ctx, "KEY_PHONE"));
        bundle.putString("serial_number", StorageHelper.loadPreference(ctx, "KEY_SERIAL"));
        FirebaseAnalytics.getInstance(ctx).logEvent(eventName, bundle);
    }
}
