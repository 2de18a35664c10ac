/*
 * Holds a rule for a named service: id, day, usage limit and off-time list. Unlike
 * ContentCategory, getOffTime here returns the stored list as it is, so it can be null.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class ContentService {

    private Integer day;
    private Integer id;
    /**
     * This is a primitive with an explicit 0 start, so getMasterPolicy never returns null, while
     * the other numbers here may.
     */
    private int masterPolicy = 0;
    private ArrayList<OffTime> offTime;
    private String service;
    private Integer usageLimit;

    public Integer getDay() {
        return day;
    }

    public Integer getId() {
        return id;
    }

    public int getMasterPolicy() {
        return masterPolicy;
    }

    public ArrayList<OffTime> getOffTime() {
        return offTime;
    }

    public String getService() {
        return service;
    }

    public Integer getUsageLimit() {
        return usageLimit;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMasterPolicy(int masterPolicy) {
        this.masterPolicy = masterPolicy;
    }

    public void setOffTime(ArrayList<OffTime> offTime) {
        this.offTime = offTime;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUsageLimit(Integer usageLimit) {
        this.usageLimit = usageLimit;
    }
}
