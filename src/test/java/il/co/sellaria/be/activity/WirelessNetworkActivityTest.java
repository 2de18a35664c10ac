/*
 * Checks the Wi-Fi screen against a router whose 2.4 GHz password is set to "password" before
 * launch: the name, the password shown as text, and the weak-password fragment in the container.
 * It then turns Wi-Fi off. Clicking the switch only brings up a confirmation dialog tagged
 * WIFI_OFF. The router stays on until that dialog's OK button is pressed. After the success
 * message appears, the switch and the state label both read the off text.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.fragment.WirelessLowPwdFragment;

@RunWith(RobolectricTestRunner.class)
public class WirelessNetworkActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The router's network name and a weak password under the weak-password header; Wi-Fi off once confirmed. */
    @Test
    public void wirelessScreenShowsTheNetworkAndTurnsItOffOnConfirmation() throws Exception {
        session = Session.start();
        // Set before launch so the first load after login reads this weak value.
        session.hosts.router.pass24 = "password";
        session.onboarded().driver.launch();
        session.login(stubs.hosts.StandIns.SERIAL, stubs.hosts.StandIns.TEMP_TOKEN);
        WirelessNetworkActivity w = RouterSteps.openRouterItem(session, 1, WirelessNetworkActivity.class);

        assertEquals("Home-WiFi", ((TextView) w.findViewById(R.id.value_network_name)).getText().toString());
        // the 5 GHz network keeps its own name
        assertEquals("Home-WiFi-5G", BeApplication.getSsid().ssid_5g);
        assertEquals("password", ((TextView) w.findViewById(R.id.value_network_password)).getText().toString());
        // The weak password puts WirelessLowPwdFragment in the container rather than another
        // fragment.
        assertTrue(w.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WirelessLowPwdFragment);

        Switch wifi = w.findViewById(R.id.switch_wifi);
        wifi.setPressed(true);
        // This click alone does not reach the router, as the next assertion shows.
        wifi.performClick();
        session.driver.run(500);
        // Still on: the switch click has only asked for confirmation.
        assertTrue(session.hosts.router.wifi24On);
        // the mesh warning only with more than one mesh unit known
        assertEquals(BeApplication.getMeshDevices() != null && BeApplication.getMeshDevices().size() > 1,
                RouterSteps.dialogView(w.getSupportFragmentManager(), "WIFI_OFF", R.id.text_dialog_mesh_message).isShown());
        // The OK button is found inside the WIFI_OFF dialog fragment; pressing it sends the
        // change.
        RouterSteps.dialogView(w.getSupportFragmentManager(), "WIFI_OFF", R.id.button_port_delete_ok).performClick();
        // Waits up to 30 seconds for the success message before checking the router.
        session.driver.until(a -> AppDriver.describe(a).contains("Wi-Fi turned off"), 30000);

        assertFalse(session.hosts.router.wifi24On);
        // The switch and the state label must agree on the same text.
        assertEquals("Wi-Fi is off", wifi.getText().toString());
        assertEquals("Wi-Fi is off", ((TextView) w.findViewById(R.id.text_wifi_state)).getText().toString());
    }
}
