/*
 * Holds the values shared across the app: string keys and tags, action names, timing intervals,
 * numeric modes and codes, input limits, endpoint addresses, and a few enums and nested holders.
 * Apart from Presets, which has a constructor and getNumVal, nothing here runs code, so there is
 * no call order to keep. Several string values differ from their field names, so callers must use
 * the fields rather than rebuild strings from names.
 */
package il.co.sellaria.be.common;

public class Constants {

    public static final String KEY_ONBOARDING = "KEY_ONBOARDING";
    public static final String KEY_SERIAL = "KEY_SERIAL";
    public static final String KEY_TOKEN = "KEY_TOKEN";

    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_CUSTOMER_INFO = "KEY_CUSTOMER_INFO";
    public static final String KEY_FIRST_ENTRY = "KEY_FIRST_ENTRY";
    public static final String KEY_KIDS_ONBOARDING = "KEY_KIDS_ONBOARDING";
    /**
     * The value is "ROUTER_TYPE" without the KEY_ prefix, and the values of the check and logout
     * keys below end in "_AND" although only one of their field names does, so a key cannot be
     * derived from its field name.
     */
    public static final String KEY_ROUTER_TYPE = "ROUTER_TYPE";
    public static final String VERIFY_ROUTER_RETRY = "VERIFY_ROUTER_RETRY";
    public static final String KEY_CHECK_ROUTER_ON_START = "CHECK_ROUTER_ON_START_AND";
    public static final String KEY_CHECK_ROUTER_ON_RETURN = "CHECK_ROUTER_ON_RETURN_AND";
    public static final String KEY_CHECK_ROUTER_INTERVAL_SEC_AND = "CHECK_ROUTER_INTERVAL_SEC_AND";
    public static final String KEY_LOGOUT_AFTER_DAYS = "LOGOUT_AFTER_DAYS_AND";

    public static final int CONNECTION_DELAY_INTERVAL = 30000;
    public static final int PROVIDER_UPDATE_INTERVAL = 90000;
    /**
     * Only MESSAGE_INTERVAL_MS and COUNTDOWN_INTERVAL_MS name their unit; in milliseconds, 3000 is
     * three seconds and 180000 is three minutes.
     */
    public static final int MESSAGE_INTERVAL_MS = 3000;
    /**
     * MODE_* and KIDS_MODE_* both use 1 and 2, so an int alone does not show which set it belongs
     * to; only the kids set adds DELETE as 3.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_EDIT = 2;
    public static final int KIDS_NAME_MINLENGTH = 2;
    public static final int KIDS_MODE_ADD = 1;
    public static final int KIDS_MODE_EDIT = 2;
    public static final int KIDS_MODE_DELETE = 3;
    public static final int KIDS_STATE_MAIN = 1;
    public static final int KIDS_STATE_PROFILE = 2;
    public static final long COUNTDOWN_INTERVAL_MS = 180000;
    /**
     * ERROR_NO_CUSTOMER (1) and ERROR_NO_SERVICES (2) form one code set, and OK (0) and ERROR (-1)
     * further down form another; the four values are distinct.
     */
    public static final int ERROR_NO_CUSTOMER = 1;
    public static final String SAM_SSID = "SAM_SSID";

    public static final int ERROR_NO_SERVICES = 2;

    public static final String FLAG_PPP_CHANGE = "FLAG_PPP_CHANGE";
    public enum EncriptionMethods{

    }
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static final String SN_KEY = "SN_KEY";

    /**
     * Not every tag value matches its field name: FRAGMENT_HOME_TAG holds "HOME_FRAGMENT" and
     * FRAGMENT_WIRELESS_TITLE holds "WIRELESS_TITLE", so fragments must be looked up through the
     * constant.
     */
    public static final String FRAGMENT_MESH_MAP_TAG = "FRAGMENT_MESH_MAP_TAG";
    public static final String FRAGMENT_MESH_HOME_TAG = "FRAGMENT_MESH_HOME_TAG";
    public static final String FRAGMENT_WIRELESS_TITLE = "WIRELESS_TITLE";
    public static final String FRAGMENT_WIRELESS_NO_PASSWORD = "WIRELESS_NO_PASSWORD";
    public static final String FRAGMENT_KIDS_ERROR_TAG = "FRAGMENT_KIDS_ERROR_TAG";
    public static final String FRAGMENT_HOME_TAG = "HOME_FRAGMENT";
    public static final String FRAGMENT_ROUTER_MENU_TAG = "FRAGMENT_ROUTER_MENU";
    public static final String FRAGMENT_DEVICES_LIST_MENU_TAG = "DEVICES_LIST_MENU_TAG";
    public static final String FRAGMENT_KIDS_MENU_TAG = "FRAGMENT_KIDS_MENU_TAG";
    public static final String FRAGMENT_KIDS_INFO_TAG = "FRAGMENT_KIDS_INFO_TAG";
    public static final String FRAGMENT_INFO_TAG = "FRAGMENT_INFO";
    public static final String FRAGMENT_BCYBER_TAG = "FRAGMENT_BCYBER";
    public static final String FRAGMENT_FIDS_TAG = "FRAGMENT_FIDS";
    public static final String ACTION_INIT_MESH = "ACTION_INIT_MESH";
    public static final String ACTION_ADD_MESH = "ACTION_ADD_MESH";
    public static final String DEVICE_MAC_EXTRA = "DEVICE_MAC_EXTRA";
    public static final String ACTION_DEVICE_CHANGED = "ACTION_DEVICE_CHANGED";
    public static final String ACTION_PORT_DELETED = "ACTION_PORT_DELETED";
    public static final String ACTION_TIMEOUT_ERROR = "ACTION_TIMEOUT_ERROR";
    public static final String ACTION_CONNECTED = "ACTION_CONNECTED";
    public static final String ACTION_QR = "ACTION_QR";
    public static final String ACTION_SAM_REGISTER = "ACTION_SAM_REGISTER";
    public static final String ACTION_DEVICE_CONNECTED = "ACTION_DEVICE_CONNECTED";
    public static final String ACTION_DEVICE_DISCONNECTED = "ACTION_DEVICE_DISCONNECTED";
    public static final String ACTION_ROUTER_CONNECTED = "ACTION_ROUTER_CONNECTED";
    public static final String ACTION_ROUTER_DISCONNECTED = "ACTION_ROUTER_DISCONNECTED";
    public static final String ACTION_NETWORK_CONNECTED = "ACTION_NETWORK_CONNECTED";
    public static final String ACTION_NETWORK_DISCONNECTED = "ACTION_NETWORK_DISCONNECTED";
    public static final String APP_PID = "APP_PID";

    public static final int MESH_TIMEOUT_DELAY = 40000;
    /**
     * Equal to the HTTP status code for Not Found.
     */
    public static final int ERROR_CODE_NOT_FOUND = 404;
    /**
     * Declared as CharSequence, so assigning it to a String needs toString(); String.equals still
     * matches it because the instance is a String.
     */
    public static final CharSequence STRING_UNKNOWN_SSID = "unknown";
    public static final String PUSH_TOKEN = "PUSH_TOKEN";


    public static final int OK = 0;
    public static final int ERROR = -1;

    public static final String MENU_MESH = "mesh";
    public static final String MENU_KIDS = "menuKids";
    public static final String MENU_DEVICES = "MENU_DEVICES";
    public static final String MENU_ROUTER = "MENU_ROUTER";

    /**
     * Zone names are exact, case-sensitive strings such as "IoT", so comparisons with equals must
     * match the case.
     */
    public static final String ZONE_HOME = "Home";
    public static final String ZONE_GUEST = "Guest";
    public static final String ZONE_IOT = "IoT";

    public static final String ZONE_BLOCKED = "Blocked";
    public static final long WIFI_UPDATE_INTERVAL = 3000;
    /**
     * These are absolute endpoints, unlike the MeshApiCommand paths, which start with a slash and
     * carry no host.
     */
    public static final String VERIFY_ROUTER_URL = "https://router-api.example/api/login/VerifyApp";
    public static final String LOGGER_URL = "https://logger-api.example/api/data/SendData";
    public static final String LOAD_SERIAL_URL = "https://router-api.example/Api/login/GetSerialForApp";
    public static final int LOGIN_DAYS_INTEVAL = 365 ;
    public static final String LOG_TAG = "HomeRouterApp";

    /**
     * 1 to 65535 covers the usable TCP/UDP port numbers and leaves out port 0.
     */
    public static final int PORT_MIN_VALUE = 1;
    public static final int PORT_MAX_VALUE = 65535;
    public static final int PASSWORD_MAXLENGTH = 63;
    public static final int PASSWORD_MINLENGTH = 8;

    public static final String KEY_PUSH = "KEY_PUSH";
    public static final String KEY_FEEDS_COUNT = "KEY_FEEDS_COUNT" ;
    public static final String DEVICE_PUSH_ID = "DEVICE_PUSH_ID";

    public static final String SHARED_PREFERENSES_INDEX = "BE_SHARED";
    public static final String STORE_KEY_ALIAS = "bekey";
    public static final String IS_IN_BACKGROUND_KEY = "IS_IN_BACKGROUND_KEY" ;
    public static final String FRAGMENT_IN_HOME_LIST_TAG = "FRAGMENT_IN_HOME_LIST_TAG";
    public static final String FRAGMENT_SPEED_TEST_TAG = "SPEED_TEST_FRAGMENT";
    public static final String FRAGMENT_KIDS_PROFILES_LIST_TAG = "FRAGMENT_KIDS_PROFILES_LIST_TAG";
    public static final String WEB_ERROR_HEADER_KEY = "WEB_ERROR_HEADER_TEXT";
    public static final String WEB_ERROR_CONTENT_KEY = "WEB_ERROR_CONTENT_TEXT";
    public static final String KEY_LAST_ROUTER_CHECK_TIME = "KEY_LAST_ROUTER_CHECK_TIME";

    /**
     * Thirty names. boy_ and girl_ entries alternate from index 0 to 27, with boy_ at even
     * indices. Indices 28 and 29 are girl_15 and girl_16, so an index's parity shows the prefix
     * only below 28.
     */
    public static  String[] icons =  {"boy_01" , "girl_01" , "boy_02" , "girl_02", "boy_03",
            "girl_03","boy_04","girl_04","boy_05","girl_05","boy_06","girl_06","boy_07",
            "girl_07","boy_08","girl_08","boy_09","girl_09","boy_10","girl_10","boy_11","girl_11",
            "boy_12","girl_12","boy_13","girl_13","boy_14","girl_14","girl_15","girl_16"};

    public static final String MORE_CYBER_URL_EXTRA ="MORE_CYBER_URL_EXTRA" ;
    public static final String FROM_PUSH = "FROM_PUSH";
    public static final String IS_FROM_BACKGROUND_KEY = "IS_FROM_BACKGROUND_KEY";
    public static final String KEY_AUTHENTICATED = "KEY_AUTHENTICATED";

    /**
     * Router type values are plain strings and are compared with equals.
     */
    public static class RouterType {
        public static final String BE = "BE";
        public static final String BE2 = "BE2";
        public static final String BE3 = "BE3";
    }

    public enum KidsErrorState {
        Back,
        TryAgain
    }

    /**
     * Each preset carries a value from 1 to 4 that is one more than its ordinal(). For example,
     * teenager has ordinal 1 but getNumVal() 2, so the two numbers cannot be used in place of each
     * other.
     */
    public enum Presets {
        child(1),
        teenager(2),
        adult(3),
        def(4);

        private final int numVal;

        Presets(int numVal) {
            this.numVal = numVal;
        }


        public int getNumVal() {
            return numVal;
        }
    }


    public enum SamDeviceState {
        Online,
        Offline
    }

    public enum MessageType {
        ERROR,
        INFO,
        SUCCESS,
        WARNING
    }

    /**
     * This is an inner class, but its fields are compile-time constants, so they are read as
     * Constants.MeshApiCommand.X without an instance. Each %s is filled by String.format in order
     * of appearance.
     */
    public class MeshApiCommand {

        public static final String DEVICE = "/device";
        public static final String LOGIN = "/auth/token";
        public static final String FACTORY_RESET = "/operation/factory-reset";
        public static final String REBOOT = "/operation/reboot";
        public static final String TOPTOLOGY = "/mesh/topology";
        public static final String SMART_CONNECT = "/mesh/smart-connect";
        public static final String WLANS ="/wlans";
        /**
         * One placeholder: String.format(WLAN_DEAILS, "2") gives "/wlans/2".
         */
        public static final String WLAN_DEAILS = WLANS +"/%s";
        public static final String WLAN_CLIENTS =  WLANS + "/%s/clients";
        public static  final  String WLAN_GUESTS =  WLANS + "/%s/guests";
        public static final String WLAN_GUEST_DETAILS = WLAN_GUESTS +"/%s";
        /**
         * Built from two templates, so it has two placeholders: String.format(WLAN_GUEST_CLIENTS,
         * "a", "b") gives "/wlans/a/guests/b/clients".
         */
        public static final String WLAN_GUEST_CLIENTS =WLAN_GUEST_DETAILS + "/clients";
    }

}
