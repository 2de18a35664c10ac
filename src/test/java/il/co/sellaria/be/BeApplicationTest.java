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

    /** One router listener per session: after login, a device joining the network is announced once. */
    @Test
    public void deviceJoiningIsAnnouncedOnce() throws Exception {
        session = Session.paired();
        session.hosts.router.disconnectDevice("aa:bb:cc:00:00:05");
        session.driver.run(1000);
        int before = announced();
        session.hosts.router.connectDevice("aa:bb:cc:00:00:05");
        session.driver.until(a -> announced() > before, 5000);
        session.driver.run(1000);

        assertEquals(before + 1, announced());
    }

    private static int announced() {
        int n = 0;
        for (Intent i : shadowOf(AppDriver.app()).getBroadcastIntents()) {
            if ("ACTION_DEVICE_CONNECTED".equals(i.getAction())) n++;
        }
        return n;
    }
}
