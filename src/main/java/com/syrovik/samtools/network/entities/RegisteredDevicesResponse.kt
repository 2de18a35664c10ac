/*
 * Describes the JSON list of registered devices. Gson reads the registered_devices array into
 * RegisteredDevice2 objects, matching each array element key by key through @SerializedName.
 * @Expose on every property keeps them all included when Gson is configured to skip unannotated
 * fields. Neither class has any method that filters, sorts or merges devices, so any use of fields
 * such as replica, replicaOf or isOnline happens in callers.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString derive from registeredDevices.
 * RegisteredDevice2 is a plain class, so two responses are equal only when their lists hold the
 * same device instances, not merely devices with equal field values. The empty-list default lets
 * code build a response with no argument, and it stays in place when the JSON has no
 * registered_devices key.
 */
data class RegisteredDevicesResponse(
    @SerializedName("registered_devices")
    @Expose
    val registeredDevices: List<RegisteredDevice2> = listOf()
) {
    /**
     * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that
     * Gson uses. Keys absent from the JSON keep these defaults: 0, 0.0, false, an empty string, or
     * an empty list or map. A key present with JSON null is still stored as null, despite the
     * non-null declared type. For example, a device object without last_seen yields a lastSeen of
     * 0.0. The software field maps each string key to a list of strings, taken from the JSON as it
     * stands.
     */
    class RegisteredDevice2(
        @SerializedName("conn_type")
        @Expose
        val connType: Int = 0,
        @SerializedName("device_id")
        @Expose
        val deviceId: Int = 0,
        @SerializedName("device_type")
        @Expose
        val deviceType: Int = 0,
        @SerializedName("device_type_uuid")
        @Expose
        val deviceTypeUuid: String = "",
        @SerializedName("device_type_name")
        @Expose
        val deviceTypeName: String = "",
        @SerializedName("dname")
        @Expose
        val dname: String = "",
        @SerializedName("hname")
        @Expose
        val hname: String = "",
        @SerializedName("ipv4")
        @Expose
        val ipv4: String = "",
        @SerializedName("ipv4s")
        @Expose
        val ipv4s: List<String> = listOf(),
        @SerializedName("ipv6s")
        @Expose
        val ipv6s: List<String> = listOf(),
        @SerializedName("is_tracked")
        @Expose
        val isTracked: Int = 0,
        @SerializedName("mac")
        @Expose
        val mac: String = "",
        @SerializedName("pc")
        @Expose
        val pc: Int = 0,
        @SerializedName("policy_state")
        @Expose
        val policyState: Int = 0,
        @SerializedName("sig_str")
        @Expose
        val sigStr: Int = 0,
        @SerializedName("sugg_name")
        @Expose
        val suggName: String = "",
        @SerializedName("suggested_name")
        @Expose
        val suggestedName: String = "",
        @SerializedName("visible_mac")
        @Expose
        val visibleMac: String = "",
        @SerializedName("zone")
        @Expose
        val zone: String = "",
        @SerializedName("is_hostname_indicative")
        @Expose
        val isHostnameIndicative: Boolean = false,
        @SerializedName("device_manufacturer")
        @Expose
        val deviceManufacturer: String = "",
        @SerializedName("device_class")
        @Expose
        val deviceClass: String = "",
        @SerializedName("device_os")
        @Expose
        val deviceOs: String = "",
        @SerializedName("device_product")
        @Expose
        val deviceProduct: String = "",
        @SerializedName("device_model")
        @Expose
        val deviceModel: String = "",
        @SerializedName("device_sub_model")
        @Expose
        val deviceSubModel: String = "",
        @SerializedName("av_enforce")
        @Expose
        val avEnforce: Int = 0,
        @SerializedName("anti_virus")
        @Expose
        val antiVirus: Boolean = false,
        @SerializedName("parental_control")
        @Expose
        val parentalControl: Boolean = false,
        @SerializedName("endpoint_installed")
        @Expose
        val endpointInstalled: Boolean = false,
        @SerializedName("management_app_installed")
        @Expose
        val managementAppInstalled: Boolean = false,
        @SerializedName("ep_capabilities")
        @Expose
        val epCapabilities: List<String> = listOf(),
        @SerializedName("device_type_id")
        @Expose
        val deviceTypeId: Int = 0,
        @SerializedName("last_seen")
        @Expose
        val lastSeen: Double = 0.0,
        @SerializedName("software")
        @Expose
        val software: Map<String, List<String>> = HashMap(),
        @SerializedName("name_to_display")
        @Expose
        val nameToDisplay: String = "",
        @SerializedName("replica")
        @Expose
        val replica: Boolean = false,
        @SerializedName("replica_of")
        @Expose
        val replicaOf: Int = 0,
        @SerializedName("endpoint_pairing_mac")
        @Expose
        val endpointPairingMac: String = "",
        @SerializedName("endpoint_device_uuid")
        @Expose
        val endpointDeviceUuid: String = "",
        @SerializedName("user_id")
        @Expose
        val userId: Int = 0,
        @SerializedName("is_online")
        @Expose
        val isOnline: Boolean = false
    )
}
