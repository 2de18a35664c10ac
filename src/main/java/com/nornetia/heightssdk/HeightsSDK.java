/*
 * Gives an app one object for calling a device's HTTP API for Wi-Fi, extender, guest-network,
 * parental-schedule and onboarding settings. init reads option flags and prepares the token,
 * onboarding and API managers. It must run first, because every public request checks the
 * initialized flag and otherwise answers with a "Not initialized" error. findMasterDeviceAddress
 * then picks the base URL: an emulator host, an mDNS scan with a 6000 ms fallback, a fixed cloud
 * address, or a default local address. It releases the queued callbacks once the URL is chosen.
 * Each request method sends one ApiManager call on the io scheduler and hands the outcome to a
 * HeightsCallback on the ui scheduler, while the two add-extender flows poll every 5000 ms with
 * the SDK itself as the poll callback until success or a 36-try budget runs out.
 */
package com.nornetia.heightssdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nornetia.heightssdk.Interface.HeightsCallback;
import com.nornetia.heightssdk.Interface.MDNSHelperCallBack;
import com.nornetia.heightssdk.Interface.MDNSSDKCallback;
import com.nornetia.heightssdk.Interface.SchedulerProvider;
import com.nornetia.heightssdk.constants.ApiEndPoints;
import com.nornetia.heightssdk.network.ApiClient;
import com.nornetia.heightssdk.network.ApiManager;
import com.nornetia.heightssdk.network.ConnectivityStatusReciever;
import com.nornetia.heightssdk.network.HeightsError;
import com.nornetia.heightssdk.network.MDNSHelper;
import com.nornetia.heightssdk.network.OnboardingManager;
import com.nornetia.heightssdk.network.TokenManager;
import com.nornetia.heightssdk.network.response.ConnectedExtendersResponse;
import com.nornetia.heightssdk.network.response.ExtenderNameBySerial;
import com.nornetia.heightssdk.network.response.GetSuccessResponse;
import com.nornetia.heightssdk.network.response.HeightsBaseResponse;
import com.nornetia.heightssdk.utils.AppSchedulerProvider;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements MDNSSDKCallback so the mDNS scan can report back through resolvedMDNS. It implements
 * HeightsCallback so the polling timers can pass the SDK itself as the callback for their own
 * requests.
 */
public class HeightsSDK implements MDNSSDKCallback,HeightsCallback {
    /**
     * Created eagerly when the class loads; getInstance returns this object, and both timer tasks
     * send their poll results back to it.
     */
    private static final HeightsSDK ourInstance = new HeightsSDK();
    /**
     * new Handler() binds to the Looper of the thread that builds the instance;
     * findMasterDeviceAddress uses it to post the 6000 ms fallback call to setCloudURL.
     */
    private Handler mWaitHandler;
    /**
     * Set only by init when the "cloud" option equals setCloudOn in any letter case. It turns on
     * the network-change receiver, the cloud address in setCloudURL, and the extra "cloud" key
     * sent by setOnboardingStatus.
     */
    private Boolean mCloudEnabled = false;

    private SchedulerProvider mSchedulerProvider;
    /**
     * Holds every request subscription; it is created in init, so request methods rely on the
     * initialized check to avoid using it while it is still null.
     */
    private CompositeDisposable mCompositeDisposable;
    private Context mContext;
    private ConnectivityManager mManager;
    private ConnectivityStatusReciever connectivityStatusReceiver;

    private MDNSHelper mMDNSHelper;
    private MDNSHelperCallBack mMDNSCallback;

    /**
     * Guards every public request; it stays false until init has built the managers and the MDNS
     * helper.
     */
    private Boolean initialized = false;

    /**
     * Queue of MDNSHelperCallBack objects waiting for a base URL. Each path that settles the URL
     * calls resolved() on every entry and then clears the list, so a queued callback fires once.
     */
    private ArrayList mCallbackArray = new ArrayList();

    /**
     * Set true by resolvedMDNS and reset before each new scan; setCloudURL only switches the base
     * URL while it is false.
     */
    private Boolean mResoloved = false;
    /**
     * Shared by both add-extender flows: whichever flow started last owns it, and the success or
     * timeout of either poll loop is reported to it.
     */
    HeightsCallback mAddExtenderCallback;
    public static HeightsSDK getInstance() {
        return ourInstance;
    }

    public HeightsSDK() {
        mWaitHandler = new Handler();
    }
    /**
     * Must run before any other call. Option values are compared case-insensitively, a null params
     * map keeps all defaults, and values other than the expected ones are ignored.
     */
    public void init(Context context, Map<String, String> params){
        if(!(params == null)){
            String cloudValue = params.get("cloud");
            if(cloudValue != null && cloudValue.equalsIgnoreCase("setCloudOn")){
                mCloudEnabled = true;
            }

            // Turning SSL on rewrites the static ApiEndPoints protocol and port. Every URL built
            // afterwards, including the emulator and default addresses in findMasterDeviceAddress
            // and setCloudURL, uses them.
            String sslValue = params.get("ssl");
            if(sslValue != null && sslValue.equalsIgnoreCase("setSSLOn")){

                ApiEndPoints.API_PROTOCOL ="https://";
                ApiEndPoints.API_PORT = "555";

            }


            // Any non-null "emulator" value enables emulator mode, and the value itself becomes
            // the host part of the base URL.
            String emulatorValue = params.get("emulator");
            if(emulatorValue != null){
                mIsEmulator = true;
                mEmulatorAddress = emulatorValue;
            }
        }
        // The context is stored first because the managers, the MDNS helper and the connectivity
        // lookup below all take it.
        mContext = context;
        TokenManager.getInstance().init(mContext);
        OnboardingManager.getInstance().init(mContext);

        mSchedulerProvider = AppSchedulerProvider.getInstance();
        mCompositeDisposable = new CompositeDisposable();

        ApiManager.getInstance().init(mContext);

        mMDNSHelper = new MDNSHelper(mContext);
        initialized = true;
        // mManager, read by isConnectedToWiFi, is only set here, so findMasterDeviceAddress must
        // not run before init.
        mManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
       // The connectivity receiver is registered only in cloud mode.
       if(mCloudEnabled)
           registerToNetworkChange();

    }

    /**
     * Returns true only when an active network exists and its type is TYPE_WIFI. No network, or a
     * mobile link, gives false, which sends findMasterDeviceAddress to its cloud or default
     * branch.
     */
    private boolean isConnectedToWiFi() {
        boolean isWiFi = false;
        NetworkInfo activeNetwork = mManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

            if (isWiFi) {
                Log.i("vvv", "connected to WiFi");
            } else {
                Log.i("vvv", "connected to MOBILE");
            }
        }
        return isWiFi;
    }
    /**
     * Clears the stored token to an empty string and rebuilds the client with its current base
     * URL, the same rebuild step getToken and setOnboardingStatus use after storing a new token.
     */
    public void reset(){
        TokenManager.getInstance().setToken("");
        ApiClient.changeApiBaseUrl(ApiClient.apiBaseUrl);
    }

    /**
     * Unregisters any receiver from an earlier call first, so repeated init calls in cloud mode
     * keep just one registration. The application context is used so the registration is not tied
     * to the Context passed to init.
     */
    private void registerToNetworkChange() {
        if (connectivityStatusReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(connectivityStatusReceiver);
        }
        connectivityStatusReceiver = new ConnectivityStatusReciever();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.getApplicationContext().registerReceiver(connectivityStatusReceiver, intentFilter);
    }

    /**
     * Set by init from the "emulator" option; when true, findMasterDeviceAddress on Wi-Fi skips
     * the mDNS scan and builds the URL from mEmulatorAddress.
     */
    private Boolean mIsEmulator = false;
    private String mEmulatorAddress="";


    ///// MDNS
    public void findMasterDeviceAddress(MDNSHelperCallBack callback) {
        // Chooses the API base URL and then resolves the waiting callbacks. A non-null argument is
        // queued first. Callers that arrive while a scan is running are only queued, and they are
        // released by that scan's resolution or by its 6000 ms fallback.
        if (initialized) {
            if (callback != null) {
                mCallbackArray.add(callback);
            }

            // On Wi-Fi the device is looked up locally; off Wi-Fi the choice is between the cloud
            // address and the default local address.
            if (isConnectedToWiFi()) {
                if(mIsEmulator){
                    Log.i("vvv", "WORK OVER EMULATOR");
                    ApiClient.changeApiBaseUrl(ApiEndPoints.API_PROTOCOL + mEmulatorAddress +  ":" + ApiEndPoints.API_PORT + "/");
                    ApiManager.getInstance().init(mContext);
                    for (Object currentCalback : mCallbackArray) {
                        MDNSHelperCallBack callBack = (MDNSHelperCallBack) currentCalback;
                        callBack.resolved();
                    }
                    mCallbackArray.clear();

                }
                else{
                    Log.i("vvv", "WORK OVER WIFI");

                    // A scan already running keeps its pending fallback, so no second scan or
                    // timer is started and the new callback just waits in the queue.
                    if(!mMDNSHelper.isScanning()) {
                        // Cleared before scanning so the fallback below can tell whether this scan
                        // resolved.
                        mResoloved = false;
                        mMDNSHelper.startScan(this);
                        // Fallback after 6000 ms: if resolvedMDNS has not run by then, setCloudURL
                        // picks the cloud or default address. If it has run, setCloudURL leaves
                        // the URL alone and only releases callbacks queued since. Exceptions are
                        // printed, not passed on.
                        mWaitHandler.postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    setCloudURL();
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 6000);

                    }
                }

            } else {

                // Off Wi-Fi, the cloud address is used only when cloud mode is on and the
                // onboarding status string is non-empty; setOnboardingStatus sets that status
                // after a successful onboarding.
                if (mCloudEnabled && !OnboardingManager.getInstance().getStatus().isEmpty()) {

                    // setCloudURL tests mResoloved too, so a true value left by an earlier scan
                    // keeps the current URL and only releases the callbacks.
                    setCloudURL();
                } else {
                    Log.i("vvv", "WORK OVER DEFAULT");
                    ApiClient.changeApiBaseUrl(ApiEndPoints.API_PROTOCOL + "10.0.0.138" + ":" + ApiEndPoints.API_PORT + "/");

                    ApiManager.getInstance().init(mContext);
                    for (Object currentCalback : mCallbackArray) {
                        MDNSHelperCallBack callBack = (MDNSHelperCallBack) currentCalback;
                        callBack.resolved();
                    }
                    mCallbackArray.clear();
                }
            }

        }
        else{
            // Without init no URL is chosen, and the argument is not queued on this path, so only
            // callbacks queued by earlier calls are released.
            for (Object currentCalback : mCallbackArray) {
                MDNSHelperCallBack callBack = (MDNSHelperCallBack) currentCalback;
                callBack.resolved();
            }
            mCallbackArray.clear();
        }
    }

    /**
     * Three outcomes: unresolved in cloud mode uses the fixed cloud address, unresolved without
     * cloud uses the default local address, and resolved leaves the base URL unchanged. Every path
     * then resolves and clears the whole queue.
     */
    private void setCloudURL()
    {
        if (!mResoloved && mCloudEnabled) {
            Log.i("vvv", "WORK OVER CLOUD");
            ApiClient.changeApiBaseUrl("http://203.0.113.10:8080/");
            ApiManager.getInstance().init(mContext);
        }
        else if (!mResoloved){
            Log.i("vvv", "WORK OVER DEFAULT");
            ApiClient.changeApiBaseUrl(ApiEndPoints.API_PROTOCOL + "10.0.0.138" + ":" + ApiEndPoints.API_PORT + "/");
            ApiManager.getInstance().init(mContext);
        }
        for (Object currentCalback : mCallbackArray) {
            MDNSHelperCallBack callBack = (MDNSHelperCallBack) currentCalback;
            callBack.resolved();
        }
        mCallbackArray.clear();
    }
    /**
     * Pattern shared by the request methods below: the ApiManager call is subscribed on the io
     * scheduler, observed on the ui scheduler, and its disposable is kept in mCompositeDisposable.
     * Success passes (response, null) and any error passes (null, getError(throwable)). Without
     * init, the callback gets HeightsError(0, "Not initialized") at once on the calling thread.
     */
    public void getWiFiSettings(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getWiFISettings()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }
    /**
     * ssid and password are sent as given in one map; neither is checked here.
     */
    public void setWiFiSettings(String ssid, String password, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("ssid", ssid);
            map.put("password", password);

            mCompositeDisposable.add(ApiManager.getInstance().setWiFISettings(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }


    public void setBackholling(final HeightsCallback callback){

    }


    public void getGatewayStatus(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getGatewayStatus()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }


    /**
     * Plain one-shot request. The wired polling timer also calls it with the SDK as callback, so
     * during polling its results land in onResponse.
     */
    public void getWiredConnectedExtendersSerials(final HeightsCallback callback){

        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getConnectedExtenders()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }


    }
    /**
     * Extender count the caller already knows; a wired add counts as done only when the gateway
     * reports more extenders than this.
     */
    private int mOriginalCount = 0;
    public void getWiredConnectedExtendersSerialsWithCallback(int originalCount, final HeightsCallback callback){
        // Example: with originalCount 2, a first response listing 3 extenders goes straight to the
        // callback, while a list of 2, or an empty one, starts polling every 5000 ms.
        if (initialized) {
            mAddExtenderCallback = callback;
            mOriginalCount = originalCount;
            // The try budget is reset before the request, so every new wired add starts from 36.
            mWiredCounterNumberOfTriesUntilTimeout = 36;
            mCompositeDisposable.add(ApiManager.getInstance().getConnectedExtenders()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> {
                                // Size of the returned list; to finish, it must be above both zero
                                // and mOriginalCount.
                                int addedExtenders =  response.getData().size();
                                if(addedExtenders > 0 && addedExtenders > mOriginalCount)
                                {
                                    callback.onResponse(response, null);
                                }
                                else{
                                    startWiredTimer();

                                }

                            },
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    /**
     * Drops by one for each answered wired poll that shows no new extender, and for each failed
     * request while the wired task exists; at zero, the next tick reports timeout 1001.
     */
    private int  mWiredCounterNumberOfTriesUntilTimeout =  36;
    private Timer mWiredTimer;
    private TimerTask mWiredTimerTask;

    /**
     * Stops any earlier wired timer first so only one wired poll loop runs. Ticks start at once
     * and repeat every 5000 ms on the Timer thread. With the full budget of 36 and each poll
     * answered before the next tick, the timeout comes after about 36 × 5000 ms = 180 s.
     */
    private void startWiredTimer() {
        stopWiredTimer();
        mWiredTimer = new Timer();
        mWiredTimerTask = new TimerTask() {
            public void run() {
                // The counter is lowered only in onResponse, not here, so ticks whose requests
                // have not answered yet do not use up the budget.
                if(mWiredCounterNumberOfTriesUntilTimeout > 0) {
                    getWiredConnectedExtendersSerials(HeightsSDK.getInstance());

                }
                else{
                    stopWiredTimer();
                    final HeightsCallback timeoutCallback = mAddExtenderCallback;
                    // Timer ticks run off the main thread, so the timeout is posted to the main
                    // Looper before the stored callback sees it.
                    new Handler(Looper.getMainLooper()).post(() -> timeoutCallback.onResponse(null, new HeightsError(1001, "Add extender timeout")));

                }
            }
        };
        mWiredTimer.schedule(mWiredTimerTask, 0, 5000);

    }

    /**
     * Cancelling the Timer drops its pending ticks. Nulling mWiredTimerTask matters because
     * onResponse lowers the wired budget on failures only while this task is non-null.
     */
    private void stopWiredTimer() {
        if(mWiredTimer != null) {
            mWiredTimer.cancel();
            mWiredTimer.purge();
        }
        if(mWiredTimerTask!= null) {
            mWiredTimerTask.cancel();
            mWiredTimerTask = null;
        }
    }

    /**
     * Serial of the extender being added by addExtenderWithCallback; each polling tick asks for
     * its name.
     */
    private String mCurrentSerialNumber = "";
    public void getExtenderName(String serial, final HeightsCallback callback){
        // One-shot name lookup. The add-extender timer calls it with the SDK as callback, and
        // onResponse then treats a non-empty name as the extender having joined.
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getExtenderName(serial)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    /**
     * Only the new name goes in the body; the serial is passed to ApiManager separately.
     */
    public void setExtenderName(String serialNum, String name, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            mCompositeDisposable.add(ApiManager.getInstance().setExtenderName(serialNum, map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    /**
     * Sends the name through ApiManager's gatewayName call instead of the per-serial extender
     * call.
     */
    public void setMasterExtenderName(String name, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            mCompositeDisposable.add(ApiManager.getInstance().gatewayName(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void getExtenders(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getExtenders()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    public void getExtenderClients(String serialNumber, final HeightsCallback callback){

        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getExtenderClients(serialNumber)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    public void rebootExtender(String serialNumber, final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().extenderReboot(serialNumber)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }
    public void rebootMaster(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().gatewayReboot()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }


    /**
     * Sends the add request once and reports its answer; unlike addExtenderWithCallback, it
     * neither checks the serial length nor polls.
     */
    public void addExtender(String serial, final HeightsCallback callback){
        if (initialized) {


            mCompositeDisposable.add(ApiManager.getInstance().extenderAdd(serial)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    /**
     * Budget for the name-polling loop of addExtenderWithCallback; reset to 36 at each call and
     * lowered in onResponse.
     */
    private int mCounterNumberOfTriesUntilTimeout =  36;

    public void addExtenderWithCallback(String serial, final HeightsCallback callback){
        if (initialized) {
            // Serial length must be 6 to 14 characters inclusive: a 5- or 15-character serial gets
            // HeightsError 400 without any request. serial must be non-null, since length() is
            // called on it.
            if(serial.length() >= 6  && serial.length() <= 14) {
                // The budget, serial and callback are stored before the request so the timer
                // started on success reads this call's values.
                mCounterNumberOfTriesUntilTimeout = 36;
                mCurrentSerialNumber = serial;
                mAddExtenderCallback = callback;
                mCompositeDisposable.add(ApiManager.getInstance().extenderAdd(serial)
                        .doOnSuccess(response -> {
                        })
                        .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                        .subscribe(
                                response -> {

                                    // The add request only starts the process: a true success flag
                                    // starts polling for the extender's name, while false gives
                                    // HeightsError 0 and no polling.
                                    if (response.getSuccess()) {
                                        startTimer();
                                    } else {
                                        callback.onResponse(null, new HeightsError(0, "Wrong serial Error"));
                                    }
                                },
                                throwable -> callback.onResponse(null, getError(throwable))
                        ));
            }
            else{
                callback.onResponse(null, new HeightsError(400, "Wrong serial"));
            }

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Same structure as startWiredTimer: any earlier timer is stopped, ticks start at once and
     * repeat every 5000 ms on a Timer thread, and each tick requests the name of
     * mCurrentSerialNumber with the SDK as callback.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {

                if(mCounterNumberOfTriesUntilTimeout > 0){
                    getExtenderName(mCurrentSerialNumber,HeightsSDK.getInstance());
                }
                else{
                    stopTimer();
                    Log.d("EasyMeshSetupStage3_4","timeout");
                    final HeightsCallback timeoutCallback = mAddExtenderCallback;
                    // A timeout with no stored callback only stops the timer, without reporting
                    // anything.
                    if(timeoutCallback != null){
                        new Handler(Looper.getMainLooper()).post(() -> timeoutCallback.onResponse(null, new HeightsError(1001, "Add extender timeout")));
                    }
                }
            }
        };
        timer.schedule(timerTask, 0, 5000);

    }
    /**
     * Cancelling the Timer drops pending ticks; onResponse calls this as soon as a non-empty
     * extender name arrives with a callback stored.
     */
    private void stopTimer(){
        if(timer != null) {
            timer.cancel();
            timer.purge();

        }
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public enum ScheduleType{
        IMMEDIATELY,
        EVERYDAY,
        BYDAY

    }

    public void getSchedules(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getParentalPlans()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io())  .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

       } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    /**
     * Builds an immediate block schedule for one MAC, with fixed index "0", enable "1" and the MAC
     * as its name; no day or time keys are sent.
     */
    public void blockDeviceByMac(String mac, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("index", "0");
            map.put("enable", "1");
            map.put("name", mac);
            map.put("scheduletype","immediately");
            map.put("mac", mac);

            setSchedules(map, callback);

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    /**
     * Every argument is sent as given under its lowercase key; no value is checked, and the
     * schedule type string is passed through unchanged.
     */
    public void createSchedule(String index, String enable, String name, String schedulesType, String daysTime, String mac, String startTime, String endTime, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("index", index);
            map.put("enable", enable);
            map.put("name", name);
            map.put("scheduletype", schedulesType);
            map.put("daystime", daysTime);
            map.put("mac", mac);
            map.put("starttime", startTime);
            map.put("endtime", endTime);
            setSchedules(map, callback);
        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }
    /**
     * Has no initialized check of its own; both callers check it first, and any new caller must do
     * the same because mCompositeDisposable is null before init.
     */
    private void setSchedules(Map<String, Object> map, final HeightsCallback callback){
        mCompositeDisposable.add(ApiManager.getInstance().setParentalPlans(map)
                .doOnSuccess(response -> { })
                .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                .subscribe(
                        response -> callback.onResponse(response, null),
                        throwable -> callback.onResponse(null, getError(throwable))
                ));

    }

    /**
     * Schedules are deleted by MAC address, not by index.
     */
    public void deleteSchedules(String mac, final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().deleteSchedule(mac)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void getRestrictedWordsAndURL(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getParentalRestriction()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    /**
     * All six values are sent unchanged as strings under their own keys.
     */
    public void setRestrictedWordsAndURL(String index, String enable, String name, String urls, String keywords, String mac, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("index", index);
            map.put("enable", enable);
            map.put("name", name);
            map.put("urls", urls);
            map.put("keywords", keywords);
            map.put("mac", mac);
            mCompositeDisposable.add(ApiManager.getInstance().setParentalRestriction(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    /**
     * Restrictions, unlike schedules, are deleted by index.
     */
    public void deleteRestrictedWordsAndURL(String index, final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().deleteRestricted(index)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void getGuestNetworkSettings(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getGuestNetworkSettings()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void setGuestNetworkSettings(String ssid, String password, Boolean passwordEnabled, final HeightsCallback callback){
       if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("ssid", ssid);
           // passwordEnabled is unboxed, so it must be non-null. When it is false, the password is
           // replaced by an empty string and the given password is not sent.
           if(passwordEnabled) {
               map.put("password", password);
           }
           else{
               map.put("password", "");

           }
            mCompositeDisposable.add(ApiManager.getInstance().setGuestNetworkSettings(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void getGuestNetworkStatus(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().getGuestNetworkStatus()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io())  .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void setGuestNetworkStatus(Boolean enable, final HeightsCallback callback){

        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            // The Boolean is sent as integer 1 or 0; enable must be non-null because it is
            // unboxed.
            map.put("enable", enable ? 1 : 0);

            mCompositeDisposable.add(ApiManager.getInstance().setGuestNetworkStatus(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io())  .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }


    public void getInternetStatus(final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance().gatewayInternetStatus()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }


    public void getToken(String password, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("password", password);
            mCompositeDisposable.add(ApiManager.getInstance()
                    .getToken(map)
                    .doOnSuccess(response -> {
                    })
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> {
                                // On success, the token is stored and the client is rebuilt with
                                // its current base URL before the caller hears back, so follow-up
                                // requests made from the callback go through the rebuilt client.
                                TokenManager.getInstance().setToken(response.getToken());
                                ApiClient.changeApiBaseUrl(ApiClient.apiBaseUrl);
                                callback.onResponse(response, null);
                            },
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    public void getOnboardingStatus( final HeightsCallback callback){
        if (initialized) {
           mCompositeDisposable.add(ApiManager.getInstance().getOnboardingStatus()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io()) .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse(null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

    }

    public void setOnboardingStatus(String password, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            // The argument named password is sent under the key "serial"; the "cloud" key is added
            // only in cloud mode.
            map.put("serial", password);
            if(mCloudEnabled)
                map.put("cloud", "cloud");
            mCompositeDisposable.add(ApiManager.getInstance()
                    .setOnboardingStatus(map)
                    .doOnSuccess(response -> {
                    })
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> {
                                // Success stores the token, rebuilds the client and marks
                                // onboarding in OnboardingManager; that status lets
                                // findMasterDeviceAddress choose the cloud address off Wi-Fi.
                                TokenManager.getInstance().setToken(response.getToken());
                                ApiClient.changeApiBaseUrl(ApiClient.apiBaseUrl);
                                OnboardingManager.getInstance().setStatus();
                                callback.onResponse(response, null);
                            },
                            throwable -> {
                                callback.onResponse(null, getError(throwable));
                            }
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    /**
     * Sends the value under "password"; the answer is passed on unchanged and nothing is stored.
     */
    public void validatePassword(String newPassword, final HeightsCallback callback){
        if (initialized) {
            Map<String, Object> map = new HashMap<>();
            map.put("password", newPassword);
            mCompositeDisposable.add(ApiManager.getInstance()
                    .validatePassword(map)
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io())  .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response,null),
                            throwable ->  callback.onResponse(null,getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }

 }
    public void validateTokenSave( final HeightsCallback callback){
        if (initialized) {
            mCompositeDisposable.add(ApiManager.getInstance()
                    .validateTokenSave()
                    .doOnSuccess(response -> { })
                    .subscribeOn(mSchedulerProvider.io())  .observeOn(mSchedulerProvider.ui())

                    .subscribe(
                            response -> callback.onResponse(response, null),
                            throwable -> callback.onResponse( null, getError(throwable))
                    ));

        } else {
            callback.onResponse(null, new HeightsError(0, "Not initialized"));
        }
    }

    /**
     * Only an exception whose class is exactly HttpException keeps its HTTP status code and
     * message. Subclasses and every other throwable, such as I/O failures, get a HeightsError from
     * the no-arg constructor.
     */
    private HeightsError getError(Throwable throwable) {
        if (throwable.getClass() == HttpException.class) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            String message = httpException.message();
            return new HeightsError(httpException.code(), httpException.message());
        } else {
            return new HeightsError();
        }
    }

    @Override
    public void resolvedMDNS() {
        // Called back by the mDNS helper started with startScan(this). Raising mResoloved first
        // makes the pending 6000 ms fallback keep the current URL; the queued callbacks are then
        // released and cleared.
        mResoloved = true;

        for (Object currentCalback : mCallbackArray) {
            MDNSHelperCallBack callBack = (MDNSHelperCallBack) currentCalback;
            callBack.resolved();
        }
        mCallbackArray.clear();

    }

    @Override
    public void onResponse(HeightsBaseResponse response, HeightsError error) {
        // Callback for the SDK's own polling requests. A null response means the request failed:
        // the name budget is lowered, and so is the wired budget while a wired task exists.
        if(response == null)
        {
            mCounterNumberOfTriesUntilTimeout--;
            if(mWiredTimerTask != null) {
                mWiredCounterNumberOfTriesUntilTimeout--;
            }
        }
        else{
            // Exact class checks tell a name poll from a wired-extender poll; any other response
            // type is ignored.
            if(response.getClass() == ExtenderNameBySerial.class) {
                // A non-empty name means the extender has joined. Polling stops, and the stored
                // callback gets a GetSuccessResponse with success true rather than the name
                // response; with no stored callback, the name timer is not stopped here.
                if (!((ExtenderNameBySerial) response).getName().isEmpty()) {

                    if(mAddExtenderCallback != null) {
                        GetSuccessResponse successResponse = new GetSuccessResponse();
                        successResponse.setSuccess(true);
                        stopTimer();
                        mAddExtenderCallback.onResponse(successResponse, null);
                    }

                }
                else{
                    // An empty name uses one try; once 36 tries are used, the next tick reports
                    // timeout 1001.
                    mCounterNumberOfTriesUntilTimeout--;

                }

            }
            else if (response.getClass() == ConnectedExtendersResponse.class){
                // Example: with mOriginalCount 1, a list of 2 stops the wired timer and hands the
                // list to the stored callback, while a list of 1 uses one try.
                int addedExtenders =  ((ConnectedExtendersResponse) response).getData().size();
                if(addedExtenders > 0 && addedExtenders > mOriginalCount)
                {
                    stopWiredTimer();
                    mAddExtenderCallback.onResponse(response, null);
                }
                else{
                    mWiredCounterNumberOfTriesUntilTimeout--;

                }
                }

            }

        }
}
