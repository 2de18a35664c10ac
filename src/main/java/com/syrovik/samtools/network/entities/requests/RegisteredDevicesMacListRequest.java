/*
 * Carries a list of device MAC addresses, serialized as "mac_list".
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredDevicesMacListRequest {
    @SerializedName("mac_list")
    @Expose
    private List<String> macList;

    /**
     * Keeps the caller's list by reference; the field is null until this is set.
     */
    public void setMacList(List<String> macList){
        this.macList=macList;
    }
}
