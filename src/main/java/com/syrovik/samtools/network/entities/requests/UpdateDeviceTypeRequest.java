/*
 * Carries a device MAC and the id of its device type.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDeviceTypeRequest {
    @SerializedName("mac")
    @Expose
    private String mac;
    /**
     * A boxed Integer stays null until setDeviceType is called, so default Gson output omits the
     * key instead of sending 0.
     */
    @SerializedName("device_type_id")
    @Expose
    private Integer device_type_id;

    public void setDeviceType(int type){
        this.device_type_id=type;
    }

    public void setMac(String mac){
        this.mac=mac;
    }
}
