package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a reply with a success flag and a "finished" flag.
 */
public class OnboardingStatusResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("finished")
    private Boolean isFinished;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the boxed value, so unlike getSuccess it yields null rather than throwing when
     * "finished" was absent.
     */
    public Boolean isFinished() {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

}
