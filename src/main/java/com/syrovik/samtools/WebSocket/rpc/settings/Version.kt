package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

//used for mapping version info
class Version(
    @SerializedName("major")
    val major: Int? = null,
    @SerializedName("minor")
    val minor: Int? = null,
    @SerializedName("patch")
    val patch: Int? = null
)
