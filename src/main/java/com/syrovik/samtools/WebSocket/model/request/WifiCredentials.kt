/*
 * Gson request body with a network name, its password and an integer encryption code sent as
 * "encrypt".
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class WifiCredentials(
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("password")
    val password:String,
    @SerializedName("encrypt")
    val encryption:Int,
)
