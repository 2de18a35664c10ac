/*
 * Turns a list of feed orderings into the single string sent as the ordering query value.
 */
package com.syrovik.samtools.Objects.feed.mappers

import com.syrovik.samtools.Objects.feed.FeedOrdering

class FeedOrderingMapper
{
  // Appends "&" after each entry and then drops the last character. For example,
  // [TIMESTAMP_DESCENDING, SEVERITY_ASCENDING] gives "-timestamp&severity", and an empty list
  // gives "".
  fun toQueryString(feedOrderingList: List<FeedOrdering>): String
  {
    val s = StringBuilder()
    feedOrderingList.forEach { s.append(orderingToString(it)); s.append("&") }
    if (s.isNotEmpty()) s.deleteCharAt(s.length - 1)
    s.trim()
    return s.toString()
  }

  private fun orderingToString(feedOrdering: FeedOrdering): String
  {
    // A leading minus marks descending order.
    return when (feedOrdering)
    {
      FeedOrdering.TIMESTAMP_DESCENDING -> "-timestamp"
      FeedOrdering.TIMESTAMP_ASCENDING -> "timestamp"
      FeedOrdering.SEVERITY_ASCENDING -> "severity"
      FeedOrdering.SEVERITY_DESCENDING -> "-severity"
    }
  }
}
