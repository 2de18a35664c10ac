/*
 * One parsed result entry that combines a feed, a push, an event type and a version, each bound by
 * Gson to the key of the same name.
 */
package com.syrovik.samtools.Objects;

import com.google.gson.annotations.SerializedName;

public class ResultItem {

    @SerializedName("feed")
    private MultiLanguageFeed feed;

    /**
     * No setter exists, so only deserialization fills version; an absent key leaves 0.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("eventType")
    private String eventType;

    @SerializedName("push")
    private Push push;

    /**
     * Returns the int as text, so a missing version reads as "0" rather than null.
     */
    public String getVersion() {
        return String.valueOf(version);
    }

    /**
     * Nests the feed and push through their own toString, or prints null when they are unset.
     */
    @Override
    public String toString() {
        return
                "ResultItem{" +
                        "feed = '" + feed + '\'' +
                        ", version='" + version + '\'' +
                        ",eventType = '" + eventType + '\'' +
                        ",push = '" + push + '\'' +
                        "}";
    }

    public String getEventType() {
        return eventType;
    }

    public void setFeed(MultiLanguageFeed feed) {
        this.feed = feed;
    }

    public void setPush(Push push) {
        this.push = push;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public MultiLanguageFeed getFeed() {
        return feed;
    }

    public Push getPush() {
        return push;
    }
}
