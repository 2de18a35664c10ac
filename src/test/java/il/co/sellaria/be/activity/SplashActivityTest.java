package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.StorageHelper;

/**
 * The launcher routes by the stored state: a first run to onboarding, an onboarded user
 * with no pairing to login, a paired one through the router connection to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboarding() {
        assertEquals(OnboardActivity.class.getName(), nextScreen());
    }

    @Test
    public void onboardedUnpairedUserOpensLogin() {
        StorageHelper.savePreference(RuntimeEnvironment.getApplication(), "KEY_ONBOARDING", "KEY_ONBOARDING");
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    /** Paired: the app left and started again from its icon connects to the router and opens Home. */
    @Test
    public void pairedLaunchConnectsAndOpensHome() throws Exception {
        Session session = Session.paired();
        try {
            HomeActivity before = (HomeActivity) session.driver.current();
            session.driver.leave();
            session.driver.launch();
            assertNotSame(before, session.driver.waitFor(HomeActivity.class, 60000));
            assertEquals(1, session.hosts.agent.sessions());
        } finally {
            session.stop();
        }
    }
}
