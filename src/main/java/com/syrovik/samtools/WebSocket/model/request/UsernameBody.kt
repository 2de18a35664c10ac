package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

/**
 * Objects that contain the following field when they need to be sent with the body
 * @param username : The username.
 */
class UsernameBody(@SerializedName("username") val username: String)
