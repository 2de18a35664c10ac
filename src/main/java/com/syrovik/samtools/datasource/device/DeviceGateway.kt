/*
 * Declares the callback-based operations on registered devices: listing them, looking them up by
 * MAC, adding one by MAC and type, removing one by ID, and changing its zone, name, protection and
 * security options. Each result comes back through the SamListener passed in, together with a
 * SamError, rather than as a return value.
 */
package com.syrovik.samtools.datasource.device

import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

interface DeviceGateway {
    fun getDevices(listener : SamListener<List<RegisteredDevice>>)
    fun addDevice(mac: String, deviceType: Int, listener: SamListener<RegisteredDevice>)
    fun removeDevice(deviceID: String, listener: SamListener<Boolean>)
    fun setZone(zone: String, device: RegisteredDevice, listener: SamListener<Boolean>)
    fun renameDevice(mac: String, name: String, listener: SamListener<Boolean>)
    fun setProtection(mac: String, isProtected: Boolean, listener: SamListener<Boolean>)
    fun setSecurityOptions(
            mac: String,
            antiVirusEnabled: Boolean,
            parentalEnabled: Boolean,
            plan: String,
            listener: SamListener<Boolean>
    )
    fun getDevicesByMac(macs: List<String>, listener: SamListener<List<RegisteredDevice>>)
}
