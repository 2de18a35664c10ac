/*
 * One test plugs a new extender into the router stub and opens the success screen directly,
 * passing serial and name extras. It types a name and presses finished, then checks that the stub
 * holds the name and that the mesh map row for the extender shows it.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class MeshSuccessActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The new extender's name is sent to the router; "finished" opens the mesh map, which shows it. */
    @Test
    public void newExtenderIsNamed() throws Exception {
        session = Session.paired();
        // The stub must know the serial before the success screen sends a name for it.
        session.hosts.router.plugExtender("AT4910000004D");
        MeshSuccessActivity success = (MeshSuccessActivity) session.driver.open(new Intent(session.driver.current(), MeshSuccessActivity.class)
                .putExtra("serial", "AT4910000004D").putExtra("name", "ERO_004D"));
        // The add-another button must be visible on arrival.
        assertTrue(success.findViewById(R.id.button_add_mesh).isShown());
        ((TextInputLayout) success.findViewById(R.id.layout_text_name_mesh)).getEditText().setText("Garden");
        success.findViewById(R.id.button_finished).performClick();
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 3000);
        // Runs 2 s so the name request and the map reload complete before the stub and the list
        // are read.
        session.driver.run(2000);
        assertEquals("Garden", session.hosts.router.extenders.get("AT4910000004D").name);
        ListView map = home.findViewById(R.id.list_mesh);
        // Row index 2 assumes the new extender is third in the map list; getView with a null
        // convertView builds a fresh row to read its texts.
        assertTrue(AppDriver.texts(map.getAdapter().getView(2, null, map)).contains("Garden"));
    }
}
