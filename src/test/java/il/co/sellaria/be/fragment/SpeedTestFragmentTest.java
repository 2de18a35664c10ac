/*
 * Opens the speed test twice. With location off, it shows the location prompt and not the
 * understand button. With location on and the phone on Home-WiFi, its dialog names the network,
 * and Start shows the web view loading url_speed_test.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Without location the speed test asks for it; on the home Wi-Fi its dialog names the network and Start opens the test page. */
    @Test
    public void speedTestAsksForLocationThenRunsOnTheHomeWifi() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        // Location is switched off in system settings before the speed test is opened, so the
        // first visit hits the location check.
        Settings.Secure.putInt(home.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        home.findViewById(R.id.btn_menu_speedtest).performClick();
        session.driver.run(500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_location).getVisibility());
        // isShown() also checks the parent views, so the button must be on screen, not only set to
        // visible.
        assertTrue(home.findViewById(R.id.button_go_location).isShown());
        assertFalse(home.findViewById(R.id.button_understand).isShown());

        // Location is turned on and Home-WiFi joined before the second tap, so the network check
        // passes.
        RouterSteps.locationOn();
        RouterSteps.joinWifi("Home-WiFi");
        home.findViewById(R.id.btn_menu_speedtest).performClick();
        session.driver.run(500);
        // The describe() output is passed as the failure message, so a failure shows the actual
        // screen text.
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("Connect your phone ל-Home-WiFi before the speed test"));
        Fragment speedTest = home.getSupportFragmentManager().findFragmentByTag("SPEED_TEST_FRAGMENT");
        // SPEED_TEST_DIALOG is in the child manager of the SPEED_TEST_FRAGMENT fragment, and
        // button_start begins the test.
        RouterSteps.dialogView(speedTest.getChildFragmentManager(), "SPEED_TEST_DIALOG", R.id.button_start).performClick();
        // run(300) lets the web view become visible and start loading before it is checked.
        session.driver.run(300);

        WebView page = speedTest.getView().findViewById(R.id.speedtest_webview);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The URL loaded into the web view is the url_speed_test string resource.
        assertEquals(home.getString(R.string.url_speed_test), shadowOf(page).getLastLoadedUrl());
        // Once the test page is shown, the location button is no longer on screen.
        assertFalse(speedTest.getView().findViewById(R.id.button_go_location).isShown());
    }
}
