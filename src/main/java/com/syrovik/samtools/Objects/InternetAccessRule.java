/*
 * Holds one internet-access rule for a profile and category: an enabled flag, two quotas, and
 * weekday and weekend off-time windows. Only the windows travel as JSON: toJson writes both lists,
 * and each setXLimitsFromJson method reads one array back into fresh TimeLimitObject lists. equals
 * compares every field except paused. getCategoryId turns the category text into a numeric id.
 */
package com.syrovik.samtools.Objects;

import android.text.TextUtils;
import android.util.Log;

import com.syrovik.samtools.network.entities.TimeLimitObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternetAccessRule {
    private int profileId;
    private String category;
    private boolean enabled;
    /**
     * Both quotas hold -1 until a setter assigns them, and equals compares them as plain ints.
     */
    private int primaryQuota = -1;
    private int secondaryQuota = -1;
    private ArrayList<TimeLimitObject> weekdayLimits = new ArrayList<>();
    private ArrayList<TimeLimitObject> weekendLimits = new ArrayList<>();
    /**
     * Public and left out of equals, so two rules that differ only here compare equal.
     */
    public boolean paused = false;

    /**
     * Two null lists count as equal. A non-null list matches only when List.equals holds, which
     * needs the same size and pairwise equal TimeLimitObjects in the same order. It is false
     * against null.
     */
    private boolean sameLimits(List<TimeLimitObject> ours, List<TimeLimitObject> theirs) {
        if (ours == null && theirs == null)
            return true;
        // only ours is null here -> they are different
        if (ours == null)
            return false;
        return ours.equals(theirs);
    }

    /**
     * Fields are checked in a fixed order and the first mismatch returns false. category uses
     * TextUtils.equals, so two null categories match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        InternetAccessRule ia = (InternetAccessRule) o;
        if (profileId != ia.profileId) {
            return false;
        }
        if (!TextUtils.equals(category, ia.category)) {
            return false;
        }
        if (enabled != ia.enabled) {
            return false;
        }
        if (primaryQuota != ia.primaryQuota) {
            return false;
        }
        if (secondaryQuota != ia.secondaryQuota) {
            return false;
        }

        // The limit lists are order-sensitive: the same windows in another order make the rules
        // unequal.
        if (!sameLimits(weekdayLimits, ia.weekdayLimits)) {
            return false;
        }
        if (!sameLimits(weekendLimits, ia.weekendLimits)) {
            return false;
        }
        return true;
    }

    public InternetAccessRule() {

    }

    /**
     * Matches the exact lower-case category text, and anything not listed maps to 1: "gambling"
     * gives 8, while "news" or "Gambling" gives 1. category must be set first, because a switch on
     * a null String throws.
     */
    public int getCategoryId() {
        switch (category) {
            case "social networking":
                return 7;
            case "gambling":
                return 8;
            case "religious associations":
                return 3;
            case "electronic commerce":
                return 2;
            case "social media":
                return 10;
            case "gaming content":
                return 12;
            case "media streaming":
                return 11;
            case "alcohol tobacco and narcotics":
                return 4;
            case "weapons":
                return 6;
            case "violence":
                return 9;
            case "adult content":
                return 5;
        }
        return 1;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setWeekdayLimits(ArrayList<TimeLimitObject> weekdayLimits) {
        this.weekdayLimits = weekdayLimits;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setWeekendLimits(ArrayList<TimeLimitObject> weekendLimits) {
        this.weekendLimits = weekendLimits;
    }

    public void setSecondaryQuota(int secondaryQuota) {
        this.secondaryQuota = secondaryQuota;
    }

    public void setPrimaryQuota(int primaryQuota) {
        this.primaryQuota = primaryQuota;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this rule; the setters
     * likewise keep the caller's list.
     */
    public ArrayList<TimeLimitObject> getWeekdayLimits() {
        return weekdayLimits;
    }

    public int getSecondaryQuota() {
        return secondaryQuota;
    }

    public int getPrimaryQuota() {
        return primaryQuota;
    }

    public ArrayList<TimeLimitObject> getWeekendLimits() {
        return weekendLimits;
    }

    /**
     * Writes only the limit lists, with no profile, category, flag or quotas, as
     * {"weekday":[{"start_time":...,"end_time":...}],"weekend":[...]}. Entries keep list order,
     * and an empty list gives an empty array. Returns null if a put throws JSONException.
     */
    public JSONObject toJson() {
        JSONArray weekDayJasonArray = new JSONArray();
        JSONArray weekEndJasonArray = new JSONArray();
        try {

            for (int i = 0; i < weekdayLimits.size(); i++) {
                JSONObject o = new JSONObject();
                o.put("start_time", weekdayLimits.get(i).startOffTime);
                o.put("end_time", weekdayLimits.get(i).endOffTime);
                weekDayJasonArray.put(o);
            }

            for (int i = 0; i < weekendLimits.size(); i++) {
                JSONObject o = new JSONObject();
                o.put("start_time", weekendLimits.get(i).startOffTime);
                o.put("end_time", weekendLimits.get(i).endOffTime);
                weekEndJasonArray.put(o);
            }

            return new JSONObject().put("weekday", weekDayJasonArray).put("weekend", weekEndJasonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a new list and installs it only after every element parses. A missing start_time or
     * end_time, or an element that is not an object, logs the error and leaves the current weekend
     * limits unchanged.
     */
    public void setWeekendLimitsFromJson(JSONArray jsonArray) {

        ArrayList<TimeLimitObject> limitObjectArrayList = new ArrayList<TimeLimitObject>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jasonObject = jsonArray.getJSONObject(i);
                TimeLimitObject limitObject = new TimeLimitObject();
                limitObject.endOffTime = jasonObject.getString("end_time");
                limitObject.startOffTime = jasonObject.getString("start_time");
                limitObjectArrayList.add(limitObject);
            }

            setWeekendLimits(limitObjectArrayList);
        } catch (Exception e2) {
            Log.e("overideattribute", e2.getMessage());
        }
    }

    /**
     * Parses the same way as the weekend variant, and a failure partway keeps the previous weekday
     * list.
     */
    public void setWeekdayLimitsFromJson(JSONArray jsonArray) {

        ArrayList<TimeLimitObject> limitObjectArrayList = new ArrayList<TimeLimitObject>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jasonObject = jsonArray.getJSONObject(i);
                TimeLimitObject limitObject = new TimeLimitObject();
                limitObject.endOffTime = jasonObject.getString("end_time");
                limitObject.startOffTime = jasonObject.getString("start_time");
                limitObjectArrayList.add(limitObject);
            }

            setWeekdayLimits(limitObjectArrayList);
        } catch (Exception e2) {
            Log.e("overideattribute", e2.getMessage());
        }
    }
}
