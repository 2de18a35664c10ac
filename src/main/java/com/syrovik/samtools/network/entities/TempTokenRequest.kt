/*
 * Gson request body carrying a temporary token under the temp_token key.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TempTokenRequest(@Expose
                       @SerializedName("temp_token")
                       val code: String = "")
