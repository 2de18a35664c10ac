/*
 * Shows one network device, found by MAC in the application's device map, and lets the user change
 * its zone, protection state and alert tracking through the shared sam client. onCreateView binds
 * the views and selects the stored zone. Each onResume reloads the device, fills the views and
 * attaches listeners in initView, then registers a device broadcast receiver that onPause
 * unregisters. Changes are sent asynchronously. A rejected protection or tracking change flips its
 * switch back while revertingSwitch is set, so the revert is not sent again.
 */
package il.co.sellaria.be.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.ProtectionState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.SamCloud.DeviceManager;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.DeviceEditActivity;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;

public class DeviceDetailsFragment  extends BaseFragment {

    /**
     * Created anew by prepareBroadcast on each resume and unregistered in onPause.
     */
    private BroadcastReceiver receiver;
    /**
     * Key into BeApplication.getDevicesList(); set by newInstance or restored from the arguments.
     */
    private String mac;
    private ImageButton butonEdit;
    private ImageView imageDevice, imageNetwork;
    private TextView textDeviceName, textIp, textChannel,  textStrength;
    private RadioGroup zonesGroup;
    private Switch switchCyber, switchAlerts;
    /**
     * Device taken from the application map; looked up again in onCreateView and onResume and
     * changed by the update callbacks.
     */
    private Device device;
    /**
     * True only while a callback resets a switch in code, so the switch listeners update their
     * labels without sending a new request.
     */
    private boolean revertingSwitch;


    /**
     * The MAC is kept in a field and in the arguments; onCreateView and onResume use it to look up
     * the device.
     */
    public static DeviceDetailsFragment newInstance(String deviceMac) {

        DeviceDetailsFragment fragment = new DeviceDetailsFragment();
        fragment.mac = deviceMac;
        Bundle args = new Bundle();
        // The arguments survive recreation by the framework, which rebuilds the fragment through
        // its no-argument constructor and leaves the mac field null; onCreateView reads the MAC
        // back from here.
        args.putString("DEVICE_MAC_EXTRA", deviceMac);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_device_details, container, false);

        if (mac == null && getArguments() != null) {
            mac = getArguments().getString("DEVICE_MAC_EXTRA");
        }
        // A MAC that is not in the map gives a null device; initView then leaves the screen
        // through onBackPressed.
        device = BeApplication.getDevicesList().get(mac);

        textDeviceName = view.findViewById(R.id.text_device_name);
        imageDevice = view.findViewById(R.id.icon_device_type);

        textIp = view.findViewById(R.id.text_ip_address);
        textChannel = view.findViewById(R.id.text_channel);
        textStrength = view.findViewById(R.id.text_strength);
        imageNetwork = view.findViewById(R.id.image_connection_type);

        zonesGroup = view.findViewById(R.id.radio_group_zones);
        // Selecting the stored zone here, before initView attaches the change listener, keeps this
        // selection from calling updateZone.
        setCurrentZone();

        switchCyber = view.findViewById(R.id.switch_cyber);
        switchAlerts = view.findViewById(R.id.switch_alerts);

        butonEdit = view.findViewById(R.id.button_device_edit);

        return view;
    }





    /**
     * Fills the views from device and wires the listeners; onResume calls it after reloading
     * device, so it runs on every resume.
     */
    public void initView() {
        if (device == null) {

            getActivity().onBackPressed();

        } else {

            textDeviceName.setText(SamHelper.getDeviceName(device));


            imageDevice.setImageDrawable(device.portrait);

            textIp.setText(device.ip);
            // A blank or whitespace-only IP shows the placeholder text instead.
            if (device.ip == null || device.ip.trim().length() == 0) {
                textIp.setText(R.string.text_empty_lines);
            }

            CharSequence text = "";

            // Any interface not listed leaves the channel text empty and the network icon and
            // strength unchanged.
            switch (device.networkInterface) {

                case WiFi_2_4:

                    text = getText(R.string.text_cahnnel_24);
                    imageNetwork.setImageDrawable(getActivity().getDrawable(R.drawable.icon_wifi));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_wifi));
                    // Strength is multiplied by 100 and divided by 10 before the percent sign, so
                    // a value of 7 reads as 70 percent.
                    textStrength.setText(device.signalStrength * 100 / 10 + "%");
                    break;

                case WiFi_5:

                    text = getText(R.string.text_cahnnel_5);
                    imageNetwork.setImageDrawable(getActivity().getDrawable(R.drawable.icon_wifi));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_wifi));
                    textStrength.setText(device.signalStrength * 100 / 10 + "%");
                    break;

                case Ethernet:

                    // Wired connections have no channel or strength, so a placeholder and an empty
                    // strength are shown.
                    text = getText(R.string.text_empty_lines);
                    imageNetwork.setImageDrawable(getActivity().getDrawable(R.drawable.icon_natav_conection));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_ethernet));
                    textStrength.setText("");
                    break;

                case Dect:
                    text = getText(R.string.text_empty_lines);
                    imageNetwork.setImageDrawable(getActivity().getDrawable(R.drawable.icon_natav_conection));
                    imageNetwork.setContentDescription(getString(R.string.text_connection_ethernet));
                    textStrength.setText("");
                    break;
            }

            textChannel.setText(text);



            // The zone of the device running this app cannot be changed from here
            if (BeApplication.getHostName().equals(device.hostname)) {
                for (int i = 0; i < zonesGroup.getChildCount(); i++) {
                    zonesGroup.getChildAt(i).setEnabled(false);
                }
            } else {
                zonesGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> updateZone(checkedId));
            }

            switchCyber.setChecked(device.protectionState.equals(ProtectionState.Enabled));
            switchAlerts.setChecked(device.trackingState == TrackingState.Enabled);


            // Labels follow the checked state: on text when checked, off text otherwise.
            switchAlerts.setText(R.string.switch_off);
            if (switchAlerts.isChecked()) {
                switchAlerts.setText(R.string.switch_on);
            }
            switchCyber.setText(R.string.switch_off);
            if (switchCyber.isChecked()) {
                switchCyber.setText(R.string.switch_on);
            }


            // Label and target state come from isChecked; the request is skipped while
            // revertingSwitch is set, so only user changes are sent.
            switchCyber.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                switchCyber.setText(R.string.switch_off);
                ProtectionState ps = ProtectionState.Disabled;
                if (isChecked) {
                    switchCyber.setText(R.string.switch_on);
                    ps = ProtectionState.Enabled;
                }
                if (!revertingSwitch) {
                    updateProtectionState(ps);
                }
            });

            switchAlerts.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                // Unlike the protection switch, this listener writes the new tracking state into
                // device before the request, and setTrackingState sends that field. It also runs
                // during a revert, which puts the previous state back.
                device.trackingState = TrackingState.Disabled;
                switchAlerts.setText(R.string.switch_off);
                if (isChecked) {
                    device.trackingState = TrackingState.Enabled;
                    switchAlerts.setText(R.string.switch_on);
                }
                if (!revertingSwitch) {
                    setTrackingState(isChecked);
                }
            });
        }

        butonEdit.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DeviceEditActivity.class);
            // The edit screen receives the MAC under the same extra key the fragment's own
            // arguments use.
            intent.putExtra("DEVICE_MAC_EXTRA", device.mac);
            startActivityForResult(intent, 0);
        });
    }


    /**
     * Sends device.trackingState, which the switch listener has already updated. A nonzero error
     * code sets the switch to !isChecked with revertingSwitch raised, so the listener restores
     * device.trackingState without another request. A zero code shows the success message.
     */
    public void setTrackingState(boolean isChecked) {
        sam.setTrackState(device, device.trackingState, (success, samError) -> {
            try {
                if (samError.code != 0) {
                    revertingSwitch = true;
                    switchAlerts.setChecked(!isChecked);
                    revertingSwitch = false;
                    switchAlerts.setText(R.string.switch_off);
                    if (switchAlerts.isChecked()) {
                        switchAlerts.setText(R.string.switch_on);
                    }
                } else {
                    BLog.e("NetApp", String.format("SamError in method %s %d - %s", "setTrackState", samError.code, samError.description));
                    MessageDialogFragment mess = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    DialogHelper.showMessageDialog(getActivity(), mess, 3000);
                }
            } catch (Exception e) {
                 BLog.e("NetApp", e.getLocalizedMessage());
            }
        });
    }



    /**
     * device.protectionState changes only when the server returns code 0. On failure the switch is
     * reset from that unchanged field while revertingSwitch is raised, and an error message
     * follows.
     */
    public void updateProtectionState(ProtectionState protectionState) {
        sam.changeDevicePolicy(device, protectionState, (success, samError) -> {
            try {
                if (samError.code == 0) {

                    device.protectionState = protectionState;
                    MessageDialogFragment mess = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                    DialogHelper.showMessageDialog(getActivity(), mess, 3000);

                } else {
                    revertingSwitch = true;
                    switchCyber.setChecked(device.protectionState.equals(ProtectionState.Enabled));
                    revertingSwitch = false;
                    BLog.e("NetApp", String.format("SamError in method %s %d - %s", "changeDevicePolicy", samError.code, samError.description));
                    MessageDialogFragment mess = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, true);
                    DialogHelper.showMessageDialog(getActivity(), mess, 3000);
                }
            } catch (Exception e) {
                BLog.e("NetApp", e.getLocalizedMessage());
            }
        });
    }

    /**
     * Maps the checked radio to a zone name, with unknown ids falling back to "Home". An IoT
     * device shown under radio_connected is therefore sent as "Home" if that radio is picked.
     */
    public void updateZone(int radioZone) {
        String zone;

        switch (radioZone) {
            case R.id.radio_connected:
                zone = "Home";
                break;

            case R.id.radio_guest:
                zone = "Guest";
                break;

            case R.id.radio_blocked:
                zone = "Blocked";
                break;

            default: zone = "Home";
                     break;
        }

        // The anonymous callback needs an effectively final copy, because zone is assigned inside
        // the switch.
        final String finalZone = zone;

        sam.changeDeviceZone(device, zone, new DeviceManager.Listeners.UpdateDeviceZone() {
            @Override
            public void onUpdateDeviceZone(boolean success, SamError samError) {
                try {
                    if (samError.code == 0) {
                        // The cached zone is updated only after the server reports code 0.
                        device.zone = finalZone;
                        MessageDialogFragment mess = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                        DialogHelper.showMessageDialog(getActivity(), mess, 3000);
                    } else {
                        BLog.e("NetApp",  String.format("SamError in method %s %d - %s", "changeDeviceZone", samError.code, samError.description));
                        MessageDialogFragment mess = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, false);
                        DialogHelper.showMessageDialog(getActivity(), mess, 3000);
                    }
                } catch (Exception e) {
                    BLog.e("NetApp", e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Matches case-sensitively: "Home" and "IoT" both check the connected radio, and any other
     * zone leaves the group's selection as it was. Does nothing while device is null.
     */
    public void setCurrentZone() {
        if (device != null) {
            switch (device.zone) {
                case "Home":
                case "IoT":
                    this.zonesGroup.check(R.id.radio_connected);
                break;

                case "Guest":
                    this.zonesGroup.check(R.id.radio_guest);
                    break;

                case "Blocked":
                    this.zonesGroup.check(R.id.radio_blocked);
                    break;
            }
        }
    }

    /**
     * Registers a new receiver on the host activity for the connected, disconnected and changed
     * device actions. onResume calls this every time, and the unregister in onPause balances it.
     */
    public void prepareBroadcast() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DEVICE_CONNECTED");
        filter.addAction("ACTION_DEVICE_DISCONNECTED");
        filter.addAction("ACTION_DEVICE_CHANGED");

        receiver = new ABeReciever() {
            @Override
            protected void prepareReciever(Context context, Intent intent) {
                String deviceMac = intent.getStringExtra("DEVICE_MAC_EXTRA");
                // Broadcasts without a MAC extra, or that arrive while no device is loaded, are
                // ignored; only those for this device's MAC reach the inner check.
                if (device != null && deviceMac != null) {
                    if (deviceMac.equals(device.mac)) {

                    }
                }
            }
        };

        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the map on each resume instead of reusing the object from onCreateView, so an
        // entry replaced under the same MAC is picked up.
        device = BeApplication.getDevicesList().get(mac);
        initView();
        prepareBroadcast();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registerReceiver done by prepareBroadcast during onResume.
        getActivity().unregisterReceiver(receiver);
    }
}
