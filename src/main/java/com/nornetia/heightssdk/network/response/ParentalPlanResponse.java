package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornetia.heightssdk.models.Plan;

import java.util.ArrayList;

/**
 * Gson fills "success" and "result", the stored schedules. getData stays null when "result" is
 * absent.
 */
public class ParentalPlanResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private ArrayList<Plan> data = null;

    public boolean getSuccess() {
        return success;
    }

    public ArrayList<Plan> getData() {
        return data;
    }
}
