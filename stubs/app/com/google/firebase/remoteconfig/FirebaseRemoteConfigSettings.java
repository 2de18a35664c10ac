/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings of the Firebase Remote
 * Config client library (not served by a registry). Written from the app's calls: an empty
 * settings object built with Builder().build().
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
