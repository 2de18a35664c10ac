/*
 * Checks under Robolectric that the mesh map's add popup and the one-unit mesh page start
 * ACTION_VIEW intents carrying the install and sales URLs from the app's string resources. A
 * paired Session supplies the HomeActivity. After each click, nextUrl pops the next started
 * activity intent from the application's shadow, so every click must be followed by exactly one
 * read, in order.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TopbarFragmentTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The map's "+" popup opens the install and buy pages; the one-unit page its buy page. */
    @Test
    public void buyAndInstallLinksOpenTheirPages() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        MeshHomeFragmentTest.openMesh(session, home);
        home.findViewById(R.id.button_add_mesh).performClick();
        home.findViewById(R.id.button_install_device).performClick();
        assertEquals(home.getString(R.string.url_mesh_install), nextUrl());
        home.findViewById(R.id.button_add_mesh).performClick();
        home.findViewById(R.id.button_buy_device).performClick();
        assertEquals(home.getString(R.string.url_mesh_sales), nextUrl());

        // With the router's extenders cleared, reopening the mesh view shows the page for one
        // unit. There, button_mesh_install is expected to open the sales URL, not the install URL.
        session.hosts.router.extenders.clear();
        MeshHomeFragmentTest.openMesh(session, home);
        home.findViewById(R.id.button_mesh_install).performClick();
        assertEquals(home.getString(R.string.url_mesh_sales), nextUrl());
    }

    private static String nextUrl() {
        Intent i = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }
}
