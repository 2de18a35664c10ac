/*
 * Gson fills samId, mobileId and consumerKey, which is read from the "pwd" key; a key that is
 * absent leaves its field null.
 */
package com.syrovik.samtools.WebSocket.messages.responses

import com.google.gson.annotations.SerializedName

public class ValidateResponseBody(
    @SerializedName("samid")
    public val samId: String? = null,

    @SerializedName("pwd")
    public val consumerKey: String? = null,

    @SerializedName("mobile_id")
    public val mobileId: String? = null
)
