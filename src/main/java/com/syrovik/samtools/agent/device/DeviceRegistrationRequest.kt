package com.syrovik.samtools.agent.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.Misc.SamUtils

/**
 * Device registration request
 */
class DeviceRegistrationRequest @JvmOverloads constructor(
    @Expose @SerializedName("sam_id") val samId: String,
    @Expose @SerializedName("id") val deviceId: String,
    @Expose @SerializedName("token") val pushToken: String,
    @Expose @SerializedName("os") val os: String = "android",
    @Expose @SerializedName("app_id") val appId: String = SamUtils.getPackageName()
)
