package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * getSuccess unboxes, so a missing "success" throws NullPointerException. status stays null when
 * its key is absent.
 */
public class InternetStatusResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("Internet_status")
    private String status;



    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
