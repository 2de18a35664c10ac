package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class AlertNetworkActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Started with the router gone, the app ends its 30 s wait for the connection on the network alert. */
    @Test
    public void routerGoneAtStartShowsNetworkAlert() throws Exception {
        session = Session.paired();
        // Home's device list loaded first: its reply cancels the app's one pending time-out (SamHelper.delay)
        DeviceSteps.home(session);
        session.driver.leave();
        session.hosts.agent.stop();
        session.driver.launch();

        session.driver.waitFor(AlertNetworkActivity.class, 60000);
    }

    /**
     * Home shows the router's error panel within seconds of the agent stopping and clears it once the app is
     * connected again; the router's internet going off and on reaches the app.
     */
    @Test
    public void routerLostShowsErrorPanelOnHomeUntilConnectedAgain() throws Exception {
        session = Session.paired();
        session.hosts.agent.stop();
        session.driver.until(a -> panel(a) == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, panel(session.driver.current()));

        // the router back without internet: the app's router session checks it when it is back
        session.hosts.router.internetConnected = false;
        session.hosts.startAgent();
        session.driver.leaveAndReturn();
        session.driver.until(a -> "false".equals(internet()) && panel(a) == View.GONE, 30000);
        assertEquals("false", internet());
        assertEquals(View.GONE, panel(session.driver.current()));

        session.hosts.router.setInternet(true);
        session.driver.leaveAndReturn();
        session.driver.until(a -> "true".equals(internet()), 30000);
        assertEquals("true", internet());
    }

    private static int panel(Activity a) {
        return a.findViewById(R.id.error_panel).getVisibility();
    }

    /** What the app last heard of the router's internet (BeApplication.onRouterInternetConnectionChange). */
    private static String internet() {
        String active = null;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("SellariaBE")) {
            if (l.msg.startsWith("Router state changed, active =")) active = l.msg.substring("Router state changed, active =".length());
        }
        return active;
    }
}
