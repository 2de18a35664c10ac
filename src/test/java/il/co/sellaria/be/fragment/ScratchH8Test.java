package il.co.sellaria.be.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ScratchH8Test {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    static void p(String s) { System.out.println("H8 " + s); }

    Fragment frag(HomeActivity h) { return h.getSupportFragmentManager().findFragmentById(R.id.fragment_layout); }

    @Test
    public void scratch() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.until(a -> AppDriver.describe(a).contains("devices on your network"), 15000);
        p(AppDriver.describe(home));
        p("type " + StorageHelper.loadPreference(home, "ROUTER_TYPE") + " mesh " + BeApplication.getMeshClients().keySet());
        // J11
        try {
            home.findViewById(R.id.fragment_in_home).performClick();
            session.driver.run(3000);
            p("inhome " + frag(home) + " " + AppDriver.describe(home));
            ListView lv = home.findViewById(R.id.devices_list);
            View row = lv.getAdapter().getView(0, null, lv);
            p("row " + AppDriver.texts(row) + " tracked " + session.hosts.cloud.tracked);
            row.findViewById(R.id.image_device_track).performClick();
            session.driver.run(3000);
            p("after track " + session.hosts.cloud.tracked + " " + AppDriver.describe(home));
        } catch (Throwable t) { t.printStackTrace(); }
        // J12
        try {
            BottomNavigationView nav = home.findViewById(R.id.bottom_navbar);
            nav.setSelectedItemId(R.id.action_devices);
            session.driver.run(3000);
            p("devices " + frag(home) + " " + AppDriver.describe(home));
            ListView lv = home.findViewById(R.id.list_devices);
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                p("row " + i + " " + AppDriver.texts(row) + " conn " + row.findViewById(R.id.icon_device_connection).getContentDescription());
            }
            View row = lv.getAdapter().getView(1, null, lv);
            row.findViewById(R.id.button_device_zone).performClick();
            ((android.widget.RadioButton) row.findViewById(R.id.radio_guest)).performClick();
            session.driver.run(3000);
            p("after zone " + AppDriver.describe(home));
            for (String m : session.hosts.cloud.deviceInfo.keySet()) p("cloud " + m + " " + session.hosts.cloud.deviceInfo.get(m).zone);
            home.findViewById(R.id.radio_guest).performClick();
            session.driver.run(500);
            p("filter guest " + AppDriver.describe(home));
            home.findViewById(R.id.radio_all).performClick();
            session.driver.run(500);
            session.hosts.router.addDevice("aa:bb:cc:00:00:09", "New-Phone", "192.168.1.29", 1);
            session.hosts.router.connectDevice("aa:bb:cc:00:00:09");
            session.hosts.router.disconnectDevice("aa:bb:cc:00:00:04");
            session.driver.run(5000);
            p("after add/drop 5s " + AppDriver.describe(home));
            session.driver.run(35000);
            p("after add/drop 40s " + AppDriver.describe(home));
            lv = home.findViewById(R.id.list_devices);
            row = lv.getAdapter().getView(0, null, lv);
            row.findViewById(R.id.button_to_device).performClick();
            Activity dev = session.driver.run(3000);
            p("device " + AppDriver.describe(dev));
        } catch (Throwable t) { t.printStackTrace(); }
    }
}
