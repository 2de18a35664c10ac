/*
 * Wraps one optional protocol string taken from the JSON "protocol" key.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Protocol {
    @Expose
    @SerializedName("protocol")
    var protocol: String? = null
}
