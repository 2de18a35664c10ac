/*
 * Gson-mapped PPP password under "ppp_pass", which defaults to empty when constructed from Kotlin.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class PppPassword(
    @SerializedName("ppp_pass")
    val pass: String = ""
)
