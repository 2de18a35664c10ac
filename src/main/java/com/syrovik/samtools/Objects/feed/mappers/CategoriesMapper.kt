package com.syrovik.samtools.Objects.feed.mappers

import com.syrovik.samtools.SamCloud.FeedManager

class CategoriesMapper
{
  // Comma-separated wire values, for example [Sellaria, Network] gives "sellaria,network".
  fun toQueryString(categories: List<FeedManager.FeedCategory>): String =
    categories.joinToString(",") { it.value }

  // The "categories" value of dismiss_all; the same list format as the feed query.
  fun toParam(categories: List<FeedManager.FeedCategory>): String = toQueryString(categories)
}
