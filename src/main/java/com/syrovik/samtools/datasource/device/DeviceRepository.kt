/*
 * Declares the storage of registered devices: replacing the whole list, looking devices up by MAC,
 * updating and removing them, and editing single fields. Every operation reports through a
 * SamListener except getDevice.
 */
package com.syrovik.samtools.datasource.device

import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

interface DeviceRepository {
    fun getDevices(listener : SamListener<List<RegisteredDevice>>)
    fun getDevicesByMac(macs: List<String>, listener: SamListener<List<RegisteredDevice>>)
    fun setDevices(devices : List<RegisteredDevice>, listeners: SamListener<Boolean>)
    /**
     * Direct lookup with no listener; returns null when no stored device has that MAC.
     */
    fun getDevice(mac: String): RegisteredDevice?
    fun updateDevice(device: RegisteredDevice, listeners: SamListener<Boolean>)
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
}
