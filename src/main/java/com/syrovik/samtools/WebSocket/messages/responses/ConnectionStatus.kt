/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and missing keys keep false
 * and null.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class ConnectionStatus(
    @SerializedName("is_connected")
    public var isConnected: Boolean = false,

    @SerializedName("ip_address")
    public var publicIP: String? = null
)
