package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.network.entities.ParentalService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Request body pairing one set of day indexes with a block policy per service name.
 */
public class ServicesByDaysListRequest {

    /**
     * Defaults to all seven days, 0 to 6, unless initData receives a non-empty list.
     */
    @SerializedName("days")
    private ArrayList<Integer> days = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6));

    @SerializedName("content_service_list")
    private ArrayList<ContentServicesDaysRequest> contentServicesList;

    public ServicesByDaysListRequest(List<ParentalService> servicesList, ArrayList<Integer> daysList) {
        initData(servicesList, daysList);
    }

    private void initData(List<ParentalService> servicesList, ArrayList<Integer> daysList) {
        // A null or empty list is ignored and the default stays. Other lists are stored without
        // copying.
        if (daysList != null && daysList.size() > 0) {
            this.days = daysList;
        }
        // Null or empty services leave contentServicesList null, which Gson omits by default.
        if (servicesList != null && servicesList.size() > 0) {
            contentServicesList = new ArrayList<>();

            for (ParentalService service : servicesList) {
                ContentServicesDaysRequest contentServiceDays = new ContentServicesDaysRequest(service.getName(), service.isShouldBlock());
                contentServicesList.add(contentServiceDays);
            }
        }
    }

    public ServicesByDaysListRequest(List<ParentalService> servicesList, DaysMode daysMode) {
        ArrayList<Integer> daysList;

        // A null daysMode throws NullPointerException. WEEK_DAYS gives 0 to 3, WEEKEND gives 4 to
        // 6, and ALL_WEEK gives all seven.
        switch (daysMode) {
            case WEEK_DAYS: daysList = new ArrayList<>(Arrays.asList(0,1,2,3)); break;
            case WEEKEND: daysList = new ArrayList<>(Arrays.asList(4,5,6)); break;
            default: daysList = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6)); break;
        }

        initData(servicesList, daysList);
    }

    public enum DaysMode{
        WEEK_DAYS,ALL_WEEK,WEEKEND;
    }
}
