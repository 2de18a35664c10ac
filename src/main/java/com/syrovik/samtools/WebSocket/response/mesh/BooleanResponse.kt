/*
 * Gson reads the "result" key into a String, not into a Boolean.
 */
package com.syrovik.samtools.WebSocket.response.mesh

import com.google.gson.annotations.SerializedName

class BooleanResponse (
        @SerializedName("result") val result: String
)
