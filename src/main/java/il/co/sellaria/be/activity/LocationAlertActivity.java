/*
 * Shows a screen that stays up until device location is switched on and the app holds location
 * permission, then hands control to a subclass through onLocationSucess. onCreate picks a layout
 * by router type. onStart registers a receiver for location provider changes, and onStop
 * unregisters it. Each provider broadcast re-runs onResume, which checks both conditions again and
 * updates the two settings buttons. Subclasses must supply onLocationSucess, which runs on every
 * resume where both checks pass.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.NetworkHelper;

/**
 * The class Location alert activity.
 */
public abstract class LocationAlertActivity extends AActivity {

    private Button buttonLocation;
    private Button buttonPermission;
    /**
     * The Receiver.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final LocationAlertActivity activity = LocationAlertActivity.this;
            // Calling onResume directly repeats the whole resume path, including super.onResume,
            // so the checks run again as soon as a provider is toggled while the screen is
            // started.
            activity.onResume();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLocation looks up both buttons in whichever layout is set here.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE"))
            setContentView(R.layout.activity_location_alert);
        else
            setContentView(R.layout.activity_location_alert_fiber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isLocation = initLocation();
        if (isLocation) {
            onLocationSucess();
        }
    }

    /**
     * On location sucess.
     */
    protected abstract void onLocationSucess();

    /**
     * Both buttons are enabled first and then disabled one by one for each condition already met,
     * so every run shows the current state. It returns true only when location is on and
     * permission is held.
     */
    private boolean initLocation() {
        buttonLocation = findViewById(R.id.button_location_on);
        buttonLocation.setOnClickListener(view -> {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        buttonPermission = findViewById(R.id.button_permition);
        buttonPermission.setOnClickListener(view -> {
            // Opens this app's own details page in system settings, where the permission can be
            // granted.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        });
        buttonLocation.setEnabled(true);
        buttonPermission.setEnabled(true);

        boolean location = false;
        boolean permission = false;

        if (NetworkHelper.isLocationEnabled(this)) {
            disableButton(buttonLocation);
            location = true;

        }
        if (NetworkHelper.isLocationPermited(this)) {
            disableButton(buttonPermission);
            permission = true;
        }
        return location && permission;
    }

    private void disableButton(Button button) {
        button.setEnabled(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

}
