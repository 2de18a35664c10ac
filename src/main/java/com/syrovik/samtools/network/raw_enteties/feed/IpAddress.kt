/*
 * Carries one optional IP string from the "ip" key; its toString prints that value under the label
 * Subtitle.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IpAddress(
    @Expose
    @SerializedName(value = "ip")
    var ip: String? = null,
) {
    override fun toString(): String {
        return "Subtitle(ip=$ip)"
    }
}
