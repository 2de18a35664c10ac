/*
 * Opens a child's services page and checks that TikTok is listed in row 1 and that icons were
 * requested from the host. Turning that service off and saving must store exactly seven service
 * rules, all for TikTok. The test waits for the return to the profile hub before reading the
 * rules.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class KidsServicesActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** Services show with their icons from the service's URL; one turned off is blocked on all seven days. */
    @Test
    public void blockedServiceIsSavedForEveryDay() throws Exception {
        session = Session.paired();
        int noa = KidsSteps.child(session, "Noa").get("id").getAsInt();
        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_profile_menu_services).performClick();
        KidsServicesActivity services = session.driver.waitFor(KidsServicesActivity.class, 5000);
        // The 1500 ms run lets the list and its icons load before row 1 is read.
        session.driver.run(1500);
        RecyclerView list = services.findViewById(R.id.recycler_services_list);
        assertEquals("TikTok", ((TextView) KidsSteps.row(list, 1).findViewById(R.id.text_service_name)).getText().toString());
        // A non-empty iconsServed shows the page fetched its icons through the host.
        assertFalse(session.hosts.parental.iconsServed.isEmpty());
        KidsSteps.row(list, 1).findViewById(R.id.radio_service_off).performClick();
        services.findViewById(R.id.button_services_save).performClick();
        session.driver.waitFor(KidsProfileEditActivity.class, 5000);
        List<JsonObject> rules = session.hosts.parental.rules("service", noa);
        // Seven rules, all TikTok: one per day, with no other service saved.
        assertEquals(7, rules.size());
        assertTrue(rules.stream().allMatch(r -> r.get("service").getAsString().equals("TikTok")));
    }
}
