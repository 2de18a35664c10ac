/*
 * Tests the mesh cable-install screen, opened from HomeActivity after the mesh page.
 * startCountdown opens a new screen and taps Next twice to start its countdown. The first run lets
 * the main looper idle past three minutes with no new unit, and the error sheet must appear. The
 * second run recreates the screen mid-countdown and then plugs an extender into the router host,
 * so the recreated screen's polling must find it and open MeshSuccessActivity carrying that
 * serial.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.fragment.MeshHomeFragmentTest;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InstallMeshCableActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * Opens a new cable screen, checks that the second title is still hidden, presses Next twice
     * to reach the countdown and runs the driver 500 ms before returning, so the clicks' work has
     * been processed.
     */
    private InstallMeshCableActivity startCountdown(HomeActivity home) {
        InstallMeshCableActivity cable = (InstallMeshCableActivity) session.driver.open(new Intent(home, InstallMeshCableActivity.class));
        assertFalse(cable.findViewById(R.id.text_mesh_cable_title2).isShown());
        cable.findViewById(R.id.button_mesh_cable_next).performClick();
        cable.findViewById(R.id.button_mesh_cable_next).performClick();
        session.driver.run(500);
        return cable;
    }

    /** The countdown polls the mesh list until a new unit shows (success); with none in 3 minutes, the cable error sheet. */
    @Test
    public void cabledExtenderIsFoundElseTimesOut() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        MeshHomeFragmentTest.openMesh(session, home);

        InstallMeshCableActivity cable = startCountdown(home);
        // 181 s of idle main looper is one second past the 3-minute limit, so the timeout fires
        // while the mesh list has no new unit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        session.driver.run(500);
        assertNotNull(cable.getSupportFragmentManager().findFragmentByTag("ERROR_MESH_CABLE_DIALOG"));
        // Next is back, so the user can start again
        assertTrue(cable.findViewById(R.id.button_mesh_cable_next).isShown());
        // Finishing this screen before startCountdown opens a second one keeps the two phases on
        // separate instances.
        cable.finish();

        startCountdown(home);
        // the screen turns while the countdown runs
        session.driver.recreate();
        // The extender is plugged in only after the recreate, so only the recreated screen's
        // polling can see it; waitFor allows up to 15 s for the success screen.
        session.hosts.router.plugExtender("AT4910000004D");
        MeshSuccessActivity success = session.driver.waitFor(MeshSuccessActivity.class, 15000);
        assertEquals("AT4910000004D", success.getIntent().getStringExtra("serial"));
    }
}
