/*
 * Blocking screen shown while the device has no network, with a looping animation. The inherited
 * receiver re-checks on each connectivity broadcast and closes the screen once a connection
 * exists. Back presses run that same check, so they cannot leave the screen while offline.
 */
package il.co.sellaria.be.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.NetworkHelper;

public class AlertNetworkActivity extends AActivity {

    AnimationDrawable cat;
    ImageView imageCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_network);
        imageCat = findViewById(R.id.image_cat_query);
        imageCat.setBackgroundResource(R.drawable.alert_network_animation);

        // The background has to be an AnimationDrawable for this cast, which the assigned resource
        // is expected to provide.
        cat = (AnimationDrawable) imageCat.getBackground();
        cat.start();

    }

    @Override
    protected void checkNetworkState() {
        // The parent check skips relaunching because of the class-name test, so only the finish
        // below can take effect.
        super.checkNetworkState();

        if (NetworkHelper.isNetworkConnected(this)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the network is connected.
        checkNetworkState();
    }
}
