package il.co.sellaria.be.fragment;

import static il.co.sellaria.be.DeviceSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;

import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class BcyberFragmentTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The cyber-protection page counts the blocked attacks the cloud holds and lists them newest first. */
    @Test
    public void summaryCountsBlockedAttacksNewestFirst() throws Exception {
        session = Session.paired();
        HomeActivity home = DeviceSteps.home(session);
        // The timestamp one minute back makes this entry the newest, so it is expected at position
        // 0.
        session.hosts.cloud.addFeed("router:alert:ddos", "network_vulnerabilities", "Attack stopped",
                "An attack on \"198.51.100.77\" was stopped", 1, Instant.now().minusSeconds(60), null);

        home.findViewById(R.id.btn_menu_cyber).performClick();
        // Waits up to 5 seconds for the page to load the feed and show the count.
        session.driver.until(a -> "4 blocked attacks".equals(text(a, R.id.text_ckrack_tryes)), 5000);
        assertEquals("4 blocked attacks", text(home, R.id.text_ckrack_tryes));
        RecyclerView list = home.findViewById(R.id.crack_list);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 0 is created and bound directly through the adapter instead of reading a
        // laid-out row.
        RecyclerView.ViewHolder newest = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(newest, 0);
        // The title is the address from the feed text, without its quotes.
        assertEquals("198.51.100.77", ((TextView) newest.itemView.findViewById(R.id.text_feed_title)).getText().toString());

        // the list opens on the first tap of its button
        home.findViewById(R.id.btn_crack_list).performClick();
        // Lets the opening run before visibility is checked.
        session.driver.run(500);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
