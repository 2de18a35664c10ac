/*
 * One test opens the schedule screen by intent, as no in-app route reaches it. It presses the list
 * button and reads the schedule rows through RouterSteps.rows. It expects four rows, the first
 * showing "11:00 - 23:00". Clicking that row must open the editor showing its heading and both
 * times.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.RouterSteps;
import il.co.sellaria.be.Session;

@RunWith(RobolectricTestRunner.class)
public class NetworkScheduleActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** No route leads there; the schedule screen lists its local schedules and a row opens the editor on it. */
    @Test
    public void scheduleScreensShowTheirLocalData() throws Exception {
        session = Session.paired();
        NetworkScheduleActivity schedule = (NetworkScheduleActivity) session.driver.open(
                new Intent(session.driver.current(), NetworkScheduleActivity.class));
        // The rows are read only after this button is pressed.
        schedule.findViewById(R.id.button_schelude_list).performClick();
        ListView list = schedule.findViewById(R.id.list_schedules);
        List<List<String>> rows = RouterSteps.rows(list);
        // Four schedules come from the screen's own local data, not from the router stub.
        assertEquals(4, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("11:00 - 23:00"));

        // A freshly built row view for position 0 is passed as the clicked view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EditScheduleActivity edit = session.driver.waitFor(EditScheduleActivity.class, 3000);
        List<String> texts = AppDriver.texts(edit.getWindow().getDecorView());
        // containsAll ignores order, so only the presence of the heading and both times is
        // checked.
        assertTrue(texts.toString(), texts.containsAll(List.of("Edit schedule", "11:00", "23:00")));
    }
}
