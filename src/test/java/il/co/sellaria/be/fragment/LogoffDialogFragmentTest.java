/*
 * From settings, taps disconnect and confirms the DIALOG_LOGOFF dialog, then waits for Login. It
 * checks that the agent host has no sessions left and the pairing is gone. It also checks that the
 * serial and token preferences are cleared while the onboarding preference remains.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.syrovik.samtools.SamSellaria;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class LogoffDialogFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Log out from settings, confirmed: unpaired, the router session closed, data cleared but onboarding kept, Login. */
    @Test
    public void confirmedLogoutUnpairsAndOpensLogin() throws Exception {
        session = Session.paired();
        // Session.paired() leaves HomeActivity as the current activity, which the cast relies on.
        HomeActivity home = (HomeActivity) session.driver.current();
        home.findViewById(R.id.btn_menu_settings).performClick();
        // run(1500) lets the settings screen open before button_disconnect is looked up.
        session.driver.run(1500);
        home.findViewById(R.id.button_disconnect).performClick();
        session.driver.run(500);
        // DIALOG_LOGOFF is in the activity's own fragment manager, and button_port_delete_ok
        // confirms it.
        RouterSteps.dialogView(home.getSupportFragmentManager(), "DIALOG_LOGOFF", R.id.button_port_delete_ok).performClick();

        LoginActivity login = session.driver.waitFor(LoginActivity.class, 10000);
        // Login can appear before the router session closes and the pairing clears, so the test
        // waits for both.
        session.driver.until(a -> session.hosts.agent.sessions() == 0 && !SamSellaria.INSTANCE.isPaired(), 5000);
        assertFalse(SamSellaria.INSTANCE.isPaired());
        assertEquals(0, session.hosts.agent.sessions());
        assertNull(StorageHelper.loadPreference(login, "KEY_SERIAL"));
        assertNull(StorageHelper.loadPreference(login, "KEY_TOKEN"));
        // The onboarding preference survives logout, and its stored value is the text
        // KEY_ONBOARDING.
        assertEquals("KEY_ONBOARDING", StorageHelper.loadPreference(login, "KEY_ONBOARDING"));
    }
}
