/*
 * Adds two child profiles on the parental host, opens the kids profiles list, and checks each
 * row's name, device count and status text. It then taps a row and expects the profile hub to open
 * with that child's name.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.KidsProfileEditActivity;

@RunWith(RobolectricTestRunner.class)
public class KidsProfilesListFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The list shows each child profile's name, device count and status; a tap opens its hub. */
    @Test
    public void profilesListShowsStatusAndOpensHub() throws Exception {
        session = Session.paired();
        // The properties below are added to the object addUser returned, and the list shown later
        // reflects them.
        JsonObject noa = session.hosts.parental.addUser("Noa", false);
        noa.addProperty("extra_info", "girl_02");
        // Noa has PC_enabled set to true, while Eli, added below, has no such property.
        noa.addProperty("PC_enabled", true);
        JsonObject tablet = new JsonObject();
        tablet.addProperty("mac", "aa:bb:cc:00:00:03");
        // Noa's single device has block_device set to true.
        tablet.addProperty("block_device", true);
        JsonArray devices = new JsonArray();
        devices.add(tablet);
        noa.add("devices", devices);
        // Eli is added with no devices and none of Noa's extra properties.
        session.hosts.parental.addUser("Eli", false);

        HomeActivity home = KidsSteps.openKids(session, "FRAGMENT_KIDS_PROFILES_LIST_TAG");
        RecyclerView list = home.findViewById(R.id.recycle_kids_profiles_list);
        // One row per added user, 2 in total.
        assertEquals(2, list.getAdapter().getItemCount());
        // Eli is at position 0, ahead of Noa, who was added first.
        assertEquals("Eli", ((TextView) KidsSteps.row(list, 0).findViewById(R.id.text_kids_profile_name)).getText().toString());
        // Eli, without PC_enabled, shows the unprotected text.
        assertTrue(AppDriver.texts(KidsSteps.row(list, 0)).contains(home.getString(R.string.text_kids_unprotected)));
        // Noa's row shows the one-device text for her single device.
        assertTrue(AppDriver.texts(KidsSteps.row(list, 1)).contains(home.getString(R.string.text_one_device)));
        // The same row shows the blocked status.
        assertTrue(AppDriver.texts(KidsSteps.row(list, 1)).contains(home.getString(R.string.text_kids_blocked)));

        // Tapping Noa's row, at position 1, opens KidsProfileEditActivity.
        KidsSteps.row(list, 1).performClick();
        KidsProfileEditActivity hub = session.driver.waitFor(KidsProfileEditActivity.class, 5000);
        assertEquals("Noa", ((TextView) hub.findViewById(R.id.text_title)).getText().toString());
    }
}
