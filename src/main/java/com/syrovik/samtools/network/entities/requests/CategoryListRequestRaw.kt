/*
 * Gson request body that wraps a list of content categories under the content_category_list key.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.network.entities.ParentalControlContentCategory

class CategoryListRequestRaw(@SerializedName("content_category_list") private val contentItems: List<ParentalControlContentCategory> )
