/*
 * Fills each device row with an icon, connection type, name and zone selector, and sends zone
 * changes to the SAM service. Mesh connection data, keyed by upper-case MAC, is merged into each
 * Device before its connection icon is chosen. setCurrentZone sets the zone radio group from the
 * device's stored zone. A checked change becomes a changeDeviceZone request only while changeFlag
 * is true. After the reply the row is reset to the stored zone, and an ACTION_DEVICE_CHANGED
 * broadcast is sent.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.NetworkInterface;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.SamSellaria;
import com.syrovik.samtools.SamCloud.DeviceManager;
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.DeviceActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.BroadcastHelper;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceListAdapter extends ArrayAdapter<Device> {

    private final Context ctx;
    /**
     * The same list given to the ArrayAdapter superclass, so getItem and getCount read the same
     * devices.
     */
    private final ArrayList<Device> devices;
    /**
     * Keyed by upper-case MAC. It may be null, and then no mesh data is merged into any row.
     */
    private final HashMap<String, MeshClient> meshClients;
    /**
     * Gates zone requests. It is set from the expand/collapse result. Rows are filled with no
     * listener attached, and it is lowered while a row is reset, so those checks send nothing.
     */
    private boolean changeFlag = false;

    /**
     * The raw HashMap is stored as a map of MeshClient values without a check. A map holding other
     * value types fails only when a row reads it.
     */
    public DeviceListAdapter(Context context, int textViewResourceId, ArrayList<Device> objects, HashMap meshClientsList) throws Exception {
        super(context, textViewResourceId, objects);
        this.devices = objects;
        this.meshClients = meshClientsList;
        ctx = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return devices != null ? devices.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SamSellaria sam = SamSellaria.INSTANCE;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_device_row, null);
        }

        Device theDevice;

        // If getItem throws, the error is logged and the row is returned unfilled.
        try {
            theDevice = getItem(position);
        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
            return convertView;
        }

        // equip device icon for ListView
        ImageView iconDevice = convertView.findViewById(R.id.icon_device);
        iconDevice.setImageDrawable(theDevice.portrait);

        //connection Icon
        ImageView iconDeviceConnect = convertView.findViewById(R.id.icon_device_connection);

        // The lookup upper-cases the device MAC, so a device with mac "aa:bb" matches the key
        // "AA:BB".
        MeshClient currentClient = meshClients == null ? null : meshClients.get(theDevice.mac.toUpperCase());

        if (currentClient != null) {
            MeshHelper.convertMeshConnectionDataToDevice(theDevice, currentClient);
        }

        // Ethernet is recognised by comparing raw values. Any other non-null interface is shown as
        // Wi-Fi. A null interface changes only the description, so a recycled row keeps its
        // previous image.
        if (theDevice.networkInterface != null && theDevice.networkInterface.getRawValue() == NetworkInterface.Ethernet.getRawValue()) {
            iconDeviceConnect.setImageDrawable(ctx.getDrawable(R.drawable.icon_connection_on));
            iconDeviceConnect.setContentDescription(ctx.getString(R.string.as_cable_connect));
        } else if (theDevice.networkInterface != null) {
            iconDeviceConnect.setImageDrawable(ctx.getDrawable(R.drawable.icon_wifi_on));
            iconDeviceConnect.setContentDescription(ctx.getString(R.string.as_wifi_connect));
        } else {
            iconDeviceConnect.setContentDescription(ctx.getString(R.string.as_not_exist));
        }

        // equip device name for ListView
        TextView textDeviceName = convertView.findViewById(R.id.text_device_name);
        textDeviceName.setText(SamHelper.getDeviceName(theDevice));
        textDeviceName.setContentDescription(SamHelper.getDeviceName(theDevice));

        // set device zone for ListView
        ImageButton buttonDeviceZone = convertView.findViewById(R.id.button_device_zone);
        buttonDeviceZone.setContentDescription(ctx.getText(R.string.as_change_device_access) + " " + SamHelper.getDeviceName(theDevice));

        final RadioGroup radioZones = convertView.findViewById(R.id.radio_group_zones);

        // The previous listener is detached and the zone is applied before the new listener is
        // attached, so drawing the row sends no change request.
        radioZones.setOnCheckedChangeListener(null);
        setCurrentZone(radioZones, theDevice, buttonDeviceZone);

        //bold current device name
        if (!NetworkHelper.getIpAddress().equalsIgnoreCase(theDevice.ip)) {
            textDeviceName.setTypeface(null, Typeface.NORMAL);
        } else {
            textDeviceName.setTypeface(null, Typeface.BOLD);
        }

        //expand/collapse
        buttonDeviceZone.setOnClickListener(v -> changeFlag = GuiHelper.expandCollapse(radioZones, 300));

        //handle zone selection; the current device cannot be blocked
        radioZones.setOnCheckedChangeListener((group, checkedId) -> {
            // Goes ahead unless this is the current device and Blocked was chosen. A checked id
            // matching none of the three buttons falls back to "Home".
            if (!NetworkHelper.getIpAddress().equalsIgnoreCase(theDevice.ip) || checkedId != R.id.radio_blocked) {
                String zone = "Home";
                if (checkedId == R.id.radio_blocked) {
                    zone = "Blocked";
                } else if (checkedId == R.id.radio_connected) {
                    zone = "Home";
                } else if (checkedId == R.id.radio_guest) {
                    zone = "Guest";
                }

                if (changeFlag) {
                    // A final copy of zone, so the callback can record the zone it requested.
                    String finalZone = zone;
                    sam.changeDeviceZone(theDevice, zone, new DeviceManager.Listeners.UpdateDeviceZone() {
                        @Override
                        public void onUpdateDeviceZone(boolean isSuccessful, SamError err) {
                            try {
                                // An error code of 0 counts as success. The local zone is updated,
                                // a success message is shown for 3000 ms and the panel is toggled
                                // by expandCollapse. Any other code is logged with its description
                                // and shown as an error.
                                if (err.code == 0) {
                                    theDevice.zone = finalZone;
                                    MessageDialogFragment msgDialog = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_update_sucess, false);
                                    DialogHelper.showMessageDialog(getContext(), msgDialog, 3000);
                                    GuiHelper.expandCollapse(radioZones, 300);
                                } else {
                                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "changeDeviceZone", err.code, err.description));

                                    MessageDialogFragment msgDialog = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, true);
                                    DialogHelper.showMessageDialog(getContext(), msgDialog, 3000);
                                }

                                // The flag is lowered while the radio group is reset to the stored
                                // zone, then restored. This keeps the listener's check() call from
                                // sending another request, and after a failure it returns the
                                // selection to the old zone.
                                boolean wasChangeFlag = changeFlag;
                                changeFlag = false;
                                setCurrentZone(radioZones, theDevice, buttonDeviceZone);
                                changeFlag = wasChangeFlag;

                                // notify that a device has changed
                                BroadcastHelper.broadcastMessage(ctx, "ACTION_DEVICE_CHANGED", null);
                            } catch (Exception e) {
                                // A failure while showing messages or resetting the row is logged,
                                // and the broadcast after it is then skipped.
                                BLog.e("SellariaBE", e.getLocalizedMessage());
                            }
                        }
                    });
                }
            } else {
                // That's the current device
                changeFlag = false;
                // A Blocked choice on the current device is undone by re-checking the stored zone
                // with requests off. The flag is then set to true, so later selections send
                // requests even if the panel was collapsed.
                setCurrentZone(radioZones, theDevice, buttonDeviceZone);
                changeFlag = true;

                MessageDialogFragment msgDialog = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, ctx.getString(R.string.text_no_block_current_device), false);
                try {
                    DialogHelper.showMessageDialog(ctx, msgDialog, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getLocalizedMessage());
                }
            }
        });

        Button buttonToDevice = convertView.findViewById(R.id.button_to_device);
        buttonToDevice.setContentDescription(SamHelper.getDeviceName(theDevice));
        buttonToDevice.setOnClickListener(v -> {
            Intent intent = new Intent(ctx, DeviceActivity.class);
            // DeviceActivity receives the device by its MAC, under the key DEVICE_MAC_EXTRA.
            intent.putExtra("DEVICE_MAC_EXTRA", theDevice.mac);
            ctx.startActivity(intent);
        });

        return convertView;
    }

    /**
     * Home and IoT both check Connected and use the network icon. Blocked and Guest check their
     * own buttons. Any other zone checks nothing and keeps the blocked icon. A null zone throws in
     * the string switch. check() fires the group's listener if one is attached, which is why
     * callers detach it or lower changeFlag first.
     */
    public void setCurrentZone(RadioGroup radioZones, Device theDevice, ImageButton buttonDeviceZone) {
        int drawable = R.drawable.icon_18_blocked;
        switch (theDevice.zone) {
            case "Home":
            case "IoT":
                radioZones.check(R.id.radio_connected);
                radioZones.findViewById(R.id.radio_connected).requestFocus();
                drawable = R.drawable.icon_18_network;
                break;
            case "Blocked":
                radioZones.check(R.id.radio_blocked);
                radioZones.findViewById(R.id.radio_blocked).requestFocus();
                break;
            case "Guest":
                radioZones.check(R.id.radio_guest);
                radioZones.findViewById(R.id.radio_guest).requestFocus();
                drawable = R.drawable.icon_18_guest;
                break;
        }
        buttonDeviceZone.setImageDrawable(ctx.getDrawable(drawable));
    }

    public boolean isChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(boolean changeFlag) {
        this.changeFlag = changeFlag;
    }
}
