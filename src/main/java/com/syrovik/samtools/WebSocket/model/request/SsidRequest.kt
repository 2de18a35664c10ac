/*
 * Gson request body carrying one network name under the "ssid" key.
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class SsidRequest(
    @SerializedName("ssid")
    val ssid: String,
)
