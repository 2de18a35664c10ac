/*
 * Drives the kids tab of the home screen under Robolectric. A paired session first lands on the
 * onboarding page, and redirecting that page to its done address brings HomeActivity back with the
 * kids menu fragment and the stored onboarding flag. Adding one more parental user and entering
 * the kids tab again switches it to the profiles list. Each test builds its own Session, and
 * tearDown stops it, so every test starts from a fresh pairing.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityKidsTest {
    /**
     * Kept as a field so tearDown can stop it even when an assertion fails mid-test; it stays null
     * if Session.paired() threw.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Premium without kids onboarding gets the onboarding page; one profile → kids home; several → the list. */
    @Test
    public void kidsTabOnboardsThenShowsKidsHomeOrProfiles() throws Exception {
        session = Session.paired();
        KidsSteps.tab(session.driver.current(), R.id.action_kids);
        KidsOnboardActivity onboard = session.driver.waitFor(KidsOnboardActivity.class, 5000);
        // Only this redirect to the onboarding done address returns control to HomeActivity, which
        // the next line waits up to 5 s for.
        Session.redirect(onboard, "https://kids.example/kids/onboarding-done?start=1");
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 5000);
        session.driver.until(a -> KidsSteps.fragment(a, "FRAGMENT_KIDS_MENU_TAG") != null, 10000);
        // The stored onboarding preference is what is checked here; it must be set once the
        // redirect has been handled.
        assertNotNull(StorageHelper.loadPreference(home, "KEY_KIDS_ONBOARDING"));
        assertNotNull(KidsSteps.fragment(session.driver.current(), "FRAGMENT_KIDS_MENU_TAG"));
        assertEquals("Home", KidsHelper.getMainProfile().getName());

        // With one extra user the list shows one row, Noa's, while the main profile is still named
        // Home, so the main profile is not counted in the list adapter.
        session.hosts.parental.addUser("Noa", false);
        // Leaves the kids tab first so that openKids enters it afresh, now with two users.
        KidsSteps.tab(session.driver.current(), R.id.action_home);
        home = KidsSteps.openKids(session, "FRAGMENT_KIDS_PROFILES_LIST_TAG");
        RecyclerView list = home.findViewById(R.id.recycle_kids_profiles_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(KidsSteps.row(list, 0)).contains("Noa"));
        assertEquals("Home", KidsHelper.getMainProfile().getName());
    }
}
