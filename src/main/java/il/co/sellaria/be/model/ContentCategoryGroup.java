/*
 * Data holder for a content category's policy. It keeps a title, a category id, off-time ranges,
 * days, a usage limit and a master policy value that starts at 0.
 */
package il.co.sellaria.be.model;

import il.co.sellaria.wifikids_sdk.model.OffTime;

import java.util.ArrayList;

public class ContentCategoryGroup {

    private String title;
    private Integer category;
    private ArrayList<OffTime> offTime;
    private ArrayList<Integer> days;
    private Integer usageLimit;
    private int masterPolicy = 0;

    /**
     * Creates and stores an empty list on first access when none is set, so callers never get null
     * and any items they add stay on this object.
     */
    public ArrayList<OffTime> getOffTime() {
        if(offTime == null)
            offTime = new ArrayList<>();

        return offTime;
    }

    /**
     * Same lazy rule as getOffTime; after setDays(null), the next call creates a fresh empty list.
     */
    public ArrayList<Integer> getDays() {

        if(days == null)
            days = new ArrayList<>();

        return days;
    }

    public Integer getCategory() {
        return category;
    }

    public int getMasterPolicy() {
        return masterPolicy;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUsageLimit() {
        return usageLimit;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setDays(ArrayList<Integer> days) {
        this.days = days;
    }

    public void setMasterPolicy(int masterPolicy) {
        this.masterPolicy = masterPolicy;
    }

    public void setOffTime(ArrayList<OffTime> offTime) {
        this.offTime = offTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsageLimit(Integer usageLimit) {
        this.usageLimit = usageLimit;
    }

}
