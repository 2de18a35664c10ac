/*
 * Pairs the originating request with its parsed data, which may be null.
 */
package com.syrovik.samtools.WebSocket.messages

public class EventResult<T>(val event: SocketRequest<*>, val data: T? = null)
