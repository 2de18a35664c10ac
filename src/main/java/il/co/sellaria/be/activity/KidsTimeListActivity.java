/*
 * Shows the current kids profile's off-time ranges as rows of named groups and the switch that
 * turns off-time on or off for that profile. Each resume reloads the category-0 entries from the
 * server, stores them in KidsHelper as the shared list the edit screen changes, and folds them
 * into ContentCategoryGroup rows keyed by range name. Swiping a row removes that name from the
 * shared list, deletes all category-0 entries on the server and creates the remaining ones again.
 * The switch writes the profile's offTimeEnabled flag through updateUser and an overlay covers the
 * list while it is off.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.RecycleItemKidsTimesTouchHelper;
import il.co.sellaria.be.custom.TimeListRecyclerViewAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.model.ContentCategoryGroup;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.OffTime;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class KidsTimeListActivity extends AActivity implements RecycleItemKidsTimesTouchHelper.RecyclerItemTouchHelperListener {

    RecyclerView timeList;
    Switch switchTimeBlock;
    TimeListRecyclerViewAdapter adapter;
    SwipeRefreshLayout refreshTimes;
    Button buttonAddTime;
    FrameLayout mask;
    /**
     * Set around changes made in code so the switch listener does not send them to the server; the
     * listener resets it to false after each call.
     */
    private boolean isFromError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kids_time_list);

        TextView title = findViewById(R.id.text_title);
        // Without a current profile the title falls back to the adult text and loadTimes shows
        // nothing.
        if (KidsHelper.getCurrentProfile() != null) {
            title.setText(KidsHelper.getCurrentProfile().getName());
        } else {
            title.setText(R.string.text_kids_profile_adult);
        }

        timeList = findViewById(R.id.list_times_blocks);
        // Swipes are set to the left and reported to onSwiped; no drag directions are given.
        RecycleItemKidsTimesTouchHelper callback = new RecycleItemKidsTimesTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(callback).attachToRecyclerView(timeList);
        mask = findViewById(R.id.frame_list_tint_overlay);
        buttonAddTime = findViewById(R.id.button_add_time);
        buttonAddTime.setOnClickListener(view -> {
            Intent intent = new Intent(KidsTimeListActivity.this, KidsTimeEditActivity.class);
            // Mode 1 opens the edit screen for a new group; onResume reloads the list on return.
            intent.putExtra("mode", 1);
            startActivity(intent);
        });


        switchTimeBlock = findViewById(R.id.switch_time_block);
        switchTimeBlock.setOnCheckedChangeListener((compoundButton, b) -> {
            // programmatic changes set isFromError to skip saving
            if (!isFromError) {
                saveOffTimeEnable(b);
            }

            isFromError = false;
        });

        refreshTimes = findViewById(R.id.swiperefresh_times);
        refreshTimes.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; loadTimes shows its own wait dialog.
            refreshTimes.setRefreshing(false);
            loadTimes();
        });
    }

    /**
     * Sets the profile flag locally first, then sends the whole profile; on failure the flag and
     * the switch are both set back.
     */
    private void saveOffTimeEnable(boolean active) {

        WaitDialog.show(this, false);
        if (KidsHelper.getCurrentProfile() == null) {
            BLog.e("SellariaBE", "Current profile is null");
            WaitDialog.close();
            return;
        }
        KidsHelper.getCurrentProfile().setOffTimeEnabled(active);

        KidsHelper.SDK().updateUser(this, KidsHelper.getCurrentProfile().getId(), KidsHelper.getCurrentProfile(),
                (r, t) -> {
                    WaitDialog.close();
                    if (r.isSuccess()) {
                        // The profile returned by the server becomes the current one.
                        KidsHelper.setCurrentProfile(t);
                        loadSwitchState();
                    } else {

                        // Guards the reset below so the listener does not send it as a new change.
                        isFromError = true;
                        switchTimeBlock.setChecked(!active);
                        KidsHelper.getCurrentProfile().setOffTimeEnabled(!active);
                        loadSwitchState();
                        BLog.e("SellariaBE", String.format("Update offtime switch error %d - %s", r.getCode(), r.getDescription()));
                        KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                    }
                });
    }

    @Override
    protected void onResume() {

        // The switch is set from the profile without saving it back; the guard is cleared again
        // because setChecked with an unchanged state never reaches the listener.
        isFromError = true;
        if (KidsHelper.getCurrentProfile() != null) {
            switchTimeBlock.setChecked(KidsHelper.getCurrentProfile().isOffTimeEnabled());
        }
        isFromError = false;
        loadSwitchState();
        // Runs on every resume, so changes saved by the edit screen show up on return.
        loadTimes();

        super.onResume();
    }

    private void loadTimes() {
        if (KidsHelper.getCurrentProfile() == null) {
            return;
        }
        WaitDialog.show(this, false);

        ContentCategory cc = new ContentCategory();
        // Category 0 selects time entries only.
        cc.setCategory(0);

        KidsHelper.SDK().getContentCategoriesByParams(this, KidsHelper.getCurrentProfile().getId(), cc,
                (r, t) -> {
                    WaitDialog.close();
                    if (r.isSuccess()) {

                        // make list group body with off time and days.
                        KidsHelper.setTimeCategories(t);
                        loadTimesList(t);
                    } else {
                        BLog.e("SellariaBE", String.format("Load times error %d - %s", r.getCode(), r.getDescription()));
                        // A load failure uses the Back error state, unlike the save errors, which
                        // use TryAgain.
                        KidsHelper.showErrorDialog(this, Constants.KidsErrorState.Back);
                    }

                });
    }

    /**
     * Builds one row per range name: days collects each day carrying that name and offTime keeps
     * at most two distinct ranges, then overnight halves are joined into one range.
     */
    private void loadTimesList(ArrayList<ContentCategory> list) {
        ArrayList<ContentCategoryGroup> groups = new ArrayList<>();
        for (ContentCategory c : list) {
            for (OffTime t : c.getOffTime()) {
                // Nameless ranges get the no-name text, so they all fall into one group.
                if (t.getName() == null) {
                    t.setName(getString(R.string.text_no_name));
                }
                // A copy, so joining start and end times later does not change the entries in the
                // list.
                OffTime tf = new OffTime(t.getName(), t.getStartTime(), t.getEndTime());

                ContentCategoryGroup g = groups.stream().filter(item -> item.getTitle().equals(t.getName()))
                        .findAny().orElse(null);

                if (g != null) {

                    // t1 is the only range when the group has exactly one, else null; a second
                    // range is added only if it differs from it, which caps offTime at two.
                    OffTime t1 = g.getOffTime().size() < 2 ? g.getOffTime().size() != 0 ? g.getOffTime().get(0) : null : null;
                    if (!(t1 != null && t1.compare(tf)) && g.getOffTime().size() < 2) {
                        g.getOffTime().add(tf);
                    }
                    if (g.getDays().lastIndexOf(c.getDay()) < 0) {
                        g.getDays().add(c.getDay());
                    }
                    // The updated group is moved to the end of the list.
                    groups.removeIf(item -> item.getTitle().equals(g.getTitle()));
                    groups.add(g);
                } else {
                    ContentCategoryGroup newGroup = new ContentCategoryGroup();
                    newGroup.getDays().add(c.getDay());
                    newGroup.getOffTime().add(tf);
                    newGroup.setTitle(t.getName());
                    groups.add(newGroup);
                }
            }
        }

        for (ContentCategoryGroup g : groups) {

            for (ContentCategory c : list) {
                ArrayList<OffTime> times = (ArrayList<OffTime>) c.getOffTime().stream().filter(t -> t.getName().equals(g.getTitle())).collect(Collectors.toList());
                // For Sleep 22:00 to 06:00 saved on day 1, day 1 holds 22:00 to midnight and day 2
                // midnight to 06:00, so the group gets days 1 and 2 and both ranges; day 2's only
                // Sleep range starts at midnight, so that day is handed to remove, while a day
                // also holding its own Sleep start would have two ranges and stay.
                if (g.getOffTime().size() > 1 && times.size() == 1) {
                    if (times.get(0).getStartTime().equals(getString(R.string.text_midnight))) {
                        g.getDays().remove(c.getDay());
                    }
                }
            }

            // Joins the halves into the first entry: start of the range ending at midnight, end of
            // the one starting there, giving 22:00 to 06:00 in the example above; the edit screen
            // reads that first entry.
            if (g.getOffTime().size() > 1) {
                OffTime item1 = g.getOffTime().stream().filter(t -> t.getEndTime().equals(getString(R.string.text_midnight))).findFirst().orElse(null);
                OffTime item2 = g.getOffTime().stream().filter(t -> t.getStartTime().equals(getString(R.string.text_midnight))).findFirst().orElse(null);
                if (item1 != null && item2 != null) {
                    g.getOffTime().get(0).setStartTime(item1.getStartTime());
                    g.getOffTime().get(0).setEndTime(item2.getEndTime());
                    g.getOffTime().remove(1);
                }
            }
        }

        // Kept for the edit screen, which checks new names against these titles.
        KidsHelper.setProfileTimeGroups(groups);

        adapter = new TimeListRecyclerViewAdapter(this, groups);
        timeList.setLayoutManager(new LinearLayoutManager(this));
        timeList.setAdapter(adapter);
    }

    private void loadSwitchState() {
        // When off, the overlay covers the list.
        if (switchTimeBlock.isChecked()) {
            switchTimeBlock.setText(R.string.switch_on);
            mask.setVisibility(View.GONE);
        } else {
            switchTimeBlock.setText(R.string.switch_off);
            mask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        deleteGroup(position);
    }

    /**
     * Removes every range named by the swiped row from the shared list, drops emptied category-0
     * days, clears all category-0 entries on the server, then addUpdatedTimes sends what is left.
     */
    private void deleteGroup(int position) {

        WaitDialog.show(this, false);
        // The row is looked up in the adapter's own list by the swiped position.
        ContentCategoryGroup g = adapter.getTimes().get(position);
        for (ContentCategory c : KidsHelper.getTimeCategories()) {
            c.getOffTime().removeIf(offTime -> offTime.getName().equals(g.getTitle()));
        }

        KidsHelper.getTimeCategories().removeIf(
                contentCategory -> contentCategory.getOffTime().size() == 0 &&
                        contentCategory.getCategory() == 0
        );
        ContentCategory c = new ContentCategory();
        c.setCategory(0);
        KidsHelper.SDK().deleteContentCategoriesByParams(this, KidsHelper.getCurrentProfile().getId(), c,
                (r, data) -> {
                    WaitDialog.close();
                    if (r.isSuccess()) {
                        addUpdatedTimes();
                    } else {
                        BLog.e("SellariaBE", String.format("Delete times error %d - %s", r.getCode(), r.getDescription()));
                        KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                        // Nothing was deleted, so the cache and the list are read from the server again.
                        loadTimes();
                    }

                });

    }

    /**
     * An empty list skips the create call; either way onResume is called directly to reload the
     * switch and the list from the server.
     */
    private void addUpdatedTimes() {
        if(KidsHelper.getTimeCategories().size() > 0) {
            WaitDialog.show(this, false);
            KidsHelper.SDK().createContentCategory(this, KidsHelper.getCurrentProfile().getId(), KidsHelper.getTimeCategories(),
                    (r, t) -> {
                        WaitDialog.close();
                        if (r.isSuccess()) {
                            onResume();
                        } else {
                            BLog.e("SellariaBE", String.format("Save times error %d - %s", r.getCode(), r.getDescription()));
                            // The server entries were already deleted by this point, while the
                            // local list still holds the remaining ranges.
                            KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                        }

                    });
        } else {
            onResume();
        }
    }
}
