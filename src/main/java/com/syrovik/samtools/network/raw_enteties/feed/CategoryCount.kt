/*
 * Holds per-category counts from a feed response; every field is exposed to Gson under a
 * snake_case JSON key.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and absent
 * keys read as zero.
 */
data class CategoryCount(
    @Expose
    @SerializedName(value = "web_traffic_disruption")
    var webTrafficDisruption : Int = 0,
    @Expose
    @SerializedName(value = "password_breaking")
    var passwordBreaking : Int = 0,
    @Expose
    @SerializedName(value = "network_vulnerabilities")
    var networkVulnerabilities : Int = 0,
    @Expose
    @SerializedName(value = "device_new")
    var deviceNew : Int = 0,
    @Expose
    @SerializedName(value = "endpoint_security")
    var endpointSecurity : Int = 0
)
