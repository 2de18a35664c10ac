/*
 * Covers the home profile page. After a child named Noa is added, the user at key 1 in the
 * parental host's users is used as the home user and given a second device directly in its
 * JsonObject. The page is opened from the main-profile fragment inside the profiles list. Its
 * protection switch turns PC_enabled on without asking, but turning it off needs a confirmation
 * sheet. Last, the devices menu is opened, the first online row is chosen, and the home user ends
 * with two devices.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class KidsMainProfileActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Home protection on, off after confirming; the home's devices (its own ones already chosen) from its menu. */
    @Test
    public void homeProtectionOnOffAndDevices() throws Exception {
        session = Session.paired();
        session.hosts.parental.addUser("Noa", false);
        // The test takes the user stored under key 1 as the home user; later reads of PC_enabled
        // and devices go through this same object.
        JsonObject homeUser = session.hosts.parental.users.get(1);
        JsonObject tv = new JsonObject();
        tv.addProperty("mac", "aa:bb:cc:00:00:02");
        tv.addProperty("block_device", false);
        // The device is appended in place to the host's stored user, so the app sees it as already
        // belonging to the home user.
        homeUser.getAsJsonArray("devices").add(tv);
        HomeActivity home = KidsSteps.openKids(session, "FRAGMENT_KIDS_PROFILES_LIST_TAG");
        Fragment list = KidsSteps.fragment(home, "FRAGMENT_KIDS_PROFILES_LIST_TAG");
        list.getChildFragmentManager().findFragmentById(R.id.fragment_kids_main_profile).getView().performClick();
        KidsMainProfileActivity main = session.driver.waitFor(KidsMainProfileActivity.class, 5000);
        Switch protection = main.findViewById(R.id.switch_kids_protection);

        protection.performClick();
        // The wait also needs AppDriver.waiting() to be false, so the request has finished before
        // the assertion runs.
        session.driver.until(a -> homeUser.get("PC_enabled").getAsBoolean() && !AppDriver.waiting(), 5000);
        assertTrue(homeUser.get("PC_enabled").getAsBoolean());

        // The second click only opens the confirmation sheet; after 500 ms the flag is still true.
        protection.performClick();
        session.driver.run(500);
        assertTrue(homeUser.get("PC_enabled").getAsBoolean());
        Fragment confirm = main.getSupportFragmentManager().findFragmentByTag("CHECK_KIDS_PROTECTION");
        assertEquals(List.of("Turn off home protection?", "The devices at home will no longer be protected", "Turn off", "Keep it on"), AppDriver.texts(confirm.getView()));
        // This button is the one that turns protection off: afterwards both the host flag and the
        // switch clear.
        confirm.getView().findViewById(R.id.button_kids_protection_check_no).performClick();
        session.driver.until(a -> !homeUser.get("PC_enabled").getAsBoolean() && !AppDriver.waiting() && !protection.isChecked(), 5000);
        assertFalse(homeUser.get("PC_enabled").getAsBoolean());
        assertFalse(protection.isChecked());

        main.findViewById(R.id.button_devices_menu).performClick();
        KidsProfileDevicesActivity devices = session.driver.waitFor(KidsProfileDevicesActivity.class, 5000);
        RecyclerView online = devices.findViewById(R.id.list_online_devices);
        // The device added above is already chosen, so choosing the first online row brings the
        // home user's list to two.
        KidsSteps.row(online, 0).findViewById(R.id.layout_kids_row_button).performClick();
        devices.findViewById(R.id.button_profile_end).performClick();
        // The device count is checked only after ending has returned to the main profile page.
        session.driver.until(a -> a instanceof KidsMainProfileActivity, 5000);
        assertEquals(2, homeUser.getAsJsonArray("devices").size());
    }
}
