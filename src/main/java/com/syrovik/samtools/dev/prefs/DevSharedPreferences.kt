/*
 * Declares access to developer-only settings: cloud token, credentials, mobile id and base URL.
 * Callers get an implementation from getInstance, which returns whatever
 * ServiceContainer.getEmptyPrefs supplies. The companion also holds emptyImpl, a fallback whose
 * every method throws IllegalAccessException, so callers must be ready to catch it.
 */
package com.syrovik.samtools.dev.prefs

import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.cache.ServiceContainer

interface DevSharedPreferences {
    @Throws(IllegalAccessException::class)
    fun getCloudToken(): String
    @Throws(IllegalAccessException::class)
    fun getCredentials(): Credentials?
    @Throws(IllegalAccessException::class)
    fun getMobileId(): String

    @Throws(IllegalAccessException::class)
    fun setBaseUrl(baseUrl: String)
    @Throws(IllegalAccessException::class)
    fun setCredentials(credentials: Credentials)

    companion object {
        fun getInstance(): DevSharedPreferences = ServiceContainer.getEmptyPrefs()

        // Fallback implementation for builds where dev preferences are not available
        internal val emptyImpl = object : DevSharedPreferences {

            @Throws(IllegalAccessException::class)
            override fun getCloudToken(): String {
                throw IllegalAccessException("DevSharedPreferences accessible only in debug")
            }

            // Narrowing the return to non-null Credentials is allowed by covariance; it never
            // returns anyway.
            @Throws(IllegalAccessException::class)
            override fun getCredentials(): Credentials {
                throw IllegalAccessException("DevSharedPreferences accessible only in debug")
            }

            @Throws(IllegalAccessException::class)
            override fun getMobileId(): String {
                throw IllegalAccessException("DevSharedPreferences accessible only in debug")
            }

            @Throws(IllegalAccessException::class)
            override fun setBaseUrl(baseUrl: String) {
                throw IllegalAccessException("DevSharedPreferences accessible only in debug")
            }

            @Throws(IllegalAccessException::class)
            override fun setCredentials(credentials: Credentials) {
                throw IllegalAccessException("DevSharedPreferences accessible only in debug")
            }
        }
    }
}
