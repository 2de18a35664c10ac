package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objects that contain the following field when they need to be sent with the body
 * @param mac : The MAC address of the Device that we are trying to communicate with
 */
class MacAddressBody(@SerializedName("addr")val mac: String)
