/*
 * Shows and controls the router's Wi-Fi: a switch reflects the state read from sam, the screen
 * shows the cached or fetched SSID and password, and a fragment below is picked by whether a
 * password exists and what Validator says of it. Turning the switch on calls setWifiState
 * directly, while turning it off first opens WifiOffDialogFragment, whose wifiOff or wifiCancel
 * callback either applies the change or puts the switch back on. Listeners are attached in
 * onResume, so loadWifiState from onCreate may set the switch before any listener exists. A
 * cancelled result from a launched activity reloads the state and content and shows an update
 * confirmation.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.syrovik.samtools.Objects.WifiData;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.FragmentHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.be.fragment.ShareFragment;
import il.co.sellaria.be.fragment.WifiOffDialogFragment;
import il.co.sellaria.be.fragment.WirelessLowPwdFragment;
import il.co.sellaria.be.fragment.WirelessNoPwdFragment;
import il.co.sellaria.be.fragment.WirelessTitleFragment;
import il.co.sellaria.be.fragment.WrlessUpdateOkDialogFragment;

public class WirelessNetworkActivity extends AActivity implements WifiOffDialogFragment.WifiOffListener  {
    private ImageButton shareButton;
    private ShareFragment shareFragment;
    /**
     * Password shown on screen and handed to ShareFragment; null or empty means none was found.
     */
    String password = "";
    private TextView textWifiState;
    private Switch switchWifi;
    TextView textPassword;
    TextView textUserName;
    /**
     * Set by wifiCancel so the switch's return to on does not call setWifiState(true); it is
     * cleared after each pressed change.
     */
    private boolean isCancelWifi=false;
    private final boolean isStartSwitch=true;
    /**
     * While true, the checked-change listener skips its handling once and then resets it to false.
     */
    private boolean isFromError =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_network);

        shareButton = findViewById(R.id.button_share);
        textPassword = findViewById(R.id.value_network_password);
        textUserName = findViewById(R.id.value_network_name);

        switchWifi = findViewById(R.id.switch_wifi);
        textWifiState=findViewById(R.id.text_wifi_state);
        // Placeholder until the loadWifiState callback writes the actual state text.
        textWifiState.setText(R.string.switch_wifi_on);
        loadWifiState();
    }
    // When We Choose ok on WifiOff Dialog

    @Override
    public void wifiOff() {
        // Reached only after the user confirms the off dialog, so the switch is already off when
        // setWifiState reads it to pick the success message.
        setWifiState(false);
    }
    // When We Choose cancel on WifiOff Dialog
    @Override
    public void wifiCancel() {
        isCancelWifi=true;
        // Undoes the off position the user pressed, since Wi-Fi stays on.
        switchWifi.setChecked(true);
        switchWifi.setText(R.string.switch_wifi_on);
    }
    //Load WifiState from Sam(Status)
    private void loadWifiState() {
        WaitDialog.show(this,true);
        sam.getWifiState((requestId, state, samError) -> {
                SamHelper.cancelTimeout();
              WaitDialog.close();
                // Only a non-null state with state24G true counts as on; a null state shows off.
                if (state != null && state.state24G) {
                    switchWifi.setChecked(true);
                    switchWifi.setText(R.string.switch_wifi_on);
                    textWifiState.setText(R.string.switch_wifi_on);

                } else {
                    switchWifi.setChecked(false);
                    switchWifi.setText(R.string.switch_wifi_off);
                    textWifiState.setText(R.string.switch_wifi_off);

                }

        });
        // SamHelper.delay is given 30000 ms and a task that logs an error and closes the wait
        // dialog; the state callback above begins with SamHelper.cancelTimeout.
        SamHelper.delay(30000, () -> {
            BLog.e("SellariaBE","Wifi get status error");
            WaitDialog.close();
        });



    }
    //When We Change the state of wifi(On/Off)
    private void setWifiState(boolean isCheckedChange) {
        WaitDialog.show(this);
        // Both arguments of WifiData.State get the same value.
        WifiData.State state = new WifiData.State(isCheckedChange, isCheckedChange);
        sam.setWifiState(state, (requestId, samError) -> {
          WaitDialog.close();
            int messageId;
            // A code of 0 is success; the message reflects the switch position the user already
            // chose.
            if (samError.code == 0) {
                if (switchWifi.isChecked()) {
                    messageId = R.string.text_wifi_on_sucess;
                }
                else {
                    messageId = R.string.text_wifi_off_sucess;
                }
                MessageDialogFragment messageDlg = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, messageId, false);
                try {
                    DialogHelper.showMessageDialog(this, messageDlg, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", "Message dialog success " + e.getMessage());
                }
            } else {
                String errMsg = String.format("SamError in method %s %d - %s" , "setWifiState"
                        , samError.code, samError.description);
                BLog.e("SellariaBE", errMsg);
                // Flips the switch back to where it was before the failed change, e.g. a failed
                // turn-on returns it to off.
                switchWifi.setChecked(!switchWifi.isChecked());
                MessageDialogFragment errMsgDlg = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_wifi_switch_error, true);
                try {
                    DialogHelper.showMessageDialog(this, errMsgDlg, 0);
                } catch (Exception e) {
                    BLog.e("SellariaBE", "Message dialog error " + e.getMessage());
                }
            }
            // Both branches end here so the switch label and the state text match the switch,
            // including after the error revert.
            if (switchWifi.isChecked())
                switchWifi.setText(R.string.switch_wifi_on);
            else switchWifi.setText(R.string.switch_wifi_off);
            textWifiState.setText(switchWifi.getText());
                }
        );
    }




    @Override
    protected void onResume() {
        // Runs on every resume, so SSID and password are taken from cache or requested from sam
        // each time the screen returns.
        initContentFragment();

        shareButton.setOnClickListener(view -> {
            shareFragment = ShareFragment.newInstance(password);
            shareFragment.show(getSupportFragmentManager(), "SF");
        });

        switchWifi.setOnCheckedChangeListener((button, isChecked) -> {
            if(!isFromError) {
                // Programmatic setChecked calls such as those in loadWifiState, wifiCancel and the
                // error revert are not presses and stop here, so they never send a new request.
                if (!button.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    Analytics.sendEvent(this, "wireless_off_click", "");
                    // Turning off waits for the dialog; the request is sent only from wifiOff.
                    WifiOffDialogFragment.newInstance().show(getSupportFragmentManager(), "WIFI_OFF");
                } else{
                    if(!isCancelWifi){
                        Analytics.sendEvent(this, "wireless_on_click", "");
                        setWifiState(true);
                    }
                }

                isCancelWifi = false;
            }
        isFromError=false;

        });
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Only RESULT_CANCELED triggers the refresh; other result codes do nothing beyond the
         // superclass call.
         if (resultCode == RESULT_CANCELED){
             loadWifiState();
             initContentFragment();
             WrlessUpdateOkDialogFragment.newInstance().show(getSupportFragmentManager(), "WIFIOK");

         }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    //Load content of the screen
    private void initContentFragment() {

		/*SSID*/

        if(BeApplication.getSsid()!=null && BeApplication.getSsid().ssid_24g !=null) {
            // A cached SSID in BeApplication avoids a request; otherwise the fetched one is cached
            // for later visits.
            textUserName.setText(BeApplication.getSsid().ssid_24g);
        }else {
            WaitDialog.show(this);
            sam.getWifiSSID((samSSID, samError) -> {
                WaitDialog.close();
                if (samError.code == 0) {
                    BeApplication.setSsid(samSSID);
                    textUserName.setText(samSSID.ssid_24g);
                } else {
                    String errMsg = String.format("SamError in method %s %d - %s" , "getWifiSSID"
                            , samError.code, samError.description);
                    BLog.e("SellariaBE", errMsg);
                }
            });
        }
		

		/*Password*/
        if(BeApplication.getWifiPassword() !=null && BeApplication.getWifiPassword().pwd24G !=null && BeApplication.getWifiPassword().pwd24G.length()>0) {
            // A cached password counts only when non-empty, so an empty one is requested again on
            // every resume.
            password = BeApplication.getWifiPassword().pwd24G;
            loadPasswordDetails();
        }else {

            WaitDialog.show(this);
            // This request runs alongside the SSID request; each shows the wait dialog and closes
            // it when its own answer arrives.
            sam.getWifiPassword((samEncryption, samError) -> {
                WaitDialog.close();
                if (samError.code == 0) {
                    BeApplication.setWifiPassword(samEncryption);
                    password = samEncryption.pwd24G;
                    loadPasswordDetails();
                } else {
                    String errMsg = String.format("SamError in method %s %d - %s" , "getWifiPassword"
                            , samError.code, samError.description);
                    BLog.e("SellariaBE", errMsg);
                }
            });
        }
    }

    private void loadPasswordDetails(){
        // A null or empty password hides the share button and shows the no-password fragment.
        if (password == null || password.length()==0) {
            textPassword.setText(R.string.text_label_no_pasword);
            shareButton.setVisibility(View.GONE);
            FragmentHelper.addFragment(this, R.id.fragment_container, new WirelessNoPwdFragment(), "WIRELESS_NO_PASSWORD");
        } else {
            textPassword.setText(password);
            shareButton.setVisibility(View.VISIBLE);
            // The valid and the weak case both use the tag WIRELESS_TITLE, while the empty case
            // has its own tag.
            if (Validator.Password_Validation(password)){
                FragmentHelper.addFragment(this, R.id.fragment_container, new WirelessTitleFragment(), "WIRELESS_TITLE");
            }else {
                FragmentHelper.addFragment(this, R.id.fragment_container, new WirelessLowPwdFragment(), "WIRELESS_TITLE");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity with the MENU_ROUTER extra and finishes this screen instead of
        // popping the stack.
        Intent i= new Intent(WirelessNetworkActivity.this,HomeActivity.class);
        i.putExtra("MENU_ROUTER", "MENU_ROUTER");
        startActivity(i);
         finish();
        }
}
