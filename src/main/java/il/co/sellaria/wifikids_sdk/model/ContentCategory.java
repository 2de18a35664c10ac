/*
 * Holds a category rule: category, day, id, master policy, usage limit and off-time list. All of
 * these are boxed or references, so each stays null until its setter runs.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class ContentCategory {
    private Integer category;
    private Integer day;
    private Integer id;
    private Integer masterPolicy;
    private ArrayList<OffTime> offTime;
    private Integer usageLimit;

    /**
     * On the first read with no list set, this creates and stores an empty list, so callers can
     * add to the returned list and see those entries on later reads. Calling setOffTime(null)
     * makes the next read build a fresh empty list.
     */
    public ArrayList<OffTime> getOffTime() {
        if (offTime == null)
            offTime = new ArrayList<>();
        return offTime;
    }

    public Integer getCategory() {
        return category;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMasterPolicy() {
        return masterPolicy;
    }

    public Integer getUsageLimit() {
        return usageLimit;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMasterPolicy(Integer masterPolicy) {
        this.masterPolicy = masterPolicy;
    }

    public void setOffTime(ArrayList<OffTime> offTime) {
        this.offTime = offTime;
    }

    public void setUsageLimit(Integer usageLimit) {
        this.usageLimit = usageLimit;
    }
}
