package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Login Request objects contain the following fields:
 * @param jsonrpc : JSON-RPC protocol version.
 * @param method : The name of the "API" being called on the server.
 * @param id: A unique id of the call, so it can be tracked by the service handling the call. Should always be "101" for login call.
 * @param params : The "Param" object that should contain the login data needed; SAM ID, password or token.
 *
 */
data class LoginRequestBody(
    @SerializedName("jsonrpc")
    @Expose
    val jsonrpc: String = "",
    @SerializedName("method")
    @Expose
    val method: String = "",
    @SerializedName("id")
    @Expose
    val id: Int = 0,
    @SerializedName("params")
    @Expose
    val params: List<Param> = emptyList()
) {
    /**
     * Serialized as samid, pwd and token. Gson leaves out a null token by default, so a password
     * login sends just samid and pwd.
     */
    data class Param(
        @SerializedName("samid")
        @Expose
        val samid: String = "",
        @SerializedName("pwd")
        @Expose
        val pwd: String = "",
        @SerializedName("token")
        @Expose
        val token: String? = null
    )
}
