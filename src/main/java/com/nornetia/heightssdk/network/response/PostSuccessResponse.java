/*
 * Holds a reply that carries only the "success" flag; getSuccess unboxes it and throws if the key
 * was missing.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class PostSuccessResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
