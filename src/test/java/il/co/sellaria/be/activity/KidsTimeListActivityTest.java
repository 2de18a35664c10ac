/*
 * Drives a child's time-block list and edit screens against the parental host. The master switch
 * sets off_time_enabled. A Night block from 21:00 to 07:00 on day 0 is stored as two category-0
 * rules split at midnight, while the list shows one row. A second block named "night" is refused
 * as taken, editing the block adds day 2, and a later save sends each day once. A swipe deletes
 * everything. With the user removed from the host, a refresh shows an error sheet that survives
 * recreation, and its button ends the screen. pickTime drives the platform time picker; blocks
 * flattens the stored rules for map comparison.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;

@RunWith(RobolectricTestRunner.class)
public class KidsTimeListActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * Clicks the given time button, casts the newest shown dialog to TimePickerDialog, sets the
     * time and presses OK; the click must have opened a picker for the cast to hold.
     */
    private void pickTime(KidsTimeEditActivity edit, int button, int hour, int minute) {
        edit.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Day → "name start-end" of each stored time block of the user. */
    private Map<Integer, String> blocks(int user) {
        // TreeMap keeps days in order; merge with concat joins two rules for one day, so a
        // duplicate shows as repeated text, e.g. "Night 21:00-00:00;Night 21:00-00:00;", and
        // breaks the equality checks.
        Map<Integer, String> out = new TreeMap<>();
        for (JsonObject r : session.hosts.parental.rules("category", user)) {
            // Only category 0 rules are time blocks; any other category is skipped.
            if (r.get("category").getAsInt() != 0) continue;
            StringBuilder b = new StringBuilder();
            // Each range is written as "name start-end;", e.g. "Night 21:00-00:00;".
            r.getAsJsonArray("off_time").forEach(t -> b.append(t.getAsJsonObject().get("name").getAsString()).append(' ')
                    .append(t.getAsJsonObject().get("start_time").getAsString()).append('-')
                    .append(t.getAsJsonObject().get("end_time").getAsString()).append(';'));
            out.merge(r.get("day").getAsInt(), b.toString(), String::concat);
        }
        return out;
    }

    /** Master switch; a block over midnight is split in two days; a taken name is refused; edit adds a day; a swipe deletes it. */
    @Test
    public void timeBlocksAddEditSwipeDelete() throws Exception {
        session = Session.paired();
        JsonObject noa = KidsSteps.child(session, "Noa");
        int id = noa.get("id").getAsInt();
        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_profile_menu_blocks).performClick();
        KidsTimeListActivity list = session.driver.waitFor(KidsTimeListActivity.class, 5000);
        session.driver.run(1000);
        ((Switch) list.findViewById(R.id.switch_time_block)).performClick();
        // Waits for the host flag and for no pending request before asserting.
        session.driver.until(a -> noa.get("off_time_enabled").getAsBoolean() && !AppDriver.waiting(), 5000);
        assertTrue(noa.get("off_time_enabled").getAsBoolean());

        list.findViewById(R.id.button_add_time).performClick();
        KidsTimeEditActivity edit = session.driver.waitFor(KidsTimeEditActivity.class, 5000);
        ((android.widget.EditText) edit.findViewById(R.id.edit_kids_time_name)).setText("Night");
        pickTime(edit, R.id.button_from_time, 21, 0);
        // 07:00 is earlier than 21:00, so this block crosses midnight.
        pickTime(edit, R.id.button_to_time, 7, 0);
        edit.findViewById(R.id.check_0).performClick();
        edit.findViewById(R.id.button_time_save).performClick();
        session.driver.waitFor(KidsTimeListActivity.class, 5000);
        session.driver.run(1000);
        // Day 0 gets 21:00-00:00 and day 1 gets 00:00-07:00, while the list still shows a single
        // row with the full 21:00-07:00.
        assertEquals(Map.of(0, "Night 21:00-00:00;", 1, "Night 00:00-07:00;"), blocks(id));
        RecyclerView rows = list.findViewById(R.id.list_times_blocks);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(KidsSteps.row(rows, 0)).contains("21:00-07:00"));

        list.findViewById(R.id.button_add_time).performClick();
        edit = session.driver.waitFor(KidsTimeEditActivity.class, 5000);
        ((android.widget.EditText) edit.findViewById(R.id.edit_kids_time_name)).setText("night");
        pickTime(edit, R.id.button_from_time, 13, 0);
        pickTime(edit, R.id.button_to_time, 15, 0);
        edit.findViewById(R.id.check_5).performClick();
        edit.findViewById(R.id.button_time_save).performClick();
        assertEquals(edit.getString(R.string.text_kids_time_name_exist_error),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.layout_kids_time_name)).getError()));
        edit.onBackPressed();
        session.driver.waitFor(KidsTimeListActivity.class, 5000);
        session.driver.run(1000);

        KidsSteps.row(rows, 0).performClick();
        edit = session.driver.waitFor(KidsTimeEditActivity.class, 5000);
        // the block's days are read again on the return, not added twice
        session.driver.leaveAndReturn();
        // Adding day 2 also adds its after-midnight part on day 3, so the map gains keys 2 and 3
        // beside 0 and 1.
        edit.findViewById(R.id.check_2).performClick();
        edit.findViewById(R.id.button_time_save).performClick();
        session.driver.waitFor(KidsTimeListActivity.class, 5000);
        session.driver.run(1000);
        assertEquals(Map.of(0, "Night 21:00-00:00;", 1, "Night 00:00-07:00;", 2, "Night 21:00-00:00;", 3, "Night 00:00-07:00;"), blocks(id));

        // day 1 (and day 2) already hold their entry: each day is sent once
        KidsSteps.row(rows, 0).performClick();
        edit = session.driver.waitFor(KidsTimeEditActivity.class, 5000);
        edit.findViewById(R.id.check_1).performClick();
        // The list is taken before the save and read after it; the checks that follow need 4
        // entries on 4 distinct days, days 0 to 3 once each.
        List<ContentCategory> sent = KidsHelper.getTimeCategories();
        edit.findViewById(R.id.button_time_save).performClick();
        session.driver.waitFor(KidsTimeListActivity.class, 5000);
        session.driver.run(1000);
        assertEquals(4, sent.size());
        assertEquals(4, sent.stream().map(ContentCategory::getDay).distinct().count());

        rows = list.findViewById(R.id.list_times_blocks);
        // The swipe helper is the list's first item decoration; its callback is read from the
        // mCallback field, and a LEFT swipe of row 0 is delivered by calling onSwiped directly.
        ItemTouchHelper swipe = (ItemTouchHelper) rows.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        callback.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        session.driver.run(1500);
        // Deleting the only block removes the rules of every day it covered and empties the list.
        assertTrue(blocks(id).isEmpty());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.list_times_blocks)).getAdapter().getItemCount());

        // the user gone from the server: the error sheet of a refresh outlives a screen turn, and its button leaves
        session.hosts.parental.users.remove(id);
        // The refresh is started by calling the layout's stored listener directly, without a swipe
        // gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.findViewById(R.id.swiperefresh_times), "mListener").onRefresh();
        session.driver.run(1000);
        // recreate returns the new instance; the sheet must be found in that instance's fragment
        // manager.
        KidsTimeListActivity turned = (KidsTimeListActivity) session.driver.recreate();
        session.driver.run(1000);
        DialogFragment sheet = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("FRAGMENT_KIDS_ERROR_TAG");
        // With the user gone, this button leaves the screen, so the recreated activity ends
        // destroyed.
        sheet.getView().findViewById(R.id.button_kids_error_try_again).performClick();
        session.driver.run(500);
        assertTrue(turned.isDestroyed());
    }

}
