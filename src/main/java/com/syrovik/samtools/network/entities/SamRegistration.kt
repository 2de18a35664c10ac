package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Registration json object: SAM id, consumer key, SSL certificate and mobile id
 */
class SamRegistration @JvmOverloads constructor(
    @Expose
    @SerializedName("id")
    val samId: String = "",
    @Expose
    @SerializedName("consumer_key")
    val consumerKey: String = "",
    @Expose
    @SerializedName("ssl_certificate")
    val cert: String = "",
    @Expose
    @SerializedName("mobile_id")
    val mobileId: String = ""
)
