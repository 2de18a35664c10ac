/*
 * Holds one client entry of a mesh response, deserialized by Gson, with each property mapped
 * through @SerializedName to the JSON key of the same name.
 */
package com.syrovik.samtools.WebSocket.response.mesh

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a key absent from
 * the JSON leaves its empty string, 0 or false.
 */
data class MeshClient(
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("mac")
    val mac: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("connectionType")
    val connectionType: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("airTiesNode")
    val airTiesNode: String = "",
    @SerializedName("dataRate")
    val dataRate: String = "",
    @SerializedName("rssi")
    val rssi: Int = 0,
    @SerializedName("bandwidth")
    val bandwidth: Int = 0,
    @SerializedName("connectionSpeed")
    val connectionSpeed: String = "",
    @SerializedName("frequency")
    val frequency: String = "",
    @SerializedName("isGuest")
    val isGuest: Boolean = false,
    @SerializedName("channel")
    val channel: Int = 0
)
