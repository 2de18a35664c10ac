/*
 * Request body for one day's content-category time settings, serialized by Gson with snake_case
 * keys. The companion builds it either blank for a day and category, or from an existing
 * ParentalControlContentCategory.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.network.entities.ParentalControlContentCategory
import com.syrovik.samtools.network.entities.TimeLimitObject

data class ContentItemBedTimeForRequests(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("off_time")
    var off_time: List<TimeLimitObject>,

    @SerializedName("master_policy")
    val master_policy: Int = 0,

    @SerializedName("usage_limit")
    val usage_limit: Int,

    @SerializedName("day")
    val day: Int,

    @SerializedName("category")
    val category: Int?
) {
    companion object {

        /**
         * Builds a blank entry with no id, an empty off_time list, master_policy 0 and usage_limit
         * -1.
         */
        fun getNewContentItem(day: Int, category: Int): ContentItemBedTimeForRequests {
            return ContentItemBedTimeForRequests(
                null,
                ArrayList<TimeLimitObject>(), 0, -1, day, category,
            )
        }

        /**
         * Copies each field from the category; the !! assertion throws NullPointerException when
         * its offTime is null.
         */
        fun getNewContentItemForRequest(contentItem: ParentalControlContentCategory) : ContentItemBedTimeForRequests {
            return ContentItemBedTimeForRequests(
                id = contentItem.id,
                off_time = contentItem.offTime!!,
                master_policy = contentItem.masterPolicy,
                usage_limit = contentItem.usage_limit,
                day = contentItem.day,
                category = contentItem.categoryId,
            )
        }
    }
}
