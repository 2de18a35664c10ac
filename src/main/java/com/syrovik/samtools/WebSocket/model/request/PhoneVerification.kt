/*
 * Gson request body pairing a phone number with a PIN sent under the "digits" key.
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class PhoneVerification(
    @SerializedName("phone")
    val phone:String,
    @SerializedName("digits")
    val pinCode: String
)
