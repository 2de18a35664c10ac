/*
 * Gson-mapped reply holding an optional force_update flag, null when absent.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName

data class CheckVersionUpdateResponse(
    @SerializedName("force_update") val forceUpdate: Boolean? = null
)
