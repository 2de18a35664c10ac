/*
 * On a session without onboarded(), launch lands on onboarding, and Session.redirect sends the
 * onboarding page to a finishing URL. The test then expects Login and a stored onboarding flag.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class OnboardActivityTest {

    /** On a first run the onboarding pages' redirect marks onboarding done and opens Login. */
    @Test
    public void onboardingRedirectMarksDoneAndOpensLogin() throws Exception {
        Session session = Session.start();
        AppDriver driver = session.driver;
        driver.launch();
        OnboardActivity onboard = driver.waitFor(OnboardActivity.class, 5000);
        Session.redirect(onboard, "https://onboarding-done.example/finished");

        LoginActivity login = driver.waitFor(LoginActivity.class, 5000);
        // The KEY_ONBOARDING preference must hold its own key name as its value.
        assertEquals("KEY_ONBOARDING", StorageHelper.loadPreference(login, "KEY_ONBOARDING"));
        session.stop();
    }
}
