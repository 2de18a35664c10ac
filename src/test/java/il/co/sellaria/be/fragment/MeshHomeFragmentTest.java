/*
 * Changes the extenders on the router host between visits to Home's mesh button and checks which
 * screen opens each time. Three units open the map, two open MeshExtenderActivity, and one opens
 * the FRAGMENT_MESH_HOME_TAG fragment. When mesh is unavailable, MeshErrorActivity opens, and its
 * try-again button brings back the mesh fragment. openMesh is public static, so other tests can
 * use it.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.MeshErrorActivity;
import il.co.sellaria.be.activity.MeshExtenderActivity;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MeshHomeFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Back to the Home tab (through another tab), then its mesh button. */
    public static Activity openMesh(Session session, HomeActivity home) {
        BottomNavigationView navbar = home.findViewById(R.id.bottom_navbar);
        // Selecting the devices tab first means selecting Home afterwards is a real tab change,
        // even when Home was already showing.
        navbar.setSelectedItemId(R.id.action_devices);
        session.driver.run(500);
        navbar.setSelectedItemId(R.id.action_home);
        session.driver.run(500);
        home.findViewById(R.id.button_router).performClick();
        // Returns whichever activity is current after 2000 of driver time: a mesh activity, or
        // HomeActivity itself when the result is a fragment.
        return session.driver.run(2000);
    }

    /** The mesh list decides the screen: 3 units the map, 2 the extender, 1 the buy page; an error the try-again screen. */
    @Test
    public void meshHomeFollowsTheUnitCount() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();

        String map = AppDriver.describe(openMesh(session, home));
        // With both extenders and the router, the map shows the two extender names and does not
        // contain "Home router".
        assertTrue(map, map.contains("Living room") && map.contains("Upstairs") && !map.contains("Home router"));

        // Removing one extender leaves two units, which open the extender screen.
        session.hosts.router.extenders.remove(StandIns.EXTENDER_1);
        Activity extender = openMesh(session, home);
        assertTrue(extender instanceof MeshExtenderActivity);
        assertTrue(AppDriver.describe(extender).contains(StandIns.EXTENDER_2));
        // Finishing the extender screen returns to Home before the next visit.
        extender.finish();
        session.driver.run(500);

        // With no extenders, only the router remains, and the result is the mesh home fragment
        // inside HomeActivity.
        session.hosts.router.extenders.clear();
        openMesh(session, home);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MESH_HOME_TAG") != null);

        // meshUnavailable makes the mesh request fail, which opens the error screen on top of
        // Home.
        session.hosts.router.meshUnavailable = true;
        Activity error = openMesh(session, home);
        assertTrue(AppDriver.describe(error), error instanceof MeshErrorActivity);
        assertFalse(home.isDestroyed());
        // Cleared before try again, so the retry succeeds. With the extenders still empty, the
        // retry ends on the mesh home fragment again.
        session.hosts.router.meshUnavailable = false;
        error.findViewById(R.id.button_try_again).performClick();
        HomeActivity again = session.driver.waitFor(HomeActivity.class, 3000);
        session.driver.run(1000);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MESH_HOME_TAG") != null);
    }
}
