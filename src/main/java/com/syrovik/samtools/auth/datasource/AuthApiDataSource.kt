/*
 * Gets credentials over HTTP by exchanging the serial and token from the params, while SMS
 * requests go unchanged to the wrapped data source.
 */
package com.syrovik.samtools.auth.datasource

import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.repository.registration.model.CredentialsParams
import com.syrovik.samtools.network.retrofit.api.AuthApi
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter

class AuthApiDataSource(
    private val apiProvider: () -> AuthApi,
    private val webSocketDataSource: RegistrationDataSource
) : RegistrationDataSource {
    override fun registerAgent(
        params: CredentialsParams,
        listener: SamListener<Credentials>
    ) {
        val serial = params.serial
        val token = params.token
        // apiProvider is called on each registration, so the AuthApi is looked up every time
        // rather than held; the reply is handled by CredentialsTokenCallback.
        apiProvider().getCredentialsForToken(serial, token)
            .enqueue(RetrofitCallbackAdapter(CredentialsTokenCallback(listener)))
    }

    override fun sendSMSForRegistration(listener: SamListener<SupportContact>) {
        webSocketDataSource.sendSMSForRegistration(listener)
    }
}
