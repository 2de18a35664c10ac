/*
 * Gson-mapped policy for one named service, with an optional day and a list of off-time entries.
 * The boolean constructors encode blocked as masterPolicy 1 and allowed as 2, and isAllowed reads
 * that value back.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class ParentalControlContentService
{
    public ParentalControlContentService ()
    {

    }

    /**
     * Equality and hashing use serviceName only, so entries for the same service on different days
     * count as equal, and a hash set keeps just one of them.
     */
    public boolean equals (Object o)
    {
        if (o instanceof ParentalControlContentService) {
            return Objects.equals(serviceName, ((ParentalControlContentService) o).serviceName);
        } else {
            return false;
        }
    }

    public int hashCode ()
    {
        return Objects.hashCode(serviceName);
    }

    public ParentalControlContentService (String serviceName, boolean blocked)
    {
        // Blocked maps to 1 and allowed to 2; isAllowed tests for 2.
        if (blocked) {
            this.masterPolicy = 1;
        }
        else {
            this.masterPolicy = 2;
        }
        this.serviceName = serviceName;
    }

    public ParentalControlContentService (String serviceName, int day, boolean blocked)
    {
        if (blocked) {
            this.masterPolicy = 1;
        }
        else {
            this.masterPolicy = 2;
        }
        this.serviceName = serviceName;
        this.day = day;
    }

    @SerializedName("master_policy")
    private int masterPolicy;
    /**
     * -1 stays in place unless the day constructor or the JSON supplies a day.
     */
    @SerializedName("day")
    private int day = -1;
    @SerializedName("off_time")
    private ArrayList<TimeLimitObject> offTime = new ArrayList<>();

    public int getDay ()
    {
        return day;
    }

    public int getMasterPolicy ()
    {
        return masterPolicy;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<TimeLimitObject> getOffTime ()
    {
        return offTime;
    }

    public String getServiceName ()
    {
        return serviceName;
    }

    @SerializedName("service")
    private String serviceName;

    public boolean isAllowed () {
        // A masterPolicy left at its default 0 (no-arg constructor, no master_policy in the JSON)
        // counts as not allowed.
        return masterPolicy == 2;
    }

}
