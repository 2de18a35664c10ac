/*
 * Gson body with the same keys as PortMapping: mac as "addr", both ports, "rule_name" and
 * "protocol".
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class PortRule(@SerializedName("addr")val mac: String,
               @SerializedName("internal_port")val internalPort: Int,
               @SerializedName("external_port") val externalPort: Int,
               @SerializedName("rule_name") val ruleName: String,
               @SerializedName("protocol") val protocol: String)
