package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornetia.heightssdk.models.Device;

import java.util.ArrayList;

/**
 * Gson fills "success" and "result", the clients of one extender. getData stays null when
 * "result" is absent.
 */
public class ExtenderClientResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private ArrayList<Device> data = null;

    public boolean getSuccess() {
        return success;
    }

    public ArrayList<Device> getData() {
        return data;
    }
}
