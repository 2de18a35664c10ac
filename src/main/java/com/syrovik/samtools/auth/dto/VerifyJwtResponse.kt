/*
 * Gson target for a JWT verification reply with six string fields, each private and read through
 * its own getter.
 */
package com.syrovik.samtools.auth.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and any key missing from the
 * JSON stays an empty string; verified is kept as text, not a boolean.
 */
data class VerifyJwtResponse(
    @Expose @SerializedName("mobile_id") private val mobileId: String = "",
    @Expose @SerializedName("verified") private val verified: String = "",
    @Expose @SerializedName("sam_id") private val samId: String = "",
    @Expose @SerializedName("client_id") private val clientId: String = "",
    @Expose @SerializedName("password") private val password: String = "",
    @Expose @SerializedName("consumer_key") private val consumerKey: String = "",

    ) {
    fun getMobileIdValue(): String {
        return mobileId
    }
    fun getVerifiedValue(): String {
        return verified
    }
    fun getSamIdValue(): String {
        return samId
    }
    fun getClientIdValue(): String {
        return clientId
    }
    fun getPasswordValue(): String {
        return password
    }
    fun getConsumerKeyValue(): String {
        return consumerKey
    }
}
