package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objects that contain the following field when they need to be sent with the body
 * @param password : The password.
 */
class PasswordBody(@SerializedName("password") val password: String)
