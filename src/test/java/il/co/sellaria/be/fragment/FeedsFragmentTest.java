/*
 * Drives the paired app from the home badge into the alerts tab, checks how many alerts each list
 * holds, deletes one alert by swipe and one by long-press mass delete, then adds a feed on the
 * cloud host and reloads. The helpers find a tab's RecyclerView by its adapter class, read the
 * badge count through reflection, and look up a cloud feed's dismissed flag by title. The session
 * field is set by the test and stopped after it.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.util.List;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.custom.FeedRecyclerViewAdapter;
import il.co.sellaria.be.custom.FeedSeqRecyclerViewAdapter;
import stubs.hosts.RouterCloud;

@RunWith(RobolectricTestRunner.class)
public class FeedsFragmentTest {
    /**
     * Set at the start of the test; it stays null if Session.paired() throws, which is why
     * tearDown checks it.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        // Without the null check, a failure while creating the session would be hidden by a
        // NullPointerException here.
        if (session != null) session.stop();
    }

    /** The feed list of a tab: its adapter tells the security list from the connections list. */
    static RecyclerView list(Fragment feeds, Class<?> adapterType) {
        // Only the tab pages that are FeedListFragment instances are searched, and getView() must
        // already be non-null, so call this only after the tab has been opened.
        for (Fragment page : feeds.getChildFragmentManager().getFragments()) {
            // Any other child fragment gives null and is skipped by the check on the next line.
            RecyclerView list = page instanceof FeedListFragment ? page.getView().findViewById(R.id.fids_list) : null;
            if (list != null && adapterType.isInstance(list.getAdapter())) return list;
        }
        // Throwing instead of returning null lets callers chain getAdapter() and still get a clear
        // message naming the adapter class.
        throw new AssertionError("no list with " + adapterType.getSimpleName());
    }

    /**
     * Reads the private badge field and then its badgeNumber. The badge field is null until
     * HomeActivity sets it, so the test waits for it before the first call.
     */
    static int badge(HomeActivity home) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(home, "badge"), "badgeNumber");
    }

    /**
     * Returns the flag of the first feed whose title matches exactly. An unknown title throws with
     * that title as the message, so a mistyped title fails the test instead of reading as not
     * dismissed.
     */
    static boolean dismissed(RouterCloud cloud, String title) {
        for (RouterCloud.Feed f : cloud.feeds) if (f.title.equals(title)) return f.dismissed;
        throw new AssertionError(title);
    }

    /**
     * The badge counts the new alerts; the alerts tab has a security and a connections list;
     * a swipe deletes one alert, a long press starts mass delete; both dismiss on the cloud.
     */
    @Test
    public void alertsTabsSwipeAndMassDeleteDismissOnTheCloud() throws Exception {
        session = Session.paired();
        HomeActivity home = DeviceSteps.home(session);
        // Waits up to 5000 for the badge object to exist, because badge(home) would fail on a null
        // field.
        session.driver.until(a -> ReflectionHelpers.getField(home, "badge") != null, 5000);
        // the feeds of the last 30 days: phishing, attack, parental block, tablet joined
        assertEquals(4, badge(home));

        Fragment feeds = DeviceSteps.tab(session, home, R.id.action_notification);
        // Opening the alerts tab resets the badge from 4 to 0.
        assertEquals(0, badge(home));
        TabLayout tabs = feeds.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // The tab at position 1 is the one selected when the screen opens.
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView security = list(feeds, FeedSeqRecyclerViewAdapter.class);
        RecyclerView connections = list(feeds, FeedRecyclerViewAdapter.class);
        // 3 security alerts plus 1 connections alert give the 4 the badge showed.
        assertEquals(3, security.getAdapter().getItemCount());
        assertEquals(1, connections.getAdapter().getItemCount());

        // swipe left on the newest security alert
        RecyclerView.ViewHolder first = DeviceSteps.holder(security, 0);
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so it is
        // found here. Its mCallback is read through reflection and onSwiped is called directly,
        // with no drag gesture. If no helper is attached, nothing is swiped and the wait below
        // times out.
        for (int i = 0; i < security.getItemDecorationCount(); i++) {
            if (security.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(security.getItemDecorationAt(i), "mCallback");
                swipe.onSwiped(first, ItemTouchHelper.LEFT);
                break;
            }
        }
        // The list is looked up again on every check, so the condition reads whatever RecyclerView
        // the page holds at that moment, not the reference taken before the swipe.
        session.driver.until(a -> list(feeds, FeedSeqRecyclerViewAdapter.class).getAdapter().getItemCount() == 2, 5000);
        // The row at position 0, the one swiped, is the phishing alert, and it must now be marked
        // dismissed on the cloud.
        assertTrue(dismissed(session.hosts.cloud, "Phishing site blocked"));
        assertEquals(2, list(feeds, FeedSeqRecyclerViewAdapter.class).getAdapter().getItemCount());

        // long press on the connections alert, tick it, delete
        connections = list(feeds, FeedRecyclerViewAdapter.class);
        // The touch coordinates are taken from the first row's view.
        View row = DeviceSteps.holder(connections, 0).itemView;
        // getX and getY are relative to the row's parent, the RecyclerView, and that matches the
        // coordinates dispatchTouchEvent on the list expects.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // DOWN and UP share this downTime, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        connections.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held for 1000 of driver time before UP is sent, so it counts as a long
        // press and not a tap.
        session.driver.run(1000);
        connections.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The 300 run lets the UI react to the long press before the delete bar is checked.
        session.driver.run(300);
        // The delete bar and its button belong to the list's grandparent view, not to the
        // RecyclerView.
        View page = (View) connections.getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_delete).getVisibility());
        ((FeedRecyclerViewAdapter.ViewHolder) DeviceSteps.holder(connections, 0)).checkBoxDelete.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.button_delete).getVisibility());
        page.findViewById(R.id.button_delete).performClick();
        // One wait covers three results that can finish at different times: the dismissal on the
        // cloud, the delete bar hiding, and the list emptying.
        session.driver.until(a -> dismissed(session.hosts.cloud, "New device joined") && page.findViewById(R.id.layout_delete).getVisibility() == View.GONE
                && list(feeds, FeedRecyclerViewAdapter.class).getAdapter().getItemCount() == 0, 10000);
        assertTrue(dismissed(session.hosts.cloud, "New device joined"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_delete).getVisibility());
        assertEquals(0, list(feeds, FeedRecyclerViewAdapter.class).getAdapter().getItemCount());

        // a device whose name holds one quote mark joins: its alert shows on the next load
        String tablet = session.hosts.cloud.feeds.stream().filter(f -> f.event.equals("device:joined")).findFirst().get().deviceMac;
        // The message holds a double quote character, and the final check confirms it reaches the
        // row text unchanged.
        session.hosts.cloud.addFeed("device:joined", "device_new", "New device joined", "Living 55\" TV joined your network",
                30, Instant.now(), tablet);
        // The new feed appears only after the app reloads the feeds, which leaving the screen and
        // returning triggers.
        session.driver.leaveAndReturn();
        session.driver.until(a -> list(feeds, FeedRecyclerViewAdapter.class).getAdapter().getItemCount() == 1, 10000);
        List<String> texts = AppDriver.texts(DeviceSteps.holder(list(feeds, FeedRecyclerViewAdapter.class), 0).itemView);
        // The row's texts are passed as the failure message, so a failure shows what the row
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("Living 55\" TV joined your network"));
    }
}
