/*
 * One test follows an extender from the mesh map to its details screen and through a rename. The
 * stub extender is given a name before the map loads, and the first map row opens the details
 * screen. That screen must show the displayed name, the strong-signal text and a count of two
 * connected devices. After the stub's RSSI is lowered and a refresh is fired, the middle-strength
 * text must appear. The edit screen refuses a name with a semicolon and saves a plain one to the
 * stub. The saved name then shows on the details screen and on the map after returning.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.fragment.MeshHomeFragmentTest;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MeshExtenderActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A map row opens the extender (band from RSSI, clients, refresh); a rename is checked, then sent. */
    @Test
    public void extenderDetailsRefreshAndRename() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        // Set before the map opens so both the map and the details screen load this stub name; the
        // screen shows "b-mesh_001A" for it.
        session.hosts.router.extenders.get(StandIns.EXTENDER_1).name = "ERO_001A";
        MeshHomeFragmentTest.openMesh(session, home);
        ListView list = home.findViewById(R.id.list_mesh);
        // Clicks position 0 with a freshly built row view; the test assumes the first row is
        // EXTENDER_1.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MeshExtenderActivity extender = session.driver.waitFor(MeshExtenderActivity.class, 3000);
        session.driver.run(1500);
        String shown = AppDriver.describe(extender);
        assertTrue(shown, shown.contains("b-mesh_001A") && shown.contains(extender.getString(R.string.txt_wifi_strong_strength))
                && shown.contains(String.format(extender.getString(R.string.text_connected_mesh_devices), 2)));

        // Changing the stub's RSSI to -80 only takes effect once the screen reloads, which the
        // refresh below triggers.
        session.hosts.router.extenders.get(StandIns.EXTENDER_1).rssi = -80;
        SwipeRefreshLayout swipe = extender.findViewById(R.id.swipe_mesh_device);
        // Reads the listener from the layout's private mListener field by reflection and calls
        // onRefresh directly, without a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        session.driver.run(1500);
        assertTrue(AppDriver.describe(extender).contains(extender.getString(R.string.txt_wifi_middle_strength)));

        extender.findViewById(R.id.button_device_edit).performClick();
        MeshExtenderEditActivity edit = session.driver.waitFor(MeshExtenderEditActivity.class, 2000);
        TextInputLayout name = edit.findViewById(R.id.layout_text_mesh_name);
        // The edit field starts with the name the details screen showed, not the raw stub name.
        assertEquals("b-mesh_001A", name.getEditText().getText().toString());
        name.getEditText().setText("Lounge;");
        edit.findViewById(R.id.button_save_mesh_name).performClick();
        // "Lounge;" is refused with the no-semicolon error, and nothing is sent.
        assertEquals(edit.getString(R.string.text_no_semicolumns), String.valueOf(name.getError()));
        name.getEditText().setText("Lounge");
        edit.findViewById(R.id.button_save_mesh_name).performClick();
        session.driver.waitFor(MeshExtenderActivity.class, 3000);
        // The plain name must reach the router stub once the editor closes back to the details
        // screen.
        assertEquals("Lounge", session.hosts.router.extenders.get(StandIns.EXTENDER_1).name);
        // Passes the edit screen's result code and data to the details screen through its shadow,
        // so its result handling runs as if the edit screen had returned.
        shadowOf(extender).receiveResult(new Intent(extender, MeshExtenderEditActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        session.driver.run(500);
        assertTrue(AppDriver.describe(extender), AppDriver.describe(extender).contains("Lounge"));
        // back on the map, the extender shows the saved name
        extender.finish();
        // Finishing the details screen and running for 1 s lets Home come back and reload its map.
        session.driver.run(1000);
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("Lounge"));
    }
}
