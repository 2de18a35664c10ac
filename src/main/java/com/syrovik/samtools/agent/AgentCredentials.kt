/*
 * Gson maps env, sam_id and consumer_key; @Expose keeps each field when Gson is built to skip
 * unexposed ones, and equality compares all three.
 */
package com.syrovik.samtools.agent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AgentCredentials(
    @Expose @SerializedName("env") val env: String = "",
    @Expose @SerializedName("sam_id") val samId: String = "",
    @Expose @SerializedName("consumer_key") val consumerKey: String = ""
)
