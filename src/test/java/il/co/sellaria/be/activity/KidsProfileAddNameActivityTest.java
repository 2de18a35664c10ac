/*
 * Walks the add-profile wizard from the profiles list: name and avatar, then categories with the
 * child preset, then devices, and checks the result in the parental host. The user helper looks up
 * a stored user by exact name while synchronized on the host object. Category 8 is removed from
 * the host before the last step, so the first press of end fails and leaves no new user. Restoring
 * it and pressing end again creates the user with the chosen avatar, one device and 56 category
 * rules.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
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
import il.co.sellaria.be.common.Constants;

@RunWith(RobolectricTestRunner.class)
public class KidsProfileAddNameActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * Streams the host's users under a lock on the host object and returns the first whose name
     * equals the argument exactly (case-sensitive), or null when none matches.
     */
    private JsonObject user(String name) {
        synchronized (session.hosts.parental) {
            return session.hosts.parental.users.values().stream()
                    .filter(u -> u.get("name").getAsString().equals(name)).findFirst().orElse(null);
        }
    }

    /** Name (taken name refused) and avatar → child preset → a device; a failed step deletes the new user, a retry creates it. */
    @Test
    public void wizardAddsProfileWithPresetCategoriesAndDevice() throws Exception {
        session = Session.paired();
        session.hosts.parental.addUser("Noa", false);
        KidsSteps.openKids(session, "FRAGMENT_KIDS_PROFILES_LIST_TAG").findViewById(R.id.button_top_kids_add_profile).performClick();
        KidsProfileAddNameActivity add = session.driver.waitFor(KidsProfileAddNameActivity.class, 5000);
        TextInputLayout name = add.findViewById(R.id.layout_kids_profile_name);
        GridView avatars = add.findViewById(R.id.grid_kids_avatars);
        // Avatar cell 3 is picked here; at the end extra_info must equal Constants.icons[3].
        avatars.getChildAt(3).findViewById(R.id.button_kid_avatar).performClick();
        // A one-letter name leaves Next disabled.
        name.getEditText().setText("M");
        assertFalse(add.findViewById(R.id.button_kids_edit_one_next).isEnabled());
        // "noa" differs from the existing "Noa" only in case and is still refused as taken; the
        // 300 ms run lets the check show its error.
        name.getEditText().setText("noa");
        add.findViewById(R.id.button_kids_edit_one_next).performClick();
        session.driver.run(300);
        assertEquals(add.getString(R.string.text_kids_name_exist_error), String.valueOf(name.getError()));
        name.getEditText().setText("Maya");
        add.findViewById(R.id.button_kids_edit_one_next).performClick();

        KidsProfileAddCategoriesActivity categories = session.driver.waitFor(KidsProfileAddCategoriesActivity.class, 5000);
        session.driver.run(1500);
        // The child preset starts with the first category checked; unchecking it opens a
        // confirmation sheet instead of changing the box at once.
        categories.findViewById(R.id.button_description_child).performClick();
        session.driver.run(500);
        CheckBox first = KidsSteps.row(categories.findViewById(R.id.view_profiles_checks), 0).findViewById(R.id.check_profile);
        assertEquals(categories.getString(R.string.text_profile_1), first.getText().toString());
        assertTrue(first.isChecked());
        first.performClick();
        session.driver.run(500);
        View ask = categories.getSupportFragmentManager().findFragmentByTag("CHECK_KIDS_CATEGORY").getView();
        assertEquals(List.of("Unblock " + first.getText() + "?", first.getText() + " will be allowed on the devices of this profile", "Keep blocked", "Unblock"), AppDriver.texts(ask));
        // This button keeps the category blocked, so the first row is still checked afterwards.
        ask.findViewById(R.id.button_kids_category_check_no).performClick();
        session.driver.run(500);
        assertTrue(((CheckBox) KidsSteps.row(categories.findViewById(R.id.view_profiles_checks), 0).findViewById(R.id.check_profile)).isChecked());
        // Removing category 8 from the host makes the save at the end of the wizard fail, which
        // exercises the cleanup path.
        session.hosts.parental.categories.removeIf(c -> c.get("id").getAsInt() == 8);
        categories.findViewById(R.id.button_kids_categories_continue).performClick();

        KidsProfileDevicesActivity devices = session.driver.waitFor(KidsProfileDevicesActivity.class, 5000);
        RecyclerView online = devices.findViewById(R.id.list_online_devices);
        KidsSteps.row(online, 0).findViewById(R.id.layout_kids_row_button).performClick();
        devices.findViewById(R.id.button_profile_end).performClick();
        session.driver.run(3000);
        // After the failed step the new user Maya is absent from the host again.
        assertNull(user("Maya"));

        // Category 8 is put back, so the second press of end on the same devices screen creates
        // the user.
        session.hosts.parental.addCategory(8, true, false);
        devices.findViewById(R.id.button_profile_end).performClick();
        session.driver.waitFor(HomeActivity.class, 8000);
        session.driver.run(2000);
        JsonObject maya = user("Maya");
        assertNotNull(maya);
        assertEquals(Constants.icons[3], maya.get("extra_info").getAsString());
        assertEquals(1, maya.getAsJsonArray("devices").size());
        // 8 * 7 = 56: eight categories, each stored once for every one of the seven days.
        assertEquals(8 * 7, session.hosts.parental.rules("category", maya.get("id").getAsInt()).size());
        assertTrue(AppDriver.describe(session.driver.current()).contains("Maya"));
    }
}
