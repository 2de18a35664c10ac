/*
 * Declares the device operations the app consumes: bulk save and listing, lookups by MAC, removal,
 * zone, policy, name and protection changes, and registration. Every operation except the
 * single-MAC lookup reports through a SamListener callback instead of a return value.
 */
package com.syrovik.samtools.devices

import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

interface DeviceRepository {
    fun saveDevices(devices: List<RegisteredDevice>, listener: SamListener<Boolean>)
    fun getDevices(listener: SamListener<List<RegisteredDevice>>)
    fun getDevicesByMacs(macs: List<String>, listener: SamListener<List<RegisteredDevice>>)
    fun getDeviceByMac(mac: String): RegisteredDevice?
    fun removeDevice(deviceID: String, listener: SamListener<Boolean>)
    fun setDeviceZone(zone: String, device: RegisteredDevice, listener: SamListener<Boolean>)
    fun updatePolicy(
        mac: String,
        antiVirusEnabled: Boolean,
        parentalEnabled: Boolean,
        plan: String,
        listener: SamListener<Boolean>
    )

    /**
     * Delivers the device record for the newly registered MAC rather than a success flag.
     */
    fun registerDevice(mac: String, deviceType: Int, listener: SamListener<RegisteredDevice>)
    fun renameDevice(mac: String, name: String, listener: SamListener<Boolean>)
    fun setProtected(mac: String, isProtected: Boolean, listener: SamListener<Boolean>)
}
