/*
 * Helpers around the SamSellaria SDK singleton and the app-wide state held in BeApplication:
 * device icons and names, a device ID hash, the router SSID, tracking state, push registration,
 * feed filtering and router type. Most SDK calls are asynchronous, and their callbacks write
 * results into BeApplication and into StorageHelper preferences. One static Handler/Runnable pair
 * backs both delay and cancelTimeout, so at most one delayed callback is pending in the whole app
 * and each new delay cancels the previous one. initDevicesFromSam needs a subclass instance: it
 * races the device-list request against a 30-second delay and reports through onListRecieved or
 * onListError.
 */
package il.co.sellaria.be.common;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.DeviceType;
import com.syrovik.samtools.Objects.Enums.PushState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.Feed;
import com.syrovik.samtools.Objects.WifiData;
import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is abstract only so that initDevicesFromSam can report to the subclass through
 * onListRecieved and onListError; the static helpers need no instance.
 */
public abstract class SamHelper
{
    /**
     * These fields are shared by delay and cancelTimeout; a non-null handler means a delayed
     * callback may still be pending.
     */
    private static Handler handler;
    private static Runnable runnable;

    /**
     * SAM Helper class. Generic help functions for Sam PR
     */

    /**
     * init icons for devices
     * @param ctx activity
     * @param list devices list
     */
    public static void initDevicesIcon(Context ctx, HashMap<String, Device> list)
    {
        // Each Device value gets its icon set in place, and the map keys are not used.
        for (Map.Entry<String, Device> dev :list.entrySet())
        {
            loadDeviceIcon(ctx, dev.getValue());
        }
    }

    /**
     * load device icon
     * @param ctx
     * @param dev device object
     */
    public static void loadDeviceIcon(Context ctx,Device dev)
    {
        if(dev!=null && ctx!=null)
        {
            // A user-chosen icon name is stored under the device MAC; a saved "tv", for example,
            // resolves to the drawable "device_tv_32".
            String savedIcon = StorageHelper.loadPreference(ctx, dev.mac);
            if (null != savedIcon)
            {
                try
                {
                    dev.portrait = ctx.getDrawable(GuiHelper.getId("device_" + savedIcon + "_32",R.drawable.class));
                }
                catch (Exception e)
                {
                    // An unknown name or a failed lookup is only logged, which leaves portrait
                    // unset so the type icon below can fill it.
                    BLog.e("SellariaBE",e.getMessage());
                }
            }
            // This also runs when no icon was saved, and a portrait that was already set before
            // the call is kept.
            if (null == dev.portrait) {
                dev.portrait = ctx.getDrawable(getDeviceIconResource(dev));
            }
        }
    }

    /**
     * get device icon by device type
     * @param dev device
     * @return icon resource
     */
    public static int getDeviceIconResource(Device dev)
    {
        // A null device or any type not listed below keeps the unknown icon; several types share
        // one drawable, such as all four TV types.
        int deviceIcon = R.drawable.device_unknown_32;
        if (dev != null) {
            switch (dev.type)
            {
                case Computer:
                    deviceIcon = R.drawable.device_computer_32;
                    break;
                case Android:
                    deviceIcon = R.drawable.device_android_32;
                    break;
                case RaspberryPi:
                    deviceIcon = R.drawable.device_streamer_32;
                    break;
                case SellariaPiper:
                    deviceIcon = R.drawable.device_camera_32;
                    break;
                case Mobile:
                    deviceIcon = R.drawable.device_mobile_32;
                    break;
                case Camera:
                    deviceIcon = R.drawable.device_scamera_32;
                    break;
                case IRobot:
                    deviceIcon = R.drawable.device_irobot_32;
                    break;
                case LaptopHP:
                case LaptopDell:
                    deviceIcon = R.drawable.device_laptop_32;
                    break;
                case IPhone:
                    deviceIcon = R.drawable.device_iphone_32;
                    break;
                case TVSamsung:
                case TVSony:
                case TVApple:
                case TVAndroid:
                    deviceIcon = R.drawable.device_tv_32;
                    break;
                case SmartBoiler:
                    deviceIcon = R.drawable.device_smart_boiler_32;
                    break;
                case SonyPlaystation:
                case GameConsole:
                case Xbox:
                    deviceIcon = R.drawable.device_consule_32;
                    break;
                case SellariaRepeater:
                case Repeater:
                    deviceIcon = R.drawable.device_reapter_32;
                    break;
                case Chromcast:
                    deviceIcon = R.drawable.device_chromecast_32;
                    break;
                case Cannon:
                case PrinterHP:
                case Printer:
                    deviceIcon = R.drawable.device_fax_32;
                    break;
                case Streamer:
                    deviceIcon = R.drawable.device_streamer_32;
                    break;
                case Voip:
                    deviceIcon = R.drawable.device_telephone_32;
                    break;
                case AndroidDevice:
                    deviceIcon = R.drawable.device_android_32;
                    break;
                case Tablet:
                    deviceIcon = R.drawable.device_tablet_32;
                    break;
                case WindowsDevice:
                case ComputerWindows:
                    deviceIcon = R.drawable.device_computer_windows_32;
                    break;
                case AppleDevice:
                case ComputerApple:
                    deviceIcon = R.drawable.device_computer_apple_32;
                    break;
                case TabletApple:
                    deviceIcon = R.drawable.device_ipad_32;
                    break;
                case TabletWindows:
                    deviceIcon = R.drawable.device_windows_tablet_32;
                    break;
                case TabletAndroid:
                    deviceIcon = R.drawable.device_android_tablet_32;
                    break;
                case ComputerLinux:
                    deviceIcon = R.drawable.device_computer_linux_32;
                    break;
            }
        }
        return deviceIcon;
    }

    /**
     * get user name of the device
     * @param device device object
     * @return device user name
     */
    public static String getDeviceName(Device device)
    {
        if (device == null)
        {
            return null;
        }
        // A display name made only of spaces counts as empty, so the hostname is returned instead,
        // and it may itself be null.
        if ((device.displayName != null) && (0 < device.displayName.trim().length())) {
            return device.displayName;
        }
        return device.hostname;
    }

    /**
     * check if dev is mobile type
     * @param dev device
     * @return true if mobile
     */
    public static boolean isMobileDevice(Device dev)
    {
       // Only Mobile, Android and IPhone count as mobile; Tablet and AndroidDevice do not.
       return  dev.type == DeviceType.Mobile || dev.type==DeviceType.Android || dev.type==DeviceType.IPhone;
    }
    /**
     * generate device id hash from build data and android id
     * @return generated device id
     */
    public static String generateDeviceId(Context activity)
    {
        // Build properties plus the Android ID are hashed with MD5, so the same device with the
        // same Android ID always yields the same value.
        String m_szDevIDShort = "35" +
                Build.BOARD + Build.BRAND +
                Build.CPU_ABI + Build.DEVICE +
                Build.DISPLAY + Build.HOST +
                Build.ID + Build.MANUFACTURER +
                Build.MODEL + Build.PRODUCT +
                Build.TAGS + Build.TYPE +
                Build.USER;

        String serial = null;

        try {
            serial =
                    Settings.Secure.getString(activity.getContentResolver(), "android_id");

        } catch (Throwable e)

        {
            // When the Android ID cannot be read, the hash is built from the Build properties
            // alone.
            serial  = "";
        }

        String m_szLongID = m_szDevIDShort + serial;
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        m.update(m_szLongID.getBytes(), 0, m_szLongID.length());

        byte p_md5Data[] = m.digest();

        String m_szUniqueID = new String();

        for (int i = 0; i < p_md5Data.length; i++)
        {
            // Masking turns the signed byte into 0..255, and values up to 15 get a leading zero so
            // each byte gives exactly two hex digits; byte 10 becomes "0a" and byte -1 becomes
            // "ff".
            int b = (0xFF & p_md5Data[i]);

            if (b <= 0xF)
            {
                m_szUniqueID += "0";
            }

            m_szUniqueID += Integer.toHexString(b);
        }

        // The 16 MD5 bytes give a 32-character uppercase hex string.
        m_szUniqueID = m_szUniqueID.toUpperCase();

        return m_szUniqueID;
    }

    /**
     * delay function
     * @param time
     * @param dcb
     */
    public static void delay(int time, final DelayCallBack dcb)
    {
        // Any earlier pending delay is cleared first, so only the latest request fires.
        cancelTimeout();
        try
        {
            // new Handler() binds to the calling thread's Looper, so the callback runs on that
            // thread; on a thread without a Looper the constructor throws, and the delay is logged
            // and dropped.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run()
                {
                    try
                    {
                        dcb.postDelay();
                        // The shared fields are cleared once the callback has run; if postDelay
                        // throws, this step is skipped and the fields stay set until the next
                        // delay or cancelTimeout.
                        cancelTimeout();
                    }
                    catch(Exception e)
                    {
                        BLog.e("SellariaBE","Delay callback error "+e.getMessage());
                        e.printStackTrace();
                    }
                }
            };
            handler.postDelayed(runnable, time);
        }
        catch(Exception e)
        {
            BLog.e("SellariaBE","Delay callback error "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * cancel timeout delay
     */
    public static void cancelTimeout()
    {
        // Once handler is null, further calls do nothing.
        if(handler != null)
        {
            handler.removeCallbacks(runnable);
            handler.removeMessages(1);
            handler = null;
        }
    }

    /**
     *  get SSID for 2.4&5g for Sam SDK
     * @param ctx activity
     */
    public static void loadRouterSSID(Context ctx)
    {
        // The SDK is queried only while no SSID is cached in BeApplication.
        if (BeApplication.getSsid()==null) {
            // The saved name is read before the async call so that the error branch can fall back
            // to it.
            final String savedSSID = StorageHelper.loadPreference(ctx,"SAM_SSID");
            SamSellaria.INSTANCE.getWifiSSID((ssid, error) -> {
                if(error.code == 0)
                {
                    // Only the 2.4 GHz name is persisted, and the fallback below uses it for both
                    // bands.
                    StorageHelper.savePreference(ctx, ssid.ssid_24g, "SAM_SSID");
                    BeApplication.setSsid(ssid);
                }
                else
                {
                    BLog.e("SellariaBE",String.format("SamError in method %s %d - %s","getWifiSSID",error.code, error.description));
                    if (savedSSID!=null) {
                        // With no saved name the SSID stays null, so the next call queries the SDK
                        // again.
                        WifiData.SSID sid = new WifiData.SSID();
                        sid.ssid_5g = savedSSID;
                        sid.ssid_24g = savedSSID;
                        BeApplication.setSsid(sid);
                    }
                }

            });
        }

    }

    /**
     * Call back implementation after request delay
     */
    public interface DelayCallBack
    {
        /**
         * This runs on the Handler's thread after the delay, and any exception it throws is logged
         * rather than propagated.
         */
        void postDelay();
    }


    public static void disconnect(Context ctx)
    {
        // The SDK pairing and connection are dropped first. Then the preferences are cleared
        // (clearAppData keeps only the two onboarding keys), and the in-memory state in
        // BeApplication and KidsHelper is reset.
        SamSellaria.INSTANCE.unPair();
        SamSellaria.INSTANCE.disconnect();
        StorageHelper.clearAppData(ctx);
        BeApplication.removeListeners();
        BeApplication.setDevicesList(new ArrayList<>());
        BeApplication.setSsid(null);
        BeApplication.setPppUser(null);
        BeApplication.setPppPassword(null);
        BeApplication.setWifiPassword(null);
        BeApplication.setIsHomeActivityVisible(true);
        KidsHelper.reset();
    }


    public static void initTrackForDevices() {
        BLog.i("SellariaBE","Starting get track status");
        try {
            SamSellaria.INSTANCE.getTrackStatus((success, states,error) -> {
                if(error.code== 0 && states!=null)
                {
                    ArrayList<Device> devices=new ArrayList<Device>();
                    BLog.i("SellariaBE","End get track  with status "+error.description);
                    // When no device list is cached, nothing is published even if the call
                    // succeeds.
                    if (BeApplication.getDevicesList()!=null) {
                        for (Device d : BeApplication.getDevicesList().values()) {
                            // Devices whose MAC appears in states are marked Enabled, others keep
                            // their current trackingState, and the whole list is republished.
                            if (states.get(d.mac) != null)
                                d.trackingState = TrackingState.Enabled;
                            devices.add(d);
                        }
                        //publish state
                        BeApplication.setDevicesList(devices);
                    }
                }
                else
                {
                    BLog.e("SellariaBE",String.format("SamError in method %s %d - %s","getTrackStatus",error.code, error.description));
                }
            });
        } catch (Exception e) {
            BLog.e("SellariaBE","Init device track state error: " + e.getMessage());
        }
    }

    /**
     * register app for push set 0 - disable
     * @param ctx
     * @param token repository token
     */
    public static void pushRegister(Context ctx, String token)
    {
        // The work runs on a new thread; a null token still starts the thread, which then does
        // nothing.
        new Thread(() -> {
            if (token != null) {
                SamSellaria.INSTANCE.registerForPush(token, (success, devicePushId, error) -> {
                    if(error.code == 0 && !devicePushId.isEmpty())
                    {
                        BLog.i("SellariaBE","Device push id "+devicePushId);
                        // The push ID is saved before the push state is sent, so it is kept even
                        // if setPushState fails.
                        StorageHelper.savePreference(ctx, devicePushId, "DEVICE_PUSH_ID");
                        PushState pstate=PushState.Disabled;
                        // Any stored KEY_PUSH value, whatever it holds, means Enabled; only a
                        // missing key means Disabled.
                        if (StorageHelper.loadPreference(ctx,"KEY_PUSH")!=null)
                            pstate=PushState.Enabled;
                        // The state is copied into an effectively final variable because the
                        // lambda below must capture it.
                        final PushState state=pstate;
                        SamSellaria.INSTANCE.setPushState(pstate, (success1, error1) -> {
                            if (error1.code == 0) {
                                BLog.i("SellariaBE", String.format("Push state set to %s", state));
                            } else {
                                BLog.e("SellariaBE", String.format("Push state set error %s - %s", error1.code, error1.description));
                            }
                        });
                    }
                    else
                    {
                        // This separates an SDK error from a success that returned an empty push
                        // ID.
                        if (error.code != 0)
                            BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "registerForPush", error.code, error.description));
                        else
                            BLog.e("SellariaBE", "Push register error-Empty devicePushId");
                    }

                });
            }
        } ).start();

    }

    public void initDevicesFromSam(final Context ctx)
    {
        // Mesh devices are loaded before the device request starts.
        MeshHelper.loadMeshDevices();
        BLog.i("SellariaBE","Starting get devices");
        SamSellaria.INSTANCE.getAllDevicesIncludingOffline_v2((discoveredDeviceList, error) -> {
            // Any reply stops the 30-second timeout below, whether the request succeeded or
            // failed.
            SamHelper.cancelTimeout();
            BLog.e("SellariaBE", "Get devices ended with message "+error.description);
            // An empty list counts as a failure even with error code 0, and it goes to
            // onListError.
            if(error.code == 0 && discoveredDeviceList.size() > 0)
            {
                BeApplication.setAllDevicesList(discoveredDeviceList);
                //Filter offline devices
                ArrayList<Device> devicesOnline = filterOfflineDevices(discoveredDeviceList, Constants.SamDeviceState.Online);
                // The online list is published and ACTION_DEVICE_CONNECTED is broadcast only when
                // at least one device is online, but onListRecieved is called either way.
                if(null != devicesOnline && 0 < devicesOnline.size())
                {
                    BeApplication.setDevicesList(new ArrayList<>(devicesOnline));
                    BLog.i("SellariaBE", String.format("Get devices return %d online devices", devicesOnline.size()));
                    BroadcastHelper.broadcastMessage(ctx,"ACTION_DEVICE_CONNECTED",null);
                }
                onListRecieved();
            }
            else
            {
                if(error.code != 0)
                    BLog.e("SellariaBE",String.format("SamError in method %s %d - %s","getAllDevicesIncludingOffline_V2",error.code, error.description));
                onListError();
            }
        });

        // The timeout starts after the request is issued; if no reply arrives within 30000 ms,
        // onListError runs. Because it uses the shared delay, a later call to delay elsewhere
        // cancels this timeout.
        SamHelper.delay(30000,()->{
            BLog.e("SellariaBE","SamError Timeout on getAllDevicesIncludingOffline_V2");
            onListError();
        });
    }

    /**
     * Filter devices by connection state
     * @param list input list of devices
     * @param stateFilter filter
     * @return dev list
     */
    private ArrayList<Device> filterOfflineDevices(ArrayList<Device>list,Constants.SamDeviceState stateFilter)
    {
        // Keeps the devices that match stateFilter: Online keeps those not offline, Offline keeps
        // the offline ones, and any other value keeps all. Three devices with one offline, for
        // example, give two under Online.
        ArrayList<Device>ret=new ArrayList<Device>();
        for (Device d:list) {
            switch (stateFilter)
            {
                default:
                    ret.add(d);
                    break;
                case Online:
                    if (!d.isOffline)
                        ret.add(d);
                    break;
                case Offline:
                    if (d.isOffline)
                        ret.add(d);
                    break;
            }
        }
        return ret;
    }


    /**
     * Called when loading the device list succeeds or fails
     */
    public abstract void onListRecieved();
    /**
     * Called on an SDK error, on an empty device list, or when the timeout fires.
     */
    protected abstract void onListError();

    /**
     * remove feeds whose text contains one of the filtered string resources
     * @param list feeds list
     * @param ctx context
     */
    public static List<Feed> filterFeeds(List<Feed>list,Context ctx)
    {
        List<Feed> ret=new ArrayList<Feed>();
        if (list!=null) {
            for (Feed f : list) {
                // A null text is treated as empty, so it never matches and the feed is kept;
                // matching is done on the lowercased text.
                String text = (f.text == null) ? "" : f.text.toLowerCase();
                // A feed is dropped when its text contains any of the four resource strings.
                if (!text.contains(ctx.getString(R.string.text_ero)) && !text.contains(ctx.getString(R.string.text_ero_sagem_fiber)) &&
                        !text.contains(ctx.getString(R.string.text_ero_fiber)) && !text.contains(ctx.getString(R.string.text_bmesh_name))) {
                    ret.add(f);
                }
            }
        }
        return ret;

    }

    /**
     * load router type from router feeds on SAM
     * @param ctx
     */
    public static void loadRouterType(Context ctx)
    {
         SamSellaria.INSTANCE.getRouterModel((data, error) -> {
             // A null or blank model falls back to the serial saved under KEY_SERIAL, passed with
             // flag true; otherwise the model itself is passed with false.
             if (data==null || data.trim().length()<=0)
                NetworkHelper.detectRouterType(ctx,StorageHelper.loadPreference(ctx,"KEY_SERIAL"),true);
             else
                NetworkHelper.detectRouterType(ctx,data,false);
         });
    }

}
