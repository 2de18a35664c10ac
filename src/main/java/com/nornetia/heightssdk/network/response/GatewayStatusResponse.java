/*
 * Holds a gateway status reply: a success flag plus four strings taken from the JSON keys
 * mesh_version, fw_version, current_mode and serial, each read and written through its own getter
 * and setter pair.
 */
package com.nornetia.heightssdk.network.response;

import com.google.gson.annotations.SerializedName;

public class GatewayStatusResponse extends HeightsBaseResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("mesh_version")
    private String mMeshVersion;

    @SerializedName("fw_version")
    private String mFWVersion;

    @SerializedName("current_mode")
    private String mCurrentMode;

    @SerializedName("serial")
    private String mSerial;

    /**
     * Unboxes the Boolean, so a reply missing "success" makes this throw NullPointerException.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMeshVersion() {
        return mMeshVersion;
    }

    public void setMeshVersion(String version) {
        mMeshVersion = version;
    }

    /**
     * Returns the value mapped from "fw_version"; the matching setter is setNFWVersion.
     */
    public String getNFWVersion() {
        return mFWVersion;
    }

    public void setNFWVersion(String version) {
        mFWVersion = version;
    }

    public String getCurrentMode() {
        return mCurrentMode;
    }

    public void setCurrentMode(String mode) {
        mCurrentMode = mode;
    }

    /**
     * Null when the reply had no "serial" key.
     */
    public String getSerial() {
        return mSerial;
    }

    public void setSerial(String serial) {
        mSerial = serial;
    }
}
