/*
 * Gson model holding an optional message string from a JSON reply.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("message")
    var message: String?
)
