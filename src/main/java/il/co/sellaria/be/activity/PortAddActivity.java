/*
 * Lets the user add a port forwarding rule for one device. It validates a port number and a name
 * from the form, builds either one rule or a TCP and UDP pair, and sends them through SamSellaria
 * while a wait dialog shows, with a 30-second fallback. initDevicesPopup fills the device spinner
 * from BeApplication's device map. It runs after the initial SamHelper load, on every resume, and
 * on each device connect or disconnect broadcast. The receiver for those broadcasts is registered
 * in onResume and unregistered in onPause.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.PortForwardingRule;
import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;

public class PortAddActivity extends AActivity {
    EditText portValue;
    EditText portName;
    CustomErrorTextInputLayout layoutPortValue;
    CustomErrorTextInputLayout layoutPortName;
    Button buttonPortAdd;
    TextView textError;
    Spinner spinnerDevices;
    /**
     * The device the rules are sent to. It follows the spinner position and is set to null when
     * the spinner reports nothing selected.
     */
    Device selectedDevice;
    ArrayAdapter<String> adapter;
    /**
     * Parallel to deviceNames: spinner position i maps to devicesList.get(i), so the two lists
     * must always be rebuilt together.
     */
    ArrayList<Device> devicesList = new ArrayList<>();
    RadioGroup protocolGroup;
    // ICMP stands for "TCP and UDP" here; such a choice is split into two rules
    PortForwardingRule.ProtocolType selectedProtocol = PortForwardingRule.ProtocolType.ICMP;
    /**
     * The adapter wraps this exact list object, which is why initDevicesPopup clears and refills
     * it instead of assigning a new list.
     */
    ArrayList<String> deviceNames = new ArrayList<>();
    private BroadcastReceiver receiver;
    private ScrollView scrollView;
    ArrayList<PortForwardingRule> rules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_add);
        // Loads devices from SAM. On success the spinner is filled; on failure only a log line is
        // written.
        new SamHelper() {

            @Override
            protected void onListError() {
                BLog.i("SellariaBE", "Error on load devices from sam");
            }

            @Override
            public void onListRecieved() {
                initDevicesPopup();
            }

        }.initDevicesFromSam(this);

        protocolGroup = (RadioGroup) findViewById(R.id.radio_group_protocol);
        // The check happens before the listener below is attached, so selectedProtocol depends on
        // its field initializer to match this default.
        protocolGroup.check(R.id.udp_tcp);
        layoutPortValue = (CustomErrorTextInputLayout)findViewById(R.id.layout_port);
        layoutPortName = (CustomErrorTextInputLayout)findViewById(R.id.layout_port_name);
        scrollView = (ScrollView) findViewById(R.id.port_scroll_view);
        scrollView.requestFocus();
        // Maps each radio button to a protocol. Any other id keeps the previous choice.
        protocolGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.udp:
                    selectedProtocol = PortForwardingRule.ProtocolType.UDP;
                    break;
                case R.id.tcp:
                    selectedProtocol = PortForwardingRule.ProtocolType.TCP;
                    break;
                case R.id.udp_tcp:
                    selectedProtocol = PortForwardingRule.ProtocolType.ICMP;
                    break;
                default:
                    break;
            }
        });

        portName = (EditText) findViewById(R.id.edit_port_name);
        portValue = (EditText) findViewById(R.id.edit_port);
        buttonPortAdd = (Button) findViewById(R.id.button_port_add);
        // Nothing is sent unless validate passes for both fields.
        buttonPortAdd.setOnClickListener(view -> {
            if (validate())
                portAdd();
        });
        textError = (TextView) findViewById(R.id.text_error_label);
        textError.setText("");
        spinnerDevices = (Spinner) findViewById(R.id.spinner_devices);

    }

    /**
     * Rebuilds the spinner contents from BeApplication's current device map. It may run many
     * times, so the selection listener is simply replaced and the adapter is created only on the
     * first call that finds devices. Later calls reuse that adapter and notify it of the refilled
     * names.
     */
    private void initDevicesPopup() {
        spinnerDevices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectedDevice = devicesList.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedDevice = null;
            }

        });

        devicesList = new ArrayList<>(BeApplication.getDevicesList().values());
        deviceNames.clear();
        for (Device dev : devicesList) {
            deviceNames.add(SamHelper.getDeviceName(dev));
        }

        // With an empty device map the spinner keeps its old adapter and the system error text is
        // shown instead.
        if (deviceNames.size() > 0) {
            if (adapter == null) {
                 adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, deviceNames);

                spinnerDevices.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();
            // The position is read directly because refreshing the adapter need not fire
            // onItemSelected. The range check guards against a position left over from a longer
            // list.
            int selectedPos = spinnerDevices.getSelectedItemPosition();
            if (selectedPos >= 0 && selectedPos < devicesList.size())
                selectedDevice = devicesList.get(selectedPos);
        } else {
            textError.setText(R.string.text_port_system_error);
            BLog.e("SellariaBE", "Add port forward error: No devices found");
        }
    }

    /**
     * The port checks chain with &&, so the minimum runs only after a value is present, and the
     * maximum only after the minimum passes. For example, "0" fails the minimum of 1 and "70000"
     * fails the maximum of 65535. The name check is computed separately, so a bad port and an
     * empty name both show their errors at once.
     */
    private boolean validate() {
        Editable portVal = layoutPortValue.getEditText().getText();
        boolean isValid = Validator.required(portVal,
                new Validator.Required() {

                    @Override
                    public void onRequiredError() {
                        layoutPortValue.setError(getText(R.string.text_error_required));
                    }
                })
                && Validator.minvalue(Integer.parseInt(portVal.toString()), 1,
                new Validator.Minvalue() {
                    @Override
                    public void onMinvalueError() {
                        layoutPortValue.setError(getString(R.string.text_error_invalid_field));
                    }
                })
                && Validator.maxvalue(Integer.parseInt(portVal.toString()), 65535,
                new Validator.Maxvalue() {
                    @Override
                    public void onMaxvalueError() {
                        layoutPortValue.setError(getString(R.string.text_error_invalid_field));
                    }
                });
        boolean isNameValid = Validator.required(layoutPortName.getEditText().getText(),
                new Validator.Required() {

                    @Override
                    public void onRequiredError() {
                        layoutPortName.setError(getText(R.string.text_error_required));
                    }
                });

        return isValid && isNameValid;
    }

    /**
     * Shows the wait dialog, rebuilds the rule list from the form and hands it to addPortRule.
     * Each rule forwards the entered port to the same port number. For name "web", port 8080 and
     * the TCP and UDP choice, the list holds "web_tcp" then "web_udp", both 8080 to 8080.
     */
    private void portAdd() {
        WaitDialog.show(this);
        rules = new ArrayList<>();

        if (selectedProtocol == PortForwardingRule.ProtocolType.ICMP){
            PortForwardingRule ruleTcp = new PortForwardingRule(portName.getText().toString()+"_tcp",Integer.parseInt(portValue.getText().toString())
                    ,Integer.parseInt(portValue.getText().toString()),PortForwardingRule.ProtocolType.TCP);
            PortForwardingRule ruleUdp = new PortForwardingRule(portName.getText().toString()+"_udp",Integer.parseInt(portValue.getText().toString())
                    ,Integer.parseInt(portValue.getText().toString()),PortForwardingRule.ProtocolType.UDP);
            rules.add(ruleTcp);
            rules.add(ruleUdp);
            }
        else {
            PortForwardingRule rule = new PortForwardingRule(portName.getText().toString(),Integer.parseInt(portValue.getText().toString())
                    ,Integer.parseInt(portValue.getText().toString()),selectedProtocol);
            rules.add(rule);
        }
        addPortRule(rules);
        }

    /**
     * Sends the whole list to selectedDevice. On error the wait dialog closes, the system error
     * text shows and the activity stays open. On success with more than one rule, the first rule
     * is removed and the remaining list is passed to this method again. The activity then returns
     * result code 0 with the entered name in the "portName" extra and finishes.
     */
    private void addPortRule(ArrayList<PortForwardingRule> rules2) {
        SamSellaria.INSTANCE.setPFRules(selectedDevice, rules2 , (success, error) -> {
            SamHelper.cancelTimeout();
            WaitDialog.close();
                            if (error.code != 0) {
                                Analytics.sendEvent(this, "port_failed_popup", "");
                                textError.setText(R.string.text_port_system_error);
                                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setPRFRules", error.code, error.description));
                            }
                            else {
                                if (rules2.size() > 1){
                                    rules2.remove(0);
                                    addPortRule(rules2);
                                }
                                Intent intent = new Intent();
                                intent.putExtra("portName",portName.getText().toString());
                                setResult(0, intent);
                                finish();
                            }
                        });
        // Independently of the callback, the error text is shown and the wait dialog closed after
        // 30000 ms.
        SamHelper.delay(30000, new SamHelper.DelayCallBack() {

            @Override
            public void postDelay() {
                textError.setText(R.string.text_port_system_error);
                WaitDialog.close();
            }
        });
    }

    @Override
    protected void onResume() {

        // Clears validation errors left from an earlier visit before the form is shown again.
        layoutPortName.setError(null);
        layoutPortValue.setError(null);
        // Scrolls down 70 px 300 ms after the name field gains focus, and back up 70 px at once
        // when it loses focus, so one focus and blur leave the scroll position where it was.
        layoutPortName.getEditText().setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollBy(0, 70);
                    }
                }, 300);
            }
            else scrollView.scrollBy(0, -70);
        });
        // Picks up device changes made while the screen was paused, when no broadcast could reach
        // this activity.
        initDevicesPopup();
        prepareBroadcast();
        super.onResume();
    }

    public void prepareBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DEVICE_CONNECTED");
        filter.addAction("ACTION_DEVICE_DISCONNECTED");
        // The receiver object is created once and registered again on each resume.
        if (receiver == null)
            receiver = new ABeReciever() {

                @Override
                protected void prepareReciever(Context context, Intent intent) {
                    initDevicesPopup();
                }
            };
        registerReceiver(receiver, filter);

    }

    @Override
    protected void onPause() {
        // Unregistering throws if the receiver is not currently registered. That case is only
        // logged, so pausing continues.
        try {
            unregisterReceiver(receiver);
        }
        catch (Exception e){
            BLog.e("SellariaBE","Unregister reciever error "+e.getMessage());
        }
        super.onPause();
    }
}
