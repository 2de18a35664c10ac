/*
 * Maps event-name strings such as "device:joined" to event constants, with Unknown for anything
 * unrecognized.
 */
package com.syrovik.samtools.Objects.Enums;

import android.util.Log;

public enum NetworkEvent {
    Unknown(""),
    DeviceConnected("device:joined"),
    DeviceDisconnected("device:left"),
    DeviceIPChanged("device:ip-changed"),
    DeviceHostnameChanged("device:hostname-changed"),
    DevicePhishingBlocked("device:malicious:domain"),
    DeviceDdosBlocked("router:alert:ddos");

    private String rawValue;

    NetworkEvent(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Exact, case-sensitive match on the raw string, so a null or unlisted value such as
     * "device:JOINED" falls through to Unknown. Any exception raised during the scan is logged
     * under the tag "NetworkEvent" and also ends in Unknown.
     */
    public static NetworkEvent valueOfRaw(String value) {
        try {
            for (NetworkEvent v : values()) {
                if (v.rawValue.equals(value)) {
                    return v;
                }
            }
        } catch (Exception e){
            Log.e("NetworkEvent",e.getMessage());
        }
        return Unknown;
    }


    public String getRawValue() {
        return rawValue;
    }
}
