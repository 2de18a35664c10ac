/*
 * Lists the devices SamHelper treats as mobile, with tracking states fetched from SamSellaria.
 * initTrackState asks for the states, merges them into every device in BeApplication's list and
 * stores the rebuilt list. initDevicesList then filters that list into a new adapter. This path
 * runs on resume, on each device connected, disconnected or changed broadcast, and after a
 * swipe-to-refresh reloads the device list through SamHelper. The broadcast receiver is created
 * and registered in onResume and unregistered in onPause.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.InhomeDeviceListAdapter;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;

public class InHomeListFragment extends BaseFragment {

    private InhomeDeviceListAdapter adapter;
    /**
     * Replaced by a new instance on every resume. onPause unregisters whichever instance this
     * field holds.
     */
    private ABeReciever receiver;

    private ListView devicesList;
    private SwipeRefreshLayout layoutRefresh;

    public static InHomeListFragment newInstance() {
        return new InHomeListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_in_home_list, container, false);
        devicesList = (ListView) rootView.findViewById(R.id.devices_list);
        layoutRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.layout_refresh_devices);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        initTrackState();
        // Pairs with the unregister in onPause, so each resume must register exactly once.
        prepareBroadcast();

        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared right away, and the WaitDialog shown below serves
                // as the progress indicator for the reload.
                layoutRefresh.setRefreshing(false);
                SamHelper samHelper  =new  SamHelper() {
                    @Override
                    protected void onListError() {
                        BLog.i("SellariaBE", "Error on load devices from sam");
                        WaitDialog.close();
                    }

                    @Override
                    public void onListRecieved() {
                        initTrackState();
                        WaitDialog.close();
                    }
                };
                // Shown before the request so that either callback above can close it. On success
                // the track states are fetched again for the reloaded list, but the dialog closes
                // without waiting for them.
                WaitDialog.show(getActivity());
                samHelper.initDevicesFromSam(getActivity());
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(receiver);
    }

    private void initDevicesList() {
        ArrayList<Device> list = new ArrayList<>();
        // Icons are assigned across the whole device map, not just the mobile devices kept below.
        SamHelper.initDevicesIcon(getActivity(), BeApplication.getDevicesList());
        if (BeApplication.getDevicesList() != null)
            for (Device device : BeApplication.getDevicesList().values()) {
                if (SamHelper.isMobileDevice(device)) list.add(device);
            }
        // A fresh adapter over a fresh list is built on each call, so the ListView shows a
        // snapshot of the stored list at that moment.
        adapter = new InhomeDeviceListAdapter(getActivity(), R.layout.layout_device_inhome, list );
        devicesList.setAdapter(adapter);
    }

    public void  prepareBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction("ACTION_DEVICE_CHANGED");

        receiver = new ABeReciever() {
            @Override
            public void prepareReciever(Context context, Intent intent) {
                initTrackState();
                // Notifies the adapter currently set. When the track-status reply arrives,
                // initDevicesList replaces it with a new one.
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        };

        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initTrackState() {
        BLog.i("SellariaBE", "Starting get track status");
        SamSellaria samBe = SamSellaria.INSTANCE;
        try {
            // The callback gets devicesStat keyed by MAC. An error.code of 0 means success; any
            // other code leaves the stored list and the ListView unchanged apart from a log line.
            samBe.getTrackStatus((device, devicesStat, error) -> {

                if (error.code != 0) {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getTrackStatus",  error.code, error.description));
                } else {
                    ArrayList<Device> list = new ArrayList<>();
                    BLog.i("SellariaBE", "End get track  with status " + error.description);
                    if (BeApplication.getDevicesList() != null) {
                        for (Device d: BeApplication.getDevicesList().values()) {
                            // devicesStat is keyed by MAC. Any non-null entry sets the device to
                            // the reported state. Devices with no entry keep their current trackingState.
                            TrackingState sts = (TrackingState) devicesStat.get(d.mac);
                            if (sts != null) {
                                d.trackingState = sts;
                            }
                            // Every device is kept, mobile or not, so the stored list still holds
                            // the full set; filtering happens only in initDevicesList.
                            list.add(d);
                        }
                        // Stored back before redisplay so that initDevicesList reads the merged
                        // states from BeApplication.
                        BeApplication.setDevicesList(list);
                        initDevicesList();
                    }
                }
            });
        } catch (Exception ex){
            BLog.e("SellariaBE", "Init device track state error: "+ ex.getMessage());
        }
    }
}
