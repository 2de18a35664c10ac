/*
 * Request body carrying one token string, which defaults to empty when omitted.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @Expose @SerializedName("token") val token: String = "",
    )
