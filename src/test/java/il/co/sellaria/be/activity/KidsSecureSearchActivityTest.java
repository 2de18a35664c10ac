/*
 * Checks a child's safe-search page, opened from its profile menu. Each switch click flips the
 * profile's safe_search flag in the host. After the first click the page must show the on label
 * and the text_search_profile text; the second click clears the flag again.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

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
public class KidsSecureSearchActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A child profile's safe-search page describes the profile; its switch turns safe search on and off at the stand-in. */
    @Test
    public void safeSearchSwitchUpdatesProfile() throws Exception {
        session = Session.paired();
        JsonObject noa = KidsSteps.child(session, "Noa");
        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_profile_menu_search).performClick();
        KidsSecureSearchActivity search = session.driver.waitFor(KidsSecureSearchActivity.class, 5000);
        Switch safe = search.findViewById(R.id.switch_kid_search);
        safe.performClick();
        // The wait covers both the host flag and the on label, since the label updates after the
        // switch's request returns.
        session.driver.until(a -> noa.get("safe_search").getAsBoolean()
                && AppDriver.describe(search).contains(search.getString(R.string.switch_on)), 5000);
        assertTrue(noa.get("safe_search").getAsBoolean());
        assertTrue(AppDriver.describe(search).contains(search.getString(R.string.switch_on)));
        assertTrue(AppDriver.describe(search).contains(search.getString(R.string.text_search_profile)));
        safe.performClick();
        // The second click must clear the flag in the host.
        session.driver.until(a -> !noa.get("safe_search").getAsBoolean(), 5000);
        assertFalse(noa.get("safe_search").getAsBoolean());
    }
}
