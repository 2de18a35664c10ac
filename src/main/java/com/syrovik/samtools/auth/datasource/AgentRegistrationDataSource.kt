/*
 * Registers an agent over the socket gateway by pairing two event subscriptions with one RPC:
 * event 4 carries the validated credentials, event 5 a rejected pin code, and the app_register
 * call sends the phone and pin. Whichever path finishes first unsubscribes the other pending event
 * request. The RPC callback acts only on failure, because a successful outcome arrives through the
 * events. Requesting an SMS follows the same pattern with event 11 and app_register_begin, but on
 * the active connection rather than the gateway.
 */
package com.syrovik.samtools.auth.datasource

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamWebSocket
import com.syrovik.samtools.WebSocket.SoftSwitch
import com.syrovik.samtools.WebSocket.Events.parse.GsonResponseParser
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.messages.EventResult
import com.syrovik.samtools.WebSocket.messages.SocketRequest
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact
import com.syrovik.samtools.WebSocket.messages.responses.ValidateResponseBody
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.PhoneVerification
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import com.syrovik.samtools.repository.registration.model.CredentialsParams

import timber.log.Timber

class AgentRegistrationDataSource(
    private val samWebSocket: SamWebSocket,
    private val softSwitch: SoftSwitch,
    private val idGenerator: IdGenerator
) : RegistrationDataSource {
    override fun registerAgent(
        params: CredentialsParams,
        listener: SamListener<Credentials>
    ) {
        val phone = params.phone
        val pinCode = params.pinCode
        // Declared before the validate request so that its callback can unsubscribe it; if event 4
        // arrives before the assignment below, the ?. call does nothing.
        var wrongPinRequest: SocketRequest<EmptySettings>? = null
        // Event 4 delivers the validated credentials
        val validateRequest = SocketRequest(softSwitch.gatewayConnection, 4,
                GsonResponseParser(TypeToken.get(ValidateResponseBody::class.java)),
                { loginCredentials: EventResult<ValidateResponseBody>, error: SamError ->
                    if (loginCredentials.data != null && loginCredentials.data.samId != null && loginCredentials.data.consumerKey != null && softSwitch.gatewayConnection.certificate != null) {
                        // Reached only when the data, samId, consumerKey and gateway certificate
                        // are all non-null. Otherwise the listener is told of the error.
                        val credentials = Credentials(
                            loginCredentials.data.samId,
                            loginCredentials.data.consumerKey,
                            softSwitch.gatewayConnection.certificate
                        )
                        // Credentials are set on the socket before the listener hears of them, so
                        // code run from the listener already sees them.
                        samWebSocket.setCredentials(credentials)
                        listener.onResult(
                            credentials,
                            error
                        )
                    } else {
                        // Any missing field yields empty credentials; the socket's own error is
                        // passed on when there is one, otherwise wrongPincode, e.g. data present
                        // but samId null with error none gives wrongPincode.
                        listener.onResult(Credentials("", ""), if (error != SamError.none()) error else SamError.wrongPincode())
                    }
                    // Both subscriptions are dropped after the first event 4 result, whichever
                    // branch ran.
                    loginCredentials.event.unsubscribe()
                    wrongPinRequest?.unsubscribe()
                })
        validateRequest.send()
        // Event 5 signals a rejected pin code
        wrongPinRequest = SocketRequest(
            softSwitch.gatewayConnection,
            5,
            GsonResponseParser(
                TypeToken.get(
                    EmptySettings::class.java
                )
            ),
            { resEvent, error ->
                listener.onResult(Credentials("", ""), SamError.wrongPincode())
                // A rejection also cancels the event 4 request, so that event is no longer
                // listened for once wrongPincode is reported.
                resEvent.event.unsubscribe()
                validateRequest.unsubscribe()
            })
        // Both event requests are sent before the RPC, so they are in place for the events it
        // triggers.
        wrongPinRequest?.send()
        val r: RpcRequest<ArrayList<PhoneVerification>> = RpcRequest("app_register", ArrayList<PhoneVerification>().apply {
            add(PhoneVerification(phone, pinCode))
        }, idGenerator.nextId())


        // No error returns early because the outcome then comes through event 4 or 5; any error
        // cancels both subscriptions and is always reported as wrongPincode, whatever the error
        // was.
        PendingRequest(
            softSwitch.gatewayConnection,
            r,
            TypeToken.get(EmptySettings::class.java),
            { response, e ->
                if (e == SamError.none()) return@PendingRequest
                validateRequest.unsubscribe()
                wrongPinRequest?.unsubscribe()
                listener.onResult(Credentials("", ""), SamError.wrongPincode())
            }).send()
    }

    override fun sendSMSForRegistration(listener: SamListener<SupportContact>) {
        val smsRequest = SocketRequest<SupportContact>(
            softSwitch.activeConnection,
            11,
            GsonResponseParser(TypeToken.get(SupportContact::class.java)),
            { result, e ->
                Timber.tag(TAG)
                    .d("sendSMSForRegistration() to UrlManager called with: listener = [$listener]")
                if (e != SamError.none() || result.data == null ||
                    result.data.url == null
                ) listener.onResult(result.data, e) else listener.onResult(
                    result.data, e
                )
                result.event.unsubscribe()
            })
        smsRequest.send()
        // If the begin call has no response or an error, event 11 is cancelled and the listener
        // gets null with that error, e.g. a null response with no error gives null and
        // SamError.none(); on success the contact comes from event 11.
        PendingRequest(
            softSwitch.activeConnection,
            RpcRequest("app_register_begin", ArrayList<PhoneVerification>(), idGenerator.nextId()),
            TypeToken.get(EmptySettings::class.java),
            { response, e ->
                if (response == null || e != SamError.none()) {
                    smsRequest.unsubscribe()
                    listener.onResult(null, e)
                }
            }).send()
    }

    companion object {
        /**
         * Its 23 characters stay within the log tag length limit of older Android versions.
         */
        private const val TAG = "AgentRegistrationDataSo"
    }
}
