/*
 * Holds the string pieces of the device API URLs: a protocol and a port that can be reassigned,
 * two base hosts, and relative paths. Each path is built by joining segment constants onto the
 * deviceApi/ prefix. The Retrofit interface uses these paths in its annotations, so they must stay
 * compile-time constants.
 */
package com.nornetia.heightssdk.constants;

public class ApiEndPoints {

    /**
     * These two are not final, so they can be reassigned at runtime. They cannot be used in
     * annotation values, which need compile-time constants.
     */
    public static String API_PROTOCOL= "http://";
    public static String API_PORT= "8088";
    public static final String URL = "deviceApi/";
    public static final String PREFIX = URL;

    public static final String CLOUD = "cloud/";
    public static final String NETWORK = "network/";
    public static final String EXTENDERS = "extenders/";
    public static final String GUEST = "guest/";
    public static final String GATEWAY = "gateway/";
    public static final String WIFI = "wifi/";
    public static final String REPEATER = "repeater/";
    public static final String PARENTAL = "parental/";

    public static final String CLOUD_BASE_URL = "http://203.0.113.10:8080/";
    /**
     * A bare host with no protocol or port, unlike CLOUD_BASE_URL, which is a full URL with a
     * trailing slash.
     */
    public static final String DEFAULT_BASE_URL = "10.0.0.138";
    public static final String ROUTER_STATUS = PREFIX+"status";
    public static final String PORTS_SERIAL = PREFIX+"ports/serials";
    public static final String NETWORK_EXTENDERS = PREFIX+NETWORK+"extenders";
    public static final String NETWORK_EXTENDERS_SERIAL_NAME = NETWORK_EXTENDERS+"/{serial}/name";
    public static final String NETWORK_EXTENDERS_SERIAL_CLIENTS = NETWORK_EXTENDERS+"/{serial}/clients";
    public static final String NETWORK_EXTENDERS_SERIAL_REBOOT = NETWORK_EXTENDERS+"/{serial}/reboot";
    public static final String NETWORK_EXTENDERS_SERIAL_ADD = NETWORK_EXTENDERS+"/{serial}/add";

    public static final String NETWORK_WIFI_SETTINGS = PREFIX+NETWORK+WIFI+"settings/";
    /**
     * Guest settings becomes deviceApi/network/guest/wifi. The enable path below is
     * deviceApi/network/guest and is written without the GUEST segment.
     */
    public static final String NETWORK_GUEST_SETTINGS = PREFIX+NETWORK+GUEST+"wifi";
    public static final String NETWORK_GUEST_ENABLE = PREFIX+NETWORK+"guest";
    public static final String NETWORK_PARENTAL_RESTRICTED = PREFIX+NETWORK+PARENTAL+"restricted";
    public static final String NETWORK_PARENTAL_RESTRICTED_DELETE = NETWORK_PARENTAL_RESTRICTED+"/{id}/delete";
    public static final String NETWORK_PARENTAL_PLANS = PREFIX+NETWORK+PARENTAL+"schedule";
    /**
     * Delete paths nest under their parent path, for example
     * deviceApi/network/parental/schedule/{id}/delete.
     */
    public static final String NETWORK_PARENTAL_SCHEDULE_DELETE = NETWORK_PARENTAL_PLANS+"/{id}/delete";

    public static final String GATEWAY_REBOOT = PREFIX+GATEWAY+"reboot";
    public static final String GATEWAY_NAME = PREFIX+GATEWAY+"name";
    public static final String GATEWAY_INTERNET = PREFIX+GATEWAY+"internet";

    public static final String REPEATER_BACKHOLLING = PREFIX+REPEATER+"backholling";

    public static final String CLOUD_TOKEN = PREFIX+CLOUD+"token";
    public static final String CLOUD_ONBOARDIND = PREFIX+CLOUD+"onboarding";
    public static final String CLOUD_TOKEN_VALIDATE_SAVE = PREFIX+CLOUD+"validate_token_saved";
    public static final String CLOUD_PASSWORD_VALIDATE = PREFIX+CLOUD+"validate_password";
}
