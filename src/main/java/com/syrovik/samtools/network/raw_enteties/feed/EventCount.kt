/*
 * Holds per-event-type counts keyed by colon-separated JSON names; a field stays null, not zero,
 * when the response omits its key.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventCount {
    @Expose
    @SerializedName("device:new")
    var deviceNew: Int? = null

    @Expose
    @SerializedName("device:detect:portscan")
    var portScan: Int? = null

    @Expose
    @SerializedName("device:malicious:domain")
    var maliciousDomain: Int? = null

    @Expose
    @SerializedName("device:detect:bruteforce")
    var bruteForce: Int? = null
}
