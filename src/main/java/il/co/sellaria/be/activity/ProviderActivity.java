/*
 * Shows the router's internet status, its external IP, the PPP user name and the provider looked
 * up from that name's domain, along with optional sections controlled by customer info flags. On
 * each resume it resets the fields to placeholders and registers a receiver for router connect and
 * disconnect broadcasts. It then fills values from BeApplication's cache or, when that is empty,
 * from sam, storing fetched PPP credentials back in the cache. The edit button leads to
 * ProviderUpdateActivity, the Wi-Fi alert or the location screen. A result code of 0 shows a
 * success message.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;

public class ProviderActivity extends AActivity {
    private ImageView imageInternetStatus;
    private TextView textInternetStatus;
    private TextView providerName;
    private TextView externalIp;
    private TextView pppUerName;
    private TextView textWifiAlert;
    private TextView textStaticIpStatus;
    private ImageView imageStaticIpStatus;
    private Button btnResetProvider;
    private Button btnEdit;
    LinearLayout layoutStaticIp;
    LinearLayout layoutSiteFilter;

    /**
     * Set while a getInternetState request is outstanding, so repeated broadcasts don't start
     * overlapping requests. It is cleared when that request's callback runs.
     */
    private boolean isCheckRunned = false;
    private BroadcastReceiver netReciever;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider);

        imageInternetStatus = (ImageView) findViewById(R.id.img_internet_status);
        textInternetStatus = (TextView) findViewById(R.id.txt_internet_status);
        providerName = (TextView) findViewById(R.id.text_provider);
        externalIp = (TextView) findViewById(R.id.text_ip);
        pppUerName = (TextView) findViewById(R.id.text_username);
        textWifiAlert = (TextView) findViewById(R.id.text_wifi_alert);
        // Appends the ssid_24g value to the alert text only when an SSID is cached.
        if (BeApplication.getSsid() != null)
            textWifiAlert.setText(String.format("%s %s", textWifiAlert.getText(),
                    BeApplication.getSsid().ssid_24g));
        textStaticIpStatus = (TextView) findViewById(R.id.text_staticip_status);
        imageStaticIpStatus = (ImageView) findViewById(R.id.img_staticip_status);
        layoutStaticIp = (LinearLayout) findViewById(R.id.layout_static_ip);
        layoutSiteFilter = (LinearLayout) findViewById(R.id.layout_filtering);
        btnResetProvider = (Button) findViewById(R.id.button_reset_provider);

        // Opens the provider update address from string resources with an ACTION_VIEW intent.
        btnResetProvider.setOnClickListener(view -> {
            Analytics.sendEvent(this, "internet_provider_reset_click", "");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_update_provider))));
        });

        btnEdit = (Button) findViewById(R.id.button_edit_provider);
        btnEdit.setOnClickListener(view -> {
            Analytics.sendEvent(this, "internet_provider_change_click", "");
            // With location enabled and permitted, a home SSID opens ProviderUpdateActivity for a
            // result with request code 1, and any other network opens WifiNetworkAlertActivity
            // flagged with FLAG_PPP_CHANGE. Without location, ProviderLocationActivity is shown
            // first.
            if (NetworkHelper.isLocationEnabled(this) && NetworkHelper.isLocationPermited(this)) {
                if (NetworkHelper.isHomeSSID(ProviderActivity.this))
                    startActivityForResult(new Intent(this, ProviderUpdateActivity.class), 1);
                else {
                    Intent wifiAlertIntent = new Intent(this, WifiNetworkAlertActivity.class);
                    wifiAlertIntent.putExtra("FLAG_PPP_CHANGE", "FLAG_PPP_CHANGE");
                    startActivity(wifiAlertIntent);
                }
            } else {
                startActivity(new Intent(this, ProviderLocationActivity.class));
            }

        });


        // Recomputes the connection status on router connect and disconnect broadcasts.
        netReciever = new ABeReciever() {

            @Override
            protected void prepareReciever(Context context, Intent intent) {
                checkInternetState();
            }
        };
    }

    @Override
    protected void onResume() {
        // When launched with FLAG_PPP_CHANGE, the success message shows on the first resume only:
        // the extra is dropped once shown.
        String pppMsg = getIntent().getStringExtra("FLAG_PPP_CHANGE");
        if (pppMsg != null && pppMsg.equals("FLAG_PPP_CHANGE")) {
            showSuccessMessage();
            getIntent().removeExtra("FLAG_PPP_CHANGE");
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ROUTER_CONNECTED");
        filter.addAction("ACTION_ROUTER_DISCONNECTED");
        registerReceiver(netReciever, filter);

        // Placeholders go in first, so values from an earlier visit don't stay on screen when a
        // lookup below fails or finds nothing.
        providerName.setText(R.string.text_empty_provider);
        externalIp.setText(R.string.text_empty_lines);
        pppUerName.setText(R.string.text_empty_lines);
        checkInternetState();
        String pppUser = BeApplication.getPppUser();
        if (pppUser != null) {
            pppUerName.setText(pppUser);
            // The provider key is everything after the first "@": "name@abc" gives "abc". Without
            // an "@", indexOf returns -1, so the whole user name becomes the key.
            String domain = pppUser.substring(pppUser.indexOf("@") + 1);
            providerName.setText(BeApplication.getProvidersList().get(domain));
        } else {
            // Exceptions thrown while issuing the request are only logged.
            try {
                WaitDialog.show(this);
                sam.getPPPUser((pppUser1, error) -> {
                    WaitDialog.close();
                    if (error.code != 0) {
                        BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getPPPUser", error.code, error.description));
                    } else {
                        // A null or empty user name leaves the placeholders. A valid one is
                        // cached, so later resumes skip this request.
                        if (pppUser1 != null && pppUser1.length() > 0) {
                            pppUerName.setText(pppUser1);
                            BeApplication.setPppUser(pppUser1);
                            String domain = pppUser1.substring(pppUser1.indexOf("@") + 1);
                            providerName.setText(BeApplication.getProvidersList().get(domain));
                        }
                    }
                });
            }
            catch (Exception e){
                BLog.e("SellariaBE","Get PPP user error: "+e.getMessage());
            }
        }

        // The password is only fetched and cached here, never displayed. The fetch is skipped once
        // a value is cached.
        if (BeApplication.getPppPassword() == null) {

            WaitDialog.show(this);
            sam.getPPPPassword((pppPassword, error) -> {
                WaitDialog.close();
                if (error.code != 0) {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getPppPassword", error.code, error.description));

                } else {
                    if (pppPassword != null && pppPassword.length() > 0) {
                        BeApplication.setPppPassword(pppPassword);
                    }
                }
            });
        }

        SellariaCustomerInfo info = BeApplication.getCustomerInfo();
        // All three optional sections start hidden on each resume and are shown per flag, so a
        // null customer info leaves them all hidden.
        btnResetProvider.setVisibility(View.GONE);
        layoutStaticIp.setVisibility(View.GONE);
        layoutSiteFilter.setVisibility(View.GONE);
        if (info != null) {
            if (info.isSiteFilter())
                layoutSiteFilter.setVisibility(View.VISIBLE);
            if (info.isSellariaISP())
                btnResetProvider.setVisibility(View.VISIBLE);
            if (info.isStaticIP())
                layoutStaticIp.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * Relies on BeApplication's cached router flag. Only when connected does it make the edit
     * button clickable and ask sam for the public IP.
     */
    private void checkInternetState() {
        if (BeApplication.isRouterConnected()) {
            btnEdit.setClickable(true);
            imageInternetStatus.setImageDrawable(getDrawable(R.drawable.dot_shape_green));
            textInternetStatus.setText(R.string.status_router_connected_to_internet);
            loadRouterIp();
        } else {
            imageInternetStatus.setImageDrawable(getDrawable(R.drawable.dot_shape_red));
            textInternetStatus.setText(R.string.status_router_not_connected_to_internet);
        }
    }

    private void loadRouterIp() {
        if (!isCheckRunned){
            isCheckRunned = true;
            // The external IP is updated only when the call succeeds and the router reports being
            // connected; otherwise the previous text stays.
            sam.getInternetState((router, error) -> {
            isCheckRunned = false;
            if (error.code != 0) {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getInternetState", error.code, error.description));
            } else {
                if (router != null) {
                    if (router.isConnected)
                        externalIp.setText(router.publicIP);
                }
            }
        });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any activity started for a result that returns code 0
        // triggers the success message.
        if (resultCode == 0) {
            showSuccessMessage();
        }
    }

    /**
     * SamHelper.delay dismisses the dialog after 3000 ms. If showing it throws, the stack trace is
     * printed and the dialog is dismissed right away.
     */
    private void showSuccessMessage() {

        final MessageDialogFragment dialog = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.message_test, false);
        try {
            DialogHelper.showMessageDialog(this, dialog, 3000);
            SamHelper.delay(3000, () -> {
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // Paired with the registration made in every onResume.
        unregisterReceiver(netReciever);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeActivity with the MENU_ROUTER extra and finishes this screen,
        // rather than returning to whatever came before it.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("MENU_ROUTER", "MENU_ROUTER");
        startActivity(intent);
        finish();
    }
}
