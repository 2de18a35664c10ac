/*
 * Holds a reply with a success flag and a "token" string.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class TokenResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("token")
    private String token;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getToken() {
        // Returns null when the reply carried no "token" key.
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
