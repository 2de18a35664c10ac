/*
 * Read-only Gson model for a "registered_devices" JSON array; with no setter the list is filled
 * only by deserialization and stays null if the key is absent.
 */
package com.syrovik.samtools.network.raw_enteties.registered_devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredDevicesResponse {

    @SerializedName("registered_devices")
    @Expose
    private List<RegisteredDevice> registeredDevices = null;

    public List<RegisteredDevice> getRegisteredDevices() {
        return registeredDevices;
    }

}
