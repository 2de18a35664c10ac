/*
 * Holds one named address rule: id, day, master policy, off-time list, usage count and usage
 * limit. Plain getters and setters read and write these fields, and nothing checks one field
 * against another.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class ContentAddress {
    private Integer day;
    private Integer id;
    /**
     * This is a primitive that starts at 0, so getMasterPolicy never returns null, while the boxed
     * fields here can.
     */
    private int masterPolicy = 0;
    private String name;
    private ArrayList<OffTime> offTime;
    private Integer usageCount;
    /**
     * This starts at -1 rather than null, so an object never given a limit reports -1 from
     * getUsageLimit. setUsageLimit can still store null.
     */
    private Integer usageLimit = -1;

    public Integer getDay() {
        return day;
    }

    public Integer getId() {
        return id;
    }

    public int getMasterPolicy() {
        return masterPolicy;
    }

    public String getName() {
        return name;
    }

    public ArrayList<OffTime> getOffTime() {
        return offTime;
    }

    public Integer getUsageCount() {
        return usageCount;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOffTime(ArrayList<OffTime> offTime) {
        this.offTime = offTime;
    }

    public void setUsageCount(Integer usageCount) {
        this.usageCount = usageCount;
    }

    public void setUsageLimit(Integer usageLimit) {
        this.usageLimit = usageLimit;
    }
}
