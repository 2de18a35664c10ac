/*
 * Holds device filter settings that Gson maps to and from JSON: each @Expose field is bound to the
 * key named in its @SerializedName. The rules list and every FilterRule field carry no @Expose, so
 * a Gson instance set to require @Expose skips them.
 */
package com.syrovik.samtools.Objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Arrays

class FilterSettings {
  /**
   * One boolean per content category, all false by default. The JSON keys contain spaces and
   * differ from the property names.
   */
  class CategoryFlags {
    @Expose
    @SerializedName("alcohol tobacco and narcotics")
    var alcoholTobacco = false

    @Expose
    @SerializedName("electronic commerce")
    var electronicCommerce = false

    @Expose
    @SerializedName("violence")
    var violence = false

    @Expose
    @SerializedName("gambling")
    var gambling = false

    @Expose
    @SerializedName("adult content")
    var adultContent = false

    @Expose
    @SerializedName("social networking")
    var socialNetworking = false

    @Expose
    @SerializedName("weapons")
    var weapons = false

    @Expose
    @SerializedName("religious associations")
    var religiousAssociations = false
  }

  @Expose
  @SerializedName("enabled")
  var enabled = false

  @Expose
  @SerializedName("config")
  var config = CategoryFlags()

  @Expose
  @SerializedName("safe_search")
  var safeSearch = false

  var rules = emptyList<FilterRule>()

  @Expose
  @SerializedName("mac_address")
  var macAddress = ""



  class FilterRule {
    var name = ""
    var priority = 1
    var label = ""
    var url = ""
    /**
     * Defaults to a one-element list rather than an empty list, so a size or emptiness check on a
     * fresh rule sees one entry.
     */
    var keywords: List<String>? = Arrays.asList("")
  }
}
