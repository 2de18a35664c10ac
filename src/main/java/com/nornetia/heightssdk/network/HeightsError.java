/*
 * Holds an error code and message; the no-argument form gives code 0 and an empty message.
 */
package com.nornetia.heightssdk.network;

public class HeightsError {
    int mCode = 0;
    String mMessage = "";

    public HeightsError() {}

    public HeightsError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
