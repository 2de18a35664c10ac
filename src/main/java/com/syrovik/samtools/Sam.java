/*
 * Process-wide facade behind ISam that splits each request by destination. Router and Wi-Fi
 * settings, PPP and port-forwarding calls pass straight to the SamWebSocket singleton, while cloud
 * work (registration, devices, zones, feed, push, tracking, plans, versions) goes to repositories
 * built once from ServiceContainer in the private constructor. The class also registers itself as
 * the socket's event listener and relays every socket event to its own set of Listeners.Events.
 * Pairing state is simply whether the credential repository holds credentials: validate() stores
 * them on a successful login and unPair() clears them, and several methods send remote
 * registration logs only while unpaired.
 */
package com.syrovik.samtools;

import com.syrovik.samtools.Misc.AppPreferences;
import com.syrovik.samtools.Misc.SamLogger;
import com.syrovik.samtools.Objects.BandwidthEntry;
import com.syrovik.samtools.Objects.Credentials;
import com.syrovik.samtools.Objects.Enums.PushState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.PortForwardingRule;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.Objects.WifiData;
import com.syrovik.samtools.Objects.feed.FeedQueryParams;
import com.syrovik.samtools.SamCloud.DeviceManager;
import com.syrovik.samtools.SamCloud.FeedManager;
import com.syrovik.samtools.SamCloud.PushManager;
import com.syrovik.samtools.SamCloud.SamCloud;
import com.syrovik.samtools.WebSocket.SamWebSocket;
import com.syrovik.samtools.WebSocket.messages.responses.SupportContact;
import com.syrovik.samtools.auth.AuthMethod;
import com.syrovik.samtools.cache.ServiceContainer;
import com.syrovik.samtools.agent.AgentCredentials;
import com.syrovik.samtools.data.child.ChildDeviceRepository;
import com.syrovik.samtools.repository.credentials.CredentialsRepository;
import com.syrovik.samtools.repository.auth.CredentialsSource;
import com.syrovik.samtools.repository.auth.HttpCredentialsSource;
import com.syrovik.samtools.devices.DeviceRepository;
import com.syrovik.samtools.devicetypes.DeviceTypeRepository;
import com.syrovik.samtools.zones.ZoneRepository;
import com.syrovik.samtools.repository.feed.FeedRepository;
import com.syrovik.samtools.deviceplan.DevicePlanRepository;
import com.syrovik.samtools.push.PushStateManager;
import com.syrovik.samtools.push.PushTokenManager;
import com.syrovik.samtools.repository.registration.RegistrationRepository;
import com.syrovik.samtools.repository.registration.model.CredentialType;
import com.syrovik.samtools.repository.registration.model.CredentialsParams;
import com.syrovik.samtools.repository.tracking.DeviceTrackingRepository;
import com.syrovik.samtools.version.VersionChecker;
import com.syrovik.samtools.network.entities.PlanInfo;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;
import com.syrovik.samtools.services.ParentalControlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class Sam implements SamWebSocket.SamEventListener, ISam {
    private static final String TAG = Sam.class.getSimpleName();
    /**
     * Created lazily on the first getInstance() call and kept for the life of the process.
     */
    private static Sam instance;

    private final SamWebSocket webSocket;
    private final RegistrationRepository registrationService;
    private final CredentialsRepository credentialStore;
    private final ZoneRepository zoneService;
    private final FeedRepository feedManager;
    private final VersionChecker appVersionService;
    private final DeviceRepository deviceService;
    private final DevicePlanRepository userPlanService;
    private final DeviceTrackingRepository trackingService;
    private final DeviceTypeRepository deviceTypeService;
    private final ChildDeviceRepository childDeviceService;
    private final PushStateManager pushService;
    /**
     * Pairing state captured once in the constructor; connection() uses it for the Authenticated
     * log, while the Open and Close logs re-check isPaired() on each event.
     */
    private boolean wasPaired;

    /**
     * A set, so adding the same listener twice has no effect and one remove() detaches it;
     * notification order follows HashSet iteration, not insertion. The set is iterated directly
     * during fan-out, so listeners must not add or remove listeners from inside a callback.
     */
    private HashSet<Listeners.Events> listeners;
    /**
     * Built on first request in getParentalControlService() and then reused.
     */
    private ParentalControlService parentalControlService;

    private Sam() {
        webSocket = SamWebSocket.getInstance();
        ServiceContainer container = ServiceContainer.INSTANCE;
        // The registration repository is fixed to one credential type for the object's lifetime,
        // derived from the compile-time AUTH_MODE.
        registrationService = container.createValidationRepository(
                AppConfig.AUTH_MODE == AuthMethod.AGENT_CREDENTIALS
                    ? CredentialType.AGENT_CREDENTIALS
                    : CredentialType.JWT
        );
        credentialStore = container.createCredentialsRepository();
        zoneService = container.createDeviceCatalogRepository();
        feedManager = container.createFeedAggregator();
        appVersionService = container.createVersionRepository();
        deviceService = container.createDeviceRepository();
        userPlanService = container.createDevicePlanRepository();
        trackingService = container.createDeviceTrackingRepository();
        deviceTypeService = container.createCatalogRepository();
        childDeviceService = container.createDevicesRepository();
        pushService = container.createPushStateManager();

        listeners = new HashSet<>();
        // Must follow the credentialStore assignment, because isPaired() reads that repository.
        wasPaired = isPaired();
        // Registered last, so socket events can only reach this object after every repository
        // field is set.
        webSocket.addListener(this);
    }

    public static Sam getInstance() {
        if (instance == null)
            instance = new Sam();
        return instance;
    }

    @Override
    public void addListener(Listeners.Events listener) {
        listeners.add(listener);
    }

    @Override
    public void changeDeviceZone(RegisteredDevice mac, String zoneStr, DeviceManager.Listeners.UpdateDeviceZone listen) {
        // setDeviceZone takes the zone before the device, the reverse of this method's parameter
        // order.
        deviceService.setDeviceZone(zoneStr, mac,  listen::onUpdateDeviceZone);
    }

    @Override
    public void checkAppVersionSupport(String currentVersion, SamCloud.Listeners.CheckAppVersionSupport listen) {
        // The repository's callback lacks the requested version, so the lambda passes
        // currentVersion back alongside the result.
        appVersionService.checkVersionUpdate(
                currentVersion, (version, error) ->
                        listen.onCheckAppVersionSupport(currentVersion, version, error)
        );
    }

    @Override
    public void connect() {
        // Connecting goes through the socket's credential refresh; resulting state changes are
        // reported back through connection(), which fans them out to listeners.
        webSocket.refreshCredentials();
    }

    @Override
    public void disconnect() {
        webSocket.disconnect();
    }

    /**
     * Listeners are notified before any logging. Example: with no stored credentials, an Open
     * event sends "Connected to agent (Unpaired)". The Authenticated log instead depends on
     * wasPaired, so it still fires once credentials have been saved in a process that started
     * unpaired.
     */
    @Override
    public void connection(SamWebSocket.SamState connectionState, SamError samError) {
        for (Listeners.Events listener : listeners) {
            listener.connection(connectionState, samError);
        }
        if (connectionState == SamWebSocket.SamState.Open && !isPaired()) {
            SamLogger.RemoteLogSender.sendLog(
                    "Connected to agent (Unpaired)",
                    SamLogger.RemoteLogSender.LogCategory.Registration
            );
        }
        if (connectionState == SamWebSocket.SamState.Close && !isPaired()) {
            SamLogger.RemoteLogSender.sendLog(
                    "Disconnected from agent (Unpaired)",
                    SamLogger.RemoteLogSender.LogCategory.Registration);
        }
        if (connectionState == SamWebSocket.SamState.Authenticated && wasPaired == false) {
            SamLogger.RemoteLogSender.sendLog(
                    "Authenticated - Registration Done (Unpaired)",
                    SamLogger.RemoteLogSender.LogCategory.Registration
            );
        }
    }

    @Override
    public void onBandwidthDataArrived(ArrayList<BandwidthEntry> values, SamError samError) {
        // Each socket event below is relayed unchanged, data and error together, to every
        // registered listener.
        for (Listeners.Events listener : listeners) {
            listener.onBandwidthDataArrived(values, samError);
        }
    }

    @Override
    public void onDeviceChanged(com.syrovik.samtools.Objects.Device deviceChanged, SamError samError) {
        for (Listeners.Events listener : listeners) {
            listener.onDeviceChanged(deviceChanged, samError);
        }
    }

    @Override
    public void onDeviceConnected(com.syrovik.samtools.Objects.Device deviceConnected, SamError samError) {
        for (Listeners.Events listener : listeners) {
            listener.onDeviceConnected(deviceConnected, samError);
        }
    }

    @Override
    public void onDeviceDisconnected(String mac, SamError samError) {
        for (Listeners.Events listener : listeners) {
            listener.onDeviceDisconnected(mac, samError);
        }
    }

    @Override
    public void onRouterInternetConnectionChange(Boolean info, SamError samError) {
        for (Listeners.Events listener : listeners) {
            listener.onRouterInternetConnectionChange(info, samError);
        }
    }

    @Override
    public void queryPFRules(String gatewayMac, SamWebSocket.Listeners.QueryPFRules callback) {
        // Port-forwarding and PPP calls pass the caller's callback through to the socket, which
        // answers it directly.
        webSocket.queryPortForwardingRules(gatewayMac, callback);
    }

    @Override
    public void registerForPush(String token, SamCloud.Listeners.RegisterForPush listen) {
        // The push token travels as the uuid argument of updateTokenUsingUUID. Success needs both
        // the success flag and SamError.none(); otherwise the identifier reported back is replaced
        // with "" while the original error is kept.
        updateTokenUsingUUID(token, (success, uuid1, error) -> {
            if (!success || !SamError.none().equals(error)) {
                listen.onRegisterForPush(false, "", error);
            } else {
                listen.onRegisterForPush(true, uuid1, error);
            }
        });
    }

    @Override
    public void removeListener(Listeners.Events listener) {
        listeners.remove(listener);
    }

    @Override
    public void sendSMSForRegistration(SamWebSocket.Listeners.OnRegistrationSMSSent listen) {
        // On SamError.none() the caller gets the phone postfix from the returned SupportContact;
        // on any other error it gets false and "".
        registrationService.register(new SamListener<SupportContact>() {
            @Override
            public void onResult(SupportContact samResult, SamError samError) {
                if (samError.equals(SamError.none())) {
                    listen.onRegistrationSMSSent(true, samResult.getPhonePostFix(), samError);
                } else {
                    listen.onRegistrationSMSSent(false,"", samError);
                }
            }
        });
        // Pairing is checked right after starting the request, before the callback is guaranteed
        // to have run.
        if (!isPaired()) {
            SamLogger.RemoteLogSender.sendLog(
                    "Begin Registration (Unpaired)",
                    SamLogger.RemoteLogSender.LogCategory.Registration
            );
        }
    }

    @Override
    public void setPFRules(String gatewayMac, ArrayList<PortForwardingRule> params, SamWebSocket.Listeners.SetPFRules listen) {
        webSocket.setPortForwardingRules(gatewayMac, params, listen);
    }

    @Override
    public void setPPPCredentials(String gatewayMac, String password, SamWebSocket.Listeners.SetPPPCredentials callback) {
        webSocket.setPppCredentials(gatewayMac, password, callback);
    }

    @Override
    public void setPPPPassword(String gatewayMac, SamWebSocket.Listeners.SetPPPPassword callback) {
        webSocket.setPppPassword(gatewayMac, callback);
    }

    @Override
    public void setPPPUser(String gatewayMac, SamWebSocket.Listeners.SetPPPUser callback) {
        webSocket.setPppUser(gatewayMac, callback);
    }

    @Override
    public void setWifiChannel(WifiData.Channel channel, SamWebSocket.Listeners.SetWifiChannel callback) {
        // Wi-Fi setters forward unchanged to the socket with the caller's callback.
        webSocket.setWifiChannel(channel, callback);
    }

    @Override
    public void setWifiCreds(WifiData.Encryption encryption, WifiData.SSID ssid, SamWebSocket.Listeners.SetWifiCreds callback) {
        webSocket.setWifiCredentials(encryption, ssid, callback);
    }

    @Override
    public void setWifiPassword(WifiData.Encryption encryption, SamWebSocket.Listeners.SetWifiPassword callback) {
        webSocket.setWifiPassword(encryption, callback);
    }

    @Override
    public void setWifiSSID(WifiData.SSID ssid, SamWebSocket.Listeners.SetWifiSSID callback) {
        webSocket.setWifiSsid(ssid, callback);
    }

    @Override
    public void setWifiState(WifiData.State state, SamWebSocket.Listeners.SetWifiState callback) {
        webSocket.setWifiState(state, callback);
    }

    /**
     * Clears the installation UUID, phone, credentials and serial. Once credentialStore is
     * cleared, isPaired() returns false. The socket stays connected and listeners are not
     * notified.
     */
    @Override
    public void unPair() {
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.clearInstallationUuid();
        appPreferences.savePhone(null);
        credentialStore.clear();
        appPreferences.saveSerial(null);
    }

    @Override
    public void unpairEndPointApp(String mac, DeviceManager.Listeners.UnpairEndPointApp upea) {
        // The method reference adapts the repository callback to the caller's listener interface.
        childDeviceService.unpairEndPointApp(mac, upea::onUnpairEndPointApp);
    }

    @Override
    public void updateChildDeviceConfig(String mac, boolean trueIsOn, boolean recurring, String action, DeviceManager.Listeners.EditChildDeviceStatus listener) {
        // trueIsOn, recurring and action pass through to updatePolicy unchanged.
        deviceService.updatePolicy(mac, trueIsOn, recurring, action, listener::onEditChildDeviceStatus);
    }

    @Override
    public void updateCyberProtection(String mac, boolean setActions, DeviceManager.Listeners.UpdateCyberProtection upcp) {
        deviceService.setProtected(mac, setActions, upcp::onUpdateCyberProtection);
    }

    @Override
    public void updateDeviceType(String mac, int deviceType, DeviceManager.Listeners.UpdateDeviceType callback) {
        // Success is derived from the error alone: equal to SamError.none() means true. The error
        // description is also passed on as a separate argument.
        deviceService.registerDevice(
                mac, deviceType,
                (resultMAC, error) ->
                        callback.onDeviceTypeUpdate(error.equals(SamError.none()), error.description, resultMAC, error)
        );
    }

    @Override
    public void updateDisplayName(String mac, String displayName, DeviceManager.Listeners.UpdateDisplayName callback) {
        // Here success comes from the repository, not from the error, and the error description is
        // forwarded separately.
        deviceService.renameDevice(mac, displayName,
                (success, error) -> callback.onDisplayNameUpdate(success, error.description, error)
        );
    }

    @Override
    public void updateTokenUsingUUID(String uuid, PushManager.Listeners.UpdateTokenUsingUUID callback) {
        // Credentials supply the customer id (samID), so this only works after validate() has
        // saved them.
        Credentials credentials = credentialStore.getCredentials();
        if (credentials != null) {
            String customerId = credentials.samID;
            // A new PushTokenManager is created for each call rather than kept as a field.
            PushTokenManager pushTokenManager = ServiceContainer.INSTANCE.createPushTokenManager();
            // Sends the stored installation UUID, the caller's value as the token and the customer
            // id; the callback echoes the caller's value back as the identifier.
            pushTokenManager.updatePushToken2(
                    AppPreferences.instance.getInstallationUuid(),
                    uuid,
                    customerId, (success, error) -> callback.updateTokenUsingUUID(success, uuid, error)
            );
        } else {
            // Without stored credentials, no request is made and the caller immediately gets
            // false, "" and updateTokenFailed().
            callback.updateTokenUsingUUID(false, "", SamError.updateTokenFailed());
        }

    }

    @Override
    public void validate(String phoneNumber, String pinCode, SamWebSocket.Listeners.Validate callback) {
        // Login sends the phone number and PIN, and the credentials are saved only when both
        // conditions hold. Example: error none but samID "" gives success false and nothing is
        // stored, so isPaired() stays false. Any other error is passed back as is.
        registrationService.login(
                new CredentialsParams(phoneNumber, pinCode),
                (credentials, error) -> {
                    boolean success = false;
                    if (error.equals(SamError.none()) && !credentials.samID.isEmpty()){
                        credentialStore.saveCredentials(credentials);
                        success = true;
                    }
                    callback.onValidate(success, error);
                });
        // Like sendSMSForRegistration, the log is based on the pairing state when the login
        // starts.
        if (!isPaired()) {
            SamLogger.RemoteLogSender.sendLog(
                    "Verifying pinCode (Unpaired)",
                    SamLogger.RemoteLogSender.LogCategory.Registration
            );
        }
    }

    @Override
    public boolean isPaired() {
        // Pairing means only that stored credentials are non-null; their contents are not checked.
        return credentialStore.getCredentials() != null;
    }

    /**
     * Listener contracts: Events adds onWrongCert to the socket event callbacks, and DemoAgent
     * receives the outcome of getDemoAgent().
     */
    public interface Listeners extends SamWebSocket.Listeners, SamCloud.Listeners {

    public interface PairWithToken {
        void onPaired(boolean success, SamError error);
    }

        interface Events extends SamWebSocket.SamEventListener {

            void onWrongCert();
        }

        interface DemoAgent {

            void onResult(AgentCredentials credentials);

            void onFailure(Throwable error);
        }
    }

    @Override
    public void getAllZones(DeviceManager.Listeners.GetAllZones callback) {
        // The zone collection is copied into a new ArrayList before it reaches the caller.
        zoneService.fetchZones((zoneDevices, error) -> callback.onGetAllZones(new ArrayList<>(zoneDevices), error));
    }

    @Override
    public void getChildAppVerificationCode(String macAddress, boolean isBlackListProfile, boolean isAppStarted, String sendingAppversion, DeviceManager.Listeners.GetChildAppVerificationCode callback) {
        // Success is derived from SamError.none(); the four request arguments pass through
        // unchanged.
        childDeviceService.getAppVerificationCode(
                macAddress, isBlackListProfile, isAppStarted, sendingAppversion, (response, error) ->
                        callback.onGetChildAppVerificationCode(error.equals(SamError.none()), response, error)
        );
    }

    @Override
    public void getChildDeviceStatus(String macAddress, DeviceManager.Listeners.GetChildDeviceStatus callback) {
        // wasSent is the repository's result value and is forwarded next to the derived success
        // flag.
        childDeviceService.getChildDeviceStatus(
                macAddress, (wasSent, error) ->
                        callback.onGetChildDeviceStatus(error.equals(SamError.none()), wasSent, error)
        );
    }

    /**
     * Uses a fresh HttpCredentialsSource outside ServiceContainer; the fetched AgentCredentials go
     * only to the listener and are not saved, so pairing state is unchanged.
     */
    public void getDemoAgent(final Listeners.DemoAgent listen) {
        new HttpCredentialsSource().fetch(new CredentialsSource.FetchListener() {
            @Override
            public void onResult(AgentCredentials result) {
                listen.onResult(result);
            }

            @Override
            public void onFailure(Throwable error) {
                listen.onFailure(error);
            }
        });
    }

    @Override
    public void getDeviceTypeList(DeviceManager.Listeners.GetDeviceTypesList callback) {
        // Success is derived from the error; the device type list is forwarded as received.
        deviceTypeService.fetchDeviceTypes(
                (deviceTypeArrayList, error) -> callback.onGetDeviceTypesList(error.equals(SamError.none()), deviceTypeArrayList, error)
        );
    }

    @Override
    public void getFeed(FeedQueryParams queryParams, SamCloud.Listeners.GetFeed callback) {
        // Query parameters and results pass through the feed repository without change.
        feedManager.fetchFeeds(queryParams, callback::onFeedFetched);
    }

    @Override
    public void getInternetState(SamWebSocket.Listeners.GetInternetState callback) {
        webSocket.getInternetState(callback);
    }

    @Override
    public void getPPPPassword(SamWebSocket.Listeners.GetPPPPassword callback) {
        webSocket.getPppPassword(callback);
    }

    @Override
    public void getPPPUser(SamWebSocket.Listeners.GetPPPUser callback) {
        webSocket.getPppUser(callback);
    }

    @Override
    public void getPushState(PushManager.Listeners.GetPushState callback) {
        // The push state is forwarded together with a success flag derived from the error.
        pushService.getPushState2((pushState, error) -> callback.onGetPushState(error.equals(SamError.none()), pushState, error));
    }

    @Override
    public void getRegisteredDevices(ArrayList<String> macs, DeviceManager.Listeners.GetRegisteredDevice callback) {
        // A null or empty MAC list fetches all devices; a non-empty list fetches only those MACs.
        // Both paths report success the same way.
        if (macs != null && macs.size() > 0) {
            deviceService.getDevicesByMacs(macs, (devices, error) -> callback.onRegisteredDevicesFetched(error.equals(SamError.none()), devices, error));
        } else {
            deviceService.getDevices((devices, error) -> callback.onRegisteredDevicesFetched(error.equals(SamError.none()), devices, error));
        }
    }

    @Override
    public void getRouterModel(SamWebSocket.Listeners.GetRouterModel callback) {
        webSocket.getRouterModel(callback);
    }

    @Override
    public void getSamVersion(SamWebSocket.Listeners.GetSamVersion callback) {
        webSocket.getSamVersion(callback);
    }

    @Override
    public void setTrackState(com.syrovik.samtools.Objects.Device device, TrackingState state, PushManager.Listeners.SetTrackState callback) {
        // Only device.mac is used, so device must be non-null.
        trackingService.setTrackState(device.mac, state, callback::onSetTrackState);
    }

    @Override
    public void setPushState(PushState pushState, PushManager.Listeners.SetPushState listen) {
        // The requested push state is passed to the push repository; its callback goes straight to
        // the caller.
        pushService.setPushState2(pushState, listen::onSetPushState);
    }

    @Override
    public void getTrackStatus(PushManager.Listeners.GetTrackStatus callback) {
        // On success the track states are copied into a new HashMap. On any error the caller gets
        // false and an empty map, never null.
        trackingService.fetchTrackStates((trackStates, error) -> {
            if (error.equals(SamError.none())){
                callback.onGetTrackStatus(true, new HashMap<>(trackStates), error);
            } else {
                callback.onGetTrackStatus(false, new HashMap<>(), error);
            }
        } );
    }
    @Override
    public void getUserPlan(SamListener<PlanInfo> listener){
        // The caller's listener is handed to the plan repository unchanged.
        userPlanService.fetchPlan(listener);
    }

    @Override
    public void getWifiChannel(SamWebSocket.Listeners.GetWifiChannel callback) {
        // Wi-Fi getters forward the caller's callback to the socket unchanged.
        webSocket.getWifiChannel(callback);
    }

    @Override
    public void getWifiPassword(SamWebSocket.Listeners.GetWifiPassword callback) {
        webSocket.getWifiPassword(callback);
    }

    @Override
    public void getWifiSSID(SamWebSocket.Listeners.GetWifiSSID callback) {
        webSocket.getWifiSsid(callback);
    }

    @Override
    public void getWifiState(SamWebSocket.Listeners.GetWifiState callback) {
        webSocket.getWifiState(callback);
    }

    @Override
    public void dismissAllFeed(SamCloud.Listeners.DeleteFeed callback) {
        // Each feed removal below goes to the feed repository and reports through the caller's
        // onDelete.
        feedManager.deleteAllFeeds(callback::onDelete);
    }

    @Override
    public void dismissFeedForCategory(List<FeedManager.FeedCategory> feedCategoryList, FeedManager.Listeners.Delete callback) {
        feedManager.deleteByCategories(feedCategoryList, callback::onDelete);
    }

    @Override
    public void dismissFeeds(List<Long> feedIds, FeedManager.Listeners.Delete callback) {
        feedManager.deleteFeeds(feedIds, callback::onDelete);
    }

    @Override
    public void deleteDeviceByID(String deviceId, DeviceManager.Listeners.DeleteDeviceByID callback) {
        // Removal is keyed by device id, not by MAC like the other device calls.
        deviceService.removeDevice(deviceId, callback::onDeleteDevice);
    }

    @Override
    public void deletePFRules(String target, ArrayList<PortForwardingRule> rules, SamWebSocket.Listeners.DeletePFRules callback) {
        // Deleting rules is forwarded like querying and setting them, with the target and rule
        // list unchanged.
        webSocket.deletePortForwardingRules(target, rules, callback);
    }

    @Override
    public ParentalControlService getParentalControlService() {
        // Created through ServiceContainer on first use and cached, so every caller shares one
        // service instance.
        if (parentalControlService == null) {
            parentalControlService = ServiceContainer.INSTANCE.createParentalControlService();
        }
        return parentalControlService;
    }
}
