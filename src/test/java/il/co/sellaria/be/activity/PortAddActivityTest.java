/*
 * One test opens the port list, then the add screen, and first presses add with a port of 70000
 * and no name to get both field errors. Port 8080 and name "cam" are then added with the protocol
 * left as set. The test waits for the list screen's added message. The router stub and the list
 * must both hold a tcp and a udp rule named with suffixes after the existing rule.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import stubs.hosts.Router;

@RunWith(RobolectricTestRunner.class)
public class PortAddActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A port out of range and an empty name are refused on screen; "TCP and UDP" adds two rules to the router. */
    @Test
    public void addingBothProtocolsGivesTwoRules() throws Exception {
        session = Session.paired();
        PortActivity ports = RouterSteps.openRouterItem(session, 2, PortActivity.class);
        ports.findViewById(R.id.button_add_port).performClick();
        PortAddActivity add = session.driver.waitFor(PortAddActivity.class, 5000);
        session.driver.run(1000);

        // 70000 is above 65535, the largest 16-bit port number, so the field shows "Invalid
        // value".
        RouterSteps.type(add, R.id.layout_port, "70000");
        add.findViewById(R.id.button_port_add).performClick();
        assertEquals("Invalid value", RouterSteps.error(add, R.id.layout_port));
        // The name field was never typed, so it shows "Required" from the same press.
        assertEquals("Required", RouterSteps.error(add, R.id.layout_port_name));

        RouterSteps.type(add, R.id.layout_port, "8080");
        RouterSteps.type(add, R.id.layout_port_name, "cam");
        add.findViewById(R.id.button_port_add).performClick();
        // The check a == ports requires the list screen to be in front, so the add screen has
        // closed.
        session.driver.until(a -> a == ports && AppDriver.describe(a).contains("Port rule cam added"), 30000);
        session.driver.run(1500);

        List<String> added = new ArrayList<>();
        // Collects every device's rules; the expected order follows the map's iteration order and
        // each list's insertion order.
        for (List<Router.PortRule> rules : session.hosts.router.portRules.values()) {
            for (Router.PortRule r : rules) added.add(r.name + " " + r.externalPort + " " + r.protocol);
        }
        // One add of "cam" on 8080 gives "cam_tcp 8080 tcp" and "cam_udp 8080 udp" after the
        // existing "Remote desktop 3389 tcp".
        assertEquals(List.of("Remote desktop 3389 tcp", "cam_tcp 8080 tcp", "cam_udp 8080 udp"), added);
        String rows = RouterSteps.rows(ports.findViewById(R.id.list_ports)).toString();
        // The rows are joined by List.toString, so each row's cells appear as "cam_tcp, 8080,
        // tcp".
        assertTrue(rows, rows.contains("cam_tcp, 8080, tcp") && rows.contains("cam_udp, 8080, udp"));
        assertTrue(AppDriver.describe(ports), AppDriver.describe(ports).contains("Port rule cam added"));
    }
}
