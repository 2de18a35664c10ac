/*
 * Wraps a list of DeviceMac entries under the JSON key device_list; it has a setter but no getter.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceListResponse
{
    public void setDevices (List<DeviceMac> devices)
    {
        this.devices = devices;
    }

    @SerializedName ("device_list")
    private List<DeviceMac> devices;
}
