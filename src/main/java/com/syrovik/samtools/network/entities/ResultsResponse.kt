/*
 * Gson model listing results entries, each reduced to its string id, defaulting to an empty list.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultsResponse(
    @SerializedName("results")
    @Expose
    val results: List<ResultEntry> = listOf()
) {
    class ResultEntry(
        @SerializedName("id")
        @Expose
        val id: String
    )
}
