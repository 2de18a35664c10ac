/*
 * Holds process-wide router and device state in static fields and keeps that state in step with
 * events from the `sam` router connection. onCreate initialises the connection, registers one
 * event listener and loads router-type mappings. The listener then updates the device maps, the
 * connection flag and the disconnect counter, and tells the UI through broadcasts. Activity
 * lifecycle callbacks count started activities and, with onTrimMemory, set isPaused so that the
 * next resume reconnects and may revalidate the router. The static getters read ctx, which is set
 * in onCreate, and several build their maps lazily from raw JSON resources on first use.
 */
package il.co.sellaria.be;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.syrovik.samtools.Objects.BandwidthEntry;
import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.Objects.WifiData;
import com.syrovik.samtools.Sam;
import com.syrovik.samtools.SamSellaria;
import com.syrovik.samtools.SamTools;
import com.syrovik.samtools.WebSocket.SamWebSocket;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.be.activity.ProviderActivity;
import il.co.sellaria.be.activity.SplashActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SellariaAPIHelper;
import il.co.sellaria.be.common.BroadcastHelper;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.RemoteConfigHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.model.Provider;
import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    // <editor-fold desc="Members">
    private static SellariaCustomerInfo customerInfo;

    /**
     * Base context captured in onCreate; the static helpers below that read preferences, resources
     * or mesh status go through it, so they must not run before onCreate.
     */
    private static Context ctx;

    /**
     * Online devices keyed by MAC, with mesh units excluded; onCreate makes it non-null, so
     * listener updates made through getDevicesList land in this map.
     */
    private static HashMap<String, Device> devicesList;

    /**
     * All devices keyed by MAC, mesh units included; stays null until setAllDevicesList runs, and
     * a disconnected device is kept here marked offline rather than removed.
     */
    private static HashMap<String, Device> allDevicesList;

    /**
     * Provider code to provider name, built on the first getProvidersList call.
     */
    private static Map<String, String> providersList;

    /**
     * The listener currently registered with sam, kept so removeListeners can detach it before a
     * new one is added.
     */
    public static Sam.Listeners.Events events;
    private static SamSellaria sam;

    private static String pppUser;

    private static String pppPassword;

    /**
     * SSID of the joined Wi-Fi network without its quotes; stays empty until generateHostName sees
     * a completed association.
     */
    private static String hostName = "";

    private static int inHomeNum;

    private static boolean isHomeActivityVisible;
    private static boolean isStartingActivityVisible;
    private static boolean isProviderActivityVisible;
    /**
     * Set when the app goes to the background (last activity stopped, or a UI_HIDDEN trim) and
     * cleared on the next resume, which reconnects if it was set.
     */
    protected static boolean isPaused;
    /**
     * Started minus stopped activities; reaching zero outside a configuration change means no
     * activity of the app is on screen.
     */
    private static int startedActivities;
    /**
     * Offline reports not yet acted on; see onRouterInternetConnectionChange for how it debounces
     * disconnects.
     */
    private static int disconnectCount;

    private static WifiData.SSID ssid;

    private static WifiData.Encryption wifiPassword;

    /**
     * Starts true, so the app assumes a connection until an error or repeated offline reports say
     * otherwise.
     */
    private static boolean isRouterConnected = true;

    /**
     * Router key to router type from the router_types resource, loaded lazily by getRouters.
     */
    private static HashMap<Object, Object> routers;

    private static List<Mesh> meshDevices;

    private static HashMap<String, MeshClient> meshClients;
    // </editor-fold>

    // <editor-fold desc="Getters and Setters">

    public static SellariaCustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public static void setCustomerInfo(SellariaCustomerInfo customerInfo) {
        BeApplication.customerInfo = customerInfo;
    }

    public static Context getAppContext() {
        return ctx;
    }

    public static String getRouterType() {
        // Falls back to "BE" when no router type has been saved.
        String routerVendorModel = StorageHelper.loadPreference(ctx, "ROUTER_TYPE");
        return routerVendorModel == null ? "BE" : routerVendorModel;
    }

    public static HashMap<Object,Object> getRouters () {
        // Loads once: a failed load leaves an empty map, which is not retried because the field is
        // no longer null.
        if(routers == null){
            initRouterTypes();
        }
        return routers;
    }

    public static HashMap<String, Device> getDevicesList() {
        // Returns a new empty map when unset; after onCreate the field is non-null, so callers get
        // the stored map and may change it.
        if(devicesList == null)
            return new HashMap<>();
        return devicesList;
    }

    public static void setDevicesList(ArrayList<Device> devicesList) {
        // Replaces the whole map, and a null list leaves it empty. Mesh units are dropped, and a
        // repeated MAC keeps the last device.
        BeApplication.devicesList = new HashMap<>();

        if(devicesList != null) {
            for (Device device : devicesList) {
                if (!MeshHelper.isMeshUnit(ctx, device)) {
                    BeApplication.devicesList.put(device.mac, device);
                }
            }
        }
    }

    /**
     * With meshRemoved true the result is a fresh filtered copy. With false it is the stored map
     * itself, or a new empty one if unset, so puts on it change shared state only once
     * setAllDevicesList has run.
     */
    public static Map<String, Device> getAllDevicesList(boolean meshRemoved) {
        Map<String, Device> nonMeshDevicesList = new HashMap<>();
        if(allDevicesList == null) {
            return nonMeshDevicesList;
        }else if(meshRemoved) {
            for (Device device : BeApplication.allDevicesList.values()) {
                if (!MeshHelper.isMeshUnit(ctx, device)) {
                    nonMeshDevicesList.put(device.mac, device);
                }
            }
            return nonMeshDevicesList;
        }
        return BeApplication.allDevicesList;
    }

    public static void setAllDevicesList(ArrayList<Device> allDevicesList) {
        // Unlike setDevicesList, mesh units are kept; icons are assigned only when a list was
        // given.
        BeApplication.allDevicesList = new HashMap<>();
        if(allDevicesList != null) {
            for (Device device : allDevicesList) {
                BeApplication.allDevicesList.put(device.mac, device);
            }
            SamHelper.initDevicesIcon(ctx, BeApplication.allDevicesList);
        }
    }

    public static Map<String, String> getProvidersList() {
        // The map is created before loading, so a failed or partial load still returns a non-null
        // map and is not retried.
        if(providersList == null){
            providersList = new HashMap<>();
            initProviderList();
        }
        return providersList;
    }

    public static String getHostName() {
        return hostName;
    }

    public static int getInHomeNum() {
        return inHomeNum;
    }

    public static void setInHomeNum(int inHomeNum) {
        BeApplication.inHomeNum = inHomeNum;
    }

    public static String getPppUser() {
        return pppUser;
    }

    public static void setPppUser(String pppUser) {
        BeApplication.pppUser = pppUser;
    }

    public static String getPppPassword() {
        return pppPassword;
    }

    public static void setPppPassword(String pppPassword) {
        BeApplication.pppPassword = pppPassword;
    }

    public static WifiData.SSID getSsid() {
        return ssid;
    }

    public static void setSsid(WifiData.SSID ssid) {
        BeApplication.ssid = ssid;
    }

    public static boolean isIsHomeActivityVisible() {
        return isHomeActivityVisible;
    }

    public static void setIsHomeActivityVisible(boolean isHomeActivityVisible) {
        BeApplication.isHomeActivityVisible = isHomeActivityVisible;
    }

    public static boolean isRouterConnected() {
        return isRouterConnected;
    }

    public static void setIsRouterConnected(boolean isRouterConnected) {
        BeApplication.isRouterConnected = isRouterConnected;
    }

    public static WifiData.Encryption getWifiPassword() {
        return wifiPassword;
    }

    public static void setWifiPassword(WifiData.Encryption wifiPassword) {
        BeApplication.wifiPassword = wifiPassword;
    }

    public static void setRouters(HashMap<Object, Object> routers) {
        BeApplication.routers = routers;
    }

    public static List<Mesh> getMeshDevices() {
        return meshDevices;
    }

    public static void setMeshDevices(List<Mesh> meshDevices) {
        BeApplication.meshDevices = meshDevices;
    }

    public static HashMap<String, MeshClient> getMeshClients() {
        // As with getDevicesList, an unset field yields a new empty map that is not stored.
        if(meshClients == null)
            return new HashMap<>();
        return meshClients;
    }

    public static void setMeshClients(HashMap<String, MeshClient> meshClients) {
        BeApplication.meshClients = meshClients;
    }

    // </editor-fold>

    // <editor-fold desc="Methods">
    private static void initProviderList() {
        // Reads the providers_list raw resource as a UTF-8 JSON array of Provider objects and maps
        // each provider code to its name, with a repeated code keeping the last name. Any
        // exception is logged, and entries added before it stay.
        InputStream is = ctx.getResources().openRawResource(R.raw.providers_list);

        try {

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);

            Gson gson = new Gson();

            Provider[] ProvidersArray = gson.fromJson(json, Provider[].class);

            for (int i = 0; i < ProvidersArray.length; i++) {
                Provider provider = ProvidersArray[i];
                providersList.put(provider.getProviderCode(), provider.getProviderName());
            }

        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
        }

    }

    private static void initRouterTypes() {
        // Resets the map before parsing, so a reload discards old entries. Each element needs
        // string fields "key" and "type"; an element missing either makes getString throw, which
        // ends the loop through the catch and keeps the entries added so far.
        routers = new HashMap<>();

        try {
            InputStream is = ctx.getResources().openRawResource(R.raw.router_types);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);

            Gson gson = new Gson();

            JSONArray jsonArray = new JSONArray(json);

            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject routerMapping = jsonArray.getJSONObject(x);
                routers.put(routerMapping.getString("key"), routerMapping.getString("type"));
            }

        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
        }

    }

    private static void initRouterType() {
        // Asks the router for its vendor and model asynchronously; only a zero error code with a
        // non-null model reaches NetworkHelper.detectRouterType, and anything else is logged.
        sam.getRouterModel((routerVendorModel, samError) -> {
            if (samError.code == 0 && routerVendorModel != null) {
                NetworkHelper.detectRouterType(ctx, routerVendorModel, false);
            }else{
                BLog.e("SellariaBE", String.format("SamError in method getRouterModel %d - %s", samError.code, samError.description));
            }
        });
    }

    public static void addListeners(Context ctx) {
        // One listener at a time: the one added before is taken off first.
        removeListeners();
        // The listener closes over the ctx passed in, not the static field, and uses it for every
        // broadcast and preference read.
        events = new Sam.Listeners.Events() {
            @Override
            public void connection(SamWebSocket.SamState samState, SamError samError) {
                BLog.i("SellariaBE", "Connected with status " + samState);
                BLog.i("SellariaBE", samState.name() + "-" + samError.description);
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in connection listener %d - %s", samError.code, samError.description));
                    BeApplication.setIsRouterConnected(false);
                    BroadcastHelper.broadcastMessage(ctx, "ACTION_ROUTER_DISCONNECTED", null);
                }else {
                    // Only the Authenticated state acts; other error-free states are just logged
                    // above.
                    if (samState == SamWebSocket.SamState.Authenticated) {
                        SamHelper.cancelTimeout();
                        BeApplication.setIsRouterConnected(true);
                        String token = StorageHelper.loadPreference(ctx, "PUSH_TOKEN");
                        String sidePushId = StorageHelper.loadPreference(ctx, "DEVICE_PUSH_ID");
                        // Registers for push only while no device push id is stored, so an install
                        // that is already registered is not registered again.
                        if (sidePushId == null || sidePushId.isEmpty()) {
                            SamHelper.pushRegister(ctx, token);
                        }
                        // onCreate sets this flag true, so the first authentication after start
                        // runs initApplication and opens HomeActivity as a new, cleared task.
                        // Clearing the flag first stops later authentications from repeating this.
                        if (isIsHomeActivityVisible()){
                            BeApplication.setIsHomeActivityVisible(false);
                            initApplication(ctx);
                            Intent intent = new Intent(ctx, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ctx.startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onDeviceConnected(Device device, SamError samError) {

                // An event that carries an error is logged and dropped without touching any state.
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in deviceConnected listener %d - %s", samError.code, samError.description));
                    return;
                }

                // Null devices or MACs and mesh units are ignored; otherwise the device goes into
                // both maps and the broadcast carries its MAC.
                if(device != null && device.mac != null) {
                    if (!MeshHelper.isMeshUnit(ctx, device)) {
                        BeApplication.getDevicesList().put(device.mac, device);
                        BeApplication.getAllDevicesList(false).put(device.mac, device);

                        HashMap<String, Object> data = new HashMap<>();
                        data.put("DEVICE_MAC_EXTRA", device.mac);
                        BroadcastHelper.broadcastMessage(ctx, "ACTION_DEVICE_CONNECTED", data);
                    }
                }

            }

            @Override
            public void onDeviceDisconnected(String deviceId, SamError samError) {
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in deviceDisconnected listener %d - %s", samError.code, samError.description));
                    return;
                }

                // The device leaves the online list but stays in the full list marked offline; the
                // broadcast is sent even when the id was unknown.
                BeApplication.getDevicesList().remove(deviceId);
                Device d = BeApplication.getAllDevicesList(false).get(deviceId);
                if(d != null){
                    d.isOnline = false;
                    BeApplication.getAllDevicesList(false).put(d.mac, d);
                }

                HashMap<String, Object> data = new HashMap<>();
                data.put("DEVICE_MAC_EXTRA", deviceId);
                BroadcastHelper.broadcastMessage(ctx, "ACTION_DEVICE_DISCONNECTED", data);
            }

            @Override
            public void onDeviceChanged(Device device, SamError samError) {
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in deviceChanged listener %d - %s", samError.code, samError.description));
                    return;
                }else {
                    // The online list is updated only for devices already in it, and only that
                    // case is broadcast; the full list takes any non-mesh device, new or known.
                    if(BeApplication.getDevicesList().containsKey(device.mac)){
                        BeApplication.getDevicesList().put(device.mac, device);
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("DEVICE_MAC_EXTRA", device.mac);
                        BroadcastHelper.broadcastMessage(ctx, "ACTION_DEVICE_CHANGED", data);
                    }
                    if(!MeshHelper.isMeshUnit(ctx, device)) {
                        BeApplication.getAllDevicesList(false).put(device.mac, device);
                    }

                }
            }

            @Override
            public void onBandwidthDataArrived(ArrayList<BandwidthEntry> arrayList, SamError samError) {
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in onBandwidthDataArrived listener %d - %s", samError.code, samError.description));
                }
            }

            @Override
            public void onRouterInternetConnectionChange(Boolean aBoolean, SamError samError) {
                // An error is logged, but the reported state is still applied below.
                if (samError.code != 0){
                    BLog.e("SellariaBE", String.format("SamError in onRouterInternetConnectionChange listener %d - %s", samError.code, samError.description));
                }
                BLog.i("SellariaBE", "Router state changed, active ="+aBoolean.toString());
                // A true report marks the router connected but does not reset disconnectCount.
                // False reports are debounced: starting from 0 while connected, the first two only
                // raise the count to 1 and 2, and the third (2 > 1) marks the router disconnected,
                // broadcasts and resets the count. While already disconnected, false reports only
                // keep counting.
                if(aBoolean){
                    BroadcastHelper.broadcastMessage(ctx, "ACTION_ROUTER_CONNECTED", null);
                    BeApplication.setIsRouterConnected(true);
                } else if(disconnectCount > 1 && isRouterConnected()){
                    disconnectCount = 0;
                    BeApplication.setIsRouterConnected(false);
                    BroadcastHelper.broadcastMessage(ctx, "ACTION_ROUTER_DISCONNECTED", null);
                } else {
                    disconnectCount++;
                }
            }

            @Override
            public void onWrongCert() {
                BLog.e("SellariaBE", ctx.getString(R.string.text_error_sam_sertificate));
            }
        };
        sam.addListener(events);

    }

    /**
     * Called from the Authenticated branch of the connection listener. disconnectCount is zeroed
     * so offline debouncing restarts after each login, and the saved value is the authentication
     * time in epoch milliseconds.
     */
    public static void initApplication(Context ctx) {
        setIsRouterConnected(true);
        SellariaAPIHelper.ladCustomerInfo(ctx);
        BroadcastHelper.broadcastMessage(ctx, "ACTION_ROUTER_CONNECTED", null);
        BroadcastHelper.broadcastMessage(ctx, "ACTION_CONNECTED", null);
        initRouterType();
        SamHelper.loadRouterType(ctx);
        disconnectCount = 0;
        StorageHelper.savePreference(ctx, GregorianCalendar.getInstance().getTimeInMillis(), "KEY_AUTHENTICATED");
        SamHelper.loadRouterSSID(ctx);
    }

    public static void fillDevicesList(Context ctx) {
        // Both callbacks close the wait dialog. The error path opens the generic error page, and
        // the success path broadcasts ACTION_DEVICE_CHANGED with no MAC, unlike the per-device
        // broadcasts from the listener.
        WaitDialog.show(ctx, false);
        SamHelper samHelper = new SamHelper() {
            @Override
            protected void onListError() {
                WaitDialog.close();
                BLog.i("SellariaBE", "Devise list load san error");
                DialogHelper.loadGenericErrorPage(ctx);
            }

            @Override
            public void onListRecieved() {
                WaitDialog.close();
                initTrackForDevices();
                BroadcastHelper.broadcastMessage(ctx, "ACTION_DEVICE_CHANGED", null);
                BLog.i("SellariaBE", "Devise list is loaded from sam");
            }
        };
        samHelper.initDevicesFromSam(ctx);
    }

    public static void removeListeners() {
        // Nothing is removed before the first addListeners call.
        if (events != null) {
            sam.removeListener(events);
        }
    }

    public void generateHostName() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // Android reports the SSID in double quotes, so a reported "HomeNet" with its quotes
        // becomes HomeNet; if association is not complete, the previous host name is kept.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED)
            hostName = wifiInfo.getSSID().replace("\"", "");
    }
    // </editor-fold>

    // <editor-fold desc="Overrides">

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets up the one-time jump to HomeActivity on the first authentication; see the
        // connection listener.
        isHomeActivityVisible = true;
        // The tools are initialised before their shared instance is taken and a listener is
        // attached to it.
        SamTools.init(this);
        sam = SamSellaria.INSTANCE;
        BeApplication.addListeners(this.getBaseContext());
        // ctx must be set before initRouterTypes, which reads resources through it.
        ctx = this.getBaseContext();
        initRouterTypes();
        generateHostName();
        // Created here so device events from the listener are stored from the start.
        BeApplication.devicesList = new HashMap<>();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Both background flags are reset to false on each process start.
        StorageHelper.savePreference(ctx,false, "IS_IN_BACKGROUND_KEY");
        StorageHelper.savePreference(ctx,false, "IS_FROM_BACKGROUND_KEY");
    }

    @Override
    public void onActivityPaused(Activity activity) {
       // FLAG_SECURE and the hidden content view keep the screen contents out of screenshots and
       // the recent-apps preview while the activity is not in front.
       activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        View viewById = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        viewById.setVisibility(View.GONE);
        BLog.i("SellariaBE", String.format("ActivityPaused %s", activity.getComponentName().getClassName()));
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Undoes the hiding done in onActivityPaused.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        View viewById = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        viewById.setVisibility(View.VISIBLE);
        // Reconnects only after the app leaves the foreground or a UI_HIDDEN trim, not on every resume.
        if (isPaused) {

            SamSellaria.INSTANCE.connect();
            BeApplication.setIsRouterConnected(true);
            BLog.i("SellariaBE", String.format("ActivityResumed %s", activity.getComponentName().getClassName()));
            generateHostName();
            // When the remote flag is on, the router is rechecked only for activities that
            // implement IVerifyResult, since the activity itself is passed to validateRouter.
            if(RemoteConfigHelper.loadBooleanValue("CHECK_ROUTER_ON_RETURN_AND")) {
                SellariaAPIHelper sellariaAPIHelper = new SellariaAPIHelper();
                if (activity instanceof SellariaAPIHelper.IVerifyResult) {
                    sellariaAPIHelper.validateRouter(activity);
                }
            }
        }

        // Cleared every time, so later resumes in the same session do not reconnect again.
        isPaused = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clears the visibility flag for the type of activity that stopped.
        if (activity instanceof LoginActivity || activity instanceof SplashActivity)
            isStartingActivityVisible = false;
        if (activity instanceof HomeActivity)
            isHomeActivityVisible = false;
        if (activity instanceof ProviderActivity)
            isProviderActivityVisible = false;
        // Marks a return once no activity is left started, so the next resume reconnects.
        if (--startedActivities == 0 && !activity.isChangingConfigurations())
            isPaused = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            BLog.i("SellariaBE", String.format("ActivityCreated %s", activity.getComponentName().getClassName()));
        } catch (Exception e) {
            BLog.e("SellariaBE", String.format("Activity created event error %s - %s", activity.getComponentName().getClassName(), e.getMessage()));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts up on each start; onActivityStopped counts down and sets isPaused when the count
        // reaches zero.
        startedActivities++;
        BLog.i("SellariaBE", String.format("ActivityStarted %s", activity.getComponentName().getClassName()));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Sets the secure flag again while the window is torn down.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        BLog.i("SellariaBE", String.format("ActivityDestroyed %s", activity.getComponentName().getClassName()));
    }

    @Override
    public void onTrimMemory(final int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) { //app sent to background
            // Unlike the stop path, this path also closes the router connection; isPaused makes
            // the next resume reopen it.
            SamSellaria.INSTANCE.disconnect();
            isPaused = true;
        }
        super.onTrimMemory(level);
    }

    // </editor-fold>

}
