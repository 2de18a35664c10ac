/*
 * Gson-mapped PPP user name under "ppp_user", which defaults to empty when constructed from
 * Kotlin.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class PppUser(
    @SerializedName("ppp_user")
    val user: String = ""
)
