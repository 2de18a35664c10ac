/*
 * Routes SAM operations through one object: most ISam methods pass their arguments unchanged to
 * the instance from Sam.getInstance(), and the web socket event callbacks go through a second
 * field obtained the same way. A few helpers adapt Device and Feed objects to the mac- and
 * id-based calls, and map raw registered devices and raw feeds into app models. Mesh operations go
 * through the web socket's router API. Fetching registered devices starts a poller seeded with the
 * fetched list, and its callbacks push additions, connections and disconnections into Sam. Pairing
 * logs in through a serial-token registration repository and stores the returned credentials,
 * which getAuthToken reads back.
 */
package com.syrovik.samtools

import android.text.TextUtils
import com.syrovik.samtools.Annotations.Nullable
import com.syrovik.samtools.Misc.DeviceMapper
import com.syrovik.samtools.Objects.BandwidthEntry
import com.syrovik.samtools.Objects.Credentials
import com.syrovik.samtools.Objects.Device
import com.syrovik.samtools.Objects.Enums.ProtectionState
import com.syrovik.samtools.Objects.Enums.PushState
import com.syrovik.samtools.Objects.Enums.TrackingState
import com.syrovik.samtools.Objects.Feed
import com.syrovik.samtools.Objects.PortForwardingRule
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.Objects.WifiData
import com.syrovik.samtools.Objects.feed.mapper.FeedMapper
import com.syrovik.samtools.Objects.feed.FeedOrdering
import com.syrovik.samtools.Objects.feed.FeedQueryParams
import com.syrovik.samtools.SamCloud.DeviceManager
import com.syrovik.samtools.SamCloud.FeedManager
import com.syrovik.samtools.SamCloud.PushManager
import com.syrovik.samtools.SamCloud.SamCloud
import com.syrovik.samtools.WebSocket.SamWebSocket
import com.syrovik.samtools.WebSocket.response.mesh.Mesh
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient
import com.syrovik.samtools.cache.ServiceContainer
import com.syrovik.samtools.devices.polling.DeviceListPoller
import com.syrovik.samtools.repository.registration.RegistrationRepository
import com.syrovik.samtools.repository.registration.model.CredentialType
import com.syrovik.samtools.repository.registration.model.CredentialsParams
import com.syrovik.samtools.network.entities.PlanInfo
import com.syrovik.samtools.network.entities.ResponseBodyForLists
import com.syrovik.samtools.network.raw_enteties.feed.FeedRaw
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import com.syrovik.samtools.services.ParentalControlService

/**
 * Gateway to the capabilities and services of SAM; most calls are delegated to [Sam].
 */
@Deprecated("")
object SamSellaria: ISam, SamWebSocket.SamEventListener {
    
    /**
     * Target of every request-style ISam override below, from connect and getWifiSSID to validate.
     */
    private val sam: Sam = Sam.getInstance()
    /**
     * Target of the event callbacks (connection, bandwidth, device and internet changes); it is
     * filled by the same Sam.getInstance() call as sam.
     */
    private val events: Sam = Sam.getInstance()

    private const val TAG = "SamSellaria"
    
    // Services
    private val pairing: RegistrationRepository = ServiceContainer.createValidationRepository(CredentialType.SERIAL_TOKEN)
    /**
     * Turns each FeedRaw that survives the dismissed filter in getAllFeeds into a Feed.
     */
    private val feedMapper = FeedMapper()
    /**
     * Converts RegisteredDevice entries to Device, both for the device list result and for every
     * poller callback.
     */
    private val deviceMapper = DeviceMapper()
    /**
     * Used by getAllFeeds to fetch feeds and by deleteFeeds to delete them by id.
     */
    private val feeds = ServiceContainer.createFeedAggregator()
    /**
     * Written only after a successful pairWithToken and read by getAuthToken.
     */
    private val credentials: CredentialsRepository = ServiceContainer.createCredentialsRepository()
    /**
     * Each mesh method reaches the router through getRouterApi() on this socket.
     */
    private val webSocket = ServiceContainer.getSamWebSocket()
    
    /**
     * Each callback maps the RegisteredDevice to a Device and reports it to Sam with
     * SamError.none(), so poller events always reach listeners as successes.
     */
    private val deviceSync = DeviceListPoller(ServiceContainer.createDeviceRepository(), object : DeviceListPoller.DeviceListener {
        override fun onDeviceAdded(newDevice: RegisteredDevice) {
            val device = deviceMapper.toDevice(newDevice)
            Sam.getInstance().onDeviceChanged(device, SamError.none())
        }
        
        override fun onDeviceDisconnected(newDevice: RegisteredDevice) {
            val device = deviceMapper.toDevice(newDevice)
            // Only the MAC of the mapped device is passed on for a disconnect, not the whole
            // device.
            Sam.getInstance().onDeviceDisconnected(device.mac, SamError.none())
        }
        
        override fun onDeviceConnected(newDevice: RegisteredDevice) {
            val device = deviceMapper.toDevice(newDevice)
            Sam.getInstance().onDeviceConnected(device, SamError.none())
        }
        
    })
    
    /**
     * Seeds the poller with the list already fetched, passing true as the first argument of start.
     */
    fun syncDevices(initialList: List<RegisteredDevice>) {
        deviceSync.start(true, initialList)
    }

    /**
     * Listeners
     */
    interface Listeners {

        /**
         * Callback shape with a non-null Device list, unlike DeviceManager's variant that carries
         * raw registered devices.
         */
        interface GetRegisteredDevice {
            fun onRegisteredDevicesFetched(success: Boolean, devices: List<Device>, error: SamError)
        }

    }

    /**
     * mesh
     */
    fun addMesh(serial: String, listener: SamListener<Boolean?>) {
        // The serial and listener go to the router API unchanged; the listener receives the
        // Boolean result.
        webSocket.getRouterApi().addMesh(serial, listener)
    }

    @Deprecated("")
    fun changeDeviceDisplayName(device: Device, newDisplayName: String?,
                                listener: SamWebSocket.Listeners.ChangeDeviceDisplayName) {
        // Adapts the result: the updated display name returned by updateDisplayName is dropped,
        // and only success and error reach the caller.
        updateDisplayName(device.mac, newDisplayName, object : DeviceManager.Listeners.UpdateDisplayName {
            override fun onDisplayNameUpdate(success: Boolean, displayName: String?, error: SamError?) {
                listener.onChangeDeviceDisplayName(success, error)
            }
        })
    }

    @Deprecated("")
    fun changeDevicePolicy(device: Device, originalState: ProtectionState,
                           listener: SamWebSocket.Listeners.ChangeDevicePolicy) {
        // The requested state is true exactly when originalState is Enabled. For example, Enabled
        // with a reported true gives true, and any other state with a reported false also gives
        // true.
        updateCyberProtection(device.mac,
                originalState == ProtectionState.Enabled, object : DeviceManager.Listeners.UpdateCyberProtection {
            override fun onUpdateCyberProtection(response: Boolean, error: SamError?) {
                // Success when the reported protection state matches the requested one
                val result = originalState == ProtectionState.Enabled && response
                        || originalState != ProtectionState.Enabled && !response
                listener.onChangeDevicePolicy(result, error)
            }
        })
    }

    @Deprecated("")
    fun changeDeviceZone(device: Device, zone: String?,
                         listener: DeviceManager.Listeners.UpdateDeviceZone?) {
        // Only the MAC and IPv4 address are copied from the Device; every other RegisteredDevice
        // field keeps its default.
        val registeredDevice = RegisteredDevice(mac=device.mac)
        registeredDevice.ipv4 = device.ip
        Sam.getInstance().changeDeviceZone(registeredDevice, zone, listener)
    }

    @Deprecated("")
    fun deleteDevice(device: Device,
                     listener: DeviceManager.Listeners.DeleteDeviceByID) {
        // Uses the device MAC as the id for deletion.
        Sam.getInstance().deleteDeviceByID(device.mac, listener)
    }

    @Deprecated("")
    fun deleteFeeds(feeds: ArrayList<Feed>, listener: FeedManager.Listeners.Delete) {
        // Keeps the list order and any duplicate ids, because each feed adds its id once.
        val feedIds = ArrayList<Long>(feeds.size)
        for (feed in feeds) {
            feedIds.add(feed.id)
        }

        SamSellaria.feeds.deleteFeeds(feedIds, object : SamListener<Boolean> {
            override fun onResult(success: Boolean?, e: SamError?) {
                listener.onDelete(success!!, e)
            }
        })
    }

    @Deprecated("")
    fun deletePFRules(device: Device, rules: ArrayList<PortForwardingRule>?,
                      listener: SamWebSocket.Listeners.DeletePFRules?) {
        // Forwards by MAC to the override further down, which passes the request to sam.
        deletePFRules(device.mac, rules, listener)
    }

    /**
     * devices
     */
    fun getAllDevicesIncludingOffline_v2(listener: SamWebSocket.Listeners.GetAllDevices) {
        // Passing null as the MAC list leaves the choice of devices to Sam.getRegisteredDevices.
        getRegisteredDevices(null, object : DeviceManager.Listeners.GetRegisteredDevice {
            override fun onRegisteredDevicesFetched(success: Boolean, devices: MutableList<RegisteredDevice>?, error: SamError?) {
                // The caller gets a mapped list only when success is true and a list came back. In
                // every other case it gets null with the error.
                if (devices != null && success) {
                    val list = java.util.ArrayList<Device>()
                    for (registeredDevice in devices) {
                        list.add(deviceMapper.toDevice(registeredDevice))
                    }
                    listener.onGetAllDevices(list, error)
                } else {
                    listener.onGetAllDevices(null, error)
                }
                // The poller starts whenever a list is present, even if success was false.
                if (devices != null) {
                    syncDevices(devices)
                }
            }
        })
    }

    @Deprecated("")
    fun getAllFeeds(listener: FeedManager.Listeners.Get?) {
        // Requests the category without parental feeds.
        getAllFeeds(false, listener)
    }

    fun getAuthToken(): String {
        val credentials = credentials.getCredentials()
        // A missing credentials object or a missing field becomes an empty string, which leads to
        // the empty-token branch.
        val samId = credentials?.samID ?: ""
        val samPassword = credentials?.samPwd ?: ""
        // Either part empty yields an empty token. Otherwise the two parts are joined with a
        // colon, for example id "a" and password "b" give "a:b".
        return if (TextUtils.isEmpty(samId) || TextUtils.isEmpty(samPassword)) {
            ""
        } else samId + ":" + samPassword
    }

    fun getMeshClients(serial: String, listener: SamListener<List<MeshClient>?>) {
        webSocket.getRouterApi().listMeshClients(serial, listener)
    }

    fun getMeshList(listener: SamListener<List<Mesh>?>) {
        webSocket.getRouterApi().listMeshes(listener)
    }

    fun pairWithToken(serial: String, token: String, listener: Sam.Listeners.PairWithToken) {
        // Serial and token become the login parameters of the serial-token registration
        // repository.
        val credentialsSam = CredentialsParams(serial=serial, token=token)
        pairing.login(credentialsSam, object : SamListener<Credentials?> {
            override fun onResult(credentials: Credentials?, e: SamError?) {
                // Success means the error equals SamError.none(); a null error therefore counts as
                // failure.
                var success = e == SamError.none()
                if (success) {
                    // Credentials are saved before the listener runs, so code reacting to onPaired
                    // can already read them through getAuthToken.
                    SamSellaria.credentials.saveCredentials(credentials!!)
                }
                listener.onPaired(success, e)
            }
        })
    }

    @Deprecated("")
    fun queryPFRules(device: Device, listener: SamWebSocket.Listeners.QueryPFRules?) {
        // Forwards by MAC to the queryPFRules override, which goes to sam.
        queryPFRules(device.mac, listener)
    }

    fun removeMesh(serial: String, listener: SamListener<Boolean?>) {
        webSocket.getRouterApi().removeMesh(serial, listener)
    }

    fun setMeshName(serial: String, newName: String, listener: SamListener<Boolean?>) {
        // Sends the serial and new name to the router API as given.
        webSocket.getRouterApi().setMeshName(serial, newName, listener)
    }

    @Deprecated("")
    fun setPFRules(device: Device, rules: ArrayList<PortForwardingRule>?,
                   listener: SamWebSocket.Listeners.SetPFRules?) {
        // Forwards by MAC to the setPFRules override below.
        setPFRules(device.mac, rules, listener)
    }

    @Deprecated("")
    fun getAllFeeds(allowParentalFeed: Boolean, listener: FeedManager.Listeners.Get?) {

        // Exactly one category is requested. The flag chooses between SellariaWithParental and Sellaria.
        val feedTypes = if (allowParentalFeed) listOf(FeedManager.FeedCategory.SellariaWithParental) else listOf(FeedManager.FeedCategory.Sellaria)
        
        // Asks for the last 30 days, page 1 with up to 50 entries, sorted by severity ascending
        // and then by timestamp, newest first.
        val params = FeedQueryParams.Builder(feedTypes)
            .lastDays(30)
            .pageIndex(1)
            .pageSize(50)
            .feedOrdering(listOf(FeedOrdering.SEVERITY_ASCENDING, FeedOrdering.TIMESTAMP_DESCENDING))
            .build()

        feeds.fetchFeeds(params, object : SamListener<FeedResponse> {

            override fun onResult(response: FeedResponse, error: SamError?) {
                
                // The response wraps a list body, and a missing body or list is treated like an
                // error.
                val resultRaw: ResponseBodyForLists<FeedRaw>? = response.results
                val rawFeeds = resultRaw?.results
                // A null list or any error other than SamError.none() reports failure with a null
                // list.
                if (rawFeeds == null || error != SamError.none()) {
                    listener?.onGetAll(false, null, error)
                    return
                }

                // Dismissed feeds are filtered out after the page is fetched, so a full page of 50
                // may return fewer than 50 feeds.
                val nonDismissFeeds = rawFeeds.filter { raw -> !raw.dismissed }

                // Sized to the filtered count, because each remaining raw feed maps to exactly one
                // Feed.
                val result = ArrayList<Feed>(nonDismissFeeds.size)
                for (raw in nonDismissFeeds) {
                    result.add(feedMapper.map(raw))
                }

                // On this path the error passed on equals SamError.none().
                listener?.onGetAll(true, result, error)
            }
            
        })
    }

    /**
     * Listener registration goes to sam, while the event callbacks below are sent on through
     * events.
     */
    override fun addListener(listener: Sam.Listeners.Events?) {
        sam.addListener(listener)
    }

    override fun changeDeviceZone(
        device: RegisteredDevice?,
        zone: String?,
        listener: DeviceManager.Listeners.UpdateDeviceZone?
    ) {
        sam.changeDeviceZone(device, zone, listener)
    }

    override fun checkAppVersionSupport(
        version: String?,
        listener: SamCloud.Listeners.CheckAppVersionSupport?
    ) {
        sam.checkAppVersionSupport(version, listener)
    }

    override fun connect() {
        sam.connect()
    }

    /**
     * Connection-state changes from the web socket are passed on through events unchanged.
     */
    override fun connection(samState: SamWebSocket.SamState?, error: SamError?) {
        events.connection(samState, error)
    }

    override fun deleteDeviceByID(
        deviceId: String?,
        listener: DeviceManager.Listeners.DeleteDeviceByID?
    ) {
        sam.deleteDeviceByID(deviceId, listener)
    }

    override fun deletePFRules(
        mac: String?,
        rules: ArrayList<PortForwardingRule>?,
        listener: SamWebSocket.Listeners.DeletePFRules?
    ) {
        sam.deletePFRules(mac, rules, listener)
    }

    override fun disconnect() {
        sam.disconnect()
    }

    override fun dismissAllFeed(listener: SamCloud.Listeners.DeleteFeed?) {
        sam.dismissAllFeed(listener)
    }

    override fun dismissFeedForCategory(
        categories: MutableList<FeedManager.FeedCategory>?,
        listener: FeedManager.Listeners.Delete?
    ) {
        sam.dismissFeedForCategory(categories, listener)
    }

    override fun dismissFeeds(
        feedIds: MutableList<Long>?,
        listener: FeedManager.Listeners.Delete?
    ) {
        sam.dismissFeeds(feedIds, listener)
    }

    override fun getAllZones(listener: DeviceManager.Listeners.GetAllZones?) {
        sam.getAllZones(listener)
    }

    override fun getChildAppVerificationCode(
        mac: String?,
        antiVirus: Boolean,
        parentalControl: Boolean,
        plan: String?,
        listener: DeviceManager.Listeners.GetChildAppVerificationCode?
    ) {
        sam.getChildAppVerificationCode(
            mac,
            antiVirus,
            parentalControl,
            plan,
            listener
        )
    }

    override fun getChildDeviceStatus(
        mac: String?,
        listener: DeviceManager.Listeners.GetChildDeviceStatus?
    ) {
        sam.getChildDeviceStatus(mac, listener)
    }

    override fun getDeviceTypeList(listener: DeviceManager.Listeners.GetDeviceTypesList?) {
        sam.getDeviceTypeList(listener)
    }

    override fun getFeed(
        params: FeedQueryParams?,
        listener: SamCloud.Listeners.GetFeed?
    ) {
        sam.getFeed(params, listener)
    }

    override fun getInternetState(listener: SamWebSocket.Listeners.GetInternetState?) {
        sam.getInternetState(listener)
    }

    override fun getPPPPassword(listener: SamWebSocket.Listeners.GetPPPPassword?) {
        sam.getPPPPassword(listener)
    }

    override fun getPPPUser(listener: SamWebSocket.Listeners.GetPPPUser?) {
        sam.getPPPUser(listener)
    }

    /**
     * Returns whatever Sam's parentalControlService holds, which may be null.
     */
    override fun getParentalControlService(): ParentalControlService? {
        return sam.parentalControlService
    }

    override fun getPushState(listener: PushManager.Listeners.GetPushState?) {
        sam.getPushState(listener)
    }

    /**
     * Called with null by getAllDevicesIncludingOffline_v2; both the MAC list and the listener are
     * passed on unchanged.
     */
    override fun getRegisteredDevices(
        @Nullable macs: ArrayList<String>?,
        listener: DeviceManager.Listeners.GetRegisteredDevice?
    ) {
        sam.getRegisteredDevices(macs, listener)
    }

    override fun getRouterModel(listener: SamWebSocket.Listeners.GetRouterModel?) {
        sam.getRouterModel(listener)
    }

    override fun getSamVersion(listener: SamWebSocket.Listeners.GetSamVersion?) {
        sam.getSamVersion(listener)
    }

    override fun getTrackStatus(listener: PushManager.Listeners.GetTrackStatus?) {
        sam.getTrackStatus(listener)
    }

    override fun getUserPlan(listener: SamListener<PlanInfo>?) {
        sam.getUserPlan(listener)
    }

    override fun getWifiChannel(listener: SamWebSocket.Listeners.GetWifiChannel?) {
        sam.getWifiChannel(listener)
    }

    override fun getWifiPassword(listener: SamWebSocket.Listeners.GetWifiPassword?) {
        sam.getWifiPassword(listener)
    }

    override fun getWifiSSID(listener: SamWebSocket.Listeners.GetWifiSSID?) {
        sam.getWifiSSID(listener)
    }

    override fun getWifiState(listener: SamWebSocket.Listeners.GetWifiState?) {
        sam.getWifiState(listener)
    }

    /**
     * Reads Sam's isPaired property on each call; nothing is cached here.
     */
    override fun isPaired(): Boolean {
        return sam.isPaired
    }

    /**
     * Bandwidth entries are passed on through events, including a null list together with its
     * error.
     */
    override fun onBandwidthDataArrived(
        data: ArrayList<BandwidthEntry>?,
        error: SamError?
    ) {
        events.onBandwidthDataArrived(data, error)
    }

    override fun onDeviceChanged(
        device: Device?,
        error: SamError?
    ) {
        events.onDeviceChanged(device, error)
    }

    override fun onDeviceConnected(
        device: Device?,
        error: SamError?
    ) {
        events.onDeviceConnected(device, error)
    }

    /**
     * Carries only a MAC; the poller's disconnect callback also uses this shape when it calls Sam.
     */
    override fun onDeviceDisconnected(mac: String?, error: SamError?) {
        events.onDeviceDisconnected(mac, error)
    }

    override fun onRouterInternetConnectionChange(
        isConnected: Boolean?,
        error: SamError?
    ) {
        events.onRouterInternetConnectionChange(isConnected, error)
    }

    override fun queryPFRules(
        mac: String?,
        listener: SamWebSocket.Listeners.QueryPFRules?
    ) {
        sam.queryPFRules(mac, listener)
    }

    override fun registerForPush(
        token: String?,
        listener: SamCloud.Listeners.RegisterForPush?
    ) {
        sam.registerForPush(token, listener)
    }

    override fun removeListener(listener: Sam.Listeners.Events?) {
        sam.removeListener(listener)
    }

    /**
     * Registration SMS requests go to sam; the validate method at the end of the object sends the
     * phone number and pin code.
     */
    override fun sendSMSForRegistration(listener: SamWebSocket.Listeners.OnRegistrationSMSSent?) {
        sam.sendSMSForRegistration(listener)
    }

    override fun setPFRules(
        mac: String?,
        rules: ArrayList<PortForwardingRule>?,
        listener: SamWebSocket.Listeners.SetPFRules?
    ) {
        sam.setPFRules(mac, rules, listener)
    }

    override fun setPPPCredentials(
        username: String?,
        password: String?,
        listener: SamWebSocket.Listeners.SetPPPCredentials?
    ) {
        sam.setPPPCredentials(username, password, listener)
    }

    override fun setPPPPassword(
        password: String?,
        listener: SamWebSocket.Listeners.SetPPPPassword?
    ) {
        sam.setPPPPassword(password, listener)
    }

    override fun setPPPUser(
        username: String?,
        listener: SamWebSocket.Listeners.SetPPPUser?
    ) {
        sam.setPPPUser(username, listener)
    }

    override fun setPushState(state: PushState?, listener: PushManager.Listeners.SetPushState?) {
        sam.setPushState(state, listener)
    }

    override fun setTrackState(
        device: Device?,
        state: TrackingState?,
        listener: PushManager.Listeners.SetTrackState?
    ) {
        // The Device is passed unchanged here, unlike the deprecated helpers that reduce a Device
        // to its MAC.
        sam.setTrackState(device, state, listener)
    }

    override fun setWifiChannel(
        channels: WifiData.Channel?,
        listener: SamWebSocket.Listeners.SetWifiChannel?
    ) {
        sam.setWifiChannel(channels, listener)
    }

    override fun setWifiCreds(
        wifiPassword: WifiData.Encryption?,
        ssid: WifiData.SSID?,
        listener: SamWebSocket.Listeners.SetWifiCreds?
    ) {
        sam.setWifiCreds(wifiPassword, ssid, listener)
    }

    override fun setWifiPassword(
        wifiPassword: WifiData.Encryption?,
        listener: SamWebSocket.Listeners.SetWifiPassword?
    ) {
        sam.setWifiPassword(wifiPassword, listener)
    }

    override fun setWifiSSID(ssid: WifiData.SSID?, listener: SamWebSocket.Listeners.SetWifiSSID?) {
        sam.setWifiSSID(ssid, listener)
    }

    override fun setWifiState(state: WifiData.State?, listener: SamWebSocket.Listeners.SetWifiState?) {
        sam.setWifiState(state, listener)
    }

    /**
     * Unpairing is delegated to sam; the credentials saved by pairWithToken are not touched here.
     */
    override fun unPair() {
        sam.unPair()
    }

    override fun unpairEndPointApp(
        deviceStatusId: String?,
        listener: DeviceManager.Listeners.UnpairEndPointApp?
    ) {
        sam.unpairEndPointApp(deviceStatusId, listener)
    }

    override fun updateChildDeviceConfig(
        mac: String?,
        av: Boolean,
        pc: Boolean,
        plan: String?,
        listener: DeviceManager.Listeners.EditChildDeviceStatus?
    ) {
        sam.updateChildDeviceConfig(
            mac,
            av,
            pc,
            plan,
            listener
        )
    }

    override fun updateCyberProtection(
        mac: String?,
        newCyberProtectionState: Boolean,
        listener: DeviceManager.Listeners.UpdateCyberProtection?
    ) {
        // The changeDevicePolicy helper calls this method with the boolean derived from
        // ProtectionState.
        sam.updateCyberProtection(mac, newCyberProtectionState, listener)
    }

    override fun updateDeviceType(
        mac: String?,
        typeId: Int,
        listener: DeviceManager.Listeners.UpdateDeviceType?
    ) {
        sam.updateDeviceType(mac, typeId, listener)
    }

    override fun updateDisplayName(
        mac: String?,
        displayName: String?,
        listener: DeviceManager.Listeners.UpdateDisplayName?
    ) {
        // Called by changeDeviceDisplayName, whose adapter drops the returned display name.
        sam.updateDisplayName(mac, displayName, listener)
    }

    override fun updateTokenUsingUUID(
        tokenToUpdate: String?,
        listener: PushManager.Listeners.UpdateTokenUsingUUID?
    ) {
        sam.updateTokenUsingUUID(tokenToUpdate, listener)
    }

    /**
     * Phone number and pin code go to sam unchanged; the result arrives through the Validate
     * listener.
     */
    override fun validate(
        phone: String?,
        pinCode: String?,
        listener: SamWebSocket.Listeners.Validate?
    ) {
        sam.validate(phone, pinCode, listener)
    }
}
