/*
 * Carries a device's feature flags and pairing plan, each mapped by Gson to a snake_case JSON key,
 * with false or empty defaults.
 */
package com.syrovik.samtools.agent.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Configuration(
    @Expose @SerializedName("anti_virus") var antiVirus: Boolean = false,
    @Expose @SerializedName("parental_control") var parentalControl: Boolean = false,
    @Expose @SerializedName("pairing_plan") var pairing_plan: String = "",
)
