/*
 * Holds a response's numeric code, message and string map, bound to JSON keys by @SerializedName;
 * absent fields stay null.
 */
package com.syrovik.samtools.WebSocket.rpc.model

import com.google.gson.annotations.SerializedName

class ApiResponse(@SerializedName("code") val code: Int? = null,
                       @SerializedName("message") val message: String? = null,
                       @SerializedName("data") val data: Map<String, String>? = null
)
