package il.co.sellaria.be.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class ScratchH9bTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void scratch() throws Exception {
        session = Session.start();
        session.hosts.router.pass24 = "password";
        session = paired(session);
        HomeActivity home = (HomeActivity) session.driver.current();
        home.findViewById(R.id.btn_menu_router).performClick();
        session.driver.run(500);
        ListView list = home.findViewById(R.id.router_list_menu);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        WirelessNetworkActivity w = session.driver.waitFor(WirelessNetworkActivity.class, 5000);
        session.driver.run(3000);
        System.out.println("H9 wireless " + AppDriver.describe(w));
        Switch sw = w.findViewById(R.id.switch_wifi);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        session.driver.run(500);
        System.out.println("H9 off dialog " + AppDriver.describe(w));
        android.view.View ok = ((androidx.fragment.app.DialogFragment) w.getSupportFragmentManager().findFragmentByTag("WIFI_OFF")).getDialog().findViewById(R.id.button_port_delete_ok);
        ok.performClick();
        session.driver.run(2000);
        System.out.println("H9 off " + AppDriver.describe(w) + " router " + session.hosts.router.wifi24On);
        w.findViewById(R.id.button_share).performClick();
        session.driver.run(500);
        System.out.println("H9 share " + AppDriver.describe(w));
        ((androidx.fragment.app.DialogFragment) w.getSupportFragmentManager().findFragmentByTag("SF")).getDialog().findViewById(R.id.button_share_copy).performClick();
        session.driver.run(500);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) w.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        System.out.println("H9 clip " + cm.getPrimaryClip().getItemAt(0).getText());
        w.findViewById(R.id.button_set_password).performClick();
        WirelessEditActivity e = session.driver.waitFor(WirelessEditActivity.class, 5000);
        System.out.println("H9 edit " + AppDriver.describe(e));
        TextInputLayout name = e.findViewById(R.id.layout_network_name);
        TextInputLayout pwd = e.findViewById(R.id.layout_network_password);
        name.getEditText().setText("Cohen-Home");
        pwd.getEditText().setText("abc");
        e.findViewById(R.id.button_network_save).performClick();
        session.driver.run(300);
        System.out.println("H9 edit err " + pwd.getError() + " " + AppDriver.describe(e));
        pwd.getEditText().setText("Strong-Pass9");
        e.findViewById(R.id.button_network_save).performClick();
        Activity a = session.driver.until(x -> x instanceof WirelessNetworkActivity, 10000);
        session.driver.run(2500);
        System.out.println("H9 after " + AppDriver.describe(a) + " router " + session.hosts.router.ssid24 + " " + session.hosts.router.pass24);
        System.out.println("H9 calls " + session.hosts.agent.calls);
    }

    static Session paired(Session s) throws Exception {
        s.onboarded();
        s.driver.launch();
        s.login(stubs.hosts.StandIns.SERIAL, stubs.hosts.StandIns.TEMP_TOKEN);
        s.driver.waitFor(HomeActivity.class, 20000);
        return s;
    }
}
