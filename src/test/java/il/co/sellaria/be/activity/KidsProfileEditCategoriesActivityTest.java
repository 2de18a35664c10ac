/*
 * Checks that saving categories for a child keeps its time blocks. A time-block rule (category 0,
 * day 3, one Night range) is put straight into the host's rule list for the child. The test then
 * opens the category editor, turns off the second row and saves. The host must then hold category
 * 2 rules on seven distinct days, while the category 0 rule is still only on day 3.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.KidsSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class KidsProfileEditCategoriesActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A category turned off is blocked on all seven days; the profile's time blocks are kept. */
    @Test
    public void blockedCategoryIsSavedForEveryDay() throws Exception {
        session = Session.paired();
        int noa = KidsSteps.child(session, "Noa").get("id").getAsInt();
        // A time-block rule has category 0 and an off_time array of named ranges; this one covers
        // day 3 from 21:00 to 23:00.
        JsonObject night = new JsonObject();
        night.addProperty("category", 0);
        night.addProperty("day", 3);
        JsonObject range = new JsonObject();
        range.addProperty("name", "Night");
        range.addProperty("start_time", "21:00");
        range.addProperty("end_time", "23:00");
        JsonArray ranges = new JsonArray();
        ranges.add(range);
        night.add("off_time", ranges);
        session.hosts.parental.rules("category", noa).add(night);

        KidsSteps.openProfile(session, "Noa").findViewById(R.id.button_profile_menu_category).performClick();
        KidsProfileEditCategoriesActivity edit = session.driver.waitFor(KidsProfileEditCategoriesActivity.class, 5000);
        // The 1500 ms run gives the list time to fill before its rows are counted.
        session.driver.run(1500);
        RecyclerView list = edit.findViewById(R.id.recycler_categories_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(KidsSteps.row(list, 1)).contains(edit.getString(R.string.text_profile_2)));
        // Row 1 is the category shown as text_profile_2, and the rules it produces carry category
        // id 2.
        KidsSteps.row(list, 1).findViewById(R.id.radio_category_off).performClick();
        edit.findViewById(R.id.button_categores_save).performClick();
        session.driver.waitFor(KidsProfileEditActivity.class, 5000);
        List<JsonObject> rules = session.hosts.parental.rules("category", noa);
        // distinct() counts days, so duplicate rules on one day still count once; the next line
        // requires the time block to stay exactly [3].
        assertEquals(7, rules.stream().filter(r -> r.get("category").getAsInt() == 2).map(r -> r.get("day").getAsInt()).distinct().count());
        assertEquals(List.of(3), rules.stream().filter(r -> r.get("category").getAsInt() == 0).map(r -> r.get("day").getAsInt()).collect(Collectors.toList()));
    }
}
