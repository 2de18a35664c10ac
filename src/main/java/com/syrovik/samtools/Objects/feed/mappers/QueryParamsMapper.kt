/*
 * Builds the string map of query parameters for a feed request from FeedQueryParams. Categories
 * are always written; every other key is added only when its field is non-null, so unset builder
 * fields are left out of the request entirely.
 */
package com.syrovik.samtools.Objects.feed.mappers

import com.syrovik.samtools.Objects.feed.FeedQueryParams

class QueryParamsMapper(private val categoriesMapper: CategoriesMapper, private val orderingMapper: FeedOrderingMapper)
{
  fun toQueryMap(params: FeedQueryParams): Map<String, String>
  {
    val queryMap = HashMap<String, String>()

    queryMap["categories"] = categoriesMapper.toQueryString(params.categories)

    // Several keys differ from the field names: lastDays goes to days, mac to device_id and
    // pageIndex to page. For example, with only pageSize 20 set, the map holds categories and
    // page_size "20".
    params.lastDays?.let { queryMap["days"] = it.toString() }
    params.pageSize?.let { queryMap["page_size"] = it.toString() }
    params.dismissed?.let { queryMap["dismissed"] = it.toString() }
    params.feedOrdering?.let { queryMap["ordering"] = orderingMapper.toQueryString(it) }
    params.mac?.let { queryMap["device_id"] = it }
    params.pageIndex?.let { queryMap["page"] = it.toString() }
    params.userId?.let { queryMap["user_id"] = it.toString() }

    return queryMap
  }
}
