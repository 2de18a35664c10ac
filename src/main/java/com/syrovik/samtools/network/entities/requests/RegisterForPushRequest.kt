package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.Misc.SamUtils

/**
 * include registration for push notification fields
 */
class RegisterForPushRequest @JvmOverloads constructor(
    @Expose @SerializedName("sam_id") val samId: String,
    @Expose @SerializedName("device_token") val pushToken: String,
    @Expose @SerializedName("device_os") val os: String = "android",
    @Expose @SerializedName("app_id") val appId: String = SamUtils.getPackageName()
)
