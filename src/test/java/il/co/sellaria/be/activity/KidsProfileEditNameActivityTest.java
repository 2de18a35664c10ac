/*
 * Edits a child's name and avatar, then deletes the profile. A second child, Eli, exists so a
 * taken name can be tried. A one-letter name and "eli" each show their error. The avatar screen
 * starts on the current icon, girl_02, and a new pick is carried back as an activity result, after
 * which Noam and icons[4] are saved in the host. Reopening the editor and confirming delete
 * removes the user by id and returns to HomeActivity without Noam.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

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
public class KidsProfileEditNameActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A one-letter or taken name shows its message; a new name and avatar are saved; delete removes the profile. */
    @Test
    public void editNameAndAvatarThenDelete() throws Exception {
        session = Session.paired();
        JsonObject noa = KidsSteps.child(session, "Noa");
        // Eli is created only so that "eli", differing in case, is refused as a taken name.
        KidsSteps.child(session, "Eli");
        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_edit_avatar_name).performClick();
        KidsProfileEditNameActivity edit = session.driver.waitFor(KidsProfileEditNameActivity.class, 5000);
        TextInputLayout name = edit.findViewById(R.id.layout_kids_profile_edit_name);
        name.getEditText().setText("N");
        edit.findViewById(R.id.button_name_save).performClick();
        // The one-letter case shows text_kids_name_error, a different message from the taken-name
        // error below.
        assertEquals(edit.getString(R.string.text_kids_name_error), String.valueOf(name.getError()));
        name.getEditText().setText("eli");
        edit.findViewById(R.id.button_name_save).performClick();
        assertEquals(edit.getString(R.string.text_kids_name_exist_error), String.valueOf(name.getError()));

        edit.findViewById(R.id.button_change_avatar).performClick();
        KidsEditAvatarActivity avatar = session.driver.waitFor(KidsEditAvatarActivity.class, 5000);
        GridView grid = avatar.findViewById(R.id.grid_kids_avatars);
        // The grid cell at girl_02's index in Constants.icons must start checked.
        int current = java.util.Arrays.asList(Constants.icons).indexOf("girl_02");
        assertTrue(((RadioButton) grid.getChildAt(current).findViewById(R.id.button_kid_avatar)).isChecked());
        grid.getChildAt(4).findViewById(R.id.button_kid_avatar).performClick();
        avatar.findViewById(R.id.button_kids_change_avatar).performClick();
        // Robolectric does not route a finished activity's result back on its own, so the result
        // is captured here and handed to the edit screen with receiveResult.
        Intent result = shadowOf(avatar).getResultIntent();
        session.driver.waitFor(KidsProfileEditNameActivity.class, 5000);
        shadowOf(edit).receiveResult(new Intent(edit, KidsEditAvatarActivity.class), shadowOf(avatar).getResultCode(), result);
        // The new avatar is saved only with this name save: afterwards the host holds Noam and
        // Constants.icons[4] in extra_info.
        name.getEditText().setText("Noam");
        edit.findViewById(R.id.button_name_save).performClick();
        session.driver.waitFor(KidsProfileEditActivity.class, 5000);
        assertEquals("Noam", noa.get("name").getAsString());
        assertEquals(Constants.icons[4], noa.get("extra_info").getAsString());
        assertTrue(AppDriver.describe(session.driver.current()).contains("Noam"));

        session.driver.current().findViewById(R.id.button_edit_avatar_name).performClick();
        edit = session.driver.waitFor(KidsProfileEditNameActivity.class, 5000);
        // Delete opens a confirmation sheet; only its yes button removes the user from the host.
        edit.findViewById(R.id.button_delete_profile).performClick();
        session.driver.run(300);
        Fragment confirm = edit.getSupportFragmentManager().findFragmentByTag("DELETE_KIDS_PROFILE_DIALOG");
        confirm.getView().findViewById(R.id.button_kids_profile_delete_yes).performClick();
        session.driver.waitFor(HomeActivity.class, 5000);
        // The 2 s run lets HomeActivity reload before the test checks that Noam has gone from its
        // screen.
        session.driver.run(2000);
        assertFalse(session.hosts.parental.users.containsKey(noa.get("id").getAsInt()));
        assertFalse(AppDriver.describe(session.driver.current()).contains("Noam"));
    }
}
