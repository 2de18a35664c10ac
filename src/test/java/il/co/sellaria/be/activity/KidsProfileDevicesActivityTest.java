/*
 * Opens a child's devices page from its profile menu. The Noa profile's current device starts
 * chosen, which is why end is enabled at once. The test then chooses the row whose text contains
 * "phone", ends, and checks that the host now holds two devices for the child and the profile hub
 * shows a count of 2.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class KidsProfileDevicesActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The profile's devices start chosen; one more chosen replaces the profile's devices at the stand-in. */
    @Test
    public void chosenDevicesReplaceTheProfilesDevices() throws Exception {
        session = Session.paired();
        JsonObject noa = KidsSteps.child(session, "Noa");
        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_profile_menu_devices).performClick();
        KidsProfileDevicesActivity devices = session.driver.waitFor(KidsProfileDevicesActivity.class, 5000);
        assertTrue(devices.findViewById(R.id.button_profile_end).isEnabled());
        RecyclerView online = devices.findViewById(R.id.list_online_devices);
        // Walks the rows from 0 and stops at the first whose texts contain "phone"; phone stays -1
        // until such a row is found.
        int phone = -1;
        for (int i = 0; phone < 0; i++) {
            if (AppDriver.texts(KidsSteps.row(online, i)).toString().contains("phone")) phone = i;
        }
        KidsSteps.row(online, phone).findViewById(R.id.layout_kids_row_button).performClick();
        devices.findViewById(R.id.button_profile_end).performClick();
        KidsProfileEditActivity hub = session.driver.waitFor(KidsProfileEditActivity.class, 5000);
        session.driver.run(500);
        // noa is the host's stored object fetched earlier, so this reads the device list as saved.
        assertEquals(2, noa.getAsJsonArray("devices").size());
        // The hub must show text_kids_devices_state formatted with 2.
        assertTrue(AppDriver.describe(hub).contains(hub.getString(R.string.text_kids_devices_state, 2)));
    }
}
