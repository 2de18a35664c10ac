/*
 * Screen shown when the router cannot be reached. onResume restarts the animation and makes the
 * underlined help button open a URL from resources. Back presses ask the SamSellaria instance for
 * the internet state. Only a zero error code, a connected router and an unset VERIFY_ROUTER_RETRY
 * preference lead back normally; every other outcome closes the task's activities and ends the
 * process.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.syrovik.samtools.Objects.Router;
import com.syrovik.samtools.Objects.SamError;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.StorageHelper;

public class AlertRouterActivity extends AActivity {

    Button buttonHelp;
    AnimationDrawable cat;
    ImageView imageCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_router);

        imageCat = findViewById(R.id.image_cat_query);

        buttonHelp = findViewById(R.id.button_help);
        buttonHelp.setPaintFlags(buttonHelp.getPaintFlags()   | Paint.UNDERLINE_TEXT_FLAG );

    }

    protected void checkRouterState() {

        // Read before the asynchronous call and captured by the callback, so a change made while
        // waiting has no effect on that decision.
        final boolean isRetry = StorageHelper.loadBooleanPreference(this, "VERIFY_ROUTER_RETRY");

        sam.getInternetState((Router router, SamError error) -> {
            if (error.code != 0) {
                BLog.e("RouterApp", String.format("SamError in method %s %d - %s", "getInternetState", error.code, error.description));
            }
            // For example, code 0 with a connected router but the retry flag set still goes to the
            // exit branch.
            if (error.code == 0 && router != null && router.isConnected && !isRetry) {

                // Calls the inherited back handling, not this class's override, so
                // checkRouterState is not entered again.
                super.onBackPressed();
                finishAffinity();

            } else {

                finishAffinity();
                // Exits with status 1 right after finishing the activities.
                System.exit(1);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set again on every resume so the animation restarts from its first frame.
        imageCat.setBackgroundResource(R.drawable.alert_full_animation);
        cat = (AnimationDrawable) imageCat.getBackground();
        cat.start();

        buttonHelp.setOnClickListener((View view) -> {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_router_help))));

        });


    }

    @Override
    public void onBackPressed() {

        checkRouterState();

    }
}
