package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills "success" and "name". name starts as "", so a body without it reads as an extender
 * with no name yet; HeightsSDK polls until it is non-empty.
 */
public class ExtenderNameBySerial extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("name")
    private String name = "";

    public boolean getSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }
}
