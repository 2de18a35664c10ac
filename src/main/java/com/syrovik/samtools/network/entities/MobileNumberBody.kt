/*
 * Gson body carrying one mobile_number string, empty when constructed without arguments.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileNumberBody(
    @SerializedName("mobile_number")
    @Expose
    val mobileNumber: String = ""
)
