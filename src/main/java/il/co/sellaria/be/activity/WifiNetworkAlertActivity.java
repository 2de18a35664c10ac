package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.NetworkHelper;

/**
 * <p>
 * Asks the user to join the home Wi-Fi before the provider change. Once the phone is on it, the
 * update screen opens; an accepted change returns to ProviderActivity with FLAG_PPP_CHANGE, which
 * shows the success message.</p>
 */
public class WifiNetworkAlertActivity extends AActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppp_network_alert);
        if (BeApplication.getSsid() != null && BeApplication.getSsid().ssid_24g != null) {
            ((TextView) findViewById(R.id.text_mesh_home_ssid)).setText(BeApplication.getSsid().ssid_24g);
        }
        findViewById(R.id.button_connect_home).setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return, e.g. from the Wi-Fi settings.
        if (NetworkHelper.isHomeSSID(this)) {
            startActivityForResult(new Intent(this, ProviderUpdateActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            Intent intent = new Intent(this, ProviderActivity.class);
            intent.putExtra("FLAG_PPP_CHANGE", "FLAG_PPP_CHANGE");
            // Replaces the ProviderActivity that opened this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Either way this screen is done; otherwise onResume would open the update screen again.
        finish();
    }
}
