/*
 * Loads translation and event data for the app. loadLanguage starts from a copy cached in
 * preferences and asks LanguageApi for the available language configs. It keeps only the config
 * matching the requested language, then downloads that language file when the cache is missing or
 * outdated, or when an update is forced. The shared languageData field holds the current data:
 * applyLanguage sets it first, and a successful download replaces it. Any failure for a language
 * other than English restarts the whole flow with "en", while loadBundledLanguage reads a packaged
 * English file without the network. translations and the event lookups read languageData, so one
 * of these load paths must have set it first.
 */
package com.syrovik.samtools.language

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.ResultItem
import com.syrovik.samtools.SamCloud.LanguageApi
import com.syrovik.samtools.SamCloud.language.ConfigResponse
import com.syrovik.samtools.SamCloud.language.LanguageData
import com.syrovik.samtools.common.callback.ResultCallback
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LanguageRepository {
    private val logTag = "LanguageRepository"
    /**
     * Shared by translations, needsUpdate and the event lookups; it is written by applyLanguage, a
     * successful download and loadBundledLanguage.
     */
    private var languageData: LanguageData? = null

    companion object {
        private var instance: LanguageRepository? = null

        @JvmStatic
        fun getInstance(): LanguageRepository {
            // Created on the first call and reused by every later call.
            if (instance == null) {
                instance = LanguageRepository()
            }
            return instance!!
        }
    }

    private fun loadCachedLanguage(): LanguageData? {
        val languageJson = AppPreferences.getString2("KEY_LANGUAGE_JSON")
        // An empty stored string means nothing is cached, so null is returned and needsUpdate will
        // ask for a download.
        return if (languageJson.length > 0) {
            val gson = Gson()
            gson.fromJson(languageJson, LanguageData::class.java)
        } else {
            null
        }
    }

    val translations: HashMap<String, String>?
        get() = if (languageData != null) languageData!!.placeHolder else null

    private fun fetchLanguageConfig(
        userLanguage: String,
        listener: LanguageRepository.Callback2<ConfigResponse>
    ) {
        LanguageApi.getLanguageConfig(LanguageMatchListener(userLanguage, listener))
    }

    /**
     * Passes forceUpdate as true, so once the config lookup succeeds the file is downloaded even
     * when the cached version matches.
     */
    fun loadLanguage(deviceLanguage: String, listener: LanguageRepository.Callback2<LanguageData?>) {
        val cachedLanguageData: LanguageData? = loadCachedLanguage()
        applyLanguage(cachedLanguageData, deviceLanguage, listener, true)
    }

    fun applyLanguage(
        langData: LanguageData?,
        deviceLanguage: String,
        listener: LanguageRepository.Callback2<LanguageData?>,
        forceUpdate: Boolean
    ) {
        // Stored before the network call, so lookups can use it while the fetch runs and
        // needsUpdate compares the cloud config against it.
        languageData = langData
        fetchLanguageConfig(deviceLanguage, ConfigFetchListener(forceUpdate, deviceLanguage, listener, langData))
    }

    private fun downloadLanguage(language: String, listener: LanguageRepository.Callback2<LanguageData>) {
        LanguageApi.getLanguage(object : LanguageRepository.Callback2<LanguageData> {
            override fun onSuccess(languageData: LanguageData) {
                Log.d(logTag, "language file downloaded")
                listener.onSuccess(languageData)
            }

            override fun onFailure2(msg: String) {
                Log.e(logTag, "language file not downloaded (onFailure)")
                listener.onFailure2(msg)
            }
        }, language)
    }

    inner class ConfigFetchListener
        (
        private val forceUpdate: Boolean,
        private val language: String,
        private val listener: LanguageRepository.Callback2<LanguageData?>,
        private val langData: LanguageData?
    ) : LanguageRepository.Callback2<ConfigResponse> {
        override fun onSuccess(configResponse: ConfigResponse) {
            // With cached data (language "de", fileVersion "3") and a cloud config ("de", "4"),
            // needsUpdate is true and the file is downloaded.
            if (needsUpdate(configResponse) || forceUpdate) {
                downloadLanguage(language, DownloadListener())
            } else {
                Log.d(logTag, "language file in db is exist and up to date")
                // null tells the caller that the data already stored in languageData stays in use.
                listener.onSuccess(null)
            }
        }

        override fun onFailure2(msg: String) {
            // initial fetching language config failed
            if (!language.equals("en", ignoreCase = true)) {
                // Restarts the flow for English with the same cached data and listener. When the
                // language is already "en", the failure is passed on instead, which ends the
                // retries.
                applyLanguage(langData, "en", listener, forceUpdate)
            } else {
                listener.onFailure2(msg)
            }
        }

        private inner class DownloadListener : LanguageRepository.Callback2<LanguageData> {
            override fun onSuccess(languageData: LanguageData) {
                // Replaces the shared data before notifying, so lookups made from the callback see
                // the new file.
                this@LanguageRepository.languageData = languageData
                listener.onSuccess(languageData)
            }

            override fun onFailure2(msg: String) {
                // downloading language file failed
                // try to download English (fallback) file
                Log.d(
                    logTag,
                    "onFailure() called with: msg = [$msg]"
                )
                if (!language.equals("en", ignoreCase = true)) {
                    applyLanguage(langData, "en", listener, forceUpdate)
                } else {
                    listener.onFailure2("language not found")
                }
            }
        }
    }

    /**
     * Check if the device's language exists in the available languages
     */
    class LanguageMatchListener
        (
        private val userLanguage: String,
        private val listener: LanguageRepository.Callback2<ConfigResponse>
    ) : LanguageRepository.Callback2<List<ConfigResponse>> {
        override fun onSuccess(configResponses: List<ConfigResponse>) {
            var isExist = false
            var index = 0
            while (index < configResponses.size) {
                val configResponse = configResponses.get(index)
                // Matching is exact and case-sensitive. Every matching entry calls onSuccess, so
                // duplicate entries notify the listener more than once.
                if (configResponse.language == userLanguage) {
                    isExist = true
                    listener.onSuccess(configResponse)
                }
                index++
            }
            if (!isExist) listener.onFailure2("language not found")
        }

        override fun onFailure2(msg: String) {
            listener.onFailure2(msg)
        }
    }

    /**
     * True when nothing is loaded, or when either the language or the version differs from the
     * cloud config. For example, cached ("en", "2") against cloud ("en", "2") gives false.
     */
    private fun needsUpdate(languageDataFromCloud: ConfigResponse): Boolean {
        var needsUpdate = false
        if (languageData != null) {
            val languageExists = languageDataFromCloud.language == languageData!!.language
            val versionMatch = languageDataFromCloud.version == languageData!!.fileVersion
            if (!languageExists || !versionMatch) {
                needsUpdate = true
            }
        } else {
            needsUpdate = true
        }
        return needsUpdate
    }

    fun getEvents(): ArrayList<ResultItem> {
        // The !! throws when no language data has been loaded yet.
        return languageData!!.result
    }

    fun findEvent(eventType: String): ResultItem? {
        val results: MutableList<ResultItem> = getEvents()
        for (item in results) {
            if (item.eventType == eventType) {
                return item
            }
        }
        return null
    }

    fun findEvent(eventType: String, version: String): ResultItem? {
        val results: MutableList<ResultItem> = getEvents()
        for (item in results) {
            // A stored version of "0" matches any requested version, and the first match in list
            // order wins. For example, items (A, "2") then (A, "0") asked for A with version "5"
            // return the second item.
            if (item.eventType == eventType && (item.version == "0" || item.version == version)) {
                return item
            }
        }
        Log.e(
            logTag, """getEventType() failed to feed find event :called with: eventType = $eventType, version = $version"""
        )
        return null
    }

    fun loadBundledLanguage(context: Context, listener: LanguageRepository.Callback2<LanguageData?>) {
        // Reads the asset on the calling thread, replaces the shared data, then reports it at
        // once.
        languageData = readBundledLanguage(context)
        listener.onSuccess(languageData)
    }

    private fun readBundledLanguage(context: Context): LanguageData? {
        var json: String? = null
        json = try {
            val `is` = context.assets.open("en.json")
            BufferedReader(InputStreamReader(`is`), DEFAULT_BUFFER_SIZE)
                .use { reader -> reader.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            // On a read error json stays null, and Gson returns null for null input, so the
            // listener can receive null.
            null
        }
        val gson = Gson()
        val languageData: LanguageData? = gson.fromJson(json, LanguageData::class.java)
        return languageData
    }

    interface Callback2<Data> : ResultCallback<Data> {
        override fun onSuccess(data: Data)
        fun onFailure2(msg: String)
        /**
         * A null message becomes an empty string, so implementers only need to handle onFailure2.
         */
        override fun onFailure(message: String?) = onFailure2(message ?: "")
    }
}
