/*
 * Implements registration on top of a data source, and saves the URL from a successful register
 * response as the new base URL. login forwards the params and relays the data source's result and
 * error unchanged. register wraps the caller's listener so that the URL is saved before the caller
 * hears of success.
 */
package com.syrovik.samtools.repository.registration

import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.auth.datasource.RegistrationDataSource
import com.syrovik.samtools.config.BaseUrlStore
import com.syrovik.samtools.repository.registration.model.CredentialsParams

class RegistrationRepositoryImpl constructor(
    private val dataSource: RegistrationDataSource,
    private val urlRepository: BaseUrlStore
) : RegistrationRepository {

    private val tag = "RegistrationRepositoryI"

    override fun login(credentialsParams: CredentialsParams, listener: SamListener<Credentials?>) {
        dataSource.registerAgent(credentialsParams) { result, error -> listener.onResult(result, error) }
    }

    override fun register(listener: SamListener<SupportContact?>) {
        dataSource.sendSMSForRegistration(object : SamListener<SupportContact> {
            override fun onResult(
                result: SupportContact?,
                error: SamError
            ) {
                val baseUrl = result?.url
                val phoneNumber = result?.phonePostFix
                // Only a complete, successful response updates the stored base URL
                if (error == SamError.none() && baseUrl != null && phoneNumber != null) {
                    urlRepository.setBaseUrl(baseUrl)
                    // The base URL is set before the caller is notified, so code run from the
                    // callback comes after the store call.
                    listener.onResult(result, error)
                } else {
                    listener.onResult(result, error)
                }
            }
        })
    }
}
