package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName

/**
 * json object holding a mobile id
 */
class MobileIdRequest(
    @SerializedName("id")
    val mobileId: String = ""
)
