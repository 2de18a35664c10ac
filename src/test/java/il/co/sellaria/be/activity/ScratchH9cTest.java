package il.co.sellaria.be.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class ScratchH9cTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void scratch() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        session.driver.run(3000);
        home.findViewById(R.id.btn_menu_router).performClick();
        session.driver.run(500);
        ListView list = home.findViewById(R.id.router_list_menu);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        PortActivity p = session.driver.waitFor(PortActivity.class, 5000);
        session.driver.run(3000);
        System.out.println("H9 ports " + AppDriver.describe(p));
        p.findViewById(R.id.button_add_port).performClick();
        PortAddActivity a = session.driver.waitFor(PortAddActivity.class, 5000);
        session.driver.run(2000);
        System.out.println("H9 add " + AppDriver.describe(a));
        TextInputLayout port = a.findViewById(R.id.layout_port);
        TextInputLayout name = a.findViewById(R.id.layout_port_name);
        port.getEditText().setText("70000");
        a.findViewById(R.id.button_port_add).performClick();
        System.out.println("H9 add err " + port.getError() + " / " + name.getError());
        port.getEditText().setText("8080");
        name.getEditText().setText("cam");
        a.findViewById(R.id.button_port_add).performClick();
        Activity x = session.driver.until(c -> c instanceof PortActivity, 10000);
        session.driver.run(3000);
        System.out.println("H9 after add " + AppDriver.describe(x) + " rules " + session.hosts.router.portRules.values().stream().map(l -> l.stream().map(r -> r.name + ":" + r.protocol).collect(java.util.stream.Collectors.toList())).collect(java.util.stream.Collectors.toList()));
        ListView ports = x.findViewById(R.id.list_ports);
        android.view.View row = ports.getAdapter().getView(0, null, ports);
        row.findViewById(R.id.button_port_delete).performClick();
        session.driver.run(500);
        System.out.println("H9 del dialog " + AppDriver.describe(x));
        ((androidx.fragment.app.DialogFragment) ((PortActivity) x).getSupportFragmentManager().findFragmentByTag("DELETE_PORT")).getDialog().findViewById(R.id.button_port_delete_ok).performClick();
        session.driver.run(3000);
        System.out.println("H9 after del " + AppDriver.describe(x) + " rules " + session.hosts.router.portRules.values().stream().map(l -> l.stream().map(r -> r.name + ":" + r.protocol).collect(java.util.stream.Collectors.toList())).collect(java.util.stream.Collectors.toList()));
        System.out.println("H9 calls " + session.hosts.agent.calls);
    }
}
