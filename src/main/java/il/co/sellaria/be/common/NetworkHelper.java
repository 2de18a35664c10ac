/*
 * Answers connectivity questions from Android and java.net: whether a network or Wi-Fi is active,
 * the current SSID and whether it is the home 2.4 GHz one, and the state of the location
 * permission and setting. It also finds the device's site-local IP and wlan0 MAC, and which router
 * type a serial or MAC belongs to. The methods hold no state of their own. isHomeSSID relies on
 * getCurrentSSID and on the SSID cached in BeApplication, and detectRouterType stores its answer
 * as a preference.
 */
package il.co.sellaria.be.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.activity.AActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public class NetworkHelper {

    /**
     * A network that is still connecting also counts as connected. No active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Gives true whenever InetAddress.getByName returns without throwing. Any exception, such as
     * an unknown host, leaves the result false.
     */
    public static boolean isSiteAccessAvailable(String url) {
        boolean available = false;

        try {
            if (!InetAddress.getByName(url).equals("")) {
                available = true;
            }
        } catch (Exception exp) {
        }
        return available;
    }

    /**
     * Only the active network is checked, so Wi-Fi that is connected but not active gives false.
     */
    public static boolean isWifiConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Android reports the SSID wrapped in quotes, which are stripped here. The unknown-SSID marker
     * or a blank name becomes null, as does a missing Wi-Fi service or missing connection info.
     */
    public static String getCurrentSSID(Context context) {
        String ssid = null;
        WifiManager wifiManager = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null)
            return null;
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();

        if (connectionInfo != null) {
            ssid = connectionInfo.getSSID().replace("\"", "");
            if (ssid != null && (ssid.contains(Constants.STRING_UNKNOWN_SSID) || ssid.trim().length() == 0)) {
                ssid = null;
            }
        }
        return ssid;
    }

    /**
     * Compares only the 2.4 GHz SSID from BeApplication with the current one. No cached SSID gives
     * false, and a null current SSID never equals a non-null name.
     */
    public static boolean isHomeSSID(Context context) {
        if(BeApplication.getSsid() != null && BeApplication.getSsid().ssid_24g != null) {
            return BeApplication.getSsid().ssid_24g.equals(NetworkHelper.getCurrentSSID(context));
        }
        return false;
    }

    /**
     * Does nothing if the permission is already granted. The context must be an AActivity, and the
     * answer comes back to its permission callback with request code 1.
     */
    public static void requestForLocationPermission(Context context) {
        if (!isLocationPermited(context)) {
            ActivityCompat.requestPermissions((AActivity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    public static boolean isLocationPermited(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A missing location setting is treated as location off.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Returns the first site-local address (10/8, 172.16/12 or 192.168/16) found across the
     * interfaces in enumeration order. It returns an empty string if none is found or on a socket
     * error.
     */
    public static String getIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces
                        .nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface
                        .getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (inetAddress.isSiteLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            BLog.e("SellariaBE", "Get ip error! " + e.toString() + "\n");
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Looks only at the interface named wlan0 and writes its bytes as lower-case two-digit hex
     * joined by colons; for example, bytes 0x0A, 0xFF give "0a:ff". No wlan0, no hardware address
     * or any error gives an empty string.
     */
    public static String getMacAddr() {
        try {
            List<java.net.NetworkInterface> all = Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
            for (java.net.NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Masking with 0xFF turns negative bytes into 0..255 before formatting, and
                    // one-digit results get a leading zero.
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() == 1) hex = "0".concat(hex);
                    res1.append(hex.concat(":"));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon left by the loop.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Scans the router map from BeApplication. With isSerial, the key only has to appear inside
     * the serial, ignoring case (key "a1" matches "XA1Y"); otherwise the MAC must equal the key,
     * ignoring case. The first match saves its type through StorageHelper under "ROUTER_TYPE".
     * HashMap order decides which key wins when several match, and no match saves nothing.
     */
    public static void detectRouterType(Context ctx, String serialOrMac, boolean isSerial) {
        HashMap<Object, Object> types = BeApplication.getRouters();

        for (Object s : types.keySet()) {
            if (serialOrMac != null && (isSerial ? serialOrMac.toUpperCase().contains(s.toString().toUpperCase()) : serialOrMac.equalsIgnoreCase(s.toString()))) {
                StorageHelper.savePreference(ctx, types.get(s).toString(), "ROUTER_TYPE");
                break;
            }
        }
    }
}
