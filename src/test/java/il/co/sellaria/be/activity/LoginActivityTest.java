/*
 * Robolectric tests drive the app from a cold launch, through the login web page, to the result of
 * pairing with the router cloud. Each test starts an onboarded Session, launches the app and logs
 * in with a serial and a token. On success the test waits for Home and checks the stored serial
 * and customer data. On a refused token it checks the error sheet, the reloaded login URL and the
 * cloud stub's empty issue list, then moves the main looper's clock forward to prove the sheet
 * appears only once.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.StorageHelper;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Null until a test starts a session, so tearDown calls stop only on a session that exists,
     * including after a failed assertion.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The login page's redirect pairs with the router cloud, loads the customer and connects to Home. */
    @Test
    public void loginRedirectPairsAndOpensHome() throws Exception {
        session = Session.start().onboarded();
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 60000);
        // Prints the Home screen's description to the test output for diagnosis; nothing asserts
        // on it.
        System.out.println(AppDriver.describe(home));
        assertEquals(StandIns.SERIAL, StorageHelper.loadPreference(home, "KEY_SERIAL"));
        assertNotNull(StorageHelper.loadPreference(home, "KEY_CUSTOMER_INFO"));
    }

    /** Wrong token: the router cloud refuses the pairing; the error sheet shows and the login page reloads. */
    @Test
    public void wrongTokenShowsErrorAndReloadsLoginPage() throws Exception {
        session = Session.start().onboarded();
        session.driver.launch();
        // This token differs from StandIns.TEMP_TOKEN, which the first test uses successfully, so
        // the cloud stub refuses the pairing.
        session.login(StandIns.SERIAL, "tt-00000000");
        // The predicate casts each polled activity to LoginActivity, so the wait relies on Login
        // staying in front until the MESSAGE fragment is added.
        LoginActivity login = (LoginActivity) session.driver.until(
                a -> ((LoginActivity) a).getSupportFragmentManager().findFragmentByTag("MESSAGE") != null, 20000);

        DialogFragment sheet = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("MESSAGE");
        assertTrue(sheet.getDialog().isShowing());
        WebView web = Session.find(login.getWindow().getDecorView(), WebView.class);
        assertEquals(login.getString(R.string.url_login), shadowOf(web).getLastLoadedUrl());
        // The refused pairing must leave the cloud stub's issued collection empty.
        assertTrue(session.hosts.cloud.issued.isEmpty());

        // one error only: once the sheet is gone, no second one when the 30 s pairing timer would fire
        session.driver.until(a -> login.getSupportFragmentManager().findFragmentByTag("MESSAGE") == null, 10000);
        // idleFor advances the paused main looper by 31 seconds, one past the timer, running every
        // delayed task due in that span; driver.run then lets any resulting UI work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        session.driver.run(500);
        // The screen's description is the failure message, so a stray sheet shows what was on
        // screen.
        assertNull(AppDriver.describe(login), login.getSupportFragmentManager().findFragmentByTag("MESSAGE"));
    }
}
