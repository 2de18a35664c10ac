/*
 * Gson-mapped security settings for each band, keyed "2.4G" and "5.0G", where either band's object
 * may be null.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class WirelessBands(
    @SerializedName("2.4G")
    val data24: BandSecurity? = null,
    @SerializedName("5.0G")
    val data5: BandSecurity? = null
) {
    /**
     * Holds a band's encryption as an integer code along with its password, both nullable.
     */
    class BandSecurity(
        @SerializedName("encrypt")
        val encryption: Int? = null,
        @SerializedName("pass")
        val pass:String? = null
    )
}
