/*
 * Reacts to connectivity changes by choosing how the SDK reaches the gateway. On Wi-Fi it starts
 * master-device discovery through HeightsSDK. On any other active network, and only after
 * onboarding has been recorded, it points ApiClient at a fixed remote address and re-initializes
 * ApiManager. With no active network it only logs.
 */
package com.nornetia.heightssdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nornetia.heightssdk.HeightsSDK;

public class ConnectivityStatusReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if(activeNetwork != null){
            // Only the Wi-Fi type counts as local here; every other active type takes the remote
            // branch.
            boolean isConnected = activeNetwork.getType() ==
                    ConnectivityManager.TYPE_WIFI;

            if(isConnected) {
                Log.i("vvv", "connected to WiFi");
                HeightsSDK.getInstance().findMasterDeviceAddress(null);
            }
            else {
                // A non-empty status means OnboardingManager.setStatus was called in this run or
                // an earlier one.
                if(!OnboardingManager.getInstance().getStatus().isEmpty()){
                    Log.i("vvv", "connected to MOBILE");
                    // The address already includes a scheme, so changeApiBaseUrl uses it as given
                    // without adding protocol or port.
                    ApiClient.changeApiBaseUrl("http://203.0.113.10:8080/");
                    // Must follow the URL change, because the ApiManager proxy stays tied to the
                    // previous Retrofit until init runs.
                    ApiManager.getInstance().init(context);
                }
            }
        } else {
            Log.i("vvv", "NO INTERNET");
        }
    }
}
