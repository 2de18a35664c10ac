/*
 * Opens the "at home" list from Home and checks it lists one phone. It then adds a phone on the
 * router host, triggers a refresh, turns on tracking for the new phone, and opens its details
 * screen. Each step waits on the cloud host or on the list before asserting.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.DeviceActivity;
import il.co.sellaria.be.activity.HomeActivity;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class InHomeListFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown, only when the test got far enough to create
     * it.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * "at home" lists the phones; a phone that joined the stand-in router shows after pull to
     * refresh, its alert toggle tracks it on the cloud, and its row opens its details.
     */
    @Test
    public void whoIsAtHomeRefreshesTracksAndOpensDetails() throws Exception {
        session = Session.paired();
        HomeActivity home = DeviceSteps.home(session);
        // Clicking the in-home panel opens the list, and run(2000) lets it load before it is read.
        home.findViewById(R.id.fragment_in_home).performClick();
        session.driver.run(2000);
        ListView list = home.findViewById(R.id.devices_list);
        assertEquals(Arrays.asList("Dana's phone"), DeviceSteps.names(list));

        String noa = "aa:bb:cc:00:00:07";
        // The device exists only on the router host, so the list does not show it until a refresh.
        session.hosts.router.addDevice(noa, "Noa-Android", "192.168.1.27", 1);
        // Reads SwipeRefreshLayout's private mListener and calls onRefresh directly. This runs the
        // same reload a pull would run, without simulating a drag.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(home.findViewById(R.id.layout_refresh_devices), "mListener");
        pull.onRefresh();
        session.driver.until(a -> DeviceSteps.names(list).contains("Noa-Android"), 10000);
        // The names are compared as sets, so the test does not depend on the order of the rows.
        assertEquals(new HashSet<>(Arrays.asList("Dana's phone", "Noa-Android")), new HashSet<>(DeviceSteps.names(list)));

        View row = DeviceSteps.row(list, "Noa-Android");
        row.findViewById(R.id.image_device_track).performClick();
        // Waits until the cloud records the MAC as tracked and the row's content description reads
        // "Noa-Android tracked". The row is looked up again on each check instead of reusing the
        // earlier row view.
        session.driver.until(a -> session.hosts.cloud.tracked.contains(noa) && "Noa-Android tracked".equals(
                DeviceSteps.row(list, "Noa-Android").findViewById(R.id.image_device_track).getContentDescription()), 5000);
        assertTrue(session.hosts.cloud.tracked.contains(noa));
        assertEquals("Noa-Android tracked", DeviceSteps.row(list, "Noa-Android").findViewById(R.id.image_device_track).getContentDescription());

        // The row is looked up once more before its button_to_device is clicked. waitFor returns
        // the DeviceActivity that opens.
        DeviceSteps.row(list, "Noa-Android").findViewById(R.id.button_to_device).performClick();
        DeviceActivity details = session.driver.waitFor(DeviceActivity.class, 5000);
        assertEquals("Noa-Android", ((TextView) details.findViewById(R.id.text_device_name)).getText().toString());
    }
}
