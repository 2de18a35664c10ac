/*
 * Gathers string constants in one class: a package name plus key names whose literal values follow
 * two styles, upper-case with a KEY_ prefix or lower-case words.
 */
package com.syrovik.samtools.Misc;

public class PrefKeys {
    /**
     * Holds a package name rather than a key, unlike every other constant here.
     */
    public static final String appPackageName = "com.syrovik.samapp";

    /**
     * These are compile-time constants, so Java copies their values into each class that uses
     * them. Changing one requires recompiling those classes.
     */
    public static final String samIdKey= "samid";
    public static final String samPwdKey = "sampwd";
    public static final String installationUuidKey = "installation_uuid";
    public static final String samCertKey = "samcert";

    public static final String pcEnabledKey = "KEY_IS_PC_ENABLED";
    public static final String listModeKey = "KEY_IS_LIST_MODE";
    public static final String deviceSortMethodKey = "KEY_DEVICE_SORT_METHOD";
    public static final String deviceFeedSortMethodKey = "KEY_DEVICE_FEED_SORT_METHOD";
    public static final String englishEnabledKey = "KEY__IS_ENGLISH_ENABLED";
    public static final String deviceTypeListKey = "KEY_DEVICE_TYPE_LIST";
    public static final String routerSsidKey = "KEY_ROUTER_SSID";
    public static final String mobileIdKey = "mobile_id";

    public static final String languageJsonKey = "KEY_LANGUAGE_JSON";
    public static final String authorizationTokenKey = "KEY_AUTHORIZATION_TOKEN";
    public static final String clientIdKey = "KEY_CLIENT_ID";
    public static final String jwtPasswordKey = "KEY_JWT_PASSWORD";
    public static final String serialKey= "serial";
    public static final String phoneKey= "phone";
    public static final String cloudTokenKey= "cloud_token";

    /**
     * The URL keys mix both literal styles, so a constant's name does not tell which form its
     * value uses.
     */
    public static final String baseUrlKey = "KEY_BASE_URL";
    public static final String proxyUrlKey = "proxy_url";

    public static final String gatewayUrlKey = "gateway_url";

    public static final String crmUrlKey = "crm_url";

    public static final String feedUrlKey = "feed_url";

    public static final String parentalUrlKey = "parental_url";
}
