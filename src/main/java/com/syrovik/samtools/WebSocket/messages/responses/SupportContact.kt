/*
 * Holds an optional phone suffix and URL mapped from the number and url keys, and either may be
 * null.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class SupportContact(
    @SerializedName("number")
    public val phonePostFix: String? = null,

    @SerializedName("url")
    public val url: String? = null
)
