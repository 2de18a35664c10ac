package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class WifiNetworkAlertActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * The provider change's gates: with location off the location screen comes first and leads on to the update
     * once location is on; away from the home Wi-Fi the alert names it and carries on when the
     * phone joins it, back to the provider screen with the success message.
     */
    @Test
    public void providerChangeWaitsForLocationAndTheHomeWifi() throws Exception {
        session = Session.paired();
        Settings.Secure.putInt(AppDriver.app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        ProviderActivity provider = RouterSteps.openRouterItem(session, 0, ProviderActivity.class);
        provider.findViewById(R.id.button_edit_provider).performClick();
        session.driver.waitFor(ProviderLocationActivity.class, 5000);
        // a system dialog covers the location screen twice
        session.driver.coverAndUncover();
        session.driver.coverAndUncover();

        RouterSteps.locationOn();
        RouterSteps.joinWifi("Cafe-WiFi");
        session.driver.leaveAndReturn();
        session.driver.waitFor(ProviderUpdateActivity.class, 5000).onBackPressed();
        session.driver.waitFor(ProviderActivity.class, 5000).findViewById(R.id.button_edit_provider).performClick();
        WifiNetworkAlertActivity alert = session.driver.waitFor(WifiNetworkAlertActivity.class, 5000);
        assertEquals("Home-WiFi", ((TextView) alert.findViewById(R.id.text_mesh_home_ssid)).getText().toString());

        RouterSteps.joinWifi("Home-WiFi");
        session.driver.leaveAndReturn();
        ProviderUpdateActivity update = session.driver.waitFor(ProviderUpdateActivity.class, 5000);
        RouterSteps.type(update, R.id.layout_username1, "eli");
        RouterSteps.type(update, R.id.layout_username2, "orbitnet.example");
        RouterSteps.type(update, R.id.layout_edit_password, "Orbit-2024");
        update.findViewById(R.id.button_save_provider).performClick();
        // the SDK answers the save up to its 10 s time-out after set_ppp_creds (taken as success),
        // which goes out only once the LAN socket has connected and logged in
        ProviderActivity done = session.driver.waitFor(ProviderActivity.class, 30000);
        session.driver.run(500);

        assertEquals("eli@orbitnet.example", session.hosts.router.pppUser);
        assertTrue(AppDriver.describe(done), AppDriver.describe(done).contains("Saved"));
        // once: not again on a later return
        session.driver.run(3500);
        session.driver.leaveAndReturn();
        session.driver.run(500);
        assertFalse(AppDriver.describe(done), AppDriver.describe(done).contains("Saved"));
    }
}
