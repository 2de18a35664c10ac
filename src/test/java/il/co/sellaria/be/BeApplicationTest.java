package il.co.sellaria.be;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeApplicationTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** One router listener at a time: after login (which adds its own), the router lost is announced once. */
    @Test
    public void routerLostIsAnnouncedOnce() throws Exception {
        session = Session.paired();
        session.hosts.agent.stop();
        session.driver.until(a -> announced() > 0, 10000);
        // The extra two seconds give a second listener time to announce as well, so a late
        // duplicate makes the count 2 rather than slipping past.
        session.driver.run(2000);

        assertEquals(1, announced());
    }

    private static int announced() {
        int n = 0;
        // Counts over every broadcast the shadow application has recorded, skipping all other
        // actions.
        for (Intent i : shadowOf(AppDriver.app()).getBroadcastIntents()) {
            if ("ACTION_ROUTER_DISCONNECTED".equals(i.getAction())) n++;
        }
        return n;
    }
}
