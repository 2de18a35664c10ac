/*
 * Tracks one JSON-RPC call on a SamConnection from sending to a single outcome: a reply, a timeout
 * or a missing connection. send registers the request with the owner, serializes the body with
 * Gson, arms a Timer and writes the message; handleResponse takes the raw reply text.
 * handleResponse and the timeout task compete for the completed flag, so only the first of them
 * notifies the listener, and both unregister the request before doing so.
 */
package com.syrovik.samtools.WebSocket.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Misc.MainThreadExecutor
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.rpc.RpcResponse
import com.syrovik.samtools.WebSocket.rpc.model.ApiResponse
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class PendingRequest<T>(
    private val owner: SamConnection?,
    private val body: RpcRequest<*>,
    private val responseType: TypeToken<T>,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MS,
    private val callbackExecutor: Executor = owner?.getExecutor() ?: MainThreadExecutor(),
    private val gson: Gson = Gson(),
    private val listener: SamListener<T>
) {

    @JvmOverloads
    constructor(
        owner: SamConnection?,
        body: RpcRequest<*>,
        responseType: TypeToken<T>,
        listener: SamListener<T>,
        timeoutMillis: Long = DEFAULT_TIMEOUT_MS,
        callbackExecutor: Executor = owner?.getExecutor() ?: MainThreadExecutor()
    ) : this(owner, body, responseType, timeoutMillis, callbackExecutor, Gson(), listener)

    /**
     * Overload for a custom Gson, keeping the 10-second default timeout and the owner's executor,
     * or a MainThreadExecutor when there is no owner.
     */
    constructor(
        owner: SamConnection?,
        body: RpcRequest<*>,
        responseType: TypeToken<T>,
        gson: Gson = Gson(),
        listener: SamListener<T>
    ) : this(owner, body, responseType, DEFAULT_TIMEOUT_MS, owner?.getExecutor() ?: MainThreadExecutor(), gson, listener)

    /**
     * Cancelled on reply, timeout or missing owner; a cancelled Timer throws IllegalStateException
     * on schedule, so calling send again after completion fails.
     */
    private val timer = Timer()
    /**
     * The reply and the timeout task both claim this, so only the first of them is reported and
     * the other is dropped.
     */
    private var completed = AtomicBoolean(false)

    val id: Int
        get() = body.id

    private fun registerRequest() {
        owner?.registerRequest(this)
    }

    private fun notifyDone(){
        unregisterRequest()
    }

    private fun unregisterRequest() {
        owner?.unregisterRequest(this)
    }

    /**
     * Send the request object to the socket server.
     * If there is no socket owner, the listener receives a no-connection SamError.
     */
    @Suppress("UNCHECKED_CAST")
    fun send(){
        Timber.tag("WebSocket").i("send: a")
        // With a null owner this does nothing, and the request is never registered.
        registerRequest()
        val requestMessage = gson.toJson(body)
        if(owner != null) {
            // The timeout is armed before the message is written, so the clock covers the whole
            // round trip.
            startTimeout()
            owner.sendMessage(requestMessage)
        } else {
            // Without an owner the listener is called synchronously on the caller's thread with a
            // null result; the completed flag is left unset.
            timer.cancel()
            listener.onResult(null,SamError.noConnection())
        }
    }

    private fun startTimeout() {
        timer.schedule(object: TimerTask(){
            override fun run() {
                // A reply that already claimed the flag makes this timeout a no-op.
                if(!completed.compareAndSet(false, true)){
                    return
                }
                timer.cancel()
                notifyDone()
                // The timeout outcome goes through callbackExecutor, whereas handleResponse calls
                // the listener directly on its own thread.
                callbackExecutor.execute {
                    listener.onResult(null,SamError.timeout())
                }
            }

        },timeoutMillis)
    }


    /**
     * Replies arriving after a timeout are dropped; otherwise the text is parsed as
     * RpcResponse<T>, and an error-free reply passes its result, which may be null, with
     * SamError.none().
     */
    fun handleResponse(message: String?) {
        if(!completed.compareAndSet(false, true)){
            return
        }
        timer.cancel()
        // Gson returns null for empty input, so a null message fails on the next property access
        // and is reported as parsingError.
        val json = message ?: ""
        var data: T? = null
        var error: SamError
        try {
            val responseType = TypeToken.getParameterized(RpcResponse::class.java, responseType.type)
            val response =  gson.fromJson<RpcResponse<T>>(json,responseType.type)
            val errorBody = response.error
            if(errorBody == null){
                data = response.result
                error = SamError.none()
            }else{
                error = toSamError(errorBody)
            }
        } catch (ex: Exception) {
            error = SamError.parsingError()
        }
        // The request is unregistered before the listener runs.
        notifyDone()
        listener.onResult(data, error)
    }

    /**
     * Example: an error body with code and message set becomes socketRequestError; one lacking
     * either, whose data holds a "samId" key, becomes wrongSamId; lacking either with no such key,
     * wrongConsumerKey.
     */
    private fun toSamError(errorBody: ApiResponse): SamError {
        var actualError: SamError = SamError.socketRequestError(errorBody.code.toString(), errorBody.message)
        if (errorBody.code == null || errorBody.message == null) {
            actualError = if (errorBody.data != null && errorBody.data!!.containsKey("samId")) {
                SamError.wrongSamId()
            } else {
                SamError.wrongConsumerKey()
            }
        }
        return actualError
    }

    companion object{
        /**
         * Ten seconds, in milliseconds.
         */
        const val DEFAULT_TIMEOUT_MS: Long = 10_000
    }

}
