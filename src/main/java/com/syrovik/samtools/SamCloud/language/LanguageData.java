/*
 * Gson-mapped payload that pairs a language string with a list of ResultItem entries, a file
 * version and a string-to-string placeholder map. Gson fills each field from the JSON key named in
 * its annotation, and fields missing from the JSON stay null or zero.
 */
package com.syrovik.samtools.SamCloud.language;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.Objects.ResultItem;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguageData {
    @SerializedName("language")
    private String language;
    @SerializedName("result")
    private ArrayList<ResultItem> result;
    /**
     * The JSON key file_version maps to this camel-case field, unlike the other three, whose keys
     * match their names.
     */
    @SerializedName("file_version")
    private int fileVersion;
    /**
     * getPlaceHolder returns this same map reference, so a caller that edits it changes this
     * object.
     */
    @SerializedName("placeHolder")
    private HashMap<String, String> placeHolder;

    /**
     * fileVersion is labelled version in the output, so the text does not show the JSON key name.
     */
    @Override
    public String toString() {
        return
                "LanguageData{" +
                        "language = '" + language + '\'' +
                        ",result = '" + result + '\'' +
                        ",version = '" + fileVersion + '\'' +
                        ",placeHolder = '" + placeHolder + '\'' +
                        "}";
    }

    public String getLanguage() {
        return language;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setResult(ArrayList<ResultItem> result) {
        this.result = result;
    }

    public void setPlaceHolder(HashMap<String, String> placeHolder) {
        this.placeHolder = placeHolder;
    }

    public HashMap<String, String> getPlaceHolder() {
        return placeHolder;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no result key.
     */
    public ArrayList<ResultItem> getResult() {
        return result;
    }

    public int getFileVersion() {
        return fileVersion;
    }

}
