/*
 * Wraps another FeedRepository so that fetched feeds have parseDate called and device names filled
 * into their translations. fetchFeeds delegates the request. On a clean result it runs every
 * FeedRaw through processFeed and writes the new list back into the same response object. Delete
 * operations pass straight through. Placeholder detection and filling both round-trip the
 * translation through Gson into a string map, so they depend on it serialising as flat string
 * fields.
 */
package com.syrovik.samtools.repository.feed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.Objects.feed.FeedQueryParams
import com.syrovik.samtools.SamCloud.FeedManager
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.devices.DeviceRepository
import com.syrovik.samtools.network.raw_enteties.feed.FeedRaw
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse

class FeedTranslatingRepository(
    private val defaultFeedRepository: FeedRepository,
    private val registeredDevicesRepository: DeviceRepository,
    private val gson: Gson = GsonBuilder().create()
) : FeedRepository {

    /**
     * These TypeToken subclasses capture the Map<String, String> type that Gson needs to
     * deserialise into a map.
     */
    private class TranslationMapType: TypeToken<Map<String, String>>() {}
    private class TranslationCheckType: TypeToken<Map<String, String>>() {}

    override fun fetchFeeds(params: FeedQueryParams, listener: SamListener<FeedResponse>) {
        defaultFeedRepository.fetchFeeds(params, object : SamListener<FeedResponse> {
            override fun onResult(response: FeedResponse, error: SamError) {
                val feedsResult: List<FeedRaw>? = response.results?.results
                // Translation runs only when results exist and the error equals SamError.none();
                // otherwise the response and error are forwarded unchanged.
                if (feedsResult != null && error == SamError.none()) {
                    val translated: List<FeedRaw> = translateFeeds(feedsResult)
                    response.results.results = translated
                    listener.onResult(response, SamError.none())
                } else
                    listener.onResult(response, error)
            }
        })
    }

    private fun translateFeeds(feedsResult: List<FeedRaw>): List<FeedRaw> {
        val filled = arrayListOf<FeedRaw>()
        for (feedRaw: FeedRaw in feedsResult) {
            filled.add(processFeed(feedRaw))
        }
        return filled
    }

    private fun processFeed(rawFeed: FeedRaw): FeedRaw {
        var feedRaw = rawFeed
        // Any exception from date parsing or filling is swallowed, and the feed is returned as it
        // stood at that point, so one bad item does not drop the whole list.
        try {
            feedRaw.parseDate()
            if (hasPlaceholders(feedRaw.translation))
                feedRaw = fillDeviceName(feedRaw)
        } catch (ignored: Exception) {
        }
        return feedRaw
    }

    private fun hasPlaceholders(translation: FeedRaw.Translation?): Boolean {
        if (translation == null)
            return false
        val translationMap: Map<String, String> =
            gson.fromJson(gson.toJson(translation), TranslationCheckType().type)
        for (s: String in translationMap.values) {
            if (s.contains(NAME_PLACEHOLDER))
                return true
        }
        return false
    }

    private fun fillDeviceName(feed: FeedRaw): FeedRaw {
        val filled: FeedRaw
        var deviceName = ""
        var ip = ""
        val deviceId: String? = feed.deviceId
        // Example: deviceId "aa:bb" with no registered device gives "mac: aa:bb". A device named
        // "device" with a null ipv4 gives "ip:   mac: aa:bb". A null deviceId leaves the name
        // empty, which erases the placeholder.
        if (deviceId != null) {
            val device = registeredDevicesRepository.getDeviceByMac(deviceId)
            if (device != null) {
                ip = device.ipv4 ?: ""
                deviceName = device.getNameForDisplay()
            }
            if (deviceName.equals("Device", true))
                deviceName = "ip: $ip  mac: $deviceId"
            if (deviceName.isEmpty())
                deviceName = "mac: $deviceId"
        }
        val translationMap: MutableMap<String, String> =
            gson.fromJson(gson.toJson(feed.translation), TranslationMapType().type)
        // Replacement writes into a copy so the map being iterated is not modified; every
        // occurrence of {name} in every value is replaced.
        val filledMap = translationMap.toMutableMap()
        for ((key, value) in translationMap) {
            filledMap[key] = value.replace(NAME_PLACEHOLDER, deviceName)
        }
        // copy leaves the incoming FeedRaw untouched and returns a new instance with only the
        // translation swapped.
        filled = feed.copy(translation = gson.fromJson(gson.toJson(filledMap),
            FeedRaw.Translation::class.java))
        return filled
    }

    override fun deleteFeeds(feedIds: List<Long>, listener: SamListener<Boolean>) =
        defaultFeedRepository.deleteFeeds(feedIds, listener)

    override fun deleteAllFeeds(listener: SamListener<Boolean>) =
        defaultFeedRepository.deleteAllFeeds(listener)


    override fun deleteByCategories(
        categories: List<FeedManager.FeedCategory>,
        listener: SamListener<Boolean>
    ) = defaultFeedRepository.deleteByCategories(categories, listener)

    companion object {
        private const val NAME_PLACEHOLDER = "{name}"
    }
}
