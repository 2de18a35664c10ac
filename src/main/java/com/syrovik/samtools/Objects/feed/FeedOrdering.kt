/*
 * Sort orders a feed query can request, by timestamp or severity.
 */
package com.syrovik.samtools.Objects.feed

enum class FeedOrdering { TIMESTAMP_DESCENDING, TIMESTAMP_ASCENDING, SEVERITY_ASCENDING, SEVERITY_DESCENDING, }
