/*
 * Reads and writes router Wi-Fi settings as named RPC calls over the socket connection. Every
 * public method first checks for stored credentials and, if there are none, answers the listener
 * at once with a logged-out error and sends nothing. Otherwise it builds an RpcRequest with a
 * fresh id, pairs it with a Gson type token for the expected reply model and hands both to a
 * PendingRequest on the current connection. The reply reaches a private callback that turns the
 * model into a WifiData value or a success flag for the caller's listener.
 */
package com.syrovik.samtools.wifi

import com.google.gson.reflect.TypeToken
import com.syrovik.samtools.Objects.Enums.WifiChannelType_24_GHz
import com.syrovik.samtools.Objects.Enums.WifiChannelType_5_GHz
import com.syrovik.samtools.Objects.Enums.WifiEncryptionType
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.Objects.WifiData
import com.syrovik.samtools.SamListener
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.model.PendingRequest
import com.syrovik.samtools.WebSocket.model.request.RpcRequest
import com.syrovik.samtools.WebSocket.model.request.SsidRequest
import com.syrovik.samtools.WebSocket.model.request.WifiChannels
import com.syrovik.samtools.WebSocket.model.request.WifiCredentials
import com.syrovik.samtools.WebSocket.model.request.WifiSecurity
import com.syrovik.samtools.WebSocket.model.request.WifiState
import com.syrovik.samtools.WebSocket.rpc.settings.ChannelConfig
import com.syrovik.samtools.WebSocket.rpc.settings.DualSsid
import com.syrovik.samtools.WebSocket.rpc.settings.EmptySettings
import com.syrovik.samtools.WebSocket.rpc.settings.WifiToggles
import com.syrovik.samtools.WebSocket.rpc.settings.WirelessBands
import com.syrovik.samtools.repository.credentials.CredentialsRepository

/**
 * socketOwnerProvider is invoked once per request, so each send goes to whichever connection it
 * returns at that moment.
 */
class WifiSettingsRepository(
    private val socketOwnerProvider: () -> SamConnection,
    private val idGenerator: IdGenerator,
    private val credentialsRepository: CredentialsRepository
) {

    /**
     * Reads the 2.4 and 5 GHz channels; without credentials the listener gets null plus a
     * logged-out error.
     */
    fun getWifiChannel(listener: SamListener<WifiData.Channel>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val request = RpcRequest(
            "get_wifi_channel",
            emptyList<Any>(),
            idGenerator.nextId()
        )
        // The token's class must match PendingRequest's type argument and the callback's input
        // type, since all three describe the same reply model.
        val typeToken = TypeToken.get(ChannelConfig::class.java)
        val pendingRequest = PendingRequest<ChannelConfig>(
            socketOwnerProvider(),
            request,
            typeToken,
            ChannelCallback(listener)
        )
        pendingRequest.send()
    }

    /**
     * Reads both bands' passwords and encryption types through the get_wifi_pwd call.
     */
    fun getWifiEncryption(listener: SamListener<WifiData.Encryption>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val request = RpcRequest(
            "get_wifi_pwd",
            emptyList<Any>(),
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(WirelessBands::class.java)
        val pendingRequest = PendingRequest<WirelessBands>(
            socketOwnerProvider(),
            request,
            typeToken,
            EncryptionCallback(listener)
        )
        pendingRequest.send()
    }

    /**
     * Reads the SSIDs of both bands in one call.
     */
    fun getWifiSsid(listener: SamListener<WifiData.SSID>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val request = RpcRequest(
            "get_ssid",
            emptyList<Any>(),
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(DualSsid::class.java)
        val pendingRequest = PendingRequest<DualSsid>(
            socketOwnerProvider(),
            request,
            typeToken,
            SsidCallback(listener)
        )
        pendingRequest.send()
    }

    /**
     * The state comes from the general router settings call, and only the two band on/off toggles
     * are used from the reply.
     */
    fun getWifiState(listener: SamListener<WifiData.State>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(null, SamError.loggedOut())
            return
        }

        val request = RpcRequest(
            "get_router_settings",
            ArrayList<Any>(),
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(WifiToggles::class.java)
        val pendingRequest = PendingRequest<WifiToggles>(
            socketOwnerProvider(),
            request,
            typeToken,
            StateCallback(listener)
        )
        pendingRequest.send()
    }

    /**
     * Setters answer false with a logged-out error when there are no credentials; otherwise true
     * only when a reply body was parsed.
     */
    fun setWifiChannel(channels: WifiData.Channel, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        // The call takes a one-element parameter list holding a single object; a band with no
        // selected channel is passed as a null field rather than dropped.
        val params = ArrayList<Any?>()
        params.add(
            WifiChannels(
                channels.channel_24?.rawValue,
                channels.channel_5?.rawValue
            )
        )

        val request = RpcRequest(
            "set_wifi_channel",
            params,
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(EmptySettings::class.java)
        val pendingRequest = PendingRequest<EmptySettings>(
            socketOwnerProvider(),
            request,
            typeToken,
            SetChannelCallback(listener)
        )
        pendingRequest.send()
    }

    fun setWifiCredentials(
        data: WifiData.Encryption,
        ssid: WifiData.SSID,
        listener: SamListener<Boolean>
    ) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        val params = ArrayList<Any?>()
        // Only the 2.4 GHz SSID, password and encryption are sent. The encryption type goes as its
        // enum ordinal, so the first WifiEncryptionType constant is sent as 0 and reordering the
        // enum changes every value sent.
        params.add(WifiCredentials(ssid.ssid_24g, data.pwd24G, data.encryptionType24G.ordinal))

        val request = RpcRequest(
            "set_wifi_creds",
            params,
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(EmptySettings::class.java)
        val pendingRequest = PendingRequest<EmptySettings>(
            socketOwnerProvider(),
            request,
            typeToken,
            SetCredentialsCallback(listener)
        )
        pendingRequest.send()
    }

    fun setWifiPassword(data: WifiData.Encryption, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }
        val params = java.util.ArrayList<Any?>()
        // As in setWifiCredentials, only the 2.4 GHz values are sent and the encryption type is
        // sent as its ordinal.
        params.add(WifiSecurity(data.pwd24G, data.encryptionType24G.ordinal))

        val request = RpcRequest(
            "set_wifi_pwd",
            params,
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(EmptySettings::class.java)
        val pendingRequest = PendingRequest<EmptySettings>(
            socketOwnerProvider(),
            request,
            typeToken,
            SetPasswordCallback(listener)
        )
        pendingRequest.send()
    }

    fun setWifiSsid(ssid: WifiData.SSID, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        val params = ArrayList<Any?>()
        // Only ssid_24g is sent; a 5 GHz name in the argument is ignored.
        params.add(SsidRequest(ssid.ssid_24g))

        val request = RpcRequest(
            "set_ssid",
            params,
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(EmptySettings::class.java)
        val pendingRequest = PendingRequest<EmptySettings>(
            socketOwnerProvider(),
            request,
            typeToken,
            SetSsidCallback(listener)
        )
        pendingRequest.send()
    }

    fun setRouterState(state: WifiData.State, listener: SamListener<Boolean>) {
        if (credentialsRepository.getCredentials() == null) {
            listener.onResult(false, SamError.loggedOut())
            return
        }

        val params = java.util.ArrayList<Any?>()
        // Both band toggles are sent together, so a caller changing one band must pass the current
        // value of the other.
        params.add(
            WifiState(
                state.state24G,
                state.state5G
            )
        )

        val request = RpcRequest(
            "set_router_settings",
            params,
            idGenerator.nextId()
        )

        val typeToken = TypeToken.get(EmptySettings::class.java)
        val pendingRequest = PendingRequest<EmptySettings>(
            socketOwnerProvider(),
            request,
            typeToken,
            SetStateCallback(listener)
        )
        pendingRequest.send()
    }

    /**
     * Always hands a Channel to the listener, even on failure; with a null reply both bands keep
     * whatever WifiData.Channel() starts with and the error is forwarded.
     */
    private class ChannelCallback(
        private val samListener: SamListener<WifiData.Channel>
    ) : SamListener<ChannelConfig> {

        override fun onResult(value: ChannelConfig?, error: SamError?) {
            val channel = WifiData.Channel()

            if (value != null) {
                // A 2.4 GHz channel of "0" stands for automatic selection
                channel.channel_24 = if (value.channel24 == "0") {
                    WifiChannelType_24_GHz.Auto
                } else {
                    WifiChannelType_24_GHz.valueOfRaw(value.channel24)
                }
                // The 5 GHz value has no special case for "0" and goes straight to valueOfRaw.
                channel.channel_5 = WifiChannelType_5_GHz.valueOfRaw(value.channel5)
            }

            samListener.onResult(channel, error)
        }
    }

    private class EncryptionCallback(
        private val samListener: SamListener<WifiData.Encryption>
    ) : SamListener<WirelessBands> {

        /**
         * With a null reply an untouched Encryption object is passed on together with the error.
         */
        override fun onResult(value: WirelessBands?, error: SamError?) {
            val encryption = WifiData.Encryption()

            if (value != null) {
                // A missing band or missing encryption field is passed to valueOf as -1, and the
                // password for that band stays null.
                encryption.encryptionType24G = WifiEncryptionType.valueOf(value.data24?.encryption?: -1)
                encryption.pwd24G = value.data24?.pass

                encryption.encryptionType5G = WifiEncryptionType.valueOf(value.data5?.encryption?: -1)
                encryption.pwd5G = value.data5?.pass
            }

            samListener.onResult(encryption, error)
        }
    }

    private class SsidCallback(
        private val samListener: SamListener<WifiData.SSID>
    ) : SamListener<DualSsid> {

        /**
         * Both SSIDs are copied as received, including nulls; a null reply leaves the defaults of
         * WifiData.SSID().
         */
        override fun onResult(value: DualSsid?, error: SamError?) {
            val ssid = WifiData.SSID()
            if (value != null) {
                ssid.ssid_24g = value.ssid24
                ssid.ssid_5g = value.ssid5
            }
            samListener.onResult(ssid, error)
        }
    }

    private class StateCallback(
        private val samListener: SamListener<WifiData.State>
    ) : SamListener<WifiToggles> {

        /**
         * A null reply yields State(false, false), so only the error argument separates a failed
         * read from both radios being off.
         */
        override fun onResult(response: WifiToggles?, error: SamError?) {

            if (response != null) {
                val state = WifiData.State(response.wifi24On, response.wifi5On)
                samListener.onResult(state, error)
            } else {
                samListener.onResult(WifiData.State(false, false), error)
            }
        }
    }

    /**
     * Success means a parsed EmptySettings body arrived; the error is forwarded unchanged. The
     * setter callbacks below use the same mapping.
     */
    private class SetChannelCallback(
        private val samListener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {

        override fun onResult(value: EmptySettings?, error: SamError?) {
            samListener.onResult(value != null, error)
        }
    }

    private class SetCredentialsCallback(
        private val samListener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {

        /**
         * Serves setWifiCredentials, whose request carries only the 2.4 GHz SSID, password and
         * encryption type.
         */
        override fun onResult(value: EmptySettings?, error: SamError?) {
            samListener.onResult(value != null, error)
        }
    }

    private class SetPasswordCallback(
        private val samListener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {

        /**
         * Serves setWifiPassword; the flag depends only on a reply body being present.
         */
        override fun onResult(value: EmptySettings?, error: SamError?) {
            samListener.onResult(value != null, error)
        }
    }

    private class SetSsidCallback(
        private val samListener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {

        /**
         * Serves setWifiSsid with the same body-present rule.
         */
        override fun onResult(value: EmptySettings?, error: SamError?) {
            samListener.onResult(value != null, error)
        }
    }

    private class SetStateCallback(
        private val samListener: SamListener<Boolean>
    ) : SamListener<EmptySettings> {

        /**
         * Serves setRouterState; since the flag is just value != null, a reply that brings both a
         * body and an error reports true alongside that error.
         */
        override fun onResult(value: EmptySettings?, error: SamError?) {
            samListener.onResult(value != null, error)
        }
    }
}
