/*
 * Holds one off-time window as "HH:mm" start and end strings and turns them into millisecond
 * instants on today's date. The end moves one day ahead when it reads "00:00", when it falls
 * before the start, or when crossDay is set. For example, 22:00–02:00 ends 24 hours after today's
 * 02:00. The hour and minute getters parse the same strings but report -1 instead of throwing.
 */
package com.syrovik.samtools.network.entities

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class TimeLimitObject(
    @JvmField
    @SerializedName("start_time")
    var startOffTime: String,
    @JvmField
    @SerializedName("end_time")
    var endOffTime: String
) {

    var crossDay = false

    constructor(): this("","")

    /**
     * Any failure, including a null string or a missing field, returns -1, which isOffTimeValid
     * checks for.
     */
    private fun getIntFromString(hour: String?, index: Int): Int {
        return try {
            hour!!.split(":").toTypedArray()[index].toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Unlike getIntFromString this has no fallback, so a string without ':' or a number throws.
     */
    private fun getTimeInMillisFromString(time: String, endTime: Boolean = false): Long {
        val list = time.split(":")
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, list[0].toInt())
        cal.set(Calendar.MINUTE, list[1].toInt())
        if (endTime && time == "00:00") {
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return cal.timeInMillis
    }

    fun getEndHour(): Int {
        return getIntFromString(endOffTime, 0)
    }

    fun getEndMinute(): Int {
        return getIntFromString(endOffTime, 1)
    }

    val endTimeInMilliseconds: Long
        get() {
            val endTimeInMillis = getTimeInMillisFromString(endOffTime, true)
            // A "00:00" end is already tomorrow here, so it is not below the start; crossDay then
            // puts it two days ahead.
            return if (endTimeInMillis < startTimeInMilliseconds || crossDay) {
                endTimeInMillis + DateUtils.DAY_IN_MILLIS
            } else {
                endTimeInMillis
            }
        }

    fun getStartHour(): Int {
        return getIntFromString(startOffTime, 0)
    }

    fun getStartMinute(): Int {
        return getIntFromString(startOffTime, 1)
    }

    val startTimeInMilliseconds: Long
        get() = getTimeInMillisFromString(startOffTime, false)

    val isEndAtMidnight: Boolean
        get() = endOffTime == "00:00"

    val isEndTimePassed: Boolean
        get() = endTimeInMilliseconds < Calendar.getInstance().timeInMillis


    /**
     * Only the hour parts are checked here.
     */
    val isOffTimeValid: Boolean
        get() = getStartHour() > -1 && getEndHour() > -1

    val isStartAtMidnight: Boolean
        get() = startOffTime == "00:00"
}
