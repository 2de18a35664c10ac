/*
 * A singleton that keeps the API token in memory and in the "HeightsSDK" preferences under
 * "Token", the same file OnboardingManager uses. init loads the token, or an empty string when
 * none is saved, and setToken updates it in memory and commits it to storage. ApiClient's
 * interceptor calls getToken on each request, so a new token applies from the next call.
 */
package com.nornetia.heightssdk.network;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenManager {
    private static TokenManager mInstance = new TokenManager();
    private static final String PREFS_NAME = "HeightsSDK";
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mPrefEditor;

    private static String mToken;

    private TokenManager() {}

    public static TokenManager getInstance(){
        return mInstance;
    }

    public void init(Context context){
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mPrefEditor = mPrefs.edit();
        // An empty default means no token, and the interceptor then sends no Token header.
        mToken = mPrefs.getString("Token", "");
    }

    /**
     * Passing null removes the saved key, since SharedPreferences treats a null string as a
     * removal, and leaves the in-memory token null, so no header is sent.
     */
    public void setToken(String token){
        mToken = token;
        mPrefEditor.putString("Token", mToken);
        mPrefEditor.commit();
    }

    public String getToken(){
        return mToken;
    }

}
