/*
 * Asynchronous feed operations: fetching by query parameters, and deleting by category, by id or
 * all. Each reports through a SamListener with a result and a SamError.
 */
package com.syrovik.samtools.repository.feed

import com.syrovik.samtools.Objects.feed.FeedQueryParams
import com.syrovik.samtools.SamCloud.FeedManager
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse

interface FeedRepository {
    fun fetchFeeds(params: FeedQueryParams, listener: SamListener<FeedResponse>)
    fun deleteByCategories(categories: List<FeedManager.FeedCategory>, listener: SamListener<Boolean>)
    fun deleteFeeds(feedIds: List<Long>, listener: SamListener<Boolean>)
    fun deleteAllFeeds(listener: SamListener<Boolean>)
}
