package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills "success", "ssid" and "password", the keys the matching POST sends.
 */
public class WiFiSettitgsResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("ssid")
    private String ssid;

    @SerializedName("password")
    private String password;

    public boolean getSuccess() {
        return success;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
