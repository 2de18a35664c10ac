/*
 * One test puts the phone on the router stub's ssid24 Wi-Fi with location on, opens the provider
 * screen and then the update screen. An empty first username field is refused as required. A user,
 * domain and password are saved, and the test waits up to 30 s for the provider screen to show
 * "Saved". The stub must then hold the joined user@domain and the password, and the provider name
 * must follow the new domain.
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
public class ProviderUpdateActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** On the home Wi-Fi, new PPP credentials go to the router over its LAN socket; the provider screen says so. */
    @Test
    public void newCredentialsReachTheRouterAndShowOnTheProviderScreen() throws Exception {
        session = Session.paired();
        // Location on and joining the stub's ssid24 network put the app on the home Wi-Fi, the
        // case the docstring names.
        RouterSteps.locationOn();
        RouterSteps.joinWifi(session.hosts.router.ssid24);
        ProviderActivity provider = RouterSteps.openRouterItem(session, 0, ProviderActivity.class);
        provider.findViewById(R.id.button_edit_provider).performClick();
        ProviderUpdateActivity update = session.driver.waitFor(ProviderUpdateActivity.class, 5000);

        // Typing an empty string clears the field so the required check fails.
        RouterSteps.type(update, R.id.layout_username1, "");
        update.findViewById(R.id.button_save_provider).performClick();
        assertEquals("This field is required", RouterSteps.error(update, R.id.layout_username1));

        RouterSteps.type(update, R.id.layout_username1, "noa");
        RouterSteps.type(update, R.id.layout_username2, "fibernet.example");
        RouterSteps.type(update, R.id.layout_edit_password, "Ppp-Secret7");
        update.findViewById(R.id.button_save_provider).performClick();
        // as in WifiNetworkAlertActivityTest: up to the SDK's 10 s time-out after set_ppp_creds, once the LAN socket is in
        session.driver.until(a -> a == provider && AppDriver.describe(a).contains("Saved"), 30000);

        assertEquals("noa@fibernet.example", session.hosts.router.pppUser);
        assertEquals("Ppp-Secret7", session.hosts.router.pppPass);
        assertTrue(AppDriver.describe(provider), AppDriver.describe(provider).contains("Saved"));
        // The provider name follows the new domain fibernet.example, shown as "FiberNet".
        assertEquals("FiberNet", ((TextView) provider.findViewById(R.id.text_provider)).getText().toString());
    }
}
