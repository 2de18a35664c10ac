package com.syrovik.samtools.transport;

/**
 * an enum of the readyStates of the websocket connection
 */
public enum ReadyState {
    /**
     * Constants are declared in lifecycle order, and reordering them changes their ordinal values.
     */
    CREATED,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED;

}
