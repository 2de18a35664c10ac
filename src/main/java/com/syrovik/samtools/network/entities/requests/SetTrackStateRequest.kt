/*
 * Request body whose samId is serialized as network_id and whose cloudId is serialized as id.
 */
package com.syrovik.samtools.network.entities.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetTrackStateRequest(
    @Expose @SerializedName("network_id") val samId: String,
    @Expose @SerializedName("id") val cloudId: String
)
