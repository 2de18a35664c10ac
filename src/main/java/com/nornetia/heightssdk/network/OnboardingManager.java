/*
 * A singleton that remembers whether onboarding has completed, in the "HeightsSDK" shared
 * preferences under "Status". init must run first: it loads the saved value into a static field,
 * or an empty string when none exists. setStatus writes "OK" both in memory and to storage.
 */
package com.nornetia.heightssdk.network;

import android.content.Context;
import android.content.SharedPreferences;

public class OnboardingManager {
    private static OnboardingManager mInstance = new OnboardingManager();
    private static final String PREFS_NAME = "HeightsSDK";
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mPrefEditor;

    /**
     * An empty string means onboarding is not recorded; the value is null until init runs.
     */
    private static String mStatus;

    private OnboardingManager() {}

    public static OnboardingManager getInstance(){
        return mInstance;
    }

    public void init(Context context){
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mPrefEditor = mPrefs.edit();
        mStatus = mPrefs.getString("Status", "");
    }

    public void setStatus(){
        mStatus = "OK";
        mPrefEditor.putString("Status", mStatus);
        // commit writes synchronously, so the status is on disk before setStatus returns and
        // survives a restart.
        mPrefEditor.commit();
    }

    public String getStatus(){
        return mStatus;
    }

}
