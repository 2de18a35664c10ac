/*
 * Gson model for a bandwidth list, where each entry pairs a MAC with download and upload values
 * kept as the raw strings from b_down and b_up.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class BandwidthResponse(
    @SerializedName("bandwidth")
    public val entries: List<BandwidthEntry>
) {

    public class BandwidthEntry(
        @SerializedName("mac")
        public val mac: String,

        @SerializedName("b_down")
        val download: String,

        @SerializedName("b_up")
        val upload: String
    )
}
