/*
 * Wraps one MAC string that Gson maps to the JSON key mac.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class MacRequest(
    @SerializedName("mac")
    public val mac: String
)
