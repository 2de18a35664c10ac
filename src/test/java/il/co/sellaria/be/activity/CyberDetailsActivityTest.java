/*
 * Tests that "more" on the newest security alert opens CyberDetailsActivity on the page the cloud
 * linked to that alert, and that back returns to Home. After pairing, it opens the notifications
 * tab and searches that tab's child fragments for the FeedListFragment whose list uses
 * FeedSeqRecyclerViewAdapter. It then clicks the link on that list's first row.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.custom.FeedSeqRecyclerViewAdapter;
import il.co.sellaria.be.fragment.FeedListFragment;

@RunWith(RobolectricTestRunner.class)
public class CyberDetailsActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** "more" on a security alert opens the page the cloud linked to it; back returns to the alerts. */
    @Test
    public void moreOnAlertOpensItsPage() throws Exception {
        session = Session.paired();
        HomeActivity home = DeviceSteps.home(session);
        Fragment feeds = DeviceSteps.tab(session, home, R.id.action_notification);
        RecyclerView security = null;
        // When more than one page matches, the last one found is kept; with no match, security
        // stays null and the holder call below throws.
        for (Fragment page : feeds.getChildFragmentManager().getFragments()) {
            RecyclerView list = page instanceof FeedListFragment ? page.getView().findViewById(R.id.fids_list) : null;
            if (list != null && list.getAdapter() instanceof FeedSeqRecyclerViewAdapter) security = list;
        }
        // newest first: the phishing alert, which has a page
        DeviceSteps.holder(security, 0).itemView.findViewById(R.id.text_more_link).performClick();
        CyberDetailsActivity page = session.driver.waitFor(CyberDetailsActivity.class, 5000);
        // The shadow records the URL handed to the WebView, which is the only way to check the
        // page, since Robolectric's WebView loads nothing.
        assertEquals("https://security-info.example/phishing", shadowOf(page.webView).getLastLoadedUrl());

        page.onBackPressed();
        session.driver.waitFor(HomeActivity.class, 5000);
    }
}
