/*
 * Holds one device record as Gson decodes it from JSON, with each property tied to its wire key by
 * @SerializedName. Several wire fields are raw integer codes or strings. The methods below turn
 * them into enums or booleans, and the setters write booleans back as 1/0 codes in the same
 * fields. The private codes is_tracked, policy_state and conn_type can be read only through their
 * enum getters. Capability checks scan ep_capabilities for exact labels, and the display name
 * falls back to a fixed word.
 */
package com.syrovik.samtools.network.raw_enteties.registered_devices

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.Objects.Enums.DeviceType
import com.syrovik.samtools.Objects.Enums.NetworkInterface
import com.syrovik.samtools.Objects.Enums.ProtectionState
import com.syrovik.samtools.Objects.Enums.TrackingState

data class RegisteredDevice @JvmOverloads constructor(
    @Expose
    @SerializedName("conn_type")
    private val connType: Int? = null,

    @Expose
    @SerializedName("device_id")
    var deviceId: Int? = null,

    @Expose
    @SerializedName("device_type")
    var deviceType: Int? = null,

    @Expose
    @SerializedName("device_type_uuid")
    private val deviceTypeUuid: String? = null,

    @Expose
    @SerializedName("device_type_name")
    private val deviceTypeName: String? = null,

    @Expose
    @SerializedName("dname")
    private val dname: String? = null,

    @Expose
    @SerializedName("hname")
    var hostname: String? = null,

    @Expose
    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @Expose
    @SerializedName("ipv4")
    var ipv4: String? = null,

    @Expose
    @SerializedName("ipv4s")
    private val ipv4s: List<String>? =null,

    @Expose
    @SerializedName("ipv6s")
    var ipv6s: List<String>? =null,

    @Expose
    @SerializedName("is_tracked")
    private val isTracked: Int? = null,

    @Expose
    @SerializedName("mac")
    @JvmField
    var mac: String,

    @Expose
    @SerializedName("pc")
    var pc: Int = 0,

    @Expose
    @SerializedName("policy_state")
    private var policyState: Int? = null,

    @Expose
    @SerializedName("sig_str")
    @JvmField
    var signalStrength: Int = 0,

    @Expose
    @SerializedName("visible_mac")
    private val visibleMac: String? = null,

    @Expose
    @SerializedName("zone")
    @JvmField
    var zone: String? = "",

    @Expose
    @SerializedName("is_hostname_indicative")
    var isHostnameIndicative: Boolean? = null,

    @Expose
    @SerializedName("device_manufacturer")
    var deviceManufacturer: String? = null,

    @Expose
    @SerializedName("device_class")
    var deviceClass: String? = null,

    @Expose
    @SerializedName("device_os")
    var deviceOs: String? = null,

    @Expose
    @SerializedName("device_product")
    var deviceProduct: String? = null,

    @Expose
    @SerializedName("device_model")
    var deviceModel: String? = null,

    @Expose
    @SerializedName("device_sub_model")
    private val deviceSubModel: String? = null,

    @Expose
    @SerializedName("av_enforce")
    var avEnforce: Int = 0,

    @Expose
    @SerializedName("anti_virus")
    var antiVirus: Boolean = false,

    @Expose
    @SerializedName("parental_control")
    var parentalControl: Boolean? = null,

    @Expose
    @SerializedName("endpoint_installed")
    var endpointInstalled: Boolean = false,

    @Expose
    @SerializedName("management_app_installed")
    var managementAppInstalled: Boolean? = null,

    @Expose
    @SerializedName("ep_capabilities")
    var epCapabilities: List<String> = emptyList(),

    @Expose
    @SerializedName("device_type_id")
    var deviceTypeId: Int = 0,

    @Expose
    @SerializedName("last_seen")
    var lastSeen: Double = 0.0,

    @Expose
    @SerializedName("software")
    var software: AntivirusInfo? = null,

    @Expose
    @SerializedName("name_to_display")
    @JvmField
    var nameToDisplay: String? = null,

    @Expose
    @SerializedName("is_online")
    private var isOnline: Boolean = false,

    @Expose
    @SerializedName("user_id")
    var userId: Int? = null
) {

    // Writes the private online flag that isDeviceOnline returns, and no other public setter
    // changes it.
    fun setIsDeviceOnline(isOnline: Boolean) {
        this.isOnline = isOnline
    }

    // isOnline is non-nullable, so this is always false
    fun isDeviceOnlineIsNull(): Boolean {
        return false
    }

    // Hands the whole record to DeviceType.valueOf, so that mapping may draw on any of its fields,
    // not only deviceType.
    fun getType(): DeviceType {
        return DeviceType.valueOf(this)
    }

    // Precondition: is_tracked must have been present in the JSON, because if it is null the !!
    // throws NullPointerException.
    fun getTrackingState(): TrackingState {
        return TrackingState.valueOf(this.isTracked!!)
    }

    // The same precondition holds for policy_state, which a prior setProtectionState call also
    // fills.
    fun getProtectionState(): ProtectionState {
        return ProtectionState.valueOf(this.policyState!!)
    }

    // The same holds for conn_type, which no method here sets, so it comes only from decoding or
    // the constructor.
    fun getNetworkInterface(): NetworkInterface {
        return NetworkInterface.valueOf(this.connType!!)
    }

    // Case-sensitive exact match, so a null zone or the default empty string gives false.
    fun isBlocked(): Boolean {
        return this.zone == "Blocked"
    }

    // Stores the constant's ordinal, so the saved code changes if DeviceType constants are
    // reordered; for example, the third constant is stored as 2.
    fun setType(type: DeviceType) {
        this.deviceType = type.ordinal
    }

    // Writes the policy_state code that getProtectionState reads back (1 enabled, 0 disabled).
    fun setProtectionState(type: ProtectionState) {
        this.policyState = ProtectionState.rawValue(type)
    }

    // Only the code 1 counts as enabled, and any other value, such as 2, reads as disabled.
    fun isParentalControlEnabled(): Boolean {
        return this.pc == 1
    }

    fun isDeviceOnline(): Boolean {
        return this.isOnline
    }

    // The same rule applies to av_enforce: 1 is on and every other value is off.
    fun isEndpointProtectionEnabled(): Boolean {
        return this.avEnforce == 1
    }

    // Writes the 1/0 code that isParentalControlEnabled reads back.
    fun setParentalControlEnabled(checked: Boolean) {
        this.pc = if (checked) 1 else 0
    }

    // Writes the 1/0 code that isEndpointProtectionEnabled reads back.
    fun setEndpointProtectionEnabled(checked: Boolean) {
        this.avEnforce = if (checked) 1 else 0
    }

    // Returns at the first label that equals either string exactly, and an empty list gives false.
    // Labels that differ only in case or spacing do not match.
    fun hasEPAntiVirusCapability():Boolean {
        for (cap in this.epCapabilities) {
            if ((cap == "Anti Virus") || (cap == "Mobile Security")) {
                return true
            }
        }
        return false
    }

    // Matches only the "Anti Virus" label and ignores "Mobile Security".
    fun hasEPComputerAntiVirusCapability():Boolean {
        for (cap in this.epCapabilities) {
            if (cap == "Anti Virus") {
                return true
            }
        }
        return false
    }

    // Matches only the "Mobile Security" label and ignores "Anti Virus".
    fun hasEPMobileSecurityCapability():Boolean {
        for (cap in this.epCapabilities) {
            if (cap == "Mobile Security") {
                return true
            }
        }
        return false
    }

    // Gives the same answer as hasEPAntiVirusCapability, since both test for either label, but it
    // may scan the list twice.
    fun hasEPSupport():Boolean {
        return hasEPAntiVirusCapability() || hasEPMobileSecurityCapability()
    }

    fun getNameForDisplay(): String {
        // Null and empty both fall back to "Device", while a name of only spaces is not empty and
        // is returned as it is.
        return if (! this.nameToDisplay.isNullOrEmpty()) this.nameToDisplay!! else "Device"
    }
}
