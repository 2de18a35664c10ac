/*
 * Wraps one optional label name read from the JSON "name" key.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedLabel {
    @Expose
    @SerializedName("name")
    var name: String? = null
}
