/*
 * Gson holder for a push message's text and title, with getters, setters and a debug toString.
 */
package com.syrovik.samtools.Objects;

import com.google.gson.annotations.SerializedName;

public class Push {

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    /**
     * Quotes both fields, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "Push{" +
                        "text = '" + text + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
