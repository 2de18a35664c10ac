/*
 * Receives the outcome of a request as a response and an error, delivered together in one call.
 */
package com.nornetia.heightssdk.Interface;

import com.nornetia.heightssdk.network.HeightsError;
import com.nornetia.heightssdk.network.response.HeightsBaseResponse;

public interface HeightsCallback{
    public void onResponse(HeightsBaseResponse response, HeightsError error);
}
