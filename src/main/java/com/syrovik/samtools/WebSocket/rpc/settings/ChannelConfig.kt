/*
 * Gson-mapped result holding a channel string for each band, where either one may be null.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class ChannelConfig(
    @SerializedName("channel_2_4")
    val channel24:String? = null,
    @SerializedName("channel_5")
    val channel5:String? = null
)
