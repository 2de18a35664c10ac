/*
 * Gson model carrying a single integer under the JSON key av_enforce.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvEnforceSetting(
    @SerializedName("av_enforce")
    @Expose
    val avEnforce: Int
)
