/*
 * Registers with a JWT in three chained network steps: verify the JWT against the installation
 * UUID, obtain a token with the returned client id and password, then store the resulting
 * credentials on the socket and in preferences. Each failure ends in empty credentials with
 * SamError.unknown. SMS requests are handed to the wrapped socket data source.
 */
package com.syrovik.samtools.auth.datasource

import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.JwtCredentials
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamWebSocket
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.repository.registration.model.CredentialsParams
import com.syrovik.samtools.network.entities.requests.ObtainTokenRequest
import com.syrovik.samtools.network.retrofit.api.JwtApi
import com.syrovik.samtools.network.client.RetrofitCallbackAdapter
import com.syrovik.samtools.auth.dto.ObtainTokenResponse
import com.syrovik.samtools.auth.dto.VerifyJwtResponse

class JwtDataSource(
    private val samWebSocket: SamWebSocket,
    private val api: JwtApi,
    private val webSocketDataSource: RegistrationDataSource
) :
    RegistrationDataSource {
    override fun registerAgent(
        params: CredentialsParams,
        listener: SamListener<Credentials>
    ) {
        val appPreferences = AppPreferences.instance
        val uuid = appPreferences.getInstallationUuid()
        // Without a stored installation UUID no request is made and the listener fails at once.
        if (uuid.isEmpty()) {
            listener.onResult(Credentials("", ""), SamError.unknown())
            return
        }
        // The pin code field of the params carries the JWT here.
        api.verifyJwt(params.pinCode, uuid)
            .enqueue(RetrofitCallbackAdapter(object : RetrofitCallbackAdapter.ResultListener<VerifyJwtResponse> {
                override fun onSuccess(result: VerifyJwtResponse) {
                    storeValidateResponse(result, listener)
                }

                override fun onError(error: String) {
                    listener.onResult(Credentials("", ""), SamError.unknown())
                }
            }))
    }

    private fun storeValidateResponse(
        response: VerifyJwtResponse,
        listener: SamListener<Credentials>
    ) {
        // Client id and password are saved before the token request, so they stay stored even if
        // that request fails.
        storeJwtCredentials(JwtCredentials(response.getClientIdValue(), response.getPasswordValue()))
        val completeListener = object : RetrofitCallbackAdapter.ResultListener<ObtainTokenResponse> {
            override fun onSuccess(result: ObtainTokenResponse) {
                storeCredentials(
                    Credentials(
                        response.getSamIdValue(),
                        response.getConsumerKeyValue(),
                        result.getTokenString()
                    ), listener
                )
            }

            override fun onError(error: String) {
                listener.onResult(Credentials("", ""), SamError.unknown())
            }
        }
        obtainToken(
            ObtainTokenRequest(response.getClientIdValue(), response.getPasswordValue()),
            completeListener
        )
    }

    private fun storeJwtCredentials(jwtCredentials: JwtCredentials) {
        val appPreferences = AppPreferences.instance
        appPreferences.saveString(
            "KEY_CLIENT_ID",
            jwtCredentials.clientId
        )
        appPreferences.saveString(
            "KEY_JWT_PASSWORD",
            jwtCredentials.password
        )
        // The client id becomes the installation UUID, so the next verifyJwt call sends it as the
        // uuid.
        appPreferences.saveInstallationUuid(
            jwtCredentials.clientId
        )
    }

    private fun obtainToken(
        request: ObtainTokenRequest,
        obtainTokenListener: RetrofitCallbackAdapter.ResultListener<ObtainTokenResponse>
    ) {
        api.obtainToken(request)
            .enqueue(RetrofitCallbackAdapter(obtainTokenListener))
    }

    /**
     * The socket gets the credentials before the token is persisted and before the listener is
     * told of success; this is the only path in the class that reports SamError.none().
     */
    private fun storeCredentials(credentials: Credentials, listener: SamListener<Credentials>) {
        samWebSocket.setCredentials(credentials)
        AppPreferences.instance.saveString(
            "KEY_AUTHORIZATION_TOKEN",
            credentials.jwtToken
        )
        listener.onResult(credentials, SamError.none())
    }

    override fun sendSMSForRegistration(listener: SamListener<SupportContact>) {
        webSocketDataSource.sendSMSForRegistration(listener)
    }
}
