/*
 * Implements DeviceGateway by mapping each device operation onto one Retrofit call: listing,
 * adding, removing, zoning, renaming and protecting go to DeviceCatalogApi, while
 * setSecurityOptions goes to DeviceApi. Each method builds a request object, enqueues it and
 * reports through its SamListener with a SamError, using BooleanCallback where only success
 * matters. Both providers are invoked per call, so the current API instances are used each time.
 */
package com.syrovik.samtools.datasource.device

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.client.BooleanCallback
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.network.entities.requests.GetChildVerificationRequest
import com.syrovik.samtools.network.entities.requests.RegisteredDevicesMacListRequest
import com.syrovik.samtools.network.entities.requests.UpdateCyberProtectionRequest
import com.syrovik.samtools.network.entities.requests.UpdateDeviceTypeRequest
import com.syrovik.samtools.network.entities.requests.UpdateDisplayNameRequest
import com.syrovik.samtools.network.entities.requests.UpdateZoneRequest
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevicesResponse
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi

/**
 * Cloud side of the device calls. The APIs are taken from the providers on every call.
 */
class DeviceGatewayImpl(
    private val catalogApiProvider: () -> DeviceCatalogApi,
    private val deviceApiProvider: () -> DeviceApi
) : DeviceGateway {

    override fun getDevices(listener: SamListener<List<RegisteredDevice>>) {
        // Sends the same mac-list request as getDevicesByMac, with no MACs in it.
        getDevicesByMac(emptyList(), listener)
    }

    override fun getDevicesByMac(macs: List<String>, listener: SamListener<List<RegisteredDevice>>) {
        val request = RegisteredDevicesMacListRequest()
        request.setMacList(macs)
        catalogApiProvider().getRegisteredDevices(request).enqueue(RetrofitCallbackAdapter(
            object : RetrofitCallbackAdapter.ResultListener<RegisteredDevicesResponse> {
                override fun onSuccess(response: RegisteredDevicesResponse) {
                    // A missing device list in the body becomes an empty list, so a success never
                    // hands the listener null.
                    listener.onResult(response.registeredDevices ?: emptyList(), SamError.none())
                }

                override fun onError(errorMessage: String?) {
                    // Failure also yields an empty list, so an empty result alone does not tell a
                    // failure from having no devices; the SamError does.
                    listener.onResult(emptyList(), SamError.serverError(errorMessage))
                }
            }))
    }

    override fun addDevice(mac: String, deviceType: Int, listener: SamListener<RegisteredDevice>) {
        // A device is added by setting its type for the MAC; the server's answer is passed on as
        // the device, or null on failure.
        val request = UpdateDeviceTypeRequest()
        request.setMac(mac)
        request.setDeviceType(deviceType)
        catalogApiProvider().updateDeviceType(request).enqueue(RetrofitCallbackAdapter(
            object : RetrofitCallbackAdapter.ResultListener<RegisteredDevice> {
                override fun onSuccess(response: RegisteredDevice) {
                    listener.onResult(response, SamError.none())
                }

                override fun onError(errorMessage: String?) {
                    listener.onResult(null, SamError.serverError(errorMessage))
                }
            }))
    }

    override fun removeDevice(deviceID: String, listener: SamListener<Boolean>) {
        catalogApiProvider().deleteDevice(deviceID).enqueue(BooleanCallback(listener))
    }

    override fun setZone(zone: String, device: RegisteredDevice, listener: SamListener<Boolean>) {
        val request = UpdateZoneRequest()
        // MAC and IPv4 both come from the device object rather than from separate arguments.
        request.setMac(device.mac)
        request.setZone(zone)
        request.setIpv4(device.ipv4)
        catalogApiProvider().updateDeviceZone(request).enqueue(BooleanCallback(listener))
    }

    override fun renameDevice(mac: String, name: String, listener: SamListener<Boolean>) {
        val request = UpdateDisplayNameRequest()
        request.setMac(mac)
        request.setDisplayName(name)
        catalogApiProvider().updateDisplayName(request).enqueue(BooleanCallback(listener))
    }

    override fun setProtection(mac: String, isProtected: Boolean, listener: SamListener<Boolean>) {
        val request = UpdateCyberProtectionRequest()
        request.setMac(mac)
        request.setCyber_protection(isProtected)
        catalogApiProvider().updateCyberProtection(request).enqueue(BooleanCallback(listener))
    }

    override fun setSecurityOptions(
        mac: String,
        antiVirusEnabled: Boolean,
        parentalEnabled: Boolean,
        plan: String,
        listener: SamListener<Boolean>
    ) {
        // Reuses the child-verification request body; the MAC is sent both as the call's first
        // argument and inside the body.
        val request = GetChildVerificationRequest()
        request.setMac(mac)
        request.setAnti_virus(antiVirusEnabled)
        request.setParental_control(parentalEnabled)
        request.setPairingPlan(plan)
        // Unlike the other setters this one goes through DeviceApi, the same API the child device
        // repository uses.
        deviceApiProvider().editChildDeviceConfig(mac, request).enqueue(BooleanCallback(listener))
    }
}
