/*
 * Front object for router operations: most public methods pass a listener method reference to one
 * of the repositories built in the constructor, and the reply reaches the caller through that
 * callback. The connection manager taken from ServiceContainer reports state changes. These start
 * or stop the internet poller and are then sent to every registered SamEventListener, along with
 * bandwidth and router-internet updates. Some wifi and PPP operations first fetch the router
 * version and only go ahead when it passes SamUtils.isVersionAtLeast. A shared instance comes from
 * getInstance.
 */
package com.syrovik.samtools.WebSocket;

import android.util.Log;

import com.syrovik.samtools.AppConfig;
import com.syrovik.samtools.Misc.SamUtils;
import com.syrovik.samtools.Objects.BandwidthEntry;
import com.syrovik.samtools.Objects.Credentials;
import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.ConnectionState;
import com.syrovik.samtools.Objects.PortForwardingRule;
import com.syrovik.samtools.Objects.Router;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.Objects.WifiData;
import com.syrovik.samtools.UrlManager;
import com.syrovik.samtools.WebSocket.ids.IdGenerator;
import com.syrovik.samtools.WebSocket.ids.RandomIdGenerator;
import com.syrovik.samtools.cache.ServiceContainer;
import com.syrovik.samtools.repository.bandwidth.BandwidthRepository;
import com.syrovik.samtools.repository.credentials.CredentialsRepository;
import com.syrovik.samtools.meshes.MeshRepository;
import com.syrovik.samtools.repository.platform.PlatformInfoRepository;
import com.syrovik.samtools.portforwarding.PortForwardingRepository;
import com.syrovik.samtools.ppp.PppManager;
import com.syrovik.samtools.routers.RouterPoller;
import com.syrovik.samtools.routers.RouterRepository;
import com.syrovik.samtools.repository.version.VersionRepository;
import com.syrovik.samtools.wifi.WifiSettingsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for calling functions on a router
 */

public class SamWebSocket {
    /**
     * Connection manager shared through ServiceContainer; its gatewayConnection and
     * proxyConnection feed bandwidth data, and its activeConnection is used for MAC queries.
     */
    public final SoftSwitch manager;
    private final static String TAG = "SamWebSocket";
    /**
     * Built on the first getInstance call.
     */
    private static SamWebSocket instance;
    /**
     * Every entry receives each manager state change, bandwidth update and router-internet change,
     * in the order it was added.
     */
    private ArrayList<SamEventListener> listeners = new ArrayList<>();
    private final MeshRepository routerApi;
    private final WifiSettingsRepository wifiApi;
    private final VersionRepository versionApi;
    private final PlatformInfoRepository modelApi;
    private final PortForwardingRepository pfApi;
    private final BandwidthRepository bandwidthApi;
    private final PppManager pppApi;
    private final RouterRepository internetApi;
    /**
     * Started when the manager reports Authenticated, and stopped on any other state or by
     * disconnect.
     */
    private RouterPoller internetPoller;
    private final CredentialsRepository credentialStore;
    /**
     * Serves device lookups; listener registration and the per-connection start on it happen only
     * when AppConfig.FALSE_VALUE is true.
     */
    private DeviceSocketDataSource deviceManager;

    /**
     * Delegates with a RandomIdGenerator, which every repository built from an id generator then
     * shares.
     */
    public SamWebSocket() {
        this(new RandomIdGenerator());
    }

    /**
     * Stops internet polling first, then the manager.
     */
    public void disconnect() {
        internetPoller.stop();
        manager.stop();
    }


    /**
     * Builds every collaborator from the shared ServiceContainer, and the order matters.
     * bandwidthApi needs versionApi and both connections, and deviceManager needs versionApi,
     * bandwidthApi and credentialStore. The poller needs internetApi, and the registrations at the
     * end need bandwidthApi and internetApi to exist.
     */
    public SamWebSocket(IdGenerator idGenerator) {
        ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
        this.manager = serviceContainer.getSoftSwitch();
        // Authenticated starts the internet poller and any other state stops it; after that, every
        // registered listener hears the state and error.
        this.manager.setListener((state, error) -> {
            if (state == SamState.Authenticated) {
                internetPoller.start();
            } else {
                internetPoller.stop();
            }
            for (SamEventListener listener : listeners) {
                listener.connection(state, error);
            }
        });

        this.routerApi = serviceContainer.createOwnerRepository(idGenerator);
        this.wifiApi = serviceContainer.createWifiSettingsRepository(idGenerator);
        this.versionApi = serviceContainer.createRouterVersionRepository(idGenerator);
        this.modelApi = serviceContainer.createSocketRepository(idGenerator);
        this.pfApi = serviceContainer.createPortForwardingRepository(idGenerator);
        this.pppApi = serviceContainer.createSoftSwitchRepository(idGenerator);
        this.credentialStore = serviceContainer.createCredentialsRepository();
        // Gateway first, then proxy; the bandwidth repository receives both.
        List<SamConnection> connections = new ArrayList();
        connections.add(manager.gatewayConnection);
        connections.add(manager.proxyConnection);
        this.bandwidthApi = serviceContainer.createBandwidthRepository(connections, versionApi);
        this.deviceManager = serviceContainer.createSocketMessageHandler(versionApi, bandwidthApi, credentialStore, idGenerator);
        this.internetApi = serviceContainer.createInternetConnectionRepository();
        this.internetPoller = serviceContainer.createInternetConnectionPoller(internetApi);
        // Called for both connections, but only the gateway call adds the bandwidth observer, so
        // each update reaches listeners once.
        registerBandwidthHandler(this.manager.gatewayConnection);
        registerBandwidthHandler(this.manager.proxyConnection);
        registerHandlers();
    }

    /**
     * The first call builds the instance with a RandomIdGenerator, and later calls return that
     * same object; the public constructors can still create separate instances.
     */
    public static SamWebSocket getInstance() {
        if (instance == null) {
            instance = new SamWebSocket();
        }
        return instance;
    }

    /**
     * ArrayList.remove drops only the first matching entry and ignores a listener that was never
     * added.
     */
    public void removeListener(SamEventListener l) {
        listeners.remove(l);
        if (AppConfig.FALSE_VALUE) {
            deviceManager.removeListener(l);
        }
    }

    /**
     * Forwards router-internet status to listeners and keeps internetApi's connection state in
     * step with the proxy connection.
     */
    private void registerHandlers() {
        internetApi.addObserver((connected, error) -> {
            for (SamEventListener listener : listeners) {
                listener.onRouterInternetConnectionChange(connected, error);
            }
        });

        // This state listener only ever marks CONNECTED; the login listener below also sets
        // DISCONNECTED for any login state other than Authenticated.
        manager.proxyConnection.addStateListener((state, error) -> {
            if (state == SamConnection.ConnectionState.Authenticated) {
                internetApi.setConnectionState(ConnectionState.CONNECTED);
            }
        });

        manager.proxyConnection.setLoginListener((state) -> {
            if (state == SamConnection.ConnectionState.Authenticated) {
                internetApi.setConnectionState(ConnectionState.CONNECTED);
            } else {
                internetApi.setConnectionState(ConnectionState.DISCONNECTED);
            }
        });
    }

    /**
     * Rebuilds the manager's credential pair from whatever the credential store holds, then calls
     * enterFallback on the manager.
     */
    public void refreshCredentials() {
        Credentials c = this.credentialStore.getCredentials();
        // With nothing stored, c, the token and both copies below are all null, and the manager
        // receives two nulls.
        String jwtToken = (c != null) ? c.getJwtToken() : null;

        // Copy that keeps the stored certificate; it is used only as the source for cGateway.
        Credentials cProxy = (c != null) ? new Credentials(c.samID, c.samPwd, c.cert, jwtToken) : null;
        // Same id, password and token, but with the certificate from UrlManager's certificate
        // loader.
        Credentials cGateway = (cProxy != null) ? new Credentials(cProxy.samID, cProxy.samPwd, UrlManager.getInstance().getCertificateLoader().loadCertificate(), jwtToken) : null;
        // The stored credentials go in unchanged as the first argument; only the second carries
        // the loaded certificate.
        manager.setCredentials(c, cGateway);
        // Called after setCredentials, so the manager already holds the new pair.
        manager.enterFallback();
    }

    /**
     * Duplicates are allowed, so a listener added twice gets every event twice.
     */
    public void addListener(SamEventListener l) {
        listeners.add(l);
        if (AppConfig.FALSE_VALUE) {
            deviceManager.addListener(l);
        }
    }

    /**
     * Adds the bandwidth observer only for the gateway connection; the device manager start
     * depends on AppConfig.FALSE_VALUE.
     */
    private void registerBandwidthHandler(SamConnection conn) {
        if (conn == this.manager.gatewayConnection) {
            bandwidthApi.addObserver((data, e) -> {
                for (SamEventListener listener : listeners) {
                    Log.i(TAG, "setEventHandlersForManager: " + data);
                    // Each listener gets its own copy of the list, so one listener changing it
                    // does not affect the next; the log line is written once per listener.
                    listener.onBandwidthDataArrived(new ArrayList<>(data), e);
                }
            });
        }
        if (AppConfig.FALSE_VALUE) {
            deviceManager.start(conn);
        }
    }

    /**
     * Sets the credentials for the current connection set.
     */
    public void setCredentials(Credentials creds) {
        // creds must not be null. Its certificate is replaced by the gateway connection's current
        // one, while the id, password and JWT are kept.
        creds = new Credentials(creds.samID, creds.samPwd,
                this.manager.gatewayConnection.getCertificate(), creds.getJwtToken());
        // Second copy with the same id, password and token but the certificate from UrlManager's
        // loader.
        Credentials fallback = new Credentials(
                creds.samID,
                creds.samPwd,
                UrlManager.getInstance().getCertificateLoader().loadCertificate(),
                creds.getJwtToken()
        );
        // Only the gateway-certificate copy is saved; the loader-certificate copy is never stored.
        this.credentialStore.saveCredentials(creds);
        // All connections are dropped before the manager receives the new pair.
        this.manager.disconnectAll();
        manager.setCredentials(creds, fallback);
    }

    /**
     * Fetch the model name of the active platform
     */
    public void getRouterModel(Listeners.GetRouterModel listener) {
        // The platform model string and error pass straight to onGetRouterModel.
        modelApi.fetchPlatform(listener::onGetRouterModel);
    }

    /**
     * Fetches the WiFi name from the platform
     */
    public void getWifiSsid(Listeners.GetWifiSSID listener) {
        wifiApi.getWifiSsid(listener::onGetWifiSSID);
    }

    /**
     * Sets the WiFi SSID on the platform
     */
    public void setWifiSsid(WifiData.SSID ssid, Listeners.SetWifiSSID listener) {
        wifiApi.setWifiSsid(ssid, listener::onSetWifiSSID);
    }

    /**
     * Fetches the PPP user from the platform.
     */
    public void getPppUser(Listeners.GetPPPUser l) {
        // PPP getters and setters pass repository replies straight through, with no version check;
        // only setPppCredentials checks the version.
        pppApi.getUser(l::onGetPPPUser);
    }

    /**
     * Sets the PPP username
     */
    public void setPppUser(String userName, Listeners.SetPPPUser l) {
        pppApi.setUserName(userName, l::onSetPPPUser);
    }

    /**
     * Fetches the PPP password
     */
    public void getPppPassword(Listeners.GetPPPPassword l) {
        pppApi.getPassword(l::onGetPPPPassword);
    }

    /**
     * Sets the PPP password
     */
    public void setPppPassword(String pass, Listeners.SetPPPPassword l) {
        pppApi.setPassword(pass, l::onSetPPPPassword);
    }

    /**
     * Looks up the router version first. Any lookup error becomes NoLanConnection with success
     * false, whatever the original error was.
     */
    public void setPppCredentials(String user, String newPass, Listeners.SetPPPCredentials l) {
        this.getSamVersion((version, e) -> {
            if (e.equals(SamError.none())) {
                this.applyPppCredentials(version, user, newPass, l);
            } else {
                l.onSetPPPCredentials(false, SamError.NoLanConnection());
            }
        });
    }

    /**
     * Checks if its compatible with the PPP version command
     */
    private void applyPppCredentials(String version, String user, String newPass, Listeners.SetPPPCredentials l) {
        // The minimum passed is 3, 1, 3, while the wifi state calls use 3, 1, 2. When the check
        // fails, the listener gets false and versionIncompatibilty and no PPP request is sent.
        if (SamUtils.isVersionAtLeast(version, 3, 1, 3)) {
            pppApi.setCredentials(user, newPass, l::onSetPPPCredentials);
        } else {
            l.onSetPPPCredentials(false, SamError.versionIncompatibilty());
        }
    }

    /**
     * Fetches the WiFi channel
     */
    public void getWifiChannel(Listeners.GetWifiChannel l) {
        wifiApi.getWifiChannel(l::onGetWifiChannel);
    }

    /**
     * Sets the WiFi channel
     */
    public void setWifiChannel(WifiData.Channel channel, Listeners.SetWifiChannel l) {
        wifiApi.setWifiChannel(channel, l::onSetWifiChannel);
    }


    /**
     * Query all devices from the sam platform.
     */
    public void getAllDevices(Listeners.GetAllDevices listener) {
        // The listener goes to the device manager as is, with no connection chosen here.
        deviceManager.getAllDevices(listener);
    }

    /**
     * Fetch a list of the MAC addresses of devices currently connected to the platform
     */
    public void getOnlineMacs(Listeners.GetOnlineMacs l) {
        // Uses whichever connection the manager currently marks active.
        this.deviceManager.getOnlineMacs(this.manager.activeConnection, l);
    }

    /**
     * Fetches a list of devices info from a list of MACs
     */
    public void getDevicesByMacs(ArrayList<String> macs, Listeners.GetAllDevices l) {
        // Passes the whole manager rather than one connection, unlike getOnlineMacs.
        this.deviceManager.queryAllDevices(manager, macs, l);
    }

    /**
     * Gets the wifi state of the platform.
     */
    public void getWifiState(Listeners.GetWifiState listener) {
        // An empty version string counts as failure even when the error is none, so the listener
        // can get success false together with a none error.
        this.getSamVersion((version, e) -> {
            if (version.isEmpty() || !e.equals(SamError.none())) {
                // A failed version lookup reports a non-null State(false, false), whereas the
                // too-old branch below reports a null state.
                listener.onGetWifiState(false, new WifiData.State(false, false), e);
            } else {
                fetchWifiState(version, listener);
            }
        });
    }

    private void fetchWifiState(String version, Listeners.GetWifiState listener) {
        if (SamUtils.isVersionAtLeast(version, 3, 1, 2)) {
            // Success is derived from whether a state came back, not from the error value.
            wifiApi.getWifiState((state, e) -> listener.onGetWifiState(state != null, state, e));
        } else {
            listener.onGetWifiState(false, null, SamError.versionIncompatibilty());
        }
    }

    /**
     * Sets the wifi state of the platform
     */
    public void setWifiState(WifiData.State state, Listeners.SetWifiState listener) {
        this.getSamVersion((version, e) -> {
            // Same failure rule as getWifiState: an empty version or any error ends here with
            // false and the lookup's error.
            if (version.isEmpty() || !e.equals(SamError.none())) {
                listener.onSetWifiState(false, e);
            } else {
                applyWifiState(version, state, listener);
            }
        });
    }

    private void applyWifiState(String version, WifiData.State state, Listeners.SetWifiState listener) {
        if (SamUtils.isVersionAtLeast(version, 3, 1, 2)) {
            // Requires the same 3, 1, 2 minimum as fetchWifiState; otherwise nothing is sent to
            // the router.
            wifiApi.setRouterState(state, listener::onSetWifiState);
        } else {
            listener.onSetWifiState(false, SamError.versionIncompatibilty());
        }
    }

    /**
     * Gets the wifi password of the platform.
     */
    public void getWifiPassword(Listeners.GetWifiPassword listener) {
        // The wifi password arrives as part of the encryption settings, so the listener receives a
        // WifiData.Encryption rather than a plain string.
        wifiApi.getWifiEncryption(listener::onGetWifiPassword);
    }

    /**
     * Sets the wifi password of the platform
     */
    public void setWifiPassword(WifiData.Encryption encryption, Listeners.SetWifiPassword listener) {
        wifiApi.setWifiPassword(encryption, listener::onSetWifiPassword);
    }

    public void setWifiCredentials(WifiData.Encryption encryption, WifiData.SSID ssid, Listeners.SetWifiCreds listener) {
        // Sends encryption and SSID in one repository call, in contrast to calling setWifiPassword
        // and setWifiSsid one after the other.
        wifiApi.setWifiCredentials(encryption, ssid, listener::onSetWifiCreds);
    }

    /**
     * Gets all port forwarding rules from the platform
     */
    public void queryPortForwardingRules(String target, Listeners.QueryPFRules l) {
        // The target is echoed back to the listener, so replies for different targets can be told
        // apart.
        pfApi.queryPortForwardingRules(target, (rules, e) -> l.onQueryPFRules(target, rules, e));
    }

    /**
     * Sets port forwarding rules
     */
    public void setPortForwardingRules(String target, ArrayList<PortForwardingRule> rules, Listeners.SetPFRules l) {
        pfApi.addPortForwardingRules(target, rules, l::onSetPFRules);
    }

    /**
     * delete port forwarding rules
     */
    public void deletePortForwardingRules(String target, ArrayList<PortForwardingRule> rules, Listeners.DeletePFRules l) {
        // The repository's success flag is dropped; the listener gets back the same rules list it
        // asked to delete, plus the error.
        pfApi.deletePortForwardingRules(target, rules, (success, e) -> l.onDeletePFRules(rules, e));
    }

    /**
     * get version
     */
    public void getSamVersion(Listeners.GetSamVersion l) {
        // Shared by setPppCredentials, getWifiState and setWifiState before each chooses a path.
        versionApi.getVersion(l::onGetSamVersion);
    }

    /**
     * get router internet configuration
     */
    public void getInternetState(Listeners.GetInternetState l) {
        // The Router reply and error go straight to onGetInternetState.
        internetApi.getRouter(l::onGetInternetState);
    }

    /**
     * Exposes the repository built by createOwnerRepository; no method in this class uses it.
     */
    public MeshRepository getRouterApi() {
        return this.routerApi;
    }



    /**
     * One single-method callback per operation, so each can be given as a lambda or method
     * reference; most pair a value or success flag with a SamError.
     */
    public interface Listeners {
        interface GetInternetState {
            void onGetInternetState(Router internetState, SamError error);
        }

        interface Validate {
            void onValidate(boolean success, SamError error);
        }

        interface SetWifiChannel {
            void onSetWifiChannel(boolean success, SamError error);
        }

        interface GetWifiChannel {
            void onGetWifiChannel(WifiData.Channel value, SamError error);
        }

        interface SetPPPCredentials {
            void onSetPPPCredentials(boolean success, SamError error);
        }

        interface SetPPPPassword {
            void onSetPPPPassword(boolean success, SamError error);
        }

        interface GetPPPPassword {
            void onGetPPPPassword(String password, SamError error);
        }

        interface SetPPPUser {
            void onSetPPPUser(boolean success, SamError error);
        }

        interface GetPPPUser {
            void onGetPPPUser(String userName, SamError error);
        }

        interface SetWifiCreds {
            void onSetWifiCreds(boolean success, SamError error);
        }

        interface SetWifiSSID {
            void onSetWifiSSID(boolean success, SamError error);
        }

        interface GetWifiSSID {
            void onGetWifiSSID(WifiData.SSID ssid, SamError error);
        }

        interface SetWifiPassword {
            void onSetWifiPassword(boolean success, SamError error);
        }

        interface GetWifiPassword {
            void onGetWifiPassword(WifiData.Encryption encryption, SamError error);
        }

        interface SetWifiState {
            void onSetWifiState(boolean success, SamError error);
        }

        interface GetWifiState {
            void onGetWifiState(boolean success, WifiData.State state, SamError error);
        }

        interface QueryPFRules {
            void onQueryPFRules(String target, ArrayList<PortForwardingRule> rules, SamError error);
        }

        interface DeletePFRules {
            void onDeletePFRules(ArrayList<PortForwardingRule> rules, SamError error);
        }

        interface SetPFRules {
            void onSetPFRules(ArrayList<PortForwardingRule> rules, SamError error);
        }

        interface ChangeDevicePolicy {
            void onChangeDevicePolicy(boolean success, SamError error);
        }

        interface ChangeDeviceDisplayName {
            void onChangeDeviceDisplayName(boolean success, SamError error);
        }

        interface GetOnlineMacs {
            void onGetOnlineMacs(ArrayList<String> list, SamError error);
        }

        interface GetAllDevices {
            void onGetAllDevices(ArrayList<Device> list, SamError error);
        }

        interface GetRouterModel {
            void onGetRouterModel(String model, SamError error);
        }

        interface OnRegistrationSMSSent {
            void onRegistrationSMSSent(boolean success, String serialNumber, SamError error);
        }

        interface GetSamVersion {
            void onGetSamVersion(String version, SamError error);
        }
    }

    /**
     * Push-style events: this class sends the bandwidth, connection and router-internet callbacks,
     * but no method here calls the three device callbacks.
     */
    public interface SamEventListener {
        void onBandwidthDataArrived(ArrayList<BandwidthEntry> data, SamError error);

        void connection(SamState state, SamError error);

        void onDeviceChanged(Device device, SamError error);

        void onDeviceConnected(Device device, SamError error);

        void onDeviceDisconnected(String samID, SamError error);

        void onRouterInternetConnectionChange(Boolean accepted, SamError error);
    }

    /**
     * States reported by the manager; only Authenticated starts the internet poller.
     */
    public enum SamState {
        Close, Open, WrongPwd, Authenticated
    }
}
