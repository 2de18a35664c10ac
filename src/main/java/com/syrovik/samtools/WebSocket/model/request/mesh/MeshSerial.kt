/*
 * Gson request body that identifies one mesh node by its serial alone.
 */
package com.syrovik.samtools.WebSocket.model.request.mesh

import com.google.gson.annotations.SerializedName

class MeshSerial(
    @SerializedName("serial")
    val serial: String
)
