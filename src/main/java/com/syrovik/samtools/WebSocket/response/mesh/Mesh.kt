/*
 * Holds one mesh node's details as Gson reads them from JSON, with each property bound to its key
 * by @SerializedName. Some property names differ from their keys, such as fwversion for
 * "fwVersion" and macAddress5G for "macAddress5g", so parsing depends on the annotation strings,
 * not the property names. Text fields default to empty strings, numbers to 0 and wireless to
 * false.
 */
package com.syrovik.samtools.WebSocket.response.mesh

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use; keys missing from the JSON then keep these defaults instead of becoming null.
 */
data class Mesh(
        @SerializedName("serialNumber") val serialNumber: String = "",
        @SerializedName("macAddress") val macAddress: String = "",
        @SerializedName("ipAddress") val ipAddress: String = "",
        @SerializedName("extenderName") val extenderName: String = "",
        @SerializedName("operationMode") val operationMode: String = "",
        @SerializedName("onboardingStatus") val onboardingStatus: String = "",
        @SerializedName("onboardingMethod") val onboardingMethod: String = "",
        @SerializedName("linkType") val linkType: String = "",
        @SerializedName("hopNum") val hopNum: Int = 0,
        @SerializedName("macAddress5g") val macAddress5G: String = "",
        @SerializedName("macAddress24g") val macAddress24G: String = "",
        @SerializedName("uptime") val uptime: Int = 0,
        @SerializedName("rssi") val rssi: Int = 0,
        @SerializedName("connectedTo") val connectedTo: String = "",
        @SerializedName("uplinkIfname") val uplinkIfname: String = "",
        @SerializedName("wireless") val wireless: Boolean = false,
        @SerializedName("fwVersion") val fwversion: String = "",
        @SerializedName("numberConnectedClients") val numberConnectedClients: Int = 0,
        @SerializedName("numberConnectedWirelessClients") val numberConnectedWirelessClients: Int = 0,
        @SerializedName("txRate") val txRate: String = "",
        @SerializedName("rxRate") val rxRate: String = "",
        @SerializedName("dataRate") val dataRate: String = "",
        @SerializedName("connectionSpeed") val connectionSpeed: String = "",
        @SerializedName("channel") val channel: String = "",
        @SerializedName("bandwidth") val bandwidth: Int = 0
)
