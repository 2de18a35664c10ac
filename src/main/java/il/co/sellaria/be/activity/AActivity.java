/*
 * Base for the app's non-web screens: it scales fonts, keeps the soft keyboard hidden with the
 * window resizing, and builds a broadcast receiver during creation. The receiver is registered in
 * onResume and removed in onPause. Connection events cancel a timeout through SamHelper,
 * router-disconnect events are ignored, and any other event runs checkNetworkState.
 * checkNetworkState opens AlertNetworkActivity whenever the device reports no network.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.SamHelper;

public abstract class AActivity extends AppCompatActivity {

    /**
     * Holds SamSellaria.INSTANCE, assigned in onCreate, so it is null until super.onCreate has run
     * in a subclass.
     */
    protected SamSellaria sam;
    /**
     * Created in onCreate and reused for every register/unregister pair in onResume and onPause.
     */
    protected BroadcastReceiver networkReciever;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GuiHelper.setFontScale(this);

        this.sam = SamSellaria.INSTANCE;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        networkReciever = new ABeReciever() {
            @Override
            public void prepareReciever(Context context, Intent intent) {
                // Routes by action: "ACTION_CONNECTED" or "ACTION_ROUTER_CONNECTED" cancel the
                // pending timeout, "ACTION_ROUTER_DISCONNECTED" does nothing, and anything else,
                // such as CONNECTIVITY_ACTION, re-checks the network; the comparison ignores case.
                if (!intent.getAction().equalsIgnoreCase("ACTION_CONNECTED") && !intent.getAction().equalsIgnoreCase("ACTION_ROUTER_CONNECTED")) {
                    if (!intent.getAction().equalsIgnoreCase("ACTION_ROUTER_DISCONNECTED")) {
                        AActivity.this.checkNetworkState();
                    }
                }else{
                    SamHelper.cancelTimeout();
                }
            }
        };

    }

    /**
     * On API 33 and above every registration goes through the overload with RECEIVER_NOT_EXPORTED,
     * so other apps cannot deliver broadcasts to it; the onResume call below also passes through
     * here.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    /**
     * Opens the router alert as a new task that replaces the whole back stack, then finishes this
     * screen.
     */
    private void runRouterError() {

        Intent intent = new Intent(getBaseContext(), AlertRouterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();


    }

    protected void checkNetworkState() {

        // The class-name test stops AlertNetworkActivity, which inherits this method, from
        // stacking another copy of itself.
        if (!NetworkHelper.isNetworkConnected(this) && !getLocalClassName().contains("AlertNetworkActivity")) {
            startActivity(new Intent(this,AlertNetworkActivity.class));
        }

    }

    @Override
    protected void onResume() {

        // Screens whose class name contains "mesh" in any case never register; their onPause
        // unregister then throws and is caught below.
        if(!getLocalClassName().toLowerCase().contains("mesh")) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("ACTION_CONNECTED");
            filter.addAction("ACTION_ROUTER_CONNECTED");
            filter.addAction("ACTION_ROUTER_DISCONNECTED");

            registerReceiver(networkReciever, filter);
        }

        super.onResume();

    }

    @Override
    protected void onPause() {
        try {
            // unregisterReceiver throws when the receiver was never registered, as on the excluded
            // screens, so the failure is only logged.
            unregisterReceiver(networkReciever);
        } catch (Exception e) {
            Log.e("RouterApp", "Network reciever is not registered");
        }
        super.onPause();
    }

    public void setToolbarTitle(String title){
        getSupportActionBar().setTitle(title);
    }
}
