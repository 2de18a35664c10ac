/*
 * Gson request body naming a mesh node by its serial and sending its new "name".
 */
package com.syrovik.samtools.WebSocket.model.request.mesh

import com.google.gson.annotations.SerializedName

class MeshRename(
    @SerializedName("serial")
    val serial: String,
    @SerializedName("name")
    val newName: String,
)
