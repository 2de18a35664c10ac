/*
 * Gson model wrapping one push_enabled flag, read or sent as a JSON boolean.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushSettings(
    @SerializedName("push_enabled")
    @Expose
    val pushEnabled: Boolean
)
