/*
 * Holds one profile's filtering settings (switches, devices, policies, geo-fence sites, and
 * per-URL, per-application and per-category access rules with weekday and weekend off-time
 * windows) and converts them to and from JSON. fromJson fills the settings from a response in a
 * fixed order, and toJson builds a nested object with info, overrides, policies, devices and
 * geo_fencing sections. loadCategoryIds fills a name-to-id map. The two category off-time setters
 * read that map when they add a category rule that is not yet in the list. The day, month, year
 * and date-of-birth getters all format the one stored Date, so it must be set before they are
 * called.
 */
package com.syrovik.samtools.Objects;

import android.text.format.DateFormat;

import com.syrovik.samtools.network.entities.TimeLimitObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile implements Serializable {
    /**
     * Category names as plain strings. findCategory, indexOfCategory and the categoryIds map all
     * match names with a case-sensitive equals, so spaces and spelling must match exactly.
     */
    public static final String ADULT_CONTENT = "adult content";
    public static final String WEAPONS = "weapons";
    public static final String GAMBLING = "gambling";
    public static final String VIOLENCE = "violence";
    public static final String SOCIAL_NETWORKING = "social networking";
    public static final String SOCIAL_MEDIA = "social media";
    public static final String MEDIA_STREAMING = "media streaming";
    public static final String GAMING_CONTENT = "gaming content";
    public static final String ELECTRONIC_COMMERCE = "electronic commerce";
    public static final String RELIGIOUS_ASSOCIATIONS = "religious associations";
    public static final String ALCOHOL_TOBACCO_AND_NARCOTICS = "alcohol tobacco and narcotics";
    /**
     * Stays -1 until a constructor, setId or fromJson assigns it. toString returns this value, so
     * a profile with no id prints "-1".
     */
    private int id = -1;
    private String name = "";
    private String imageUrl = "";
    private String phoneNumber = "";
    private boolean parentalControlEnabled = false;
    private boolean trackBrowsingHistory = false;

    private boolean safeSearchEnabled = false;
    private boolean adBlockingEnabled = false;
    private boolean bullyGuardEnabled = false;
    /**
     * Device identifiers and policy ids as fromJson reads them from the flat "devices" and
     * "policies" arrays. toJson writes them back in list order.
     */
    private ArrayList<String> devices = new ArrayList<>();
    private ArrayList<Integer> policies = new ArrayList<>();
    /**
     * Each setter below replaces the whole list reference. The getters hand out the same list
     * object, so a caller that edits a returned list edits this profile.
     */
    private ArrayList<SiteLocation> geoLocations = new ArrayList<>();
    private ArrayList<InternetAccessRule> urls = new ArrayList<>();
    private ArrayList<InternetAccessRule> applications = new ArrayList<>();
    private ArrayList<InternetAccessRule> categories = new ArrayList<>();
    private ArrayList<TimeLimitObject> weekdayTimeLimits = new ArrayList<>();
    private ArrayList<TimeLimitObject> weekendTimeLimits = new ArrayList<>();
    /**
     * Set only through setLabel and never written by toJson or read by fromJson, so it does not
     * survive a JSON round trip.
     */
    private String label;
    // category name -> category id, filled by loadCategoryIds
    private HashMap<String, Integer> categoryIds = new HashMap<String, Integer>() {};
    /**
     * Birth date. It is null after every constructor and is set by setDate, setDateOfBirth or
     * fromJson.
     */
    private Date date;

    /**
     * Leaves the date null and every list empty, so a profile built this way serializes with empty
     * override, device, policy and location arrays.
     */
    public Profile(int id, String name, boolean parentalControlEnabled) {
        this.name = name;
        this.id = id;
        this.parentalControlEnabled = parentalControlEnabled;
    }

    public Profile(int id, String name) {
        this.name = name;
        this.id = id;
    }

    public Profile() {
    }

    public ArrayList<InternetAccessRule> getApplications() {
        return applications;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setApplications(ArrayList<InternetAccessRule> applications) {
        this.applications = applications;
    }

    public void setDate(Date d) {
        this.date = d;
    }

    public void setCategoryIds(HashMap<String, Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setAdBlockingEnabled(boolean adBlockingEnabled) {
        this.adBlockingEnabled = adBlockingEnabled;
    }

    public ArrayList<InternetAccessRule> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<InternetAccessRule> categories) {
        this.categories = categories;
    }


    public void setBullyGuardEnabled(boolean bullyGuardEnabled) {
        this.bullyGuardEnabled = bullyGuardEnabled;
    }

    /**
     * Two-digit day of the stored date. For a date parsed from "2010-05-03", this returns "03",
     * getMonth returns "05" and getYear returns "2010".
     */
    public String getDay() {
        return (String) DateFormat.format("dd", date);
    }

    public HashMap<String, Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setDevices(ArrayList<String> devices) {
        this.devices = devices;
    }

    public void setParentalControlEnabled(boolean parentalControlEnabled) {
        this.parentalControlEnabled = parentalControlEnabled;
    }

    public Date getDate() {
        return date;
    }

    public void setGeoLocations(ArrayList<SiteLocation> geoLocations) {
        this.geoLocations = geoLocations;
    }

    public void setSafeSearchEnabled(boolean safeSearchEnabled) {
        this.safeSearchEnabled = safeSearchEnabled;
    }

    /**
     * date must be set before this runs: no constructor sets it, and formatting a null date throws
     * a NullPointerException. toJson leaves out "date_of_birth" while date is not set.
     */
    public String getDateOfBirth() {
        SimpleDateFormat DateFor = new SimpleDateFormat("yyyy-MM-dd");
        return DateFor.format(date);
    }

    @Override
    public String toString() {
        // Only the numeric id is returned, so two profiles with the same id print the same text
        // even when their names differ.
        return String.valueOf(this.id);
    }

    public void setPolicies(ArrayList<Integer> policies) {
        this.policies = policies;
    }

    public void setTrackBrowsingHistory(boolean trackBrowsingHistory) {
        this.trackBrowsingHistory = trackBrowsingHistory;
    }

    public void setWeekdayTimeLimits(ArrayList<TimeLimitObject> weekdayTimeLimits) {
        this.weekdayTimeLimits = weekdayTimeLimits;
    }

    public void setWeekendTimeLimits(ArrayList<TimeLimitObject> weekendTimeLimits) {
        this.weekendTimeLimits = weekendTimeLimits;
    }


    public ArrayList<String> getDevices() {
        return devices;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrls(ArrayList<InternetAccessRule> urls) {
        this.urls = urls;
    }


    public ArrayList<SiteLocation> getGeoLocations() {
        return geoLocations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Builds a fresh JSON object from the current fields on each call and returns it as a compact
     * string. The fields themselves are not changed.
     */
    public String toJson() {
        JSONObject parent = new JSONObject();
        JSONArray urls = new JSONArray();
        JSONArray categories = new JSONArray();
        JSONArray applications = new JSONArray();
        JSONArray policies = new JSONArray();
        JSONArray locations = new JSONArray();
        JSONArray devies = new JSONArray();
        JSONArray temp = new JSONArray();
        JSONArray temp2 = new JSONArray();


        JSONObject offTime = new JSONObject();
        JSONObject overRide = new JSONObject();
        try {
            parent.put("bully_guard_enabled", bullyGuardEnabled);
            parent.put("safe_search_enabled", safeSearchEnabled);
            parent.put("track_browsing_history", trackBrowsingHistory);
            parent.put("ad_blocking_enabled", adBlockingEnabled);
            // "date_of_birth" is formatted from date, so it is left out for a profile whose date
            // was never set.
            JSONObject info = new JSONObject()
                    .put("id", id)
                    .put("image_url", imageUrl)
                    .put("phone_number", phoneNumber)
                    .put("date_of_birth", date != null ? getDateOfBirth() : null)
                    .put("parental_control_enabled", parentalControlEnabled)
                    .put("name", name);
            parent.put("info", info);

            // URL and application entries take their "id" from getProfileId, while category
            // entries below use getCategoryId. Each entry's "off_time" comes from the rule's own
            // toJson.
            JSONObject jurl;
            for (int i = 0; i < this.urls.size(); i++) {
                jurl = new JSONObject()
                        .put("id", this.urls.get(i).getProfileId())
                        .put("enabled", this.urls.get(i).isEnabled())
                        .put("name", this.urls.get(i).getCategory())
                        .put("off_time", this.urls.get(i).toJson());
                urls.put(jurl);
            }

            JSONObject japp;
            for (int i = 0; i < this.applications.size(); i++) {
                japp = new JSONObject()
                        .put("id", this.applications.get(i).getProfileId())
                        .put("enabled", this.applications.get(i).isEnabled())
                        .put("name", this.applications.get(i).getCategory())
                        .put("off_time", this.applications.get(i).toJson());
                applications.put(japp);
            }

            JSONObject jcat;
            // A category is written only if it has at least one weekday or weekend off-time
            // window. A rule with both lists empty is dropped from the output, even when it is
            // enabled.
            for (int i = 0; i < this.categories.size(); i++) {
                if (this.categories.get(i).getWeekendLimits().size() != 0 || this.categories.get(i).getWeekdayLimits().size() != 0) {
                    jcat = new JSONObject()
                            .put("id", this.categories.get(i).getCategoryId())
                            .put("enabled", this.categories.get(i).isEnabled())
                            .put("name", this.categories.get(i).getCategory())
                            .put("off_time", this.categories.get(i).toJson());
                    categories.put(jcat);
                }
            }
            // Profile-wide off-time windows, as opposed to the per-category ones above. Each
            // window becomes a start_time and end_time pair under overrides.off_time.weekday or
            // weekend.
            JSONObject jweekday;
            for (int i = 0; i < weekdayTimeLimits.size(); i++) {
                jweekday = new JSONObject()
                        .put("start_time", weekdayTimeLimits.get(i).startOffTime)
                        .put("end_time", weekdayTimeLimits.get(i).endOffTime);
                temp.put(jweekday);
            }
            JSONObject jweekend;
            for (int i = 0; i < weekendTimeLimits.size(); i++) {
                jweekend = new JSONObject()
                        .put("start_time", weekendTimeLimits.get(i).startOffTime)
                        .put("end_time", weekendTimeLimits.get(i).endOffTime);
                temp2.put(jweekend);
            }
            offTime.put("weekday", temp).put("weekend", temp2);
            overRide.put("off_time", offTime)
                    .put("categories", categories)
                    .put("applications", applications)
                    .put("urls", urls);
            parent.put("overrides", overRide);

            for (int i = 0; i < this.policies.size(); i++)
                policies.put(this.policies.get(i));
            parent.put("policies", policies);

            for (int i = 0; i < this.devices.size(); i++)
                devies.put(this.devices.get(i));
            parent.put("devices", devies);

            // Only the label, the active flag and the note are written, as id, enabled and name.
            // Coordinates are not written.
            JSONObject jloc;
            for (int i = 0; i < this.geoLocations.size(); i++) {
                jloc = new JSONObject()
                        .put("id", this.geoLocations.get(i).getLabel())
                        .put("enabled", this.geoLocations.get(i).isActive())
                        .put("name", this.geoLocations.get(i).getNote());
                locations.put(jloc);
            }
            parent.put("geo_fencing", new JSONObject().put("locations", locations));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parent.toString();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ArrayList<Integer> getPolicies() {
        return policies;
    }

    public ArrayList<TimeLimitObject> getWeekdayTimeLimits() {
        return weekdayTimeLimits;
    }

    public ArrayList<TimeLimitObject> getWeekendTimeLimits() {
        return weekendTimeLimits;
    }

    public ArrayList<InternetAccessRule> getUrls() {
        return urls;
    }

    public String getMonth() {
        return (String) DateFormat.format("MM", date);
    }

    public String getLabel() {
        return label;
    }

    public boolean isAdBlockingEnabled() {
        return adBlockingEnabled;
    }

    public boolean isBullyGuardEnabled() {
        return bullyGuardEnabled;
    }

    public boolean isParentalControlEnabled() {
        return parentalControlEnabled;
    }

    public boolean isSafeSearchEnabled() {
        return safeSearchEnabled;
    }

    public boolean isTrackBrowsingHistory() {
        return trackBrowsingHistory;
    }

    /**
     * Parses a yyyy-MM-dd string. If parsing fails, d keeps its initial value, so the stored date
     * becomes the current moment rather than null. SimpleDateFormat is lenient by default, so
     * "2010-13-01" rolls over to 1 January 2011.
     */
    public void setDateOfBirth(String dob) {
        Date d = new Date();
        SimpleDateFormat DateFor = new SimpleDateFormat("yyyy-MM-dd");

        try {
            d = DateFor.parse(dob);
            System.out.println(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.date = d;
    }

    /**
     * Returns the matching rule's own weekday list, not a copy, or null when no category has this
     * name. getWeekendOffTime works the same way.
     */
    public ArrayList<TimeLimitObject> getWeekdayOffTime(String category) {
        InternetAccessRule c = findCategory(category);
        return c != null ? c.getWeekdayLimits() : null;
    }

    /**
     * Setters run in order, and each getX call throws JSONException if its key is missing or has
     * the wrong type. The catch then ends parsing, so fields set before the failure hold the new
     * values and later fields keep their old ones.
     */
    public void fromJson(String response) {
        try {
            JSONObject jresponse = new JSONObject(response);
            setTrackBrowsingHistory(jresponse.getBoolean("track_browsing_history"));
            setAdBlockingEnabled(jresponse.getBoolean("ad_blocking_enabled"));
            setSafeSearchEnabled(jresponse.getBoolean("safe_search_enabled"));
            setBullyGuardEnabled(jresponse.getBoolean("bully_guard_enabled"));

            JSONObject jinfo = jresponse.getJSONObject("info");
            setPhoneNumber(jinfo.getString("phone_number"));
            setName(jinfo.getString("name"));
            setId(jinfo.getInt("id"));
            setImageUrl(jinfo.getString("image_url"));
            // A malformed date string does not abort parsing, because setDateOfBirth catches its
            // own ParseException and falls back to the current time.
            setDateOfBirth(jinfo.getString("date_of_birth"));
            setParentalControlEnabled(jinfo.getBoolean("parental_control_enabled"));

            JSONArray jdevices = jresponse.getJSONArray("devices");
            ArrayList<String> devices = new ArrayList<>();
            for (int i = 0; i < jdevices.length(); i++) {
                devices.add(jdevices.getString(i));
            }
            setDevices(devices);
            // Each location needs id, enabled, location_name, lat and lon. A missing key in any
            // entry ends the whole parse at that point.
            JSONArray jgeoFence = jresponse.getJSONObject("geo_fencing").getJSONArray("locations");
            ArrayList<SiteLocation> geoFence = new ArrayList<>();
            for (int i = 0; i < jgeoFence.length(); i++) {
                JSONObject jfence = jgeoFence.getJSONObject(i);
                SiteLocation siteLocation = new SiteLocation();
                siteLocation.setLabel(jfence.getString("id"));
                siteLocation.setActive(jfence.getBoolean("enabled"));
                siteLocation.setNote(jfence.getString("location_name"));
                siteLocation.setCoordinates(jfence.getDouble("lat"), jfence.getDouble("lon"));
                geoFence.add(siteLocation);
            }
            setGeoLocations(geoFence);

            // The profile-wide weekday and weekend off-time lists are read first. The urls,
            // applications and categories rule arrays follow, and each replaces its list entirely.
            JSONObject joverrides = jresponse.getJSONObject("overrides");
            JSONArray weekdays = joverrides.getJSONObject("off_time").getJSONArray("weekday");
            ArrayList<TimeLimitObject> weekdayOffTime = new ArrayList<>();
            for (int i = 0; i < weekdays.length(); i++) {
                JSONObject jweekday = weekdays.getJSONObject(i);
                TimeLimitObject timeLimitObject = new TimeLimitObject();
                timeLimitObject.endOffTime = jweekday.getString("end_time");
                timeLimitObject.startOffTime = jweekday.getString("start_time");
                weekdayOffTime.add(timeLimitObject);
            }
            setWeekdayTimeLimits(weekdayOffTime);

            JSONArray weekend = joverrides.getJSONObject("off_time").getJSONArray("weekend");
            ArrayList<TimeLimitObject> weekendOffTime = new ArrayList<>();
            for (int i = 0; i < weekend.length(); i++) {
                JSONObject jweekdend = weekend.getJSONObject(i);
                TimeLimitObject timeLimitObject = new TimeLimitObject();
                timeLimitObject.endOffTime = jweekdend.getString("end_time");
                timeLimitObject.startOffTime = jweekdend.getString("start_time");
                weekendOffTime.add(timeLimitObject);
            }
            setWeekendTimeLimits(weekendOffTime);

            JSONArray jurls = joverrides.getJSONArray("urls");
            ArrayList<InternetAccessRule> urls = new ArrayList<>();
            // URL rules receive only a name and the enabled flag. No id is read for them, unlike
            // applications and categories.
            for (int i = 0; i < jurls.length(); i++) {
                JSONObject jurl = jurls.getJSONObject(i);
                InternetAccessRule rule = new InternetAccessRule();
                rule.setCategory(jurl.getString("name"));
                rule.setEnabled(jurl.getBoolean("enabled"));
                urls.add(rule);
            }
            setUrls(urls);

            JSONArray japps = joverrides.getJSONArray("applications");
            ArrayList<InternetAccessRule> apps = new ArrayList<>();
            for (int i = 0; i < japps.length(); i++) {
                JSONObject japp = japps.getJSONObject(i);
                InternetAccessRule rule = new InternetAccessRule();
                rule.setProfileId(japp.getInt("id"));
                rule.setCategory(japp.getString("name"));
                rule.setEnabled(japp.getBoolean("enabled"));
                apps.add(rule);
            }
            setApplications(apps);

            // Category entries also carry weekday and weekend screen-time quotas, stored as the
            // primary and secondary quota, plus their own off_time windows.
            JSONArray jcats = joverrides.getJSONArray("categories");
            ArrayList<InternetAccessRule> cats = new ArrayList<>();
            for (int i = 0; i < jcats.length(); i++) {
                JSONObject jcat = jcats.getJSONObject(i);
                InternetAccessRule rule = new InternetAccessRule();
                rule.setProfileId(jcat.getInt("id"));
                rule.setCategory(jcat.getString("name"));
                rule.setEnabled(jcat.getBoolean("enabled"));
                rule.setPrimaryQuota(jcat.getInt("screen_time_weekday"));
                rule.setSecondaryQuota(jcat.getInt("screen_time_weekend"));
                rule.setWeekendLimitsFromJson(jcat.getJSONObject("off_time").getJSONArray("weekend"));
                rule.setWeekdayLimitsFromJson(jcat.getJSONObject("off_time").getJSONArray("weekday"));
                cats.add(rule);
            }
            setCategories(cats);

            JSONArray jpolicies = jresponse.getJSONArray("policies");
            ArrayList<Integer> policies = new ArrayList<>();
            for (int i = 0; i < jpolicies.length(); i++) {
                policies.add(jpolicies.getInt(i));
            }
            setPolicies(policies);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getYear() {
        return (String) DateFormat.format("yyyy", date);
    }

    /**
     * Linear scan that returns the position of the first rule with this exact name, or -1. When
     * names repeat, later duplicates are never found.
     */
    private int indexOfCategory(String category) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategory().equals(category)) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<TimeLimitObject> getWeekendOffTime(String category) {
        InternetAccessRule c = findCategory(category);
        return c != null ? c.getWeekendLimits() : null;
    }

    /**
     * Adds entries to the existing map rather than replacing it. A name that appears again, in
     * this response or an earlier one, has its id overwritten by the latest value.
     */
    public void loadCategoryIds(String response) {
        try {
            JSONObject jresponse = new JSONObject(response);
            JSONArray jcategories = jresponse.getJSONArray("categories");
            if (jcategories != null) {
                for (int i = 0; i < jcategories.length(); i++) {
                    JSONObject jcategory = jcategories.getJSONObject(i);
                    categoryIds.put(jcategory.getString("name"), jcategory.getInt("id"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first-match, exact-name scan as indexOfCategory, but it returns the rule itself or
     * null.
     */
    private InternetAccessRule findCategory(String category) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategory().equals(category)) {
                return categories.get(i);
            }
        }
        return null;
    }

    /**
     * An existing rule has its weekend list replaced even by null or an empty list. A new rule is
     * created only when time has at least one entry, so passing an empty list for an unknown name
     * does nothing.
     */
    public void setCategoryWeekendOffTime(String category, ArrayList<TimeLimitObject> time) {
        int index = indexOfCategory(category);
        if (index != -1) {
            categories.get(index).setWeekendLimits(time);
        } else {
            if(time != null && time.size() != 0) {
                InternetAccessRule temp = new InternetAccessRule();
                temp.setCategory(category);
                temp.setWeekendLimits(time);
                // The new rule's id comes from categoryIds, so loadCategoryIds or setCategoryIds
                // must already hold this name for the lookup to find it.
                temp.setProfileId(categoryIds.get(category));
                temp.setEnabled(true);
                categories.add(temp);
            }
        }
    }

    /**
     * Mirrors setCategoryWeekendOffTime for weekday windows. A rule created here has only weekday
     * limits, and toJson still writes it because one of its two lists is non-empty.
     */
    public void setCategoryWeekdayOffTime(String category, ArrayList<TimeLimitObject> time) {
        int index = indexOfCategory(category);
        if (index != -1) {
            categories.get(index).setWeekdayLimits(time);
        } else {
            if(!(time == null || time.size() == 0)) {
                InternetAccessRule temp = new InternetAccessRule();
                temp.setCategory(category);
                temp.setWeekdayLimits(time);
                temp.setProfileId(categoryIds.get(category));
                temp.setEnabled(true);
                categories.add(temp);
            }
        }
    }
}
