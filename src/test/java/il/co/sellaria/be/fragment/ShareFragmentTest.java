/*
 * Opens the Wi-Fi network screen from the router menu, opens the share sheet, presses copy, and
 * checks the clipboard holds the network name and password.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.WirelessNetworkActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    /**
     * Assigned by the test and stopped in tearDown when it is not null.
     */
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** The share sheet copies the home network's name and password. */
    @Test
    public void shareCopiesTheNetworkNameAndPassword() throws Exception {
        session = Session.paired();
        // Index 1 is the router menu's "Wi-Fi network" row.
        WirelessNetworkActivity w = RouterSteps.openRouterItem(session, 1, WirelessNetworkActivity.class);
        w.findViewById(R.id.button_share).performClick();
        // run(500) lets the share sheet open before its button is looked up.
        session.driver.run(500);
        // The sheet is tagged SF in the activity's own fragment manager.
        RouterSteps.dialogView(w.getSupportFragmentManager(), "SF", R.id.button_share_copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) w.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the network name, a newline, then the password.
        assertEquals("Home-WiFi\ngarden-table-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
