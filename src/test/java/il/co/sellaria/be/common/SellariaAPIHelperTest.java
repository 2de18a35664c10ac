package il.co.sellaria.be.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.AlertRouterActivity;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.LoginActivity;
import stubs.hosts.StandIns;

/** The router validity check (operator VerifyApp) at start and on return, switched on by Remote Config. */
@RunWith(RobolectricTestRunner.class)
public class SellariaAPIHelperTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Paired with the check switched on by the Remote Config key, its values active after Home's fetch. */
    private HomeActivity pairedWithCheck(String key) throws Exception {
        session = Session.start().onboarded();
        session.hosts.remoteConfig.values.put(key, "true");
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        session.driver.until(a -> RemoteConfigHelper.loadBooleanValue(key), 10000);
        return home;
    }

    /** At start, a router the operator asks to retry opens the router alert, whose help link opens the help page. */
    @Test
    public void retryAtStartOpensRouterAlert() throws Exception {
        pairedWithCheck("CHECK_ROUTER_ON_START_AND");
        session.hosts.customer.routerStatus = "retry";
        session.driver.leave();
        session.driver.launch();

        AlertRouterActivity alert = session.driver.waitFor(AlertRouterActivity.class, 20000);
        assertTrue(StorageHelper.loadBooleanPreference(alert, "VERIFY_ROUTER_RETRY"));
        assertTrue(alert.findViewById(R.id.button_help).isShown());
        alert.findViewById(R.id.button_help).performClick();
        Intent help = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(alert.getString(R.string.url_router_help), help.getDataString());
    }

    /** A second start in a new process reads the start check activated in the first: an invalid router logs out to Login. */
    @Test
    public void invalidAtSecondStartLogsOut() throws Exception {
        pairedWithCheck("CHECK_ROUTER_ON_START_AND");
        session.hosts.customer.routerStatus = "invalid";
        session.driver.leave();
        // a new process: no Remote Config instance in memory, the app's storage kept
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RemoteConfigHelper.firebaseRemoteConfig = null;
        session.driver.launch();

        LoginActivity login = session.driver.waitFor(LoginActivity.class, 20000);
        assertNull(StorageHelper.loadPreference(login, "KEY_SERIAL"));
    }

    /** On return, a valid router lets the user go on; an invalid one logs out to Login, onboarding kept. */
    @Test
    public void onReturnValidGoesOnInvalidLogsOut() throws Exception {
        HomeActivity home = pairedWithCheck("CHECK_ROUTER_ON_RETURN_AND");
        session.driver.leaveAndReturn();
        session.driver.run(3000);
        assertEquals(home, session.driver.current());
        assertTrue(StorageHelper.loadLongPreference(home, "KEY_LAST_ROUTER_CHECK_TIME") > 0);

        session.hosts.customer.routerStatus = "invalid";
        session.driver.leaveAndReturn();
        LoginActivity login = session.driver.waitFor(LoginActivity.class, 10000);
        assertNull(StorageHelper.loadPreference(login, "KEY_SERIAL"));
        assertEquals("KEY_ONBOARDING", StorageHelper.loadPreference(login, "KEY_ONBOARDING"));
    }
}
