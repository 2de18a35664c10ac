/*
 * Same shape as the obtain-token reply: one token key, read only through getTokenString.
 */
package com.syrovik.samtools.auth.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @Expose @SerializedName("token")
    private val token: String = "",
) {
    fun getTokenString(): String {
        return token
    }
}
