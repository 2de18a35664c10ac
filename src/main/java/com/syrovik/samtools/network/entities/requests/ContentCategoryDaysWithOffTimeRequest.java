/*
 * Extends the category entry with an off_time list of time windows; the constructor always passes
 * false to the parent, so master_policy is 0.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.network.entities.TimeLimitObject;

import java.util.ArrayList;

public class ContentCategoryDaysWithOffTimeRequest extends ContentCategoryDaysRequest {

    public ContentCategoryDaysWithOffTimeRequest(int categoryId, TimeLimitObject timeLimitObject) {
        super(categoryId, false);
        offTimeList = new ArrayList<>();
        // A null window leaves the list empty rather than null, so off_time is still written, as
        // an empty array.
        if (timeLimitObject!=null) {
            offTimeList.add(timeLimitObject);
        }
    }

    @SerializedName("off_time")
    private ArrayList<TimeLimitObject> offTimeList;

    //////// SETTERS ///////

    public void setOffTime(ArrayList<TimeLimitObject> offTimeList) {
        // Replaces the list by reference; passing null drops the key under default Gson settings.
        this.offTimeList = offTimeList;
    }
}
