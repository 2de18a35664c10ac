/*
 * Gson-mapped pairing of a MAC string with a block flag.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

public class DeviceMac
{
    /**
     * The one-argument form starts the device unblocked.
     */
    public DeviceMac (String mac)
    {
        this.mac = mac;
        this.block_device = false;
    }

    public DeviceMac (String mac, boolean block_device)
    {
        this.mac = mac;
        this.block_device = block_device;
    }

    public String getMac ()
    {
        return mac;
    }

    public boolean isBlock_device ()
    {
        return block_device;
    }

    /**
     * Changes the flag on this instance in place, which ParentalControlUser.updateDeviceStatus
     * relies on to update the user's own list.
     */
    public void setBlocked (boolean block_device)
    {
        this.block_device = block_device;
    }
    @SerializedName("mac")
    private String mac;
    @SerializedName("block_device")
    private boolean block_device;

}
