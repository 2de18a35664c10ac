/*
 * Holds the boolean that Gson reads from the sam_connected JSON key.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class SamConnectedStatus(
    @SerializedName("sam_connected")
    public val isConnected: Boolean
)
