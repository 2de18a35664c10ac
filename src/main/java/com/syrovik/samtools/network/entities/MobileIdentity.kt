/*
 * Gson model mapping the JSON id key to mobileId, defaulting empty.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName

class MobileIdentity(
    @SerializedName("id")
    val mobileId: String = ""
)
