/*
 * Request body for a version check; device_os is sent as android unless overridden.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.SerializedName

data class CheckVersionUpdateRequest(
    @SerializedName("version")
    val version: String,
    @SerializedName("device_os")
    val deviceOs: String = "android"
)
