/*
 * Turns a JSON response string into an Envelope holding a Device by handing it to a Gson-backed
 * parser that has a custom Device deserializer registered. The outer class only forwards parse
 * calls. The companion builds the default Gson setup. DeviceDeserializer maps the device object's
 * JSON keys field by field, fills in some derived fields and falls back to classification when the
 * type code is Unknown. Any exception raised while reading a required key makes parse throw.
 */
package com.syrovik.samtools.WebSocket.Events.parse

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Misc.NetworkUtils
import com.syrovik.samtools.Objects.Device
import com.syrovik.samtools.Objects.Enums.DeviceType
import com.syrovik.samtools.Objects.Enums.NetworkInterface
import com.syrovik.samtools.Objects.Enums.ProtectionState
import com.syrovik.samtools.Objects.Enums.TrackingState
import com.syrovik.samtools.WebSocket.messages.Envelope
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Any parser of Envelope<Device> can be passed in, and parse adds nothing around it.
 */
public class DeviceResponseParser(
    public val gsonParser: ResponseParser<Envelope<Device>> = defaultParser()
) : ResponseParser<Envelope<Device>> {

    override fun parse(response: String): Envelope<Device> {
        return gsonParser.parse(response)
    }

    companion object {
        private fun defaultParser(): GsonResponseParser<Device> {
            val type = TypeToken.get(Device::class.java)
            // Registering the deserializer for Device::class.java makes Gson call it for the value
            // inside the envelope, while the Envelope wrapper itself is still read by reflection.
            val gson = GsonBuilder().registerTypeAdapter(Device::class.java, DeviceDeserializer()).create()
            return GsonResponseParser(type, gson)
        }
    }

    /**
     * Reads the element through org.json rather than Gson's tree, by turning it back into text and
     * parsing that as a JSONObject. getString and getInt throw JSONException when a key is absent,
     * so mac, zone, conn_type, pc, ipv4, device_id, hname, dname, sig_str, policy_state,
     * is_tracked and device_type are required. Keys checked with has are optional and leave the
     * Device's own values.
     */
    class DeviceDeserializer : JsonDeserializer<Device> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Device {
            val jsonString = json?.toString() ?: ""
            val obj = JSONObject(jsonString)
            val tmp = Device()
            tmp.mac = obj.getString("mac")
            tmp.zone = obj.getString("zone")
            // Each rate and counter is optional and read as an Int.
            if (obj.has("tx_bytes_persec")) tmp.tx_bytes_persec = obj.getInt("tx_bytes_persec")
            if (obj.has("rx_bytes_persec")) tmp.rx_bytes_persec = obj.getInt("rx_bytes_persec")
            if (obj.has("tx_packets_persec")) tmp.tx_packets_persec = obj.getInt("tx_packets_persec")
            if (obj.has("rx_packets_persec")) tmp.rx_packets_persec = obj.getInt("rx_packets_persec")
            if (obj.has("tx_bytes")) tmp.tx_bytes = obj.getInt("tx_bytes")
            if (obj.has("rx_bytes")) tmp.rx_bytes = obj.getInt("rx_bytes")
            if (obj.has("tx_packets")) tmp.tx_packets = obj.getInt("tx_packets")
            if (obj.has("rx_packets")) tmp.rx_packets = obj.getInt("rx_packets")
            if (obj.has("tx_rate")) tmp.tx_rate = obj.getInt("tx_rate")
            if (obj.has("rx_rate")) tmp.rx_rate = obj.getInt("rx_rate")
            if (tmp.zone === "DECT") {
                tmp.zone = tmp.zone
            }
            if (tmp.hostname === "light bulb") {
                tmp.zone = tmp.zone
            }
            // Only a zone equal to IoT sets isIoT; other zones leave it at the Device default.
            if (tmp.zone == "IoT") {
                tmp.isIoT = true
            }
            tmp.networkInterface = NetworkInterface.valueOf(obj.getInt("conn_type"))
            // pc is a string flag: only the text 1 enables parental control, and anything else,
            // including 0, disables it.
            tmp.isParentalControlEnabled = obj.getString("pc") == "1"
            // Unlike pc, is_av_enforced is optional; when it is absent the endpoint protection
            // flag keeps its Device default.
            if (obj.has("is_av_enforced")) {
                val isEnforced = obj.getString("is_av_enforced")
                if (isEnforced != null) {
                    tmp.isEndpointProtectionEnabled = isEnforced == "1"
                }
            }
            tmp.ip = obj.getString("ipv4")
            // Every array entry is copied in order into ipv6; without the key, ipv6 is not
            // assigned.
            if (obj.has("ipv6s")) {
                val ipv6feild = obj.getJSONArray("ipv6s")
                val tmpipstrs: MutableList<String> = ArrayList()
                if (ipv6feild != null) {
                    for (i in 0 until ipv6feild.length()) {
                        val ip = ipv6feild.getString(i)
                        tmpipstrs.add(ip)
                    }
                }
                tmp.ipv6 = tmpipstrs.toTypedArray<String>()
            }
            if (obj.has("sugg_name")) {
                val suggestedNameField = obj.getString("sugg_name")
                tmp.suggName = suggestedNameField
                if (suggestedNameField != null) {
                    // Comma-separated: vendor, class, product, model, OS version
                    val vals = suggestedNameField.split(",").toTypedArray()
                    // At least five fields are needed, and with fewer only suggName is stored.
                    // Fields past the fifth are ignored, values are not trimmed, and N/A becomes
                    // an empty string, so v,c,p,m,N/A yields vendor v and an empty os_version.
                    if (vals.size > 4) {
                        tmp.vendor = if (vals[0] == "N/A") "" else vals[0]
                        tmp.deviceClass = if (vals[1] == "N/A") "" else vals[1]
                        tmp.deviceProduct = if (vals[2] == "N/A") "" else vals[2]
                        tmp.deviceModel = if (vals[3] == "N/A") "" else vals[3]
                        tmp.os_version = if (vals[4] == "N/A") "" else vals[4]
                    }
                }
            }
            tmp.cloudID = obj.getString("device_id")
            tmp.hostname = obj.getString("hname")
            tmp.displayName = obj.getString("dname")
            tmp.signalStrength = obj.getInt("sig_str")
            tmp.protectionState = ProtectionState.valueOf(obj.getInt("policy_state"))
            tmp.trackingState = TrackingState.valueOf(obj.getInt("is_tracked"))
            tmp.type = DeviceType.valueOf(obj.getInt("device_type"))
            // Classification runs only for the Unknown type and only after every other field has
            // been set.
            if (tmp.type === DeviceType.Unknown) {
                NetworkUtils.classifyDevice(tmp)
            }
            return tmp
        }
    }
}
