/*
 * Gson-mapped pair of per-band network names; ssid5 is a var, so callers can replace it after
 * parsing.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class DualSsid(
    @SerializedName("ssid_2_4")
    val ssid24: String? = null,
    @SerializedName("ssid_5")
    var ssid5: String? = null
)
