/*
 * A paired session opens the mesh console directly and reads its single output text view after
 * each step. The test checks that the master connection resolved, that the extender list and an
 * extender's clients appear, and that a generated QR frame passed to the scanner adds an extender
 * to the router stub. The steps must run in this order because each button's result lands in the
 * same output view.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.qr.QRAnlyzer;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MeshActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The console finds the master, lists extenders and their clients, and adds a scanned extender. */
    @Test
    public void consoleTalksToTheMesh() throws Exception {
        session = Session.paired();
        // The console is started by intent from whatever activity is current, not through the
        // app's menus.
        MeshActivity console = (MeshActivity) session.driver.open(new Intent(session.driver.current(), MeshActivity.class));
        session.driver.run(1000);
        TextView out = console.findViewById(R.id.text_output);
        // The output text is the failure message, so a failed check shows the console's log.
        assertTrue(out.getText().toString(), out.getText().toString().contains("Connection resolved!"));
        // The button row becomes visible only after the connection resolves, so its visibility is
        // checked once the resolved text has appeared.
        assertTrue(console.findViewById(R.id.buttonsLayout).getVisibility() == View.VISIBLE);

        console.findViewById(R.id.button_get_extenders).performClick();
        session.driver.run(1500);
        assertTrue(out.getText().toString(), out.getText().toString().contains(StandIns.EXTENDER_2));
        console.findViewById(R.id.button_get_extender_points).performClick();
        session.driver.run(1500);
        assertTrue(out.getText().toString(), out.getText().toString().contains("Devices connected to " + StandIns.EXTENDER_1)
                && out.getText().toString().contains("Laptop-Work"));

        console.findViewById(R.id.button_add_extender).performClick();
        QrMeshActivity qr = session.driver.waitFor(QrMeshActivity.class, 2000);
        // The analyzer is built on the QR screen and fed a frame made by
        // QrMeshActivityTest.qrFrame, with no camera involved.
        new QRAnlyzer(qr).analyze(QrMeshActivityTest.qrFrame("T=EXT;" + StandIns.EXTENDER_NEW));
        session.driver.waitFor(MeshSuccessActivity.class, 15000);
        // The router stub's extenders map must now hold the scanned serial.
        assertTrue(session.hosts.router.extenders.containsKey(StandIns.EXTENDER_NEW));
    }
}
