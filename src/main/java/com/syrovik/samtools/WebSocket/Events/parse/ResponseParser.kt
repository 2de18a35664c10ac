/*
 * Single-method contract that turns a raw response string into a typed value.
 */
package com.syrovik.samtools.WebSocket.Events.parse

public interface ResponseParser<T> {
    public fun parse(response: String): T
}
