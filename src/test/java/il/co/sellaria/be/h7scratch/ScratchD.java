package il.co.sellaria.be.h7scratch;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.RemoteConfigHelper;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ScratchD {
    Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void explore() throws Exception {
        session = Session.start();
        session.hosts.remoteConfig.values.put("CHECK_ROUTER_ON_RETURN_AND", "true");
        session.hosts.remoteConfig.values.put("CHECK_ROUTER_ON_START_AND", "true");
        session.hosts.remoteConfig.values.put("LAST_VERSION_CODE_AND", "441");
        session.hosts.remoteConfig.values.put("VERSION_DIALOG_TITLE_AND", "Update");
        session.hosts.remoteConfig.values.put("VERSION_DIALOG_TEXT_AND", "A new version");
        session.hosts.remoteConfig.values.put("VERSION_DIALOG_BUTTON_OK_AND", "Update now");
        session.hosts.remoteConfig.values.put("VERSION_DIALOG_BUTTON_CANCEL_AND", "Later");
        session.hosts.remoteConfig.values.put("RUN_COMMAND_URL_AND", "market://details?id=il.co.sellaria.be");
        session.onboarded();
        session.driver.launch();
        session.login(stubs.hosts.StandIns.SERIAL, stubs.hosts.StandIns.TEMP_TOKEN);
        Activity a = session.driver.run(12000);
        System.out.println("H7 home: " + AppDriver.describe(a));
        session.hosts.customer.routerStatus = "retry";
        session.driver.leaveAndReturn();
        a = session.driver.run(5000);
        System.out.println("H7 after return (retry): " + AppDriver.describe(a) + " last=" + StorageHelper.loadLongPreference(a, "KEY_LAST_ROUTER_CHECK_TIME"));
    }
}
