/*
 * Gates broadcasts for subclasses: prepareReciever runs only for intents whose APP_PID matches
 * this process, as BroadcastHelper.broadcastMessage adds, or for connectivity and network-state
 * actions; anything else is logged and dropped.
 */
package il.co.sellaria.be.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

public abstract class ABeReciever extends BroadcastReceiver {
    abstract protected void prepareReciever(Context context, Intent intent);
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, which the id != 0 test rejects.
        int id= intent.getIntExtra("APP_PID", 0);
        if((id !=0 && id == android.os.Process.myPid())
                || intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)
                || intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
            prepareReciever(context, intent);
        }
        else {
            Log.e("SellariaBE", "Security error: unkown broadcast message recieved " + intent.getAction());
        }
    }
}
