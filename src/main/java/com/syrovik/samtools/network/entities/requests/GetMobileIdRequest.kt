/*
 * Request body that sends one sam_id string, marked @Expose for Gson.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMobileIdRequest(
    @Expose @SerializedName("sam_id")val samId: String
)
