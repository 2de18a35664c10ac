/*
 * Backs DevSharedPreferences with real storage by delegating every call: token, mobile id and base
 * URL go to AppPreferences, credentials to CredentialsRepository.
 */
package com.syrovik.samtools.dev.prefs

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.repository.credentials.CredentialsRepository

class DevSharedPreferencesImpl(
        private val credentialsRepository: CredentialsRepository,
        private val pref: AppPreferences
) : DevSharedPreferences {

    /**
     * A null stored value becomes an empty string, so callers cannot tell unset from empty.
     */
    override fun getCloudToken(): String = pref.getCloudToken() ?: ""
    override fun getCredentials() = credentialsRepository.getCredentials()
    override fun getMobileId()= pref.getMobileId() ?: ""

    override fun setBaseUrl(baseUrl: String) = pref.setBaseUrl(baseUrl)
    override fun setCredentials(credentials: Credentials) = credentialsRepository.saveCredentials(credentials)
}
