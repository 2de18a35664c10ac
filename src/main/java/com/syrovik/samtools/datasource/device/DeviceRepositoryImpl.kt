/*
 * Keeps registered devices in memory in one process-wide object and answers every DeviceRepository
 * call synchronously, calling the listener before returning. Devices are matched by mac, except in
 * removeDevice, which matches the string form of deviceId. setDevices, updateDevice and
 * removeDevice swap in a new list. setZone, setSecurityOptions, setProtection and renameDevice
 * change the stored RegisteredDevice in place. So lists already handed out by getDevices see those
 * field changes but not the swaps.
 */
package com.syrovik.samtools.datasource.device

import com.syrovik.samtools.Objects.Enums.ProtectionState
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

object DeviceRepositoryImpl : DeviceRepository {

    /**
     * Starts empty; this object only reassigns the reference and never changes the list's
     * contents.
     */
    private var devices : List<RegisteredDevice> = emptyList()

    override fun getDevices(listener: SamListener<List<RegisteredDevice>>) {
        listener.onResult(this.devices, SamError.none())
    }

    /**
     * All-or-nothing: if any MAC is missing, the caller gets an empty list and deviceNotFound. For
     * example, macs [A, B] with only A stored yields no devices. An empty macs list yields an
     * empty list and no error.
     */
    override fun getDevicesByMac(macs: List<String>, listener: SamListener<List<RegisteredDevice>>) {
        val devices = mutableListOf<RegisteredDevice>()
        var deviceNotFound = ""
        macs.forEach { mac ->
            val device = this.devices.firstOrNull { it.mac == mac }
            device?.let {
                devices.add(device)
            } ?: run {
                deviceNotFound = mac
            }
        }
        if (deviceNotFound.isEmpty()) {
            listener.onResult(devices, SamError.none())
        } else {
            listener.onResult(emptyList(), SamError.deviceNotFound())
        }

    }

    override fun setDevices(devices: List<RegisteredDevice>, listeners: SamListener<Boolean>) {
        this.devices = devices
        listeners.onResult(true, SamError.none())
    }

    override fun getDevice(mac: String): RegisteredDevice? {
        return this.devices.firstOrNull { it.mac == mac }
    }

    override fun updateDevice(device: RegisteredDevice, listeners: SamListener<Boolean>) {
        // Works on a copy and publishes it only on success, so a miss leaves the stored list
        // untouched. Only the first entry with a matching MAC is replaced.
        val list = this.devices.toMutableList()
        val index = list.indexOfFirst { it.mac == device.mac }
        if (index > -1) {
            list[index] = device
            this.devices = list
            listeners.onResult(true, SamError.none())
        } else {
            listeners.onResult(false, SamError.deviceNotFound())
        }
    }

    /**
     * Keeps every device whose deviceId string differs, so all entries sharing the ID are dropped.
     * Always reports true, even when nothing matched.
     */
    override fun removeDevice(deviceID: String, listener: SamListener<Boolean>) {
        val list = mutableListOf<RegisteredDevice>()
        for (device in devices) {
            if (device.deviceId.toString() != deviceID) {
                list.add(device)
            }
        }
        devices = list
        listener.onResult(true, SamError.none())
    }

    override fun setZone(zone: String, device: RegisteredDevice, listener: SamListener<Boolean>) {
        // The passed device supplies only its MAC; the change is made to the stored object that
        // matches it.
        val currDevice = this.devices.firstOrNull { it.mac == device.mac }
        if (currDevice != null) {
            // Mutates the shared instance, so every holder of a reference to it sees the new zone.
            currDevice.zone = zone
            listener.onResult(true, SamError.none())
        } else {
            listener.onResult(false, SamError.deviceNotFound())
        }
    }

    override fun setSecurityOptions(
            mac: String, antiVirusEnabled: Boolean, parentalEnabled: Boolean, plan: String, listener: SamListener<Boolean>
    ) {
        // Only the first device with this MAC is changed; both antiVirus and the parental flag are
        // set on it.
        val device = devices.firstOrNull { it.mac == mac }
        if (device != null) {
            device.antiVirus = antiVirusEnabled
            device.setParentalControlEnabled(parentalEnabled)
            listener.onResult(true, SamError.none())
        } else {
            listener.onResult(false, SamError.deviceNotFound())
        }
    }

    override fun setProtection(mac: String, isProtected: Boolean, listener: SamListener<Boolean>) {
        val device = devices.firstOrNull { it.mac == mac }
        if (device != null) {
            // Maps the flag to ProtectionState.Enabled or ProtectionState.Disabled.
            device.setProtectionState(if (isProtected) ProtectionState.Enabled else ProtectionState.Disabled)
            listener.onResult(true, SamError.none())
        } else {
            listener.onResult(false, SamError.deviceNotFound())
        }
    }

    override fun renameDevice(mac: String, name: String, listener: SamListener<Boolean>) {
        val device = devices.firstOrNull { it.mac == mac }
        if (device != null) {
            // Changes the displayed name on the stored device without replacing the list.
            device.nameToDisplay = name
            listener.onResult(true, SamError.none())
        } else {
            listener.onResult(false, SamError.deviceNotFound())
        }
    }
}
