/*
 * Checks the protection levels on the child profile hub. The hub first shows a device count of 1.
 * Choosing blocked sets block_device on the child's device, and choosing unprotected clears both
 * PC_enabled and that block. The blocked helper reads the host's stored user, so each wait polls
 * the saved state directly.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class KidsProfileEditActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * Reads block_device of the first device only; the hub shows one device for this profile, so
     * that entry is the one the levels change.
     */
    private static boolean blocked(JsonObject user) {
        return user.getAsJsonArray("devices").get(0).getAsJsonObject().get("block_device").getAsBoolean();
    }

    /** The hub shows the profile; blocked blocks its devices, unprotected turns protection off. */
    @Test
    public void protectionLevelBlocksDevicesOrTurnsOff() throws Exception {
        session = Session.paired();
        JsonObject noa = KidsSteps.child(session, "Noa");
        KidsProfileEditActivity hub = (KidsProfileEditActivity) KidsSteps.openProfile(session, "Noa");
        assertTrue(AppDriver.describe(hub).contains(hub.getString(R.string.text_kids_devices_state, 1)));

        hub.findViewById(R.id.radio_kids_blocked).performClick();
        // The wait needs both the host's block flag and the checked radio, since each is asserted
        // on the next lines.
        session.driver.until(a -> blocked(noa) && ((RadioButton) hub.findViewById(R.id.radio_kids_blocked)).isChecked(), 5000);
        assertTrue(blocked(noa));
        assertTrue(((RadioButton) hub.findViewById(R.id.radio_kids_blocked)).isChecked());

        hub.findViewById(R.id.radio_kids_unprotected).performClick();
        // Unprotected must undo the earlier block as well as turn PC_enabled off.
        session.driver.until(a -> !noa.get("PC_enabled").getAsBoolean() && !blocked(noa), 5000);
        assertFalse(noa.get("PC_enabled").getAsBoolean());
        assertFalse(blocked(noa));
    }
}
