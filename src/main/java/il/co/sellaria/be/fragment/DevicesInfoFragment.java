/*
 * Shows a headline with the number of known devices and three counters, home/IoT, guest and all
 * others, taken from the application's device map. The counts are rebuilt from scratch when the
 * view is created, when the fragment resumes, and whenever a device connected, disconnected or
 * changed broadcast arrives while it is resumed. The receiver registered in onResume is
 * unregistered in onPause.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrovik.samtools.Objects.Device;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevicesInfoFragment extends Fragment {

    TextView textDevicesInNetwork, textNumConnected, textNumGuest, textNumBlocked;
    /**
     * Reset at the start of each calculateDevicesState call and shown as plain numbers.
     */
    int numConnected = 0, numGuest = 0, numBlockd = 0;



        /**
         * Registered in onResume and unregistered in onPause; any of the three device actions
         * triggers a full recount.
         */
        private final ABeReciever devicesStateReciever = new ABeReciever() {
        @Override
        public void prepareReciever(Context context, Intent intent) {
            calculateDevicesState();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_devices_info, container, false);
        textDevicesInNetwork = view.findViewById(R.id.text_devices_in_network);
        textNumConnected = view.findViewById(R.id.num_connected_devices);
        textNumGuest = view.findViewById(R.id.num_guest_devices);
        textNumBlocked = view.findViewById(R.id.num_blocked_devices);

        // Counts once as soon as the views exist, before the fragment resumes and starts listening
        // for broadcasts.
        calculateDevicesState();
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(devicesStateReciever);
    }

    @Override
    public void onResume() {
        super.onResume();

        calculateDevicesState();
        IntentFilter intentFilter = new IntentFilter("ACTION_DEVICE_CHANGED");
        intentFilter.addAction("ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("ACTION_DEVICE_DISCONNECTED");
        getActivity().registerReceiver(devicesStateReciever, intentFilter);
    }


    private void calculateDevicesState() {
        numConnected = 0;
        numGuest = 0;
        numBlockd = 0;
        Map<String, Device> devicesList = BeApplication.getDevicesList();
        // A missing map is treated as empty, which gives the no-devices text and three zeros.
        if (devicesList == null) {
            devicesList = new HashMap<>();
        }
        int len = devicesList.size();

        if (len == 0) {
            textDevicesInNetwork.setText(R.string.text_no_connected_devices);
        } else if (len == 1) {
            textDevicesInNetwork.setText(R.string.text_one_device_connected);
        } else {
            // Two or more devices use the template with X replaced by the count, so 5 devices put
            // 5 in place of X.
            CharSequence text = getActivity().getText(R.string.text_devises_innetwork).toString();
            text = text.toString().replace("X", "" + devicesList.size());
            textDevicesInNetwork.setText(text);
        }

        try {
            // Iterates over a copy of the map's values.
            List<Device> sdevices = new ArrayList<>(devicesList.values());

            int i = 0;
            while (i < sdevices.size()) {
                // Zone names match case-insensitively, and a device with a null zone also falls
                // into the blocked count.
                Device myDevice = sdevices.get(i);

                // Devices in neither the home/IoT nor the guest zone count as blocked
                if (myDevice.zone != null && (myDevice.zone.equalsIgnoreCase("Home") || myDevice.zone.equalsIgnoreCase("IoT"))) {
                    numConnected++;
                } else if (myDevice.zone != null && myDevice.zone.equalsIgnoreCase("guest")) {
                    numGuest++;
                } else {
                    numBlockd++;
                }

                i++;
            }

        } catch (Exception e) {
            // If reading a device fails, the counts gathered up to that point are still written
            // below.
            BLog.e("NetSDK", "calculateDevicesState error" + e.getMessage());
        }

        textNumConnected.setText(numConnected + "");
        textNumGuest.setText(numGuest + "");
        textNumBlocked.setText(numBlockd + "");
    }

}
