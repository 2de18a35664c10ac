/*
 * Request body holding samId, client id and password, which Gson writes under the snake_case keys
 * given in @SerializedName.
 */
package com.syrovik.samtools.auth.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("sam_id") @Expose val samId: String = "",
    @SerializedName("client_id") @Expose val clientId: String = "",
    @SerializedName("password") @Expose val password: String = ""
)
