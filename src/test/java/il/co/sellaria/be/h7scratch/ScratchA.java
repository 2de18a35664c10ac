package il.co.sellaria.be.h7scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.RemoteConfigHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.service.BeMessagingService;

@RunWith(RobolectricTestRunner.class)
public class ScratchA {
    Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void explore() throws Exception {
        session = Session.start();
        session.hosts.remoteConfig.values.put("LOG_SEVIRITY_AND", "5");
        session.hosts.remoteConfig.values.put("CHECK_ROUTER_ON_RETURN_AND", "true");
        session.hosts.remoteConfig.values.put("CHECK_ROUTER_ON_START_AND", "true");
        session.onboarded();
        session.driver.launch();
        session.login(stubs.hosts.StandIns.SERIAL, stubs.hosts.StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        session.driver.run(3000);
        System.out.println("H7 home: " + AppDriver.describe(session.driver.current()));
        System.out.println("H7 rc on_start: " + RemoteConfigHelper.loadBooleanValue("CHECK_ROUTER_ON_START_AND") + " sev " + RemoteConfigHelper.loadLogSevirity());
        System.out.println("H7 log: " + session.hosts.operator.log.size());
        System.out.println("H7 push: " + session.hosts.cloud.push.size());
        BeMessagingService svc = Robolectric.buildService(BeMessagingService.class).create().get();
        svc.onNewToken("fcm-token-1");
        session.driver.run(2000);
        System.out.println("H7 push after token: " + session.hosts.cloud.push.size() + " " + StorageHelper.loadPreference(home, "DEVICE_PUSH_ID"));
        for (stubs.hosts.RouterCloud.Push p : session.hosts.cloud.push.values()) System.out.println("H7 push " + p.token + " " + p.enabled);
        svc.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "Phishing site blocked").build());
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("H7 notes: " + shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("H7 tap: " + tap);
        // leave, then relaunch through the tap
        session.driver.leaveAndReturn();
        session.driver.run(2000);
        System.out.println("H7 after return: " + AppDriver.describe(session.driver.current()));
        session.driver.open(tap);
        Activity a = session.driver.run(8000);
        System.out.println("H7 after tap: " + AppDriver.describe(a));
        if (a instanceof HomeActivity) {
            System.out.println("H7 frag: " + ((HomeActivity) a).getSupportFragmentManager().findFragmentByTag("FRAGMENT_FIDS"));
        }
        System.out.println("H7 agent calls: " + session.hosts.agent.calls);
    }
}
