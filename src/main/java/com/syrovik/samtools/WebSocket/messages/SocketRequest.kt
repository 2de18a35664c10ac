/*
 * Ties one request id to a connection, a parser and a listener. send registers the request with
 * its owner connection, or reports noConnection at once when there is none. Each message given to
 * handleMessage is parsed and reported to the listener. unsubscribe removes the registration.
 */
package com.syrovik.samtools.WebSocket.messages

import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.Events.parse.ResponseParser
import com.syrovik.samtools.WebSocket.SamConnection

public class SocketRequest<T>(
    public val owner: SamConnection?,
    public val id: Int,
    private val parser: ResponseParser<Envelope<T>>,
    private val listener: SamListener<EventResult<T>>
) {

    public fun handleMessage(message: String?) {
        val envelope: Envelope<T>
        try {
            envelope = parser.parse(message ?: "")
        } catch (e: Exception) {
            // Any parsing failure reaches the listener as parsingError with null data.
            listener.onResult(EventResult(this, null), SamError.parsingError())
            return
        }
        // Success reports SamError.none even when the envelope held no params, so data can still
        // be null.
        listener.onResult(EventResult(this, envelope.params), SamError.none())
    }

    fun unsubscribe() {
        owner?.unregisterEventHandler(this)
    }

    fun send() {
        if (owner != null) {
            owner.registerEventHandler(this)
        } else {
            listener.onResult(EventResult(this, null), SamError.noConnection())
        }
    }
}
