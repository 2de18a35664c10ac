package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objects that contain the following field when they need to be sent with the body
 * @param username : The username.
 * @param password : The password.
 */
class CredentialsBody(@SerializedName("username") val username: String,
                      @SerializedName("password") val password: String)
