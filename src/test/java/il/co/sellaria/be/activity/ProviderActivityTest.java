/*
 * One test sets the router stub's PPP user and public IP before launch, then onboards, logs in and
 * opens router item 0. It checks the username, the provider name taken from the user's domain, the
 * IP and the connected text. It also checks that neither the filtering nor the static-IP status is
 * shown.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class ProviderActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The router's internet state and public IP, its PPP user and the provider named by the user's domain. */
    @Test
    public void providerScreenShowsTheRoutersInternetAndProvider() throws Exception {
        session = Session.start();
        // Set before launch and login, so the app's first read of the router already sees these
        // values.
        session.hosts.router.pppUser = "noa@homeweb.example";
        session.hosts.router.publicIp = "198.51.100.77";
        // onboarded() returns the session, so the launch is chained on the same driver.
        session.onboarded().driver.launch();
        session.login(stubs.hosts.StandIns.SERIAL, stubs.hosts.StandIns.TEMP_TOKEN);
        ProviderActivity p = RouterSteps.openRouterItem(session, 0, ProviderActivity.class);

        assertEquals("noa@homeweb.example", ((TextView) p.findViewById(R.id.text_username)).getText().toString());
        assertEquals("HomeWeb", ((TextView) p.findViewById(R.id.text_provider)).getText().toString());
        assertEquals("198.51.100.77", ((TextView) p.findViewById(R.id.text_ip)).getText().toString());
        assertTrue(AppDriver.describe(p), AppDriver.describe(p).contains("The router is connected to the internet"));
        // a customer without site filtering or a static IP sees neither status
        assertFalse(p.findViewById(R.id.text_filtering_status).isShown() || p.findViewById(R.id.text_staticip_status).isShown());
    }
}
