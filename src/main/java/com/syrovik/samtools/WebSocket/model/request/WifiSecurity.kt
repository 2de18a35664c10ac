/*
 * Gson request body with a password and an integer "encrypt" code, but no network name.
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class WifiSecurity(
    @SerializedName("password")
    val password: String,
    @SerializedName("encrypt")
    val encryption:Int,
)
