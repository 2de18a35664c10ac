package il.co.sellaria.be.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class ScratchH9Test {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void scratch() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        home.findViewById(R.id.btn_menu_router).performClick();
        session.driver.run(500);
        System.out.println("H9 menu " + AppDriver.describe(home));
        ListView list = home.findViewById(R.id.router_list_menu);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ProviderActivity p = session.driver.waitFor(ProviderActivity.class, 5000);
        session.driver.run(3000);
        System.out.println("H9 provider " + AppDriver.describe(p));
        System.out.println("H9 calls " + session.hosts.agent.calls);
        android.provider.Settings.Secure.putInt(p.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, 3);
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home-WiFi");
        shadowOf((android.net.wifi.WifiManager) AppDriver.app().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
        p.findViewById(R.id.button_edit_provider).performClick();
        ProviderUpdateActivity u = session.driver.waitFor(ProviderUpdateActivity.class, 5000);
        System.out.println("H9 update " + AppDriver.describe(u));
        ((com.google.android.material.textfield.TextInputLayout) u.findViewById(R.id.layout_username1)).getEditText().setText("noa");
        ((com.google.android.material.textfield.TextInputLayout) u.findViewById(R.id.layout_username2)).getEditText().setText("fibernet.example");
        ((com.google.android.material.textfield.TextInputLayout) u.findViewById(R.id.layout_edit_password)).getEditText().setText("Secret123");
        u.findViewById(R.id.button_save_provider).performClick();
        Activity a = session.driver.until(x -> x instanceof ProviderActivity, 15000);
        session.driver.run(1500);
        System.out.println("H9 after " + AppDriver.describe(a) + " router " + session.hosts.router.pppUser + " " + session.hosts.router.pppPass);
        System.out.println("H9 calls " + session.hosts.agent.calls);
    }
}
