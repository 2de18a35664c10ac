/*
 * Shows one network device, chosen by the MAC passed in the intent extra, and lets the user change
 * its zone, protection and alert tracking through the sam client. onResume looks the device up in
 * the application's device list, fills the widgets in initView, selects the zone radio in
 * setCurrentZone and registers a broadcast receiver, which onPause unregisters. Each switch or
 * radio change sends a request. Its callback updates the shared device object when the error code
 * is 0 and shows an error dialog otherwise; failed switch requests also redraw from the device.
 * onStop writes the device back into both application lists under the same MAC.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.ProtectionState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.HashMap;

public class DeviceActivity extends AActivity {

    private TextView title;
    private TextView textDeviceName;
    private ImageView imageDevice;
    private TextView textConnectedTo;
    private TextView textIp;
    private TextView textChannel;
    private TextView textStrength;
    private ImageView imageNetwork;
    private Switch switchCyber;
    private Switch switchAlerts;
    private ImageButton buttonEdit;
    /**
     * The device currently shown, re-read from the application list in onResume and initView;
     * successful callbacks change its fields in place and onStop stores it back.
     */
    private Device device;
    private RadioGroup zonesGroup;
    /**
     * False while setCurrentZone checks a radio from code, so the zone listener ignores that
     * change and sends no request; true the rest of the time.
     */
    private boolean isZoneChange = false;
    /**
     * Key of the device in the application lists, taken once from the launching intent and kept
     * for the activity's life.
     */
    private String mac;

    /**
     * Created anew on each resume by prepareBroadcast and unregistered in onPause, so a receiver
     * is registered only while the screen is resumed.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        Intent intent = getIntent();
        // Only the MAC is read here; the device itself is looked up on each resume, so changes
        // made elsewhere, such as a rename in the edit screen, are shown on return.
        mac = intent.getStringExtra("DEVICE_MAC_EXTRA");

        title = findViewById(R.id.text_title);
        textDeviceName = findViewById(R.id.text_device_name);
        imageDevice = findViewById(R.id.icon_device_type);
        textConnectedTo = findViewById(R.id.text_connected_to);
        textIp = findViewById(R.id.text_ip_address);
        textChannel = findViewById(R.id.text_channel);
        textStrength = findViewById(R.id.text_strength);
        imageNetwork = findViewById(R.id.image_connection_type);
        switchCyber = findViewById(R.id.switch_cyber);
        switchAlerts = findViewById(R.id.switch_alerts);
        buttonEdit = findViewById(R.id.button_device_edit);
        zonesGroup = findViewById(R.id.radio_group_zones);
    }

    @Override
    protected void onResume() {
        device = BeApplication.getDevicesList().get(mac);
        if (device != null) {
            // The hostname is used for the title when it is non-null and non-empty; otherwise the
            // helper's display name is used.
            String ditle = (device.hostname != null && !device.hostname.isEmpty()) ? device.hostname : SamHelper.getDeviceName(device);
            title.setText(ditle);
            // The edit button's spoken description is a fixed prefix followed by the device name.
            buttonEdit.setContentDescription("\u05e2\u05e8\u05d9\u05db\u05ea \u05de\u05db\u05e9\u05d9\u05e8 " + SamHelper.getDeviceName(device));
        }

        // Order matters: initView installs the zone listener before setCurrentZone checks a radio,
        // and setCurrentZone holds isZoneChange false meanwhile so that no zone request is sent.
        initView();
        setCurrentZone();
        prepareBroadcast();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration done in onResume through prepareBroadcast.
        unregisterReceiver(receiver);
    }

    //Initialize the static view widgets
    public void initView() {
        // Re-reads the device because initView is also called from the receiver and from failed
        // update callbacks; a device missing from the list sends the user back through
        // onBackPressed.
        device = BeApplication.getDevicesList().get(mac);
        // Reset to the default label on every call; completeDeviceData replaces it only when the
        // device is found among the mesh clients.
        textConnectedTo.setText(R.string.text_natav);

        if (device == null) {
            onBackPressed();

        } else {
            SamHelper.loadDeviceIcon(this, device);

            textDeviceName.setText(SamHelper.getDeviceName(device));
            imageDevice.setImageDrawable(device.portrait);

            //IP
            textIp.setText(device.ip);
            // The description is cleared first so that a "not exist" description from an earlier
            // call is not kept once an IP is present.
            textIp.setContentDescription(null);
            // A null, empty or whitespace-only IP is shown as the placeholder lines with a spoken
            // "not exist" description.
            if (device.ip == null || device.ip.trim().length() == 0) {
                textIp.setText(R.string.text_empty_lines);
                textIp.setContentDescription(getString(R.string.as_not_exist));
            }

            // Runs before the interface switch below, so anything the mesh helper writes into the
            // device is what the switch reads.
            completeDeviceData(device);
            imageNetwork.setVisibility(View.VISIBLE);
            CharSequence channel;
            switch (device.networkInterface) {
                case WiFi_2_4:
                    channel = getText(R.string.text_cahnnel_24);
                    imageNetwork.setImageDrawable(getDrawable(R.drawable.icon_wifi));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_wifi));
                    // The signal reading is multiplied by 100 and divided by 10 before the percent
                    // sign is appended; a reading of 7 is shown as seventy percent.
                    textStrength.setText((device.signalStrength * 100 / 10) + "%");
                    break;
                case WiFi_5:
                    channel = getText(R.string.text_cahnnel_5);
                    imageNetwork.setImageDrawable(getDrawable(R.drawable.icon_wifi));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_wifi));
                    textStrength.setText((device.signalStrength * 100 / 10) + "%");
                    break;
                case Ethernet:
                // Wired and DECT links have no channel or signal reading, so both show the
                // placeholder channel and an empty strength.
                case Dect:
                    channel = getText(R.string.text_empty_lines);
                    imageNetwork.setImageDrawable(getDrawable(R.drawable.icon_natav_conection));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_ethernet));
                    textStrength.setText("");
                    break;
                // Any other interface type hides the connection icon and shows placeholders for
                // channel and strength.
                default:
                    channel = getText(R.string.text_empty_lines);
                    textStrength.setText(R.string.text_empty_lines);
                    imageNetwork.setVisibility(View.GONE);
                    break;
            }
            textChannel.setText(channel);
            // Comparing against the same placeholder text decides whether the channel gets the
            // spoken "not exist" description.
            if (channel.equals(getText(R.string.text_empty_lines))) {
                textChannel.setContentDescription(getString(R.string.as_not_exist));
            } else {
                textChannel.setContentDescription(null);
            }

            zonesGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (isZoneChange) {
                    // Moving a device into the blocked zone is refused when its IP equals this
                    // phone's own address; the radio is put back to the stored zone and an error
                    // dialog shows for 3000 ms.
                    if (NetworkHelper.getIpAddress().equalsIgnoreCase(device.ip)
                            && checkedId == R.id.radio_blocked) {
                        setCurrentZone();
                        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR,
                                this.getString(R.string.text_no_block_current_device), false);
                        try {
                            DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                        } catch (Exception e) {
                            BLog.e("SellariaBE", e.getLocalizedMessage());
                        }
                    } else {
                        //update the hub
                        updateZone(checkedId);
                    }

                }
            });

            // Listeners are removed before setChecked so that setting the switches from the stored
            // state sends no requests; both are attached again below.
            switchAlerts.setOnCheckedChangeListener(null);
            switchCyber.setOnCheckedChangeListener(null);
            switchAlerts.setChecked(device.trackingState.equals(TrackingState.Enabled));
            switchAlerts.setText(switchAlerts.getContext().getString(R.string.switch_off));
            if (switchAlerts.isChecked()) {
                switchAlerts.setText(R.string.switch_on);
            }

            switchCyber.setChecked(device.protectionState.equals(ProtectionState.Enabled));
            switchCyber.setText(device.protectionState.equals(ProtectionState.Enabled) ? R.string.switch_on : R.string.switch_off);
            // Toggling sends the new protection state at once, and the label follows the switch
            // before the server answers.
            switchCyber.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchCyber.setText(R.string.switch_off);
                ProtectionState state = ProtectionState.Disabled;
                if (isChecked) {
                    switchCyber.setText(R.string.switch_on);
                    state = ProtectionState.Enabled;
                }
                updateProtectionState(state);
            });

            // Toggling sends the new tracking state at once, with the label following the switch
            // before the server answers.
            switchAlerts.setOnCheckedChangeListener((buttonView, isChecked) -> {
                TrackingState trackingState = TrackingState.Disabled;
                switchAlerts.setText(R.string.switch_off);
                if (isChecked) {
                    switchAlerts.setText(R.string.switch_on);
                    trackingState = TrackingState.Enabled;
                }
                setTrackingState(trackingState);
            });
        }

        buttonEdit.setOnClickListener(v -> {
            Intent intent = new Intent(DeviceActivity.this, DeviceEditActivity.class);
            // Launched with request code 11, which onActivityResult checks when the edit screen
            // returns.
            intent.putExtra("DEVICE_MAC_EXTRA", device.mac);
            startActivityForResult(intent, 11);
        });
    }

    //Set and complete all missing for internal connection via MESH system
    private void completeDeviceData(Device device) {

        // Mesh clients are keyed by upper-case MAC, so the device's MAC is upper-cased for the
        // lookup; a null or empty map leaves the label and the device as they are.
        HashMap<String, MeshClient> meshClients = MeshHelper.getMeshClients();
        if (meshClients != null && meshClients.size() > 0) {
            MeshClient meshClient = meshClients.get(device.mac.toUpperCase());
            if (meshClient != null) {
                textConnectedTo.setText(getString(R.string.text_be_mesh));
                MeshHelper.convertMeshConnectionDataToDevice(device, meshClient);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // DeviceEditActivity reports a successful save with result code 0
        if (requestCode == 11 && resultCode == 0) {
            try {
                // Any other request or result code, including the -1 the edit screen sends on back
                // press, shows nothing.
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
            } catch (Exception e) {
                BLog.e("SellariaBE", e.getLocalizedMessage());
            }
        }

    }

    public void setTrackingState(TrackingState trackingState) {
        // The local tracking state changes only when the callback reports error code 0, so on
        // failure the device still holds the old state.
        sam.setTrackState(device, trackingState, (obj, error) -> {
            try {
                if (error.code == 0) {
                    device.trackingState = trackingState;
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s",
                            "setTrackState", error.code, error.description));
                    // Redrawing from the unchanged device flips the switch back; listeners are
                    // detached during the redraw, so this sends no second request.
                    initView();
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, true);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                }
            } catch (Exception e) {
                BLog.e("SellariaBE", e.getLocalizedMessage());
            }
        });
    }

    public void updateProtectionState(ProtectionState state) {
        sam.changeDevicePolicy(device, state, (obj, error) -> {
            try {
                if (error.code == 0) {
                    // Stored only after the server accepts it, so onStop saves the confirmed
                    // policy.
                    device.protectionState = state;
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s",
                            "changeDevicePolicy", error.code, error.description));
                    // Redrawing from the unchanged device flips the protection switch back without
                    // sending another request.
                    initView();
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, true);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                }
            } catch (Exception e) {
                BLog.e("SellariaBE", e.getLocalizedMessage());
            }
        });
    }


    public void updateZone(int check) {
        // Maps the checked radio to a zone name: radio_guest to "Guest", radio_blocked to
        // "Blocked", and any other id, such as radio_connected, to "Home".
        String zone = "Home";
        if (check == R.id.radio_guest) {
            zone = "Guest";
        } else if (check == R.id.radio_blocked) {
            zone = "Blocked";
        }

        // Copied into an effectively final variable so the callback lambda can capture it.
        String finalZone = zone;
        sam.changeDeviceZone(device, zone, (obj, error) -> {
            try {
                if (error.code == 0) {
                    device.zone = finalZone;
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s",
                            "changeDeviceZone", error.code, error.description));
                    // The radio is not reset on failure, so the group keeps the user's choice
                    // while device.zone keeps the old value until the next redraw.
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, true);
                    DialogHelper.showMessageDialog(this, messageDialogFragment, 3000);
                }
            } catch (Exception e) {
                BLog.e("SellariaBE", e.getLocalizedMessage());
            }
        });
    }

    public void setCurrentZone() {
        isZoneChange = false;
        if (device != null) {
            // "IoT" and "Home" both select the connected radio; any other zone leaves the group's
            // check as it was.
            switch (device.zone) {
                case "IoT":
                case "Home":
                    zonesGroup.check(R.id.radio_connected);
                    break;
                case "Guest":
                    zonesGroup.check(R.id.radio_guest);
                    break;
                case "Blocked":
                    zonesGroup.check(R.id.radio_blocked);
                    break;
            }
        }
        // Re-enabled only after the check from code, so user taps reach the listener again.
        isZoneChange = true;
    }

    public void prepareBroadcast() {
        IntentFilter filter = new IntentFilter();

        //Create filter to get devices status change and initialization of devices upload
        filter.addAction("ACTION_DEVICE_CONNECTED");
        filter.addAction("ACTION_DEVICE_DISCONNECTED");
        filter.addAction("ACTION_DEVICE_CHANGED");

        receiver = new ABeReciever() {
            @Override
            protected void prepareReciever(Context context, Intent intent) {
                String macrec = intent.getStringExtra("DEVICE_MAC_EXTRA");
                // Broadcasts carry a MAC; only those for the shown device trigger a redraw, and
                // none does while the device is unknown.
                if (device != null && macrec != null && macrec.equals(device.mac)) {
                    initView();
                    setCurrentZone();
                }
            }

        };

        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen on its devices menu and finishes this activity.
        Intent intent = new Intent(DeviceActivity.this, HomeActivity.class);
        intent.putExtra("MENU_DEVICES", "MENU_DEVICES");
        startActivity(intent);
        finish();
    }

    //Update device object on screen leave
    @Override
    protected void onStop() {
        super.onStop();
        // Stores the device, with any states changed by successful callbacks, in both lists under
        // the original MAC.
        BeApplication.getDevicesList().put(mac, device);
        BeApplication.getAllDevicesList(false).put(mac, device);
    }
}
