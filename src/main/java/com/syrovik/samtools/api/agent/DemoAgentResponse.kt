package com.syrovik.samtools.api.agent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing JSON keys read as empty strings.
 */
data class DemoAgentResponse(
    @Expose @SerializedName("env") val env: String = "",
    @Expose @SerializedName("sam_id") val samId: String = "",
    @Expose @SerializedName("consumer_key") val consumerKey: String = ""
)
