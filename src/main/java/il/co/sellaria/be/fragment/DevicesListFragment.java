/*
 * Lists the devices held in the application's device map and lets the user filter them by zone
 * (all, Home with IoT, Guest, Blocked), with each zone's count on its radio button.
 * reloadDevicesList takes a fresh snapshot of the map and then reapplies the selected filter
 * through initFilteredList, which builds a new adapter over the chosen sublist and picks the
 * empty-state image and text. A reload runs on resume, on any of three device broadcasts, and
 * after swipe-to-refresh, where SamHelper fetches devices and the list reloads on its answer, its
 * error or a 30-second delay. onCreateView must run first, because every reload uses the views and
 * currentRadioId it sets.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.DeviceListAdapter;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class DevicesListFragment extends BaseFragment {
    ListView devicesListView;
    /**
     * Snapshot of the application device map's values, replaced on every reload; filterList and
     * filterCount read only this list.
     */
    ArrayList<Device> devices;
    /**
     * Zone sublists, rebuilt from devices on every initFilteredList call.
     */
    ArrayList<Device> listHome;
    ArrayList<Device> listGuest;
    ArrayList<Device> listBlocked;
    private ImageView imageNoDevices;
    private TextView textNoDevices;
    private DeviceListAdapter adapter;
    private ABeReciever receiver;
    RadioGroup listFilter;
    RadioButton radioAll, radioHome, radioGuest, radioBlocked;
    private ConstraintLayout layoutNoDevices;
    private SwipeRefreshLayout layoutRefresh;

    /**
     * Id of the checked filter button; each reload reapplies it, so a refresh or broadcast keeps
     * the user's filter.
     */
    private int currentRadioId;

    public static DevicesListFragment newInstance() {
        return new DevicesListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).checkMenuItem(R.id.action_devices);
        reloadDevicesList();
        // Registers a new receiver on each resume; onPause unregisters it, so the two calls stay
        // paired.
        prepareBroadcast();
        if (devices == null || devices.size() == 0) {
            layoutNoDevices.setVisibility(View.VISIBLE);
        }
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is stopped at once; the WaitDialog shows progress instead.
                layoutRefresh.setRefreshing(false);
                WaitDialog.show(getActivity());
                // The anonymous SamHelper subclass receives the outcome of initDevicesFromSam
                // through these two callbacks.
                SamHelper samHelper = new SamHelper() {
                    @Override
                    protected void onListError () {
                        SamHelper.cancelTimeout();
                        WaitDialog.close();
                        BLog.i("SellariaBE", "Error on load devices from sam");
                        // Clearing the snapshot does not empty the screen by itself:
                        // reloadDevicesList rebuilds it from the application map right after.
                        devices.clear();
                        reloadDevicesList();
                    }

                    @Override
                    public void onListRecieved() {
                        SamHelper.cancelTimeout();
                        WaitDialog.close();
                        reloadDevicesList();
                    }
                };
                samHelper.initDevicesFromSam(getActivity());
                // After 30000 ms the dialog is closed and the list is reloaded in the same way as
                // on error.
                SamHelper.delay(30000, () -> {
                    //Stop the time out when in timeout of 30 sec
                    WaitDialog.close();
                    devices.clear();
                    reloadDevicesList();
                });
            }
        });
    }

    /**
     * Reloads in a fixed order: device icons are set on the application map, the snapshot is
     * rebuilt, the empty layout is toggled, the adapter is created or notified, and finally
     * initFilteredList applies the current filter. That last step replaces the adapter again and
     * sets the empty layout again, so the filter decides the final state.
     */
    private void reloadDevicesList(){
        // getActivity() is null once the fragment is detached; a late answer or time-out of a
        // refresh can arrive then, and nothing is reloaded.
        if (getActivity() == null) return;
        SamHelper.initDevicesIcon(getActivity(), BeApplication.getDevicesList());
        devices = new ArrayList<>(BeApplication.getDevicesList().values());
        HashMap<String, MeshClient> meshClients = MeshHelper.getMeshClients();
        if (devices == null || devices.size() == 0) {
            layoutNoDevices.setVisibility(View.VISIBLE);
        } else {
            layoutNoDevices.setVisibility(View.GONE);
        }
        if (adapter == null) {
            refershAdapter(devices, meshClients);
        }
        else {
            // runOnUiThread runs the notification on the main thread, or at once when already
            // there.
            getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
        }
        initFilteredList(currentRadioId);
    }

    /**
     * Every call builds a new DeviceListAdapter over the given list. If the constructor or
     * setAdapter throws, the error is only logged and the ListView keeps its previous adapter.
     */
    private void refershAdapter(ArrayList<Device> devices, HashMap meshClients){
        try {
            adapter = new DeviceListAdapter(getContext(), R.id.layout_device_row, devices, meshClients);
            devicesListView.setAdapter(adapter);
        } catch (Exception e) {
            BLog.e("SellariaBE", "Refresh adapter error " + e.getLocalizedMessage());
        }
    }

    /**
     * Labels read like "Home (3)"; filterCount(null) gives the total for the "all" button.
     */
    private void initFilterButtons () {
        radioAll.setText(getText(R.string.label_radio_all) + " (" + filterCount(null) + ")");
        radioHome.setText(getText(R.string.label_radio_home) + " (" + filterCount("Home") + ")");
        radioGuest.setText(getText(R.string.label_radio_guest) + " (" + filterCount("Guest") + ")");
        radioBlocked.setText(getText(R.string.label_radio_blocked) + " (" + filterCount("Blocked") + ")");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_devices_list, container, false);
        devicesListView = (ListView) view.findViewById(R.id.list_devices);
        radioAll = (RadioButton) view.findViewById(R.id.radio_all);
        radioHome = (RadioButton) view.findViewById(R.id.radio_home);
        radioGuest = (RadioButton) view.findViewById(R.id.radio_guest);
        radioBlocked = (RadioButton) view.findViewById(R.id.radio_blocked);
        layoutNoDevices = (ConstraintLayout) view.findViewById(R.id.layout_no_devices);
        imageNoDevices = (ImageView) view.findViewById(R.id.image_no_devices);
        textNoDevices = (TextView) view.findViewById(R.id.text_no_devices);
        // The default empty-state image and text match the "all" filter that starts checked.
        imageNoDevices.setImageDrawable(getActivity().getDrawable(R.drawable.devices));
        textNoDevices.setText(R.string.label_no_devices_all);
        listFilter = (RadioGroup) view.findViewById(R.id.radio_group_devices_filter);
        currentRadioId = R.id.radio_all;
        // The new id is stored first so later reloads keep it, then the filter is applied at once.
        listFilter.setOnCheckedChangeListener((group, checkedId) -> {
            this.currentRadioId = checkedId;
            initFilteredList(checkedId);
        });
        layoutRefresh = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh_devices);
        return view;
    }

    /**
     * The empty layout is hidden first, and each case shows it again only when its own list is
     * empty. The image and text are chosen per case, then set after the switch.
     */
    private void initFilteredList(int id) {
        Drawable drawable = null;
        int stringId = 0;
        layoutNoDevices.setVisibility(View.GONE);
        listHome = filterList("Home");
        listGuest = filterList("Guest");
        listBlocked = filterList("Blocked");
        HashMap<String, MeshClient> meshClients = MeshHelper.getMeshClients();
        switch (id) {
            case R.id.radio_all:
                SamHelper.initDevicesIcon(getActivity(), BeApplication.getDevicesList());
                // The "all" case rebuilds the snapshot from the application map instead of using
                // the current one.
                devices = new ArrayList<>(BeApplication.getDevicesList().values());
                refershAdapter(devices, meshClients);
                drawable = getActivity().getDrawable(R.drawable.devices);
                if (devices.size() == 0) {
                    layoutNoDevices.setVisibility(View.VISIBLE);
                }
                stringId = R.string.label_no_devices_all;
                break;
            case R.id.radio_home:
                drawable = getActivity().getDrawable(R.drawable.network_connection);
                refershAdapter(listHome, meshClients);
                if (listHome.size() == 0) {
                    layoutNoDevices.setVisibility(View.VISIBLE);
                }
                stringId = R.string.label_no_devices_home;
                break;
            case R.id.radio_guest:
                drawable = getActivity().getDrawable(R.drawable.guest);
                refershAdapter(listGuest, meshClients);
                if (listGuest.size() == 0) {
                    layoutNoDevices.setVisibility(View.VISIBLE);
                }
                stringId = R.string.label_no_devices_guest;
                break;
            case R.id.radio_blocked:
                drawable = getActivity().getDrawable(R.drawable.lock);
                refershAdapter(listBlocked, meshClients);
                if (listBlocked.size() == 0) {
                    layoutNoDevices.setVisibility(View.VISIBLE);
                }
                stringId = R.string.label_no_devices_block;
                break;
        }
        imageNoDevices.setImageDrawable(drawable);
        textNoDevices.setText(stringId);
        // Button counts are recomputed on every filter change and reload.
        initFilterButtons();
    }

    /**
     * Returns a new list, empty when there is no snapshot yet. Zones are compared with exact case,
     * and IoT is treated as Home, so zones Home, IoT and Guest give two devices for "Home" and one
     * for "Guest".
     */
    private ArrayList<Device> filterList(String zone){
        ArrayList<Device> list = new ArrayList<>();
        if (devices != null){
            for (Device device : devices){
                String zoneName = device.zone;
                // IoT devices are shown together with home devices
                if (zoneName.equals("IoT")){
                    zoneName = "Home";
                }
                if(zoneName.equals(zone)){
                    list.add(device);
                }
            }
        }
        return list;
    }

    /**
     * A null zone returns the whole snapshot size. Otherwise zones are matched ignoring case, and
     * IoT is counted under Home. For example, zones Home, IoT, Guest give All (3), Home (2), Guest
     * (1), Blocked (0).
     */
    private int filterCount(String zone){
        int count = 0;
        if (devices == null) return count;
        if (zone == null && devices != null) return devices.size();
        if (devices != null) {
            for (Device device : devices) {
                if (device.zone.equalsIgnoreCase(zone) || (zone.equals("Home") && device.zone.equals("IoT"))) {
                    count++;
                }
            }
        }
        return count;
    }

    public void prepareBroadcast () {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DEVICE_CONNECTED");
        filter.addAction("ACTION_DEVICE_DISCONNECTED");
        filter.addAction("ACTION_DEVICE_CHANGED");
        // prepareReciever is the hook this receiver overrides; it reloads the whole list for any
        // of the three actions.
        receiver = new ABeReciever() {
            @Override
            public void prepareReciever(Context context,Intent intent) {
                reloadDevicesList();
            }
        };
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver registered in the matching onResume.
        getActivity().unregisterReceiver(receiver);
    }

}
