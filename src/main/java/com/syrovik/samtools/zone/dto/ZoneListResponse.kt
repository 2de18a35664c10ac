/*
 * Gson target for the zone_list array; a missing key leaves an empty list.
 */
package com.syrovik.samtools.zone.dto

import com.google.gson.annotations.SerializedName

class ZoneListResponse (@SerializedName("zone_list") val zoneList:List<String> = emptyList())
