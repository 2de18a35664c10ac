/*
 * Fills a feed entry's title, subtitle and body by replacing each "%s" in the server's template
 * text, in order, with one parameter from FeedParams. setTranslatedText runs the three private
 * formatters, which share one rule: each parameter is a map whose first value is inserted as is,
 * or, when that value is null, whose first key is looked up in the texts map of translations. The
 * getters then hand out the results, which default to empty strings.
 */
package com.syrovik.samtools.network.raw_enteties.feed;

import android.util.Log;

import com.syrovik.samtools.Objects.ResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;

public class TranslatedFormattedText {
    private String title;
    private String subtitle;
    private String body;
    private String type;

    /**
     * Empty strings, not null, so the getters return usable text even when setTranslatedText is
     * skipped or fails before assigning a field.
     */
    public TranslatedFormattedText() {
        this.title = "";
        this.subtitle = "";
        this.body = "";
        this.type = "";
    }

    /**
     * Walks getTextParams() in list order, so parameter j fills the j-th remaining "%s"; for
     * example body "%s entered %s" with params [{"device": "Tablet"}, {"zone": null}] and texts
     * {"zone": "Kitchen"} gives "Tablet entered Kitchen".
     */
    private String formatBody(String body, HashMap<String, String> texts, FeedParams feedParams) {
        for (int j = 0; j < feedParams.getTextParams().size(); j++) {
            String first = null;
            // Only the map's first value is used, taken in the map's own iteration order, so a map
            // with several entries still fills one placeholder.
            Iterator secondaryIterator = (feedParams.getTextParams().get(j)).values().iterator();
            if (secondaryIterator.hasNext()) {
                first = (String) secondaryIterator.next();
            }
            if (first == null) {
                // An empty map leaves first null and makes get(0) throw IndexOutOfBoundsException,
                // which setTranslatedText catches.
                first = (String) new ArrayList(feedParams.getTextParams().get(j).keySet()).get(0);
                // With no translation for the key, nothing is replaced on this pass, so the same
                // "%s" is filled by the next parameter.
                if (texts.get(first) != null) {
                    // The replacement is quoted, so a text containing "$" or "\" is inserted
                    // character for character.
                    body = body.replaceFirst("%s", Matcher.quoteReplacement(texts.get(first)));
                }
            } else {
                body = body.replaceFirst("%s", Matcher.quoteReplacement(first));
            }
        }
        return body;
    }

    /**
     * Same substitution as formatBody, driven by getTitleParams(), with no error handling of its
     * own.
     */
    private String formatTitle(String title, HashMap<String, String> texts, FeedParams feedParams) {
        for (int j = 0; j < feedParams.getTitleParams().size(); j++) {
            String first = null;
            Iterator secondaryIterator = (feedParams.getTitleParams().get(j)).values().iterator();
            if (secondaryIterator.hasNext()) {
                first = (String) secondaryIterator.next();
            }
            if (first == null) {
                first = (String) new ArrayList(feedParams.getTitleParams().get(j).keySet()).get(0);
                if (texts.get(first) != null) {
                    title = title.replaceFirst("%s", Matcher.quoteReplacement(texts.get(first)));
                }
            } else {
                title = title.replaceFirst("%s", Matcher.quoteReplacement(first));
            }
        }
        return title;
    }

    /**
     * A null texts map leaves all four fields unchanged. Fields are assigned one after another, so
     * an exception in a later step keeps the new values of the earlier ones and the old values of
     * the rest; a failure while formatting the body, for instance, keeps the new title and
     * subtitle but not the event type.
     */
    public void setTranslatedText(ResultItem resultItem, FeedParams feedParams, HashMap<String, String> texts) {
        if (texts != null) {
            try {
                this.title = formatTitle(resultItem.getFeed().getTitle(), texts, feedParams);
                this.subtitle = formatSubtitle(resultItem.getFeed().getSubText(), texts, feedParams);
                this.body = formatBody(resultItem.getFeed().getText(), texts, feedParams);
                this.type = resultItem.getEventType();
            } catch (Exception e) {
                Log.e("TranslatedFormattedText", "setTranslatedFormattedText : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Catches its own errors and returns the subtitle with the replacements made before the
     * failure, so setTranslatedText still goes on to the body.
     */
    private String formatSubtitle(String subtitle, HashMap<String, String> texts, FeedParams feedParams) {
        try {
            for (int j = 0; j < feedParams.getSubtitleParams().size(); j++) {
                String first = null;
                Iterator secondaryIterator = (feedParams.getSubtitleParams().get(j)).values().iterator();
                if (secondaryIterator.hasNext()) {
                    first = (String) secondaryIterator.next();
                }
                if (first == null) {
                    first = (String) new ArrayList(feedParams.getSubtitleParams().get(j).keySet()).get(0);
                    if (texts.get(first) != null) {
                        subtitle = subtitle.replaceFirst("%s", Matcher.quoteReplacement(texts.get(first)));
                    }
                } else {
                    subtitle = subtitle.replaceFirst("%s", Matcher.quoteReplacement(first));
                }
            }
        } catch (Exception e) {
            Log.e("TranslatedFormatedFeed", "formatSubTitle : " + e.getMessage());
        }
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
