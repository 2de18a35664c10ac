/*
 * Gson-mapped on/off flags for two bands; wifi5On defaults to false when constructed from Kotlin.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class WifiToggles(
    @SerializedName("wifi_2_4_on")
    val wifi24On: Boolean,
    @SerializedName("wifi_5_on")
    val wifi5On: Boolean = false)
