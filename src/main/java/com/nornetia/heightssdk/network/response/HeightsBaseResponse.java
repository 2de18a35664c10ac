package com.nornetia.heightssdk.network.response;

/**
 * Empty supertype handed to SDK callbacks; callers cast it to the concrete reply class.
 */
public class HeightsBaseResponse {

}
