/*
 * Request body pairing a sam_id with a phone number and a serial number, all required strings with
 * Gson names.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterMobileRequest(
    @Expose @SerializedName("sam_id")val samId: String,
    @Expose @SerializedName("phone_number")val phone: String,
    @Expose @SerializedName("serial_number")val serial: String
)
