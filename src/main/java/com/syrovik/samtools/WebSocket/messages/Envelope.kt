/*
 * Gson fills params from a params or result key, and params is null when neither key appears.
 */
package com.syrovik.samtools.WebSocket.messages

import com.google.gson.annotations.SerializedName

public class Envelope<T> {
    @SerializedName(value = "params", alternate = ["result"])
    public var params: T? = null
        private set
}
