/*
 * Carries a device MAC with a zone and an IPv4 address, each held as a plain string.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateZoneRequest {
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("zone")
    @Expose
    private String zone;
    @SerializedName("ipv4")
    @Expose
    private String ipv4;

    /**
     * The value is not checked for format here and is sent as given; a null value omits the key
     * under default Gson settings.
     */
    public void setIpv4(String ipv4){
        this.ipv4=ipv4;
    }

    public void setMac(String mac){
        this.mac=mac;
    }

    public void setZone(String zone){
        this.zone=zone;
    }
}
