/*
 * Gson request body holding two on/off flags, keyed wifi_2_4_on and wifi_5_on.
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class WifiState(
    @SerializedName("wifi_2_4_on")
    val wifi24On:Boolean,
    @SerializedName("wifi_5_on")
    val wifi5On:Boolean
)
