package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;

/**
 * <p>
 * Launcher. A first run goes to onboarding, an onboarded user without a pairing to login. A paired
 * user is connected to the router; the application's connection listener then opens
 * HomeActivity.</p>
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A push tap reaches Home through the stored flag, because Home is opened by the
        // connection listener and not from here.
        if (getIntent().getStringExtra("FROM_PUSH") != null) {
            StorageHelper.savePreference(this, "FROM_PUSH", "FROM_PUSH");
        }

        if (StorageHelper.loadPreference(this, "KEY_ONBOARDING") == null) {
            startActivity(new Intent(this, OnboardActivity.class));
            finish();
        } else if (StorageHelper.loadPreference(this, "KEY_SERIAL") == null
                || StorageHelper.loadPreference(this, "KEY_TOKEN") == null
                || !SamSellaria.INSTANCE.isPaired()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            BLog.i("SellariaBE", "Starting connect");
            BeApplication.setIsHomeActivityVisible(true);
            SamSellaria.INSTANCE.connect();
            // The same 30000 ms limit as after login, ending in the network error screen.
            SamHelper.delay(30000, () -> {
                BLog.e("SellariaBE", "Timeout on connecting from sam");
                DialogHelper.showNetworkError(SplashActivity.this);
            });
        }
    }
}
