/*
 * Holds Gson-mapped title, text and subtitle lists of string maps, and looks up the name entry in
 * the title maps.
 */
package com.syrovik.samtools.network.raw_enteties.feed

import com.google.gson.annotations.SerializedName

data class FeedParams (
    @SerializedName("text")
    var textParams: List<LinkedHashMap<String,String>>? = null,
    @SerializedName("title")
    var titleParams: List<LinkedHashMap<String,String>>? = null,
    @SerializedName("subtitle")
    var subtitleParams: List<LinkedHashMap<String,String>>? = null
) {
    /**
     * @return the name from the title params.
     */
    fun getNameFromFeedParams(): String? {
        // Returns the first name value found, scanning the maps in list order; returns null if
        // titleParams is null or no map has that key.
        titleParams?.forEach {map->
           map?.let{
               for (entry in map){
                   if(entry.key == "name"){
                       return entry.value
                   }
               }
           }
        }
        return null
    }
}
