/*
 * Gson holder for five feed strings: link, text, title, subText and link text, with plain getters
 * and setters and a debug toString.
 */
package com.syrovik.samtools.Objects;

import com.google.gson.annotations.SerializedName;

public class MultiLanguageFeed {

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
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

    /**
     * The fields sit below the accessors; placement does not affect Gson, which binds by the
     * SerializedName keys.
     */
    @SerializedName("link")
    private String link;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    @SerializedName("subText")
    private String subText;

    /**
     * The only field whose JSON key differs from its name: "link_text" fills linkText, while
     * "subText" stays camelCase.
     */
    @SerializedName("link_text")
    private String linkText;

    /**
     * Prints every field quoted, with null shown as 'null', and labels linkText by its JSON key
     * link_text.
     */
    @Override
    public String toString() {
        return
                "MultiLanguageFeed{" +
                        "link = '" + link + '\'' +
                        ",text = '" + text + '\'' +
                        ",title = '" + title + '\'' +
                        ",subText = '" + subText + '\'' +
                        ",link_text = '" + linkText + '\'' +
                        "}";
    }
}
