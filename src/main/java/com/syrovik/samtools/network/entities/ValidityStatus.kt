/*
 * Gson model holding one valid flag from a JSON response.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidityStatus(
    @SerializedName("valid")
    @Expose
    val valid: Boolean
)
