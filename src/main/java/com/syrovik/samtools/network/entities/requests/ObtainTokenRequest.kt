/*
 * Token request body with client_id and password; both default to empty strings when omitted.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObtainTokenRequest(
    @Expose @SerializedName("client_id") val clientId: String = "",
    @Expose @SerializedName("password") val password: String = "",
    )
