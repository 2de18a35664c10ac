package il.co.sellaria.be;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import il.co.sellaria.be.activity.HomeActivity;

/** Steps on the router settings screens shared by their tests. */
public final class RouterSteps {
    private RouterSteps() {}

    /** "More" → Router on Home: the router menu shows. */
    public static HomeActivity openRouterMenu(Session s) {
        HomeActivity home = s.driver.waitFor(HomeActivity.class, 5000);
        home.findViewById(R.id.btn_menu_router).performClick();
        s.driver.run(500);
        return home;
    }

    /** A row of the router menu tapped; returns the screen it opens. */
    public static <T extends Activity> T openRouterItem(Session s, int position, Class<T> screen) {
        ListView menu = openRouterMenu(s).findViewById(R.id.router_list_menu);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        T a = s.driver.waitFor(screen, 5000);
        s.driver.run(2000);
        return a;
    }

    /** Location switched on and permitted, as the user does in the system settings. */
    public static void locationOn() {
        Settings.Secure.putInt(AppDriver.app().getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The phone joined the Wi-Fi network of that name. */
    public static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) AppDriver.app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    public static void type(Activity a, int layoutId, String text) {
        ((TextInputLayout) a.findViewById(layoutId)).getEditText().setText(text);
    }

    public static String error(Activity a, int layoutId) {
        CharSequence e = ((TextInputLayout) a.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    /** A view of the dialog fragment shown under that tag. */
    public static View dialogView(FragmentManager fm, String tag, int id) {
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    /** The texts of each row of a list. */
    public static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(AppDriver.texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }
}
