/*
 * Gson-mapped service with name, popularity, URLs and icon; isShouldBlock has no @SerializedName
 * and starts true.
 */
package com.syrovik.samtools.network.entities

import com.google.gson.annotations.SerializedName

data class ParentalService(

    @SerializedName("name")
    var name: String = "",
    @SerializedName("popularity")
    var popularity: Int = 0,
    @SerializedName("urls")
    var urls: ArrayList<String>? = null,
    @SerializedName("icon")
    val icon: String? = null,
    var isShouldBlock: Boolean = true
)
