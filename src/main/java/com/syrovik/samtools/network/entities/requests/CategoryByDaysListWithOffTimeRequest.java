/*
 * Builds a request body that gives each listed category id the same optional off-time window, for
 * the days chosen by a DaysMode. Each id becomes a ContentCategoryDaysWithOffTimeRequest, and the
 * day list is filled in after the categories.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.network.entities.TimeLimitObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryByDaysListWithOffTimeRequest {

    @SerializedName("days")
    private ArrayList<Integer> days;

    @SerializedName("content_category_list")
    private ArrayList<ContentCategoryDaysWithOffTimeRequest> contentCategoryList;

    public CategoryByDaysListWithOffTimeRequest(List<Integer> categoryIdsList, String from, String to, CategoryByDaysListRequest.DaysMode daysMode) {
        // A window is sent only when both ends are present; if either is null, every entry gets an
        // empty off_time list.
        boolean isOffTimeEmpty = (from==null) || (to==null);

        if (categoryIdsList != null && categoryIdsList.size() > 0) {
            contentCategoryList = new ArrayList<>();

            // Each Integer is unboxed here, so a null element in the list throws
            // NullPointerException.
            for (int categoryId : categoryIdsList) {
                // A separate TimeLimitObject is created for each entry, so no two entries share a
                // window instance.
                TimeLimitObject timeLimitObject = (isOffTimeEmpty)? null : new TimeLimitObject(from, to);
                ContentCategoryDaysWithOffTimeRequest contentCategoryDays = new ContentCategoryDaysWithOffTimeRequest(categoryId, timeLimitObject);
                contentCategoryList.add(contentCategoryDays);
            }
        }
        this.days = getDaysByEnum(daysMode);
    }

    /**
     * Returns a new list on each call: WEEK_DAYS gives 0 to 3, WEEKEND gives 4 to 6, and anything
     * else gives 0 to 6; a null mode throws NullPointerException.
     */
    private ArrayList<Integer> getDaysByEnum(CategoryByDaysListRequest.DaysMode daysMode) {
        ArrayList<Integer> daysWificonfig;

        switch (daysMode) {
            case WEEK_DAYS: daysWificonfig = new ArrayList<>(Arrays.asList(0,1,2,3)); break;
            case WEEKEND: daysWificonfig = new ArrayList<>(Arrays.asList(4,5,6)); break;
            default: daysWificonfig = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6)); break;
        }

        return daysWificonfig;
    }

    public enum DaysMode{
        WEEK_DAYS,ALL_WEEK,WEEKEND;
    }
}
