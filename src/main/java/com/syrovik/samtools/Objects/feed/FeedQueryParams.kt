/*
 * Carries the parameters for one feed query as a read-only snapshot built through the nested
 * Builder. Categories are required when a Builder is created; every other field stays null until
 * its setter is called, and QueryParamsMapper leaves null fields out of the request. Setters
 * change the builder in place and return it, so calls can be chained before build(). toBuilder()
 * and copy() start new builders, so later edits do not change the source; the category and
 * ordering lists are assigned by reference, not copied.
 */
package com.syrovik.samtools.Objects.feed

import com.syrovik.samtools.SamCloud.FeedManager

/**
 * Private, so instances come only from Builder.build(), which reads the builder's current values
 * once.
 */
class FeedQueryParams private constructor(builder: Builder)
{
  val categories: List<FeedManager.FeedCategory> = builder.categories
  val lastDays = builder.lastDays
  val pageSize = builder.pageSize
  val dismissed = builder.dismissed
  val feedOrdering = builder.feedOrdering
  val mac = builder.mac
  val pageIndex = builder.pageIndex
  val userId = builder.userId
  val languageCode = builder.languageCode

  fun toBuilder(): Builder
  {
    return Builder(this)
  }

  /**
   * The category list is fixed when the builder is made. Each other property has a private setter,
   * so it changes only through its named method below.
   */
  class Builder(val categories: List<FeedManager.FeedCategory>)
  {
    var lastDays: Int? = null
      private set
    var pageSize: Int? = null
      private set
    var dismissed: Boolean? = null
      private set
    var feedOrdering: List<FeedOrdering>? = null
      private set
    var pageIndex: Int? = null
      private set
    var mac: String? = null
      private set
    var userId: Int? = null
      private set
    var languageCode: String? = null
      private set

    fun lastDays(lastDays: Int): Builder
    {
      this.lastDays = lastDays
      return this
    }

    fun pageIndex(page: Int): Builder
    {
      this.pageIndex = page
      return this
    }

    /**
     * Sets the dismissed filter; the parameter name does not change what is stored.
     */
    fun dismissed(show: Boolean): Builder
    {
      this.dismissed = show
      return this
    }

    fun pageSize(pageSize: Int): Builder
    {
      this.pageSize = pageSize
      return this
    }

    fun userId(userId: Int): Builder
    {
      this.userId = userId
      return this
    }

    fun build(): FeedQueryParams
    {
      return FeedQueryParams(this)
    }

    fun copy(): Builder
    {
      return Builder(this)
    }

    fun mac(mac: String): Builder
    {
      this.mac = mac
      return this
    }

    fun feedOrdering(feedOrdering: List<FeedOrdering>): Builder
    {
      this.feedOrdering = feedOrdering
      return this
    }

    /**
     * Takes a nullable value, so a language code copied from earlier params can be cleared.
     */
    fun languageCode(languageCode: String?): Builder
    {
      this.languageCode = languageCode
      return this
    }

    /**
     * Backs copy(); every field is copied so the new builder starts with the same values.
     */
    private constructor(builder: Builder) : this(builder.categories)
    {
      this.lastDays = builder.lastDays
      this.pageSize = builder.pageSize
      this.dismissed = builder.dismissed
      this.feedOrdering = builder.feedOrdering
      this.pageIndex = builder.pageIndex
      this.mac = builder.mac
      this.userId = builder.userId
      this.languageCode = builder.languageCode
    }

    /**
     * Backs toBuilder(), loading each field from finished params so a query can be changed and
     * rebuilt.
     */
    constructor(params: FeedQueryParams) : this(params.categories)
    {
      this.lastDays = params.lastDays
      this.pageSize = params.pageSize
      this.dismissed = params.dismissed
      this.feedOrdering = params.feedOrdering
      this.pageIndex = params.pageIndex
      this.mac = params.mac
      this.userId = params.userId
      this.languageCode = params.languageCode
    }

  }
}
