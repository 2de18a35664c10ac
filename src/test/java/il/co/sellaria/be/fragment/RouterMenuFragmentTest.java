/*
 * Opens More, then Router, on a paired session, checks the three menu rows in order, and opens the
 * Port forwarding row, expecting PortActivity.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.PortActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterMenuFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** "More" → Router lists provider, Wi-Fi and ports, and a row opens its screen. */
    @Test
    public void routerMenuListsTheSettingsAndOpensThem() throws Exception {
        session = Session.paired();
        HomeActivity home = RouterSteps.openRouterMenu(session);
        ListView menu = home.findViewById(R.id.router_list_menu);
        // rows() gives each row's texts as a list. Each row here holds a single text, in this
        // order.
        assertEquals(List.of(List.of("Internet provider"), List.of("Wi-Fi network"), List.of("Port forwarding")),
                RouterSteps.rows(menu));

        // Index 2 is the third row, Port forwarding, and PortActivity is passed as the screen it
        // should open.
        RouterSteps.openRouterItem(session, 2, PortActivity.class);
    }
}
