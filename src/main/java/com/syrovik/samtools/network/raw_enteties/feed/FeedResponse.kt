package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.network.entities.ResponseBodyForLists

/**
 * Feed response holding event counts, category counts and the paged results.
 */

data class FeedResponse @JvmOverloads constructor(
    @Expose
    @SerializedName(value = "event_count")
    val eventCount: EventCount? = null,

    @Expose
    @SerializedName(value = "category_count")
    val categoryCount: CategoryCount? = null,

    @Expose
    @SerializedName(value = "results")
    val results: ResponseBodyForLists<FeedRaw>? = null,
)
