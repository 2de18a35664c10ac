/*
 * Keeps the current Credentials in memory, backed by AppPreferences, and tells observers whenever
 * new credentials are saved. The in-memory value is loaded from preferences lazily on first
 * access. Writes go to preferences first, then to memory.
 */
package com.syrovik.samtools.repository.credentials

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

class CredentialsRepository(private val prefs: AppPreferences) {
    private val observers: MutableSet<SamListener<Credentials>> =
        CopyOnWriteArraySet<SamListener<Credentials>>()
    private val credentialsRef by lazy { AtomicReference<Credentials?>(prefs.getFullCredentials()) }

    /**
     * Clearing sets the in-memory value to null without notifying observers.
     */
    fun clear() {
        prefs.clearCredentials()
        credentialsHolder().set(null)
    }

    fun addObserver(observer: SamListener<Credentials>) {
        observers.add(observer)
    }

    fun removeObserver(observer: SamListener<Credentials>) {
        observers.remove(observer)
    }

    /**
     * Observers are called synchronously on the caller's thread with SamError.none().
     */
    fun saveCredentials(credentials: Credentials) {
        prefs.saveCredentials(credentials)
        credentialsHolder().set(credentials)
        for (observer: SamListener<Credentials> in observers) {
            observer.onResult(credentials, SamError.none())
        }
    }

    /**
     * Returns null when nothing was stored or after clear.
     */
    fun getCredentials(): Credentials? =
        credentialsHolder().get()

    private fun credentialsHolder(): AtomicReference<Credentials?> = credentialsRef
}
