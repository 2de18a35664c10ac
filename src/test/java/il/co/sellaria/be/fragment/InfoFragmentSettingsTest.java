/*
 * Logs in with a stored push token, waits until the cloud has an enabled push registration, then
 * opens settings. It checks the two version labels and turns notifications off through the
 * confirmation dialog. The push() helper reads the registration from the cloud host's push map.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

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
import il.co.sellaria.be.common.StorageHelper;
import stubs.hosts.RouterCloud;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentSettingsTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Settings show the app and agent versions; turning push off, once confirmed, turns it off on the router cloud. */
    @Test
    public void settingsShowVersionsAndTurnPushOff() throws Exception {
        // onboarded() without pairing, so the test performs the login itself after launch.
        session = Session.start().onboarded();
        // the token Firebase Messaging hands the app (BeMessagingService.onNewToken stores it)
        StorageHelper.savePreference(AppDriver.app(), "fcm-token-1", "PUSH_TOKEN");
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        // Waits for three things: a push registration on the cloud, that registration enabled, and
        // DEVICE_PUSH_ID stored on the device.
        session.driver.until(a -> push() != null && push().enabled && StorageHelper.loadPreference(a, "DEVICE_PUSH_ID") != null, 5000);
        home.findViewById(R.id.btn_menu_settings).performClick();
        session.driver.run(1500);

        assertEquals("App version 4.4.0", ((TextView) home.findViewById(R.id.text_version)).getText().toString());
        assertEquals("Router agent version 3.2.0", ((TextView) home.findViewById(R.id.text_agent_version)).getText().toString());
        Switch notifications = home.findViewById(R.id.notification_switch);
        assertTrue(notifications.isChecked());

        // A DOWN followed by a CANCEL passes a touch through the switch that ends without a click.
        // The performClick that follows delivers the actual toggle.
        notifications.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        notifications.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        notifications.performClick();
        session.driver.run(500);
        // After the toggle alone, push is still enabled on the cloud, because turning it off needs
        // the confirmation dialog.
        assertTrue(push().enabled);
        Fragment info = home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_INFO");
        // The MESSAGE_OFF dialog is in the child fragment manager of the FRAGMENT_INFO fragment,
        // and its OK button has the id button_port_delete_ok.
        RouterSteps.dialogView(info.getChildFragmentManager(), "MESSAGE_OFF", R.id.button_port_delete_ok).performClick();
        // Also waits until AppDriver.waiting() is false, so the switch text and stored preferences
        // are checked after the app has finished its work.
        session.driver.until(a -> !push().enabled && !AppDriver.waiting(), 5000);

        assertFalse(push().enabled);
        assertEquals("Off", notifications.getText().toString());
        // Turning push off also removes the KEY_PUSH preference.
        assertNull(StorageHelper.loadPreference(home, "KEY_PUSH"));
    }

    /**
     * Returns null while the cloud has no registration. Otherwise it returns the first value the
     * map iterates, which is the only one when a single registration exists.
     */
    private RouterCloud.Push push() {
        return session.hosts.cloud.push.isEmpty() ? null : session.hosts.cloud.push.values().iterator().next();
    }
}
