/*
 * Holds a reply with a success flag and a "token_saved" flag, each stored boxed but read through
 * primitive getters.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class TokenSavedResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("token_saved")
    private Boolean tokenSaved;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getTokenSaved() {
        // Unboxing throws NullPointerException if "token_saved" was absent.
        return tokenSaved;
    }

    /**
     * Writes the "token_saved" field that getTokenSaved reads.
     */
    public void setSTokenSaved(boolean savedToken) {
        this.tokenSaved = savedToken;
    }

}
