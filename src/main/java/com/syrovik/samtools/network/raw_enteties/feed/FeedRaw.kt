/*
 * Describes one feed event decoded by Gson from JSON, with nested button and translation payloads.
 * After decoding, call parseDate to fill date from the timestamp string; until then date stays
 * null unless it is set directly. getEventType maps the raw event string to a NetworkEvent, and
 * url falls back to an empty string when there is no translation.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syrovik.samtools.Objects.Enums.NetworkEvent
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * When built in Kotlin, the non-nullable fields get these defaults: dismissed is false, severity
 * is 10 and feedButtons is an empty list.
 */
data class FeedRaw(@SerializedName("id")
                   @Expose
                   var id: Long? = null,
                   @SerializedName("event")
                   @Expose
                   var event: String? = null,
                   @SerializedName("title")
                   @Expose
                   var title: String? = null,
                   @SerializedName("timestamp")
                   @Expose
                   var timestamp: String? = null,
                   @SerializedName("viewed")
                   @Expose
                   var viewed: Boolean? = null,
                   @SerializedName("dismissed")
                   @Expose
                   var dismissed: Boolean = false,
                   @SerializedName("user_id")
                   @Expose
                   var userId: Any? = null,
                   @SerializedName("device_id")
                   @Expose
                   var deviceId: String? = null,
                   @SerializedName("text")
                   @Expose
                   var text: String? = null,
                   @SerializedName("version")
                   @Expose
                   var version: String? = null,
                   @SerializedName("severity")
                   @Expose
                   var severity: Int = 10,
                   @SerializedName("network_id")
                   @Expose
                   var networkId: String? = null,

                   @SerializedName("translation")
                   @Expose
                   val translation: Translation? = null,

                   var date: Date? = null,

                   @SerializedName("buttons")
                   val feedButtons: List<FeedButton> = listOf()) {


    // Returns an empty string when translation is null, otherwise the translation's link, which
    // itself defaults to an empty string.
    val url: String
        get() = translation?.link ?: ""

    // Passes the raw event string, which may be null, to NetworkEvent.valueOfRaw.
    fun getEventType(): NetworkEvent {
        return NetworkEvent.valueOfRaw(this.event)
    }

    data class FeedButton(

        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String
    )

    data class Translation(
        @SerializedName("title")
        val title: String = "",

        @SerializedName("text")
        val text: String = "",

        @SerializedName("subtitle")
        val subtitle: String = "",

        @SerializedName("link")
        val link: String = "",

        @SerializedName("link_text")
        val linkText: String = ""
    )

    /**
     * Parses a timestamp to a date
     */
    fun parseDate() {
        /**
         * A new formatter is built on each call. It matches whole seconds followed by a literal Z
         * and reads the time as UTC.
         */
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        isoDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        /**
         * Throws if timestamp is null. Parsing with a ParsePosition returns null on a mismatch
         * instead of throwing, for example when fractional seconds stand before the Z.
         */
        date = isoDateFormat.parse(this.timestamp!!, ParsePosition(0))
        if (date == null) {
            // Retry without the fractional seconds part
            val split: Array<String> = timestamp!!.split(Regex("\\.")).toTypedArray()
            // Keeps the text before the first dot and adds Z back, so seconds written as 05.123Z
            // become 05Z. If this parse also fails, date stays null.
            date = isoDateFormat.parse(split[0] + "Z", ParsePosition(0))
        }
    }


}
