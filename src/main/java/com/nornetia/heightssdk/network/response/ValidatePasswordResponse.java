/*
 * Holds a password check reply: a success flag for the request and a separate "valid" flag for its
 * outcome.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class ValidatePasswordResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("valid")
    private Boolean valid;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getValid() {
        // Unboxes "valid", so it throws NullPointerException if the reply omitted that key.
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
