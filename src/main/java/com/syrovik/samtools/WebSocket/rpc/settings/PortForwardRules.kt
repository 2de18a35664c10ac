/*
 * Gson-mapped port-forwarding settings: a device MAC address plus a nullable list of nested
 * PortRule entries.
 */
package com.syrovik.samtools.WebSocket.rpc.settings

import com.google.gson.annotations.SerializedName

class PortForwardRules(
    @SerializedName("mac_addr")
    val macAddr: String? = null,
    @SerializedName("rules")
    val rules: List<PortRule>? = null
){
    /**
     * One forwarding rule: internal and external port numbers, a rule name and an integer protocol
     * code.
     */
    class PortRule(
        @SerializedName("internal_port")
        val internalPort: Int,
        @SerializedName("external_port")
        val externalPort: Int,
        @SerializedName("rule_name")
        val ruleName: String,
        @SerializedName("protocol")
        val protocol: Int
    )
}
