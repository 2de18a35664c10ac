/*
 * Turns a raw feed record from the network into the app's Feed model, filling defaults and
 * resolving the link to show.
 */
package com.syrovik.samtools.Objects.feed.mapper

import com.syrovik.samtools.Objects.Enums.NetworkEvent
import com.syrovik.samtools.Objects.Feed
import com.syrovik.samtools.network.raw_enteties.feed.FeedRaw

class FeedMapper
{
  // Prefers the first button's URL and falls back to the record's own url only when there are no
  // buttons.
  private fun resolveUrl(feed: FeedRaw): String?
  {
    return if (feed.feedButtons.isNotEmpty()) feed.feedButtons[0].url else feed.url
  }

  fun map(feed: FeedRaw): Feed
  {
    return Feed().also {
      // A missing id becomes 0.
      it.id = feed.id ?: 0L
      // A null event stays null; the raw event string is also kept unchanged in eventType.
      it.event = feed.event?.let { e -> NetworkEvent.valueOfRaw(e) }
      it.text = feed.text
      it.title = feed.title
      feed.parseDate()
      it.date = feed.date
      it.url = resolveUrl(feed)
      it.macID = feed.deviceId
      it.severity = feed.severity
      it.version = feed.version
      it.eventType = feed.event
    }
  }
}
