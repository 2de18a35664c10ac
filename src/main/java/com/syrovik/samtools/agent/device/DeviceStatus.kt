/*
 * Models a device's status for Gson, with every field nullable except coupled; the helper methods
 * read the nested configuration, and a missing configuration counts as having all features off.
 */
package com.syrovik.samtools.agent.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceStatus(
    @Expose @SerializedName("device_id") var deviceStatusId: String? = null,
    @Expose @SerializedName("sam_id") var samId: String? = null,
    @Expose @SerializedName("os") var os: Any? = null,
    @Expose @SerializedName("token") var token: String? = null,
    @Expose @SerializedName("push_enabled") var pushEnabled: Boolean? = null,
    @Expose @SerializedName("app_id") var appId: Any? = null,
    @Expose @SerializedName("internal_device_id") var internalDeviceId: String? = null,
    @Expose @SerializedName("configuration") var configuration: Configuration? = null,
    @Expose @SerializedName("coupled") var coupled: Boolean = false
) {
    fun isParentalControlEnabled(): Boolean {
        return configuration?.parentalControl ?: false
    }

    fun isAntiVirusEnabled(): Boolean {
        return configuration?.antiVirus ?: false
    }

    /**
     * Returns false when configuration is null, because null never equals the non-null plan; an
     * empty plan matches a configuration still holding its default empty pairing_plan.
     */
    fun hasPairingPlan(plan: String): Boolean {
        return configuration?.pairing_plan == plan
    }
}
