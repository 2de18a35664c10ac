package il.co.sellaria.be;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syrovik.samtools.SamSellaria;

import org.robolectric.shadows.ShadowNetworkInfo;

import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.be.common.StorageHelper;
import stubs.hosts.StandIns;

/**
 * The app run from its launcher against the stand-in hosts, as a user would: the phone is on the
 * home Wi-Fi (its DHCP gateway is the stand-in router), web pages are answered by handing their
 * redirect to the app's WebViewClient (Robolectric's WebView loads nothing).
 */
public final class Session {
    public final StandIns hosts;
    public final AppDriver driver = new AppDriver();

    private Session(StandIns hosts) {
        this.hosts = hosts;
    }

    /** The stand-ins up and the phone on the home Wi-Fi; the app not started yet. */
    public static Session start() throws Exception {
        Session s = new Session(StandIns.start());
        DhcpInfo dhcp = new DhcpInfo();
        String[] ip = StandIns.ROUTER_LAN_ADDRESS.split("\\.");
        for (int i = 3; i >= 0; i--) dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(ip[i]);
        shadowOf((WifiManager) AppDriver.app().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // HeightsSDK's one setting: the mesh master is the stand-in (its "emulator" parameter)
        StorageHelper.savePreference(AppDriver.app(), StandIns.ROUTER_LAN_ADDRESS, "KEY_MESH_EMULATOR");
        return s;
    }

    /** Onboarded, logged in and paired: the app shows Home. */
    public static Session paired() throws Exception {
        Session s = start().onboarded();
        s.driver.launch();
        s.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        s.driver.waitFor(HomeActivity.class, 60000);
        return s;
    }

    /** As after the onboarding pages. */
    public Session onboarded() {
        StorageHelper.savePreference(AppDriver.app(), "KEY_ONBOARDING", "KEY_ONBOARDING");
        return this;
    }

    /** On the login page, the page's redirect after a successful web login. */
    public void login(String serial, String token) {
        LoginActivity login = driver.waitFor(LoginActivity.class, 5000);
        redirect(login, "https://login.example/app/done?status=ok&serial=" + serial + "&token=" + token
                + "&pn=" + StandIns.PHONE);
    }

    /** Hands a page's redirect to the activity's WebViewClient, as the WebView does. */
    public static boolean redirect(Activity activity, String url) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void stop() throws InterruptedException {
        SamSellaria.INSTANCE.disconnect();
        StandIns.stop();
    }
}
