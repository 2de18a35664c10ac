/*
 * Holds a Gson-mapped push payload: a title list of untyped values and a text list of FeedName
 * entries.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushParams {
    @SerializedName("title")
    @Expose
    var title: List<Any>? = null

    @SerializedName("text")
    @Expose
    var text: List<FeedName>? = null


}
