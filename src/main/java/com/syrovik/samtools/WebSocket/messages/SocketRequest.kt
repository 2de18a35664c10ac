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

    /**
     * A null message is parsed as an empty string.
     */
    public fun handleMessage(message: String?) {
        try {
            val envelope: Envelope<T> = parser.parse(message ?: "")
            val result = EventResult(this, envelope.params)
            // If the listener itself throws here, the catch calls it again with parsingError.
            listener.onResult(result, SamError.none())
        } catch (e: Exception) {
            // Any failure reaches the listener as parsingError with null data.
            listener.onResult(EventResult(this, null), SamError.parsingError())
        }
    }

    /**
     * This does nothing when there is no owner.
     */
    fun unsubscribe() {
        owner?.unregisterEventHandler(this)
    }

    /**
     * Without an owner, nothing is registered and the listener gets noConnection at once.
     */
    fun send() {
        if (owner != null) {
            owner.registerEventHandler(this)
        } else {
            listener.onResult(EventResult(this, null), SamError.noConnection())
        }
    }
}
