/*
 * Logs in over a SamConnection by racing two signals: a subscription to a connected-status event
 * and an "app_login" RPC call. Both report through notifyOnce, which shares one AtomicBoolean, so
 * the caller's listener hears at most one LoginResult. The event subscription is sent first, then
 * the RPC, and whichever signal claims the flag first decides the outcome.
 */
package com.syrovik.samtools.WebSocket.model

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.Enums.LoginResult
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.Events.parse.GsonResponseParser
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.messages.EventResult
import com.syrovik.samtools.WebSocket.messages.SocketRequest
import com.syrovik.samtools.WebSocket.messages.responses.SamConnectedStatus
import com.syrovik.samtools.WebSocket.model.request.LoginRequestBody.Param
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Allows requesting to perform a login action against the SAM API.
 */
internal class LoginRequester {

    /**
     * Sends a request for login with the given socket object and using the params object provided.
     * The login response will be delivered via the login listener.
     *
     * @param owner The socket object which owns the request.
     * @param param Parameters that will be used for login process..
     */
    fun requestLogin(owner: SamConnection,
                     param: Param,
                     listener: SamListener<LoginResult>){
        // The single login Param is wrapped in a one-element list so it serializes as the JSON
        // "params" array.
        val params =  ArrayList<Param>().apply { add(param) }
        // Shared by the event listener and the RPC listener below; it is only ever flipped once,
        // by the first notifyOnce call.
        val asyncCompletion = AtomicBoolean(false)
        val eventTypeToken = TypeToken.get(SamConnectedStatus::class.java)
        val parser = GsonResponseParser(eventTypeToken)
        // Only a non-null status whose isConnected is true reports Success, passing along the
        // error from the event result; any other status reports nothing.
        val listenEvent = SocketRequest(owner, 999, parser, object: SamListener<EventResult<SamConnectedStatus>>{
            override fun onResult(result: EventResult<SamConnectedStatus>, error: SamError) {
                val samConnected = result.data
                val event = result.event
                if(samConnected != null){
                    if(samConnected.isConnected){
                        notifyOnce(asyncCompletion,LoginResult.Success,error,listener)
                    }
                }
                // The subscription is dropped after the first event whether or not it signalled a
                // connection, so later events cannot report.
                event.unsubscribe()
            }
        })
        listenEvent.send()
        val loginRequest = RpcRequest<List<Param>>("app_login",params,101)
        val settingsToken = TypeToken.get(EmptySettings::class.java)
        val request = PendingRequest<EmptySettings>(owner, loginRequest, settingsToken, object: SamListener<EmptySettings>{
            override fun onResult(result: EmptySettings?, error: SamError) {
                // A timeout reports Unknown through the completion flag.
                if(error == SamError.timeout()){
                    notifyOnce(asyncCompletion,LoginResult.Unknown,error,listener)
                    return
                }
                // Maps RPC errors to outcomes: none gives Success, wrongSamId gives WrongSamID,
                // wrongConsumerKey gives WrongPassword, and anything else, such as noConnection or
                // parsingError from PendingRequest, stays Unknown.
                var actualResult = LoginResult.Unknown
                if(error == SamError.none()){
                    actualResult = LoginResult.Success
                }else if(error == SamError.wrongSamId()){
                    actualResult = LoginResult.WrongSamID
                }else if(error == SamError.wrongConsumerKey()){
                    actualResult = LoginResult.WrongPassword
                }
                // If the connected event already reported Success, this result is silently
                // dropped.
                notifyOnce(asyncCompletion,actualResult,error,listener)
            }
        })
        request.send()
    }

    /**
     * Only the caller that moves the flag from false to true reaches the listener, so concurrent
     * callbacks from the event and the RPC cannot report twice.
     */
    private fun notifyOnce(asyncCompletion: AtomicBoolean, result: LoginResult, error: SamError, listener: SamListener<LoginResult>){
        if(asyncCompletion.compareAndSet(false, true)) {
            listener.onResult(result, error)
        }
    }

}
