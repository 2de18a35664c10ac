/*
 * Holds a reply with a success flag and a "result" array of Restricted entries, mapped the same
 * way as the extender list replies.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornetia.heightssdk.models.Restricted;

import java.util.ArrayList;

public class ParentalRestrictionResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private ArrayList<Restricted> data = null;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<Restricted> getData() {
        return data;
    }

    public void setData(ArrayList<Restricted> data) {
        this.data = data;
    }

}
