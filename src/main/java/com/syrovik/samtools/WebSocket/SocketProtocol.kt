/*
 * Holds wire constants as compile-time values inside nested companion objects, so callers reach
 * them as SocketProtocol.Commands.LIST_DEVICES and similar.
 */
package com.syrovik.samtools.WebSocket

class SocketProtocol {
    /**
     * Numeric socket codes, named only by their value.
     */
    class SocketCodes {
        companion object {
            const val CODE_101 = 101
            const val CODE_103 = 103
        }
    }

    /**
     * Command names placed in RPC requests. In DeviceSocketDataSource, getOnlineMacs sends
     * LIST_DEVICES and queryDevices sends QUERY_DEVICE. The strings must match what the agent
     * expects, so renaming a value changes the request sent.
     */
    class Commands {
        companion object {
            const val CHECK_CONNECTIVITY = "check_connectivity"
            const val APP_REGISTER_BEGIN = "app_register_begin"
            const val APP_REGISTER = "app_register"
            const val APP_LOGIN = "app_login"
            const val ADD_PORT_FORWARDING = "add_port_forwarding"
            const val DELETE_PORT_FORWARDING = "delete_port_forwarding"
            const val QUERY_PORT_FORWARDING = "query_port_forwarding"
            const val VERSION = "version"
            const val LIST_DEVICES = "list_devices"
            const val QUERY_DEVICE = "query_device"
            const val PLATFORM = "platform"
            const val SET_ROUTER_SETTINGS = "set_router_settings"
            const val GET_ROUTER_SETTINGS = "get_router_settings"
            const val SET_WIFI_CHANNEL = "set_wifi_channel"
            const val GET_WIFI_CHANNEL = "get_wifi_channel"
            const val SET_WIFI_PWD = "set_wifi_pwd"
            const val GET_WIFI_PWD = "get_wifi_pwd"
            const val SET_WIFI_CREDS = "set_wifi_creds"
            const val SET_PPP_CREDS = "set_ppp_creds"
            const val SET_PPP_USER = "set_ppp_user"
            const val GET_PPP_USER = "get_ppp_user"
            const val SET_PPP_PASS = "set_ppp_pass"
            const val GET_PPP_PASS = "get_ppp_pass"
            const val SET_SSID = "set_ssid"
            const val GET_SSID = "get_ssid"
        }

    }
    /**
     * Numeric error codes, each named by its own value, with the numbering gaps exactly as
     * declared.
     */
    class ErrorCodes {
        companion object {
            const val CODE_0 = 0
            const val CODE_1 = 1
            const val CODE_2 = 2
            const val CODE_3 = 3
            const val CODE_4 = 4
            const val CODE_5 = 5
            const val CODE_6 = 6
            const val CODE_9 = 9
            const val CODE_11 = 11
            const val CODE_999 = 999
        }
    }
}
