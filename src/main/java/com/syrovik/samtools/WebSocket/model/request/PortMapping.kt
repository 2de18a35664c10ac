/*
 * Gson body that ties a device address to internal and external ports, a rule name and a protocol,
 * under snake_case JSON keys.
 */
package com.syrovik.samtools.WebSocket.model.request

import com.google.gson.annotations.SerializedName

class PortMapping(@SerializedName("addr")val mac: String,
               @SerializedName("internal_port")val internalPort: Int,
               @SerializedName("external_port") val externalPort: Int,
                @SerializedName("rule_name") val ruleName: String,
                  @SerializedName("protocol") val protocol: String)
