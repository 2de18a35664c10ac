package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.NetworkHelper;
import stubs.hosts.StandIns;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevicesListFragmentTest {
    /**
     * MAC of the TV's cloud record, used to read back its saved zone.
     */
    private static final String TV = "aa:bb:cc:00:00:02";
    /**
     * MAC added below as this phone; its cloud zone must stay Home.
     */
    private static final String PHONE = "aa:bb:cc:00:00:0a";
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * The device list of the stand-in router with the extenders' client data merged in, the
     * zone filter, a quick zone change sent to the cloud, the phone itself refused as blocked, and a
     * device joining and another leaving the router shown on the list.
     */
    @Test
    public void deviceListFiltersChangesZoneAndFollowsTheRouter() throws Exception {
        session = Session.start().onboarded();
        // this phone on the home Wi-Fi, as the router lists it
        session.hosts.router.addDevice(PHONE, "This-Phone", NetworkHelper.getIpAddress(), 2);
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = DeviceSteps.home(session);
        Fragment fragment = DeviceSteps.tab(session, home, R.id.action_devices);
        ListView list = fragment.getView().findViewById(R.id.list_devices);
        View filters = fragment.getView().findViewById(R.id.radio_group_devices_filter);

        // Five rows including the added phone; the All label counts the same five.
        assertEquals(5, DeviceSteps.rows(list).size());
        assertEquals("All (5)", ((RadioButton) filters.findViewById(R.id.radio_all)).getText().toString());
        // the router sees the tablet over its extender's cable; the extender reports it on 2.4 GHz Wi-Fi
        assertEquals("Connected by Wi-Fi", DeviceSteps.row(list, "Kids-Tablet").findViewById(R.id.icon_device_connection).getContentDescription());

        filters.findViewById(R.id.radio_guest).performClick();
        // At first only the tablet is in the guest zone.
        assertEquals(Arrays.asList("Kids-Tablet"), DeviceSteps.names(list));
        // Back to All, so the TV row can be found.
        filters.findViewById(R.id.radio_all).performClick();

        View tv = DeviceSteps.row(list, "Living-Room-TV");
        tv.findViewById(R.id.button_device_zone).performClick();
        tv.findViewById(R.id.radio_guest).performClick();
        // Waits until the guest filter counts two: the tablet and the TV.
        session.driver.until(a -> ((RadioButton) filters.findViewById(R.id.radio_guest)).getText().toString().equals("Guest (2)"), 5000);
        assertEquals("Guest", session.hosts.cloud.info(TV).zone);
        assertEquals("Guest (2)", ((RadioButton) filters.findViewById(R.id.radio_guest)).getText().toString());

        View me = DeviceSteps.row(list, "This-Phone");
        me.findViewById(R.id.button_device_zone).performClick();
        me.findViewById(R.id.radio_blocked).performClick();
        session.driver.run(500);
        // A dialog refuses the change, and the phone's cloud zone stays Home.
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("[dialog], This phone cannot be blocked"));
        assertEquals("Home", session.hosts.cloud.info(PHONE).zone);

        session.hosts.router.addDevice("aa:bb:cc:00:00:08", "Noa-Android", "192.168.1.28", 1);
        session.hosts.router.connectDevice("aa:bb:cc:00:00:08");
        // The wait below expects this MAC's row to be Laptop-Work.
        session.hosts.router.disconnectDevice("aa:bb:cc:00:00:04");
        // The 45-second limit leaves room for the list to pick up both router changes.
        session.driver.until(a -> DeviceSteps.names(list).contains("Noa-Android") && !DeviceSteps.names(list).contains("Laptop-Work"), 45000);
        List<String> names = DeviceSteps.names(list);
        assertTrue(names.toString(), names.contains("Noa-Android"));
        assertFalse(names.toString(), names.contains("Laptop-Work"));
    }

    /** A device the cloud keeps without a zone is listed under All and in no zone filter. */
    @Test
    public void deviceWithoutZoneIsListedUnderAllOnly() throws Exception {
        session = Session.start().onboarded();
        // Cleared before launch, so the first load already sees the TV without a zone.
        session.hosts.cloud.info(TV).zone = null;
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = DeviceSteps.home(session);
        Fragment fragment = DeviceSteps.tab(session, home, R.id.action_devices);
        ListView list = fragment.getView().findViewById(R.id.list_devices);
        assertTrue(DeviceSteps.names(list).contains("Living-Room-TV"));
        // The Home filter drops the zoneless TV that All still listed.
        fragment.getView().findViewById(R.id.radio_home).performClick();
        assertFalse(DeviceSteps.names(list).contains("Living-Room-TV"));
    }
}
