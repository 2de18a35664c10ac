/*
 * Static helpers for the client. They cover string preferences in one private preferences file,
 * certificate entries in the Android key store, and X.509 certificates read from class-path
 * resources or app assets. They also provide the Wi-Fi gateway and local IP addresses,
 * hostname-based device classification, and id and counter generators. Only the counter is shared
 * state, and each key-store method opens and loads the store itself. Most failures are printed and
 * become null, an empty string or no change, so callers must check results rather than catch
 * exceptions.
 */
package com.syrovik.samtools.Misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.DeviceType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class NetworkUtils {
    /**
     * Returns null when context is null or the key is absent. It uses the same file name as
     * putStoredString, so the two work as a pair.
     */
    public static String getStoredString(String key, Context context) {
        if (context == null) return null;

        SharedPreferences prefs = context.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE);

        return prefs.getString(key, null);
    }

    /**
     * Returns null when the alias has no certificate or the key store cannot be opened.
     */
    public static Certificate getKeyStoreCertificate(String alias, Context context) {
        Certificate cert = null;

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store must be loaded before use and takes no stream or password,
            // hence load(null).
            keyStore.load(null);

            cert = keyStore.getCertificate(alias);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cert;
    }

    public static void putStoredString(String key, String value, Context context) {
        if (context == null) return;

        SharedPreferences prefs = context.getSharedPreferences("com.syrovik.samapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the value is saved.
        editor.commit();
    }

    /**
     * Adds a trusted-certificate entry, overwriting an existing certificate entry of the same
     * alias. Errors are only printed, so the caller cannot tell whether the certificate was saved.
     */
    public static void saveKeyStoreCertificate(String alias, Certificate certificate, Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            keyStore.setCertificateEntry(alias, certificate);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the file up under assets/ on the class path rather than through an AssetManager, so no
     * Context is needed. Any failure, including a missing resource, returns null.
     */
    public static Certificate loadResourceCertificate(String name) {
        Certificate ca = null;

        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = null;

            try {
                caInput = NetworkUtils.class.getClassLoader().getResourceAsStream("assets/" + name);
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (caInput != null) {
                    try {
                        caInput.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ca;
    }

    /**
     * Removes whatever entry the alias names; errors are printed only.
     */
    public static void deleteKeyStoreCertificate(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadResourceCertificate but opens the file through the context's AssetManager. A
     * null context throws inside the inner try and also ends in null.
     */
    public static Certificate loadAssetCertificate(String name, Context context) {
        Certificate ca = null;

        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            BufferedInputStream caInput = null;
            try {
                caInput = new BufferedInputStream(context.getAssets().open(name));
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (caInput != null) {
                    try {
                        caInput.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ca;
    }


    public static int randomId() {
        Random rand = new Random();
        // nextInt can be negative, and Java's % keeps the dividend's sign, so the result ranges
        // from -9997 to 9999. For example, 20000 gives 20000 % 9999 + 1 = 3, while -5 gives -4.
        return rand.nextInt() % 9999 + 1;
    }

    public static String getGatewayIp(Context context){
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = manager.getDhcpInfo();

        // The DHCP gateway is an int, which formatIpAddress renders as a dotted IPv4 string.
        return Formatter.formatIpAddress(dhcp.gateway);
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order. If none matches or enumeration fails, it returns an empty string.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // The family is decided from the text alone: any colon means IPv6.
                        boolean isIPv4 = sAddr.indexOf(':')<0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // For example, "fe80::1%wlan0" is returned as "FE80::1".
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) { } // errors are ignored, an empty address is returned
        return "";
    }

    /**
     * Only devices still typed Unknown are changed. MAC fragments are checked first, then hostname
     * keywords in the order mobile, computer, camera. The first hit wins, and no hit leaves the
     * device Unknown.
     */
    public static void classifyDevice(Device device) {
        if (device.type != DeviceType.Unknown)
            return;

        // The comparison is case-sensitive substring matching, so the MAC text must be lower case
        // to match either fragment.
        if (device.mac.contains("d4:7b:b0")) {
            device.type = DeviceType.SellariaRepeater;
            return;
        } else if (device.mac.contains("AC:3F:A4".toLowerCase())){
            device.type = DeviceType.SellariaPiper;
            return;
        }

        // Keywords match anywhere in the hostname: "office-desktop" becomes Computer, and
        // "android-laptop" becomes Mobile because the mobile list is checked first.
        String str = device.hostname.toLowerCase();
        String mobileClasses[] = { "android", "iphone", "nexus", "xiaomi", "android", "miphone"};
        for (int i = 0; i < mobileClasses.length; i++) {
            if (str.contains(mobileClasses[i])) {
                device.type = DeviceType.Mobile;
                return;
            }
        }
        String computerClasses[] = { "mbp", "macbook", "mb", "pc", "desktop", "laptop", "thinkpad" };
        for (int i = 0; i < computerClasses.length; i++) {
            if (str.contains(computerClasses[i])) {
                device.type = DeviceType.Computer;
                return;
            }
        }
        String cameraClasses[] = { "camera", "monitor" };
        for (int i = 0; i < cameraClasses.length; i++) {
            if (str.contains(cameraClasses[i])) {
                device.type = DeviceType.Camera;
                return;
            }
        }
    }

    /**
     * Shared by every caller, so the first nextCounter call returns 1.
     */
    private static int counter = 0;
    public static int nextCounter() {
        return ++counter;
    }
}
