/*
 * Lists the port forwarding rules of every known device and lets the user add one. initPortList
 * rebuilds the list from the devices map in BeApplication, asking sam for each device's rules and
 * adding a row per rule as answers come back. A receiver registered in onResume and removed in
 * onPause rebuilds the list when a device connects or disconnects or a port is deleted. A
 * successful add from PortAddActivity shows a dialog and rebuilds the list too, and reloadList
 * runs these rebuilds on the main thread.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.PortForwardingRule;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.WebSocket.SamWebSocket;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.PortListAdapter;
import il.co.sellaria.be.fragment.DeletePortDialogFragment;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.be.model.PortModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * activity for prepare the card for all ports</p>
 */
public class PortActivity extends AActivity implements DeletePortDialogFragment.OnFragmentInteractionListener {

    private Button buttonAdd;
    private List<PortModel> rulesList = new ArrayList<>();
    private ListView portsList;
    private PortListAdapter adapter;
    private BroadcastReceiver receiver;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Code 0 is also Activity.RESULT_CANCELED, which a plain back press returns. The null-data
        // check lets only results that carry an Intent show the dialog.
        if (result.getResultCode() == 0) {
            if (result.getData() != null) {
                Analytics.sendEvent(this, "port_sucsess_popup", "");

                // A missing portName extra falls back to an empty string in the message.
                String portName = result.getData().getExtras().getString("portName", "");
                MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, String.format(getString(R.string.text_add_port_sucess), portName), false);
                try {
                    DialogHelper.showMessageDialog(this, mdf, 3000);
                    reloadList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port);
        buttonAdd = findViewById(R.id.button_add_port);
        buttonAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, PortAddActivity.class);
            activityResult.launch(intent);
        });
        portsList = findViewById(R.id.list_ports);
        initPortList();
    }

    /**
     * collecting data to prepare the list
     * of ports. will show dialog and init receivers
     * for register befo reloading and close them
     */
    public void initPortList() {
        // Each call starts a new list and adapter, so rows from an earlier load are dropped rather
        // than merged.
        rulesList = new ArrayList<>();
        adapter = new PortListAdapter(PortActivity.this, R.layout.layout_port_item, rulesList);
        portsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        HashMap<String, Device> list = BeApplication.getDevicesList();
        // With no devices there is nothing to query, so adding is disabled, the receiver is
        // unregistered and an error dialog is shown.
        if ((list == null) || (list.size() == 0)) {
            buttonAdd.setEnabled(false);
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            final MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.message_no_devices, false);
            try {
                DialogHelper.showMessageDialog(this, mdf, 3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            buttonAdd.setEnabled(true);
            SamHelper.initDevicesIcon(this, list);
            // The callbacks capture this call's list and adapter, so a reply that arrives after a
            // later rebuild goes into the list it was asked for, not the one now on screen.
            final List<PortModel> loadList = rulesList;
            final PortListAdapter loadAdapter = adapter;
            for (final Device device : list.values()) {
                if (device != null) {
                    // Each device gets its own asynchronous query, so rows appear in the order the
                    // replies are handled, and the adapter is refreshed after every added rule.
                    sam.queryPFRules(device, new SamWebSocket.Listeners.QueryPFRules() {
                        @Override
                        public void onQueryPFRules(String deviceKey, ArrayList<PortForwardingRule> rules, SamError samError) {
                            // An error code of 0 counts as success, and a null rule list adds no
                            // rows. Any other code is only logged, which leaves that device
                            // without rows.
                            if (samError.code == 0) {
                                if (rules != null) {
                                    for (PortForwardingRule r : rules) {
                                        PortModel model = new PortModel();
                                        model.setDevice(device);
                                        model.setRule(r);
                                        loadList.add(model);
                                        loadAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "queryPFRules", samError.code, samError.description));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onResume() {
        prepareBroadcast();
        super.onResume();
    }

    /**
     * registers a receiver that reloads the list when a device
     * connects or disconnects or a port is deleted
     */
    public void prepareBroadcast() {
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("ACTION_DEVICE_CONNECTED");
        broadcastFilter.addAction("ACTION_DEVICE_DISCONNECTED");
        broadcastFilter.addAction("ACTION_PORT_DELETED");
        
        // A receiver instance per resume, registered from onResume only, so onPause and
        // initPortList unregister the same object that was registered.
        if (receiver == null) {
            receiver = new ABeReciever() {
                @Override
                protected void prepareReciever(Context context, Intent intent) {
                    rulesList.clear();
                    reloadList();
                }
            };
        }
        registerReceiver(receiver, broadcastFilter);
    }

    @Override
    protected void onPause() {
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws, for example after
            // initPortList already removed it. The catch only logs, so the pause completes.
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                BLog.e("SellariaBE", "Unregister receiver error:" + e.getLocalizedMessage());
            }
            receiver = null;
        }
        super.onPause();
    }

    @Override
    public void deletePortRow() {
        // Implements DeletePortDialogFragment's listener interface; the adapter itself decides
        // which row deleteRow removes.
        adapter.deleteRow();
    }

    private void reloadList() {
        // runOnUiThread runs the rebuild at once when already on the main thread and posts it
        // there from any other thread, since initPortList touches the adapter and views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initPortList();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity with the MENU_ROUTER extra instead of the previous
        // screen, then closes this one.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MENU_ROUTER", "MENU_ROUTER");
        startActivity(intent);
        finish();
    }
}
