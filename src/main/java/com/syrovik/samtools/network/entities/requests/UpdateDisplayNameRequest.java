/*
 * Carries a device MAC and the new display name to set for it.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDisplayNameRequest {
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("display_name")
    @Expose
    private String display_name;

    /**
     * Both fields stay null until they are set, and default Gson output leaves null fields out.
     */
    public void setDisplayName(String displayName){
        this.display_name=displayName;
    }

    public void  setMac(String mac){
        this.mac=mac;
    }
}
