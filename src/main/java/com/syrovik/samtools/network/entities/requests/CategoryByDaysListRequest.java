/*
 * Builds the body of a request that applies block settings for content categories over a set of
 * week days, serialized by Gson under "days" and "content_category_list". Both constructors funnel
 * into initData: one passes an explicit day list and the other derives the list from a DaysMode.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.network.entities.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryByDaysListRequest {

    /**
     * Defaults to all seven days, 0 to 6, unless initData receives a non-empty list.
     */
    @SerializedName("days")
    private ArrayList<Integer> days = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6));

    /**
     * Stays null when no categories are given, so default Gson output leaves this key out.
     */
    @SerializedName("content_category_list")
    private ArrayList<ContentCategoryDaysRequest> contentCategoryList;

    public CategoryByDaysListRequest(List<Category> categoryList, ArrayList<Integer> daysList) {
        initData(categoryList, daysList);
    }

    private void initData(List<Category> categoryList, ArrayList<Integer> daysList) {
        // An empty list is ignored and the default stays. Non-empty lists are stored without
        // copying.
        if (daysList != null && daysList.size() > 0) {
            this.days = daysList;
        }
        if (categoryList != null && categoryList.size() > 0) {
            contentCategoryList = new ArrayList<>();

            for (Category category : categoryList) {
                // Each Category becomes one entry with its id and a block flag, which the entry
                // turns into 1 or 0, so two categories give two entries.
                ContentCategoryDaysRequest contentCategoryDays = new ContentCategoryDaysRequest(category.id,category.shouldBlock);
                contentCategoryList.add(contentCategoryDays);
            }
        }
    }

    public CategoryByDaysListRequest(List<Category> categoryList, DaysMode daysMode) {
        ArrayList<Integer> daysList;

        // WEEK_DAYS yields 0 to 3, WEEKEND yields 4 to 6, and ALL_WEEK takes the default branch
        // with all seven days; a null daysMode throws NullPointerException at this switch.
        switch (daysMode) {
            case WEEK_DAYS: daysList = new ArrayList<>(Arrays.asList(0,1,2,3)); break;
            case WEEKEND: daysList = new ArrayList<>(Arrays.asList(4,5,6)); break;
            default: daysList = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6)); break;
        }

        initData(categoryList, daysList);
    }

    public enum DaysMode{
        WEEK_DAYS,ALL_WEEK,WEEKEND;
    }
}
