/*
 * Carries a device MAC together with the cyber protection on or off switch.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCyberProtectionRequest {
    @SerializedName("mac")
    @Expose
    private String mac;
    /**
     * A primitive boolean, so it is sent as false when the setter was never called.
     */
    @SerializedName("cyber_protection")
    @Expose
    private boolean cyber_protection;

    public void setCyber_protection(boolean cyber_protection){
        this.cyber_protection=cyber_protection;
    }

    public void setMac(String mac){
        this.mac=mac;
    }

}
