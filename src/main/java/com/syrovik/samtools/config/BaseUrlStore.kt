/*
 * Keeps the base URL in app preferences and pushes each new value to registered observers.
 * Observers sit in a copy-on-write set, so adding one twice has no effect and listeners may be
 * added or removed while setBaseUrl is notifying.
 */
package com.syrovik.samtools.config

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import java.util.concurrent.CopyOnWriteArraySet

class BaseUrlStore(private val prefs: AppPreferences) {

    private val observers = CopyOnWriteArraySet<SamListener<String>>()

    fun addObserver(observer: SamListener<String>) {
        observers.add(observer)
    }

    fun removeObserver(observer: SamListener<String>) {
        observers.remove(observer)
    }

    fun getBaseUrl(): String {
        val stored = prefs.getBaseUrlOrDefault()
        // An empty stored value falls back to the production host suffix
        return if (stored.isNotEmpty()) stored else ".prod.partner.service.example"
    }

    fun setBaseUrl(baseUrl: String) {
        // Persists before notifying, so an observer that reads getBaseUrl sees the updated
        // preference.
        prefs.setBaseUrl(baseUrl)
        observers.forEach {
            it.onResult(baseUrl, SamError.none())
        }
    }
}
