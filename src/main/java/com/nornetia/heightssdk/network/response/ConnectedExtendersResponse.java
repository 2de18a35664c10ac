/*
 * Holds a reply with a success flag and a "result" array of ActiveExtender entries, which Gson
 * maps through the @SerializedName keys.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornetia.heightssdk.models.ActiveExtender;

import java.util.ArrayList;

public class ConnectedExtendersResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private ArrayList<ActiveExtender> data = null;

    public boolean getSuccess() {
        // Unboxes the Boolean, so calling this when the reply had no "success" key throws
        // NullPointerException.
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<ActiveExtender> getData() {
        return data;
    }

    public void setData(ArrayList<ActiveExtender> data) {
        this.data = data;
    }

}
