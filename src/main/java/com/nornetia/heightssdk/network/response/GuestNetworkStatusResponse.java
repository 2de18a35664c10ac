/*
 * Holds a reply with an "enabled" flag and a "success" flag, both boxed Booleans read through
 * primitive getters.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class GuestNetworkStatusResponse extends HeightsBaseResponse {

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("success")
    private Boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getEnabled() {
        // Unboxing throws NullPointerException when "enabled" was absent from the reply.
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
