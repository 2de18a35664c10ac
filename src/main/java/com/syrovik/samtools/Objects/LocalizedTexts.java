/*
 * Deprecated Gson holder that maps the JSON keys "text", "title" and "subtitle" to lists of string
 * maps.
 */
package com.syrovik.samtools.Objects;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

@Deprecated
public class LocalizedTexts {

    /**
     * Each list element is a LinkedHashMap, which keeps its keys in the order Gson reads them. A
     * field stays null when its key is absent from the JSON.
     */
    @SerializedName("text")
    private List<LinkedHashMap<String, String>> text;

    @SerializedName("title")
    private List<LinkedHashMap<String, String>> title;

    @SerializedName("subtitle")
    private List<LinkedHashMap<String, String>> subtitle;

    public List<LinkedHashMap<String, String>> getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(List<LinkedHashMap<String, String>> subtitle) {
        this.subtitle = subtitle;
    }

    public List<LinkedHashMap<String, String>> getText() {
        return text;
    }

    public void setText(List<LinkedHashMap<String, String>> text) {
        this.text = text;
    }

    public List<LinkedHashMap<String, String>> getTitle() {
        return title;
    }

    public void setTitle(List<LinkedHashMap<String, String>> title) {
        this.title = title;
    }
}
