/*
 * Holds one content category's parental-control settings for one day as Gson reads them, including
 * a list of off-time windows. The offTime property wraps the nullable serialized list, so readers
 * get an empty list instead of null, and every helper that changes windows assigns a new list
 * through it. The midnight helpers find, update or remove windows that end at "00:00" or start at
 * "00:00". toBedTimeRequest copies fields into a bed-time request, leaving out used_counter,
 * all_daily_limit_used and name.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.network.entities.requests.ContentItemBedTimeForRequests

data class ParentalControlContentCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("off_time")
    var _offTime: List<TimeLimitObject>? = null,
    @SerializedName("master_policy")
    val masterPolicy: Int = 0,
    @SerializedName("usage_limit")
    val usage_limit: Int,
    @SerializedName("used_counter")
    val used_counter: Int,
    @SerializedName("day")
    val day: Int,
    @SerializedName("all_daily_limit_used")
    val all_daily_limit_used: Boolean,
    @SerializedName("category")
    val categoryId: Int?,
    @SerializedName("name")
    val name: String?
) {

    /**
     * Reading a null _offTime yields an empty list without storing it.
     */
    var offTime: List<TimeLimitObject>
        get() = _offTime ?: emptyList()
        set(value) {
            _offTime = value
        }

    companion object {

        fun create(day: Int, category: Int): ParentalControlContentCategory {
            return ParentalControlContentCategory(
                null, emptyList(), 0,
                -1, 0, day, false,
                category, ""
            )
        }

        fun toBedTimeRequest(contentItem: ParentalControlContentCategory): ContentItemBedTimeForRequests {
            with(contentItem) {
                return ContentItemBedTimeForRequests(id, offTime, masterPolicy, usage_limit, day, categoryId)
            }
        }
    }

    /**
     * shouldBlock picks master policy 1, otherwise 2; isEnabled is false only for 1, so a blocking
     * category built here reports disabled.
     */
    constructor(categoryId: Int, day: Int, shouldBlock: Boolean) : this(
        null, emptyList(),
        if (shouldBlock) 1 else 2,
        0, 0, day, false, categoryId, null
    )

    fun getEndAtMidnightOffTime(): TimeLimitObject? {
        if (offTime.isNotEmpty()) {
            for (obj in offTime) {
                if (obj.isEndAtMidnight) {
                    return obj
                }
            }
        }
        return null
    }

    fun getItemName(): String {
        if (!name.isNullOrEmpty()) {
            return name
        }

        // A null or empty name falls back to the category id as text, and to "" when that is null
        // too.
        return categoryId?.toString() ?: ""
    }

    fun getLatestOffTime(): TimeLimitObject? {
        var latestOffTime: TimeLimitObject? = null
        offTime.forEach { off ->
            latestOffTime?.takeIf { it.endTimeInMilliseconds >= off.endTimeInMilliseconds } ?: run {
                latestOffTime = off
            }
        }
        return latestOffTime
    }

    fun getStartAtMidnightOffTime(): TimeLimitObject? {
        for (obj in offTime) {
            if (obj.isStartAtMidnight) {
                return obj
            }
        }
        return null
    }

    fun isEnabled(): Boolean {
        return masterPolicy != 1
    }

    fun removeCrossDayOffTime(firstDay: Boolean) {
        // firstDay true drops windows ending at midnight; false drops those starting at midnight.
        offTime = if (firstDay) {
            offTime.filter { !it.isEndAtMidnight }
        } else {
            offTime.filter { !it.isStartAtMidnight }
        }
    }

    fun updateOrCreateEndAtMidnightOffTime(startTime: String) {
        val list = offTime.toMutableList()
        var hasEndAtMidnight = false

        for (obj in list) {
            if (obj.isEndAtMidnight) {
                // The TimeLimitObject is shared with the old list, so this edit shows there too;
                // every end-at-midnight window gets the new start.
                obj.startOffTime = startTime
                hasEndAtMidnight = true
            }
        }

        if (!hasEndAtMidnight) {
            list.add(TimeLimitObject(startTime, "00:00"))
        }

        offTime = list
    }

    fun updateOrCreateStartAtMidnightOffTime(endTime: String) {
        val list = offTime.toMutableList()
        var hasStartAtMidnight = false

        for (obj in list) {
            if (obj.isStartAtMidnight) {
                obj.endOffTime = endTime
                hasStartAtMidnight = true
            }
        }

        if (!hasStartAtMidnight) {
            list.add(TimeLimitObject("00:00", endTime))
        }

        offTime = list
    }
}
