package il.co.sellaria.be.h7scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ScratchB {
    Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void explore() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        session.driver.run(2000);
        home.findViewById(R.id.btn_menu_settings).performClick();
        session.driver.run(2000);
        System.out.println("H7 info: " + AppDriver.describe(session.driver.current()));
        home.findViewById(R.id.button_disconnect).performClick();
        session.driver.run(1000);
        System.out.println("H7 dialog: " + AppDriver.describe(session.driver.current()));
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DIALOG_LOGOFF");
        System.out.println("H7 dlg: " + d + " " + (d == null ? "" : AppDriver.texts(d.getDialog().getWindow().getDecorView())));
        d.getDialog().findViewById(R.id.button_port_delete_ok).performClick();
        Activity a = session.driver.run(5000);
        System.out.println("H7 after logout: " + AppDriver.describe(a) + " serial=" + StorageHelper.loadPreference(a, "KEY_SERIAL") + " onb=" + StorageHelper.loadPreference(a, "KEY_ONBOARDING") + " sessions=" + session.hosts.agent.sessions() + " paired=" + com.syrovik.samtools.SamSellaria.INSTANCE.isPaired());
    }
}
