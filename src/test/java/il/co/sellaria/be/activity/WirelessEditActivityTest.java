/*
 * Drives the Wi-Fi edit screen with a paired session. It opens the screen from the Wi-Fi screen
 * and checks that a six-character password is refused with an on-screen error. It then saves a
 * valid name and password, and checks both the router's 2.4 GHz fields and the reloaded Wi-Fi
 * screen. Each test builds its own session, and the teardown stops it.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class WirelessEditActivityTest {
    /**
     * Kept in a field so tearDown can stop the session even after a failed assertion.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        // Null when the test failed before a session was assigned.
        if (session != null) session.stop();
    }

    /** A short password is refused on screen; a valid name and password reach the router and the Wi-Fi screen reloads with them. */
    @Test
    public void newNameAndPasswordReachTheRouter() throws Exception {
        session = Session.paired();
        // Router item 1 leads to the Wi-Fi screen.
        WirelessNetworkActivity w = RouterSteps.openRouterItem(session, 1, WirelessNetworkActivity.class);
        w.findViewById(R.id.button_edit_network).performClick();
        WirelessEditActivity edit = session.driver.waitFor(WirelessEditActivity.class, 5000);

        RouterSteps.type(edit, R.id.layout_network_name, "Cohen-Home");
        RouterSteps.type(edit, R.id.layout_network_password, "abc123");
        edit.findViewById(R.id.button_network_save).performClick();
        // The error is read from the password field's layout; the screen stays open for a second
        // try.
        assertEquals("Invalid value", RouterSteps.error(edit, R.id.layout_network_password));

        RouterSteps.type(edit, R.id.layout_network_password, "Strong-Pass9");
        edit.findViewById(R.id.button_network_save).performClick();
        // Waits up to 30 seconds for w itself, not some other activity, to show the success text.
        // Only then are the router and screen values read.
        session.driver.until(a -> a == w && AppDriver.describe(a).contains("Saved successfully"), 30000);

        assertEquals("Cohen-Home", session.hosts.router.ssid24);
        assertEquals("Strong-Pass9", session.hosts.router.pass24);
        assertEquals("Cohen-Home", ((TextView) w.findViewById(R.id.value_network_name)).getText().toString());
        assertEquals("Strong-Pass9", ((TextView) w.findViewById(R.id.value_network_password)).getText().toString());
        assertTrue(AppDriver.describe(w), AppDriver.describe(w).contains("Saved successfully"));
    }
}
