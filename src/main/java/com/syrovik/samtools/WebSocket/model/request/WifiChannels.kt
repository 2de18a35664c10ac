package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objects that contain the following fields when they need to be sent with the body
 * @param channel2_4 : The 2.4 GHz channel.
 * @param channel5 : The 5 GHz channel.
 */
class WifiChannels(@SerializedName("channel_2_4") val channel2_4: String? = null,
                   @SerializedName("channel_5_0") val channel5: String? = null)
