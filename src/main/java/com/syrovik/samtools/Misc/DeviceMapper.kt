package com.syrovik.samtools.Misc

import com.syrovik.samtools.Objects.Device
import com.syrovik.samtools.Objects.Enums.DeviceType
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice

class DeviceMapper {


    fun toDevice(registeredDevice: RegisteredDevice): Device {
        val device = Device()
        device.suggestedName = registeredDevice.nameToDisplay ?: ""
        device.nameToDisplay = registeredDevice.nameToDisplay ?: ""
        device.vendor = registeredDevice.deviceManufacturer ?: ""
        device.deviceClass = registeredDevice.deviceClass  ?: ""
        device.deviceProduct = registeredDevice.deviceProduct ?: ""
        device.deviceModel = registeredDevice.deviceProduct ?: ""
        device.os_version = registeredDevice.deviceOs ?: ""
        device.isOnline = registeredDevice.isDeviceOnline()
        // isOffline is always the negation of the isOnline value set just above.
        device.isOffline = !device.isOnline
        device.user_id = registeredDevice.userId
        device.endpoint_installed = registeredDevice.endpointInstalled
        device.mac = registeredDevice.mac
        device.zone = registeredDevice.zone ?: ""
        device.cloudID = registeredDevice.deviceId?.toString() ?: ""
        device.lastSeen = registeredDevice.lastSeen
        device.id = registeredDevice.mac
        val capabilities = registeredDevice.epCapabilities
        val sizeToCheck = capabilities.size
        // Capability flags are only ever set to true here, so capabilities that are absent leave
        // the Device defaults. ep_capabilities keeps the last entry: for example, ["Anti Virus",
        // "Mobile Security"] sets both flags and leaves "Mobile Security".
        for (i in 0 until sizeToCheck) {
            if (capabilities[i] == "Mobile Security") {
                device.hasEPMobileSecurityCapability = true
            }
            if (capabilities[i] == "Anti Virus") {
                device.hasEPAntiVirusCapability = true
            }
            device.ep_capabilities = capabilities[i]
        }
        device.networkInterface = registeredDevice.getNetworkInterface()
        device.isParentalControlEnabled = registeredDevice.isParentalControlEnabled()
        device.isEndpointProtectionEnabled = registeredDevice.isEndpointProtectionEnabled()
        device.ip = registeredDevice.ipv4 ?: "0.0.0.0"
        device.hostname = registeredDevice.hostname
        device.displayName = registeredDevice.nameToDisplay
        device.signalStrength = registeredDevice.signalStrength
        device.protectionState = registeredDevice.getProtectionState()
        device.trackingState = registeredDevice.getTrackingState()
        device.device_type_id = registeredDevice.deviceTypeId
        device.type = registeredDevice.getType()
        if (device.type === DeviceType.Unknown) {
            NetworkUtils.classifyDevice(device)
        }
        // Missing software or antivirus data gives an empty list, so the map always holds the
        // single "antivirus" key.
        val installedSoftware = registeredDevice.software?.antivirus?.toTypedArray() ?: arrayOf()
        device.installedSoftWare = hashMapOf("antivirus" to arrayListOf(*installedSoftware))
        return device
    }

}
