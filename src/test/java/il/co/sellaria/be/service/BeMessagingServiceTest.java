/*
 * Drives BeMessagingService directly under Robolectric against a paired Session. A new FCM token
 * must reach the Session's router cloud as an enabled push registration, and a data message must
 * post a notification with the message text. The notification's content intent is then opened
 * again through the driver, and the resulting HomeActivity must hold the fragment tagged
 * FRAGMENT_FIDS.
 */
package il.co.sellaria.be.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.StorageHelper;
import stubs.hosts.RouterCloud;

@RunWith(RobolectricTestRunner.class)
public class BeMessagingServiceTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** FCM's token is registered with the router cloud; a message shows a notification whose tap opens the notifications tab. */
    @Test
    public void tokenRegisteredAndMessageTapOpensNotificationsTab() throws Exception {
        session = Session.paired();
        BeMessagingService fcm = Robolectric.buildService(BeMessagingService.class).create().get();
        fcm.onNewToken("fcm-token-1");
        // Registration completes asynchronously, so the driver polls for up to 5000 ms until the
        // cloud holds a push entry and DEVICE_PUSH_ID has been stored. The test then checks
        // whichever entry the map's iterator yields first.
        session.driver.until(a -> !session.hosts.cloud.push.isEmpty() && StorageHelper.loadPreference(a, "DEVICE_PUSH_ID") != null, 5000);
        RouterCloud.Push push = session.hosts.cloud.push.values().iterator().next();
        assertEquals("fcm-token-1", push.token);
        assertEquals(true, push.enabled);

        fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message", "Phishing site blocked").build());
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Phishing site blocked", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The intent saved in the notification's PendingIntent is opened after the driver leaves
        // the current activity. run(1000) gives the new HomeActivity a second before its fragment
        // manager is checked.
        session.driver.leave();
        session.driver.open(shadowOf(shown.contentIntent).getSavedIntent());
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        session.driver.run(1000);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_FIDS"));
    }
}
