/*
 * One test opens router item 2 to reach the port-rule list and expects a single row: device, rule
 * name, port and protocol. After the screen is covered and uncovered and a device-connected
 * broadcast arrives, the list must still hold that one rule. Deleting the rule goes through the
 * row's delete button and the DELETE_PORT confirmation dialog. The test then waits up to 30 s for
 * the deleted message and checks that both the router stub and the list are empty.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.BroadcastHelper;

@RunWith(RobolectricTestRunner.class)
public class PortActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The router's port rules per device; a confirmed delete takes the rule off the router and the list. */
    @Test
    public void portRulesListAndConfirmedDelete() throws Exception {
        session = Session.paired();
        // Position 2 among the router items opens the port-rule screen.
        PortActivity ports = RouterSteps.openRouterItem(session, 2, PortActivity.class);
        ListView list = ports.findViewById(R.id.list_ports);
        assertEquals(List.of(List.of("Laptop-Work", "Remote desktop", "3389", "tcp")), RouterSteps.rows(list));
        // a device connects while the list shows, after a system dialog came and went: it loads
        // again, each rule once
        session.driver.coverAndUncover();
        // The broadcast carries no payload; only its action makes the screen reload.
        BroadcastHelper.broadcastMessage(ports, "ACTION_DEVICE_CONNECTED", null);
        session.driver.run(1000);
        // A count of 1 shows the reload replaced the list instead of adding the same rule again.
        assertEquals(1, list.getAdapter().getCount());

        // Clicks the delete button on a freshly built row for position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_port_delete).performClick();
        session.driver.run(500);
        assertTrue(AppDriver.describe(ports), AppDriver.describe(ports).contains("Delete port rule Remote desktop"));
        // The OK button is found inside the dialog fragment tagged DELETE_PORT.
        RouterSteps.dialogView(ports.getSupportFragmentManager(), "DELETE_PORT", R.id.button_port_delete_ok).performClick();
        session.driver.until(a -> AppDriver.describe(a).contains("Port rule Remote desktop deleted"), 30000);
        session.driver.run(1000);

        // The rules for Laptop-Work are kept in the stub under this MAC address.
        assertTrue(session.hosts.router.portRules.get("aa:bb:cc:00:00:04").isEmpty());
        assertEquals(List.of(), RouterSteps.rows(list));
        assertTrue(AppDriver.describe(ports), AppDriver.describe(ports).contains("Port rule Remote desktop deleted"));
    }
}
