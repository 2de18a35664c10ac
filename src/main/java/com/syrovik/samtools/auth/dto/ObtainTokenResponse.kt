/*
 * Gson target for a token reply: the token key fills a private field that only getTokenString
 * exposes.
 */
package com.syrovik.samtools.auth.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObtainTokenResponse(
    @SerializedName("token") @Expose private val token: String = "",
) {
    fun getTokenString(): String {
        return token
    }
}
