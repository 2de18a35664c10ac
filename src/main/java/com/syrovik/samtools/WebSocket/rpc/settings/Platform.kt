/*
 * Gson-mapped result with one nullable "platform" string.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class Platform(
    @SerializedName("platform")
    val platform: String? = null
)
