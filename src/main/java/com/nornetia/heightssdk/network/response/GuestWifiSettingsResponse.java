package com.nornetia.heightssdk.network.response;

/**
 * The guest network's settings: the same "success", "ssid" and "password" keys as the main
 * network's.
 */
public class GuestWifiSettingsResponse extends WiFiSettitgsResponse {
}
