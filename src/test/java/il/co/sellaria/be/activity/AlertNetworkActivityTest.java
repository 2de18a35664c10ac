package il.co.sellaria.be.activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class AlertNetworkActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** J7: started with the router gone, the app ends its 30 s wait for the connection on the network alert. */
    @Test
    public void routerGoneAtStartShowsNetworkAlert() throws Exception {
        session = Session.paired();
        session.driver.leave();
        session.hosts.agent.stop();
        session.driver.launch();

        session.driver.waitFor(AlertNetworkActivity.class, 60000);
    }
}
