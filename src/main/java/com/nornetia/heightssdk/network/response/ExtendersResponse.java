/*
 * Holds a reply with a success flag and a "result" array of Extender entries; MeshActivity casts
 * the getExtenders callback result to this type and walks getData.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;
import com.nornetia.heightssdk.models.Extender;

import java.util.ArrayList;

public class ExtendersResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private ArrayList<Extender> data = null;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<Extender> getData() {
        return data;
    }

    public void setData(ArrayList<Extender> data) {
        this.data = data;
    }

}
