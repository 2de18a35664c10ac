/*
 * Sets the customer's plan on the host to "Basic", logs in, and opens the kids tab, then checks
 * that the kids info fragment is shown while HomeActivity is still the current screen.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class KidsInfoFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A customer whose plan is not premium gets the info page on the kids tab, not the parental screens. */
    @Test
    public void kidsTabWithoutPremiumShowsInfo() throws Exception {
        session = Session.start().onboarded();
        // The plan is set before launch and login, so the app reads "Basic" from its first
        // request.
        session.hosts.customer.plan = "Basic";
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        KidsSteps.tab(home, R.id.action_kids);
        // Waits up to 5000 for the fragment tagged FRAGMENT_KIDS_INFO_TAG to appear.
        session.driver.until(a -> KidsSteps.fragment(a, "FRAGMENT_KIDS_INFO_TAG") != null, 5000);
        assertNotNull(KidsSteps.fragment(session.driver.current(), "FRAGMENT_KIDS_INFO_TAG"));
        // The info page is shown inside HomeActivity, not in another activity.
        assertTrue(session.driver.current() instanceof HomeActivity);
    }
}
