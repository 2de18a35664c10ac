package il.co.sellaria.be.activity;

import static il.co.sellaria.be.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.ProtectionState;
import com.syrovik.samtools.Objects.Enums.TrackingState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import stubs.hosts.RouterCloud;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    private static final String LAPTOP = "aa:bb:cc:00:00:04";
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * A device's details (connected through an extender, its IP); cyber protection, alerts and
     * zone sent to the cloud; a change the cloud refuses shows the error.
     */
    @Test
    public void detailsShowDeviceAndSendProtectionAlertsAndZone() throws Exception {
        session = Session.paired();
        DeviceActivity details = DeviceSteps.openDevice(session, DeviceSteps.home(session), "Laptop-Work");
        assertEquals("Mesh", text(details, R.id.text_connected_to));
        assertEquals("192.168.1.24", text(details, R.id.text_ip_address));
        assertEquals("5 GHz", text(details, R.id.text_channel));
        // the device gets a new address, seen at the app's next poll of the devices: the open screen shows it
        session.hosts.router.devices.get(LAPTOP).ipv4 = "192.168.1.30";
        session.driver.until(a -> "192.168.1.30".equals(text(details, R.id.text_ip_address)), 40000);
        assertEquals("192.168.1.30", text(details, R.id.text_ip_address));

        RouterCloud cloud = session.hosts.cloud;
        details.findViewById(R.id.switch_cyber).performClick();
        session.driver.until(a -> !cloud.info(LAPTOP).protectedByCyber && device(details).protectionState == ProtectionState.Disabled, 5000);
        details.findViewById(R.id.switch_alerts).performClick();
        session.driver.until(a -> cloud.tracked.contains(LAPTOP) && device(details).trackingState == TrackingState.Enabled, 5000);
        details.findViewById(R.id.radio_guest).performClick();
        session.driver.until(a -> "Guest".equals(cloud.info(LAPTOP).zone) && "Guest".equals(device(details).zone)
                && AppDriver.describe(details).contains("[dialog], Saved successfully"), 5000);
        assertFalse(cloud.info(LAPTOP).protectedByCyber);
        assertTrue(cloud.tracked.contains(LAPTOP));
        assertEquals("Guest", cloud.info(LAPTOP).zone);
        assertEquals("Off", text(details, R.id.switch_cyber));
        assertEquals("On", text(details, R.id.switch_alerts));
        assertTrue(AppDriver.describe(details).contains("[dialog], Saved successfully"));

        // the router forgot the device: the cloud refuses the next change
        session.hosts.router.devices.remove(LAPTOP);
        details.findViewById(R.id.radio_connected).performClick();
        session.driver.until(a -> AppDriver.describe(a).contains("The change could not be saved"), 5000);
        assertTrue(AppDriver.describe(details), AppDriver.describe(details).contains("[dialog], The change could not be saved"));
        assertEquals("Guest", cloud.info(LAPTOP).zone);
    }

    /** The device the screen shows; the app sets its state when the cloud's answer comes. */
    private static Device device(DeviceActivity details) {
        return ReflectionHelpers.getField(details, "device");
    }
}
