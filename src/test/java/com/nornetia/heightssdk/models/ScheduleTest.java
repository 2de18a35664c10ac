/*
 * Checks how Schedule turns selected days into its plan's daysTime text and back, how restricted
 * lists become comma-joined strings, and when a schedule may be saved. Each test builds its own
 * Schedule, so no state carries from one test to the next.
 */
package com.nornetia.heightssdk.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ScheduleTest {

    @Test
    public void addDayJoinsDayTimesAndEveryDaySetsPlanTimes() {
        Schedule schedule = new Schedule();
        // Day numbers become three-letter names: 1 gives Mon and 3 gives Wed, as the first
        // assertion expects.
        schedule.addDay(new SelectedDay(1, "12:00", "12:30"));
        schedule.addDay(new SelectedDay(3, "08:00", "09:00"));
        // A day of -1 does not join daysTime; the assertions expect its times to become the plan's
        // start and end times instead.
        schedule.addDay(new SelectedDay(-1, "20:00", "21:00"));

        assertEquals("Mon 12:00-12:30,Wed 08:00-09:00", schedule.getPlan().getDaysTime());
        assertEquals("20:00", schedule.getPlan().getStartTime());
        assertEquals("21:00", schedule.getPlan().getEndTime());
    }

    @Test
    public void daysTimeSplitsIntoDaysAndTimes() {
        Schedule schedule = new Schedule();
        // Three entries, two of them on Monday; the getters below read only from this text, so no
        // addDay call is needed.
        schedule.getPlan().setDaysTime("Mon 12:00-12:30,Mon 14:00-16:30,Sun 07:00-08:00");

        ArrayList<PlanDay> days = schedule.getDays();
        assertEquals(3, days.size());
        // The third entry, Sun, reads back as day 0.
        assertEquals(0, days.get(2).getDay());
        assertEquals("07:00", days.get(2).getStart());
        assertEquals("08:00", days.get(2).getEnd());
        // With two Monday entries, day 1 reports the later one, 14:00 to 16:30, while
        // getSelectedDay(1) below returns the first one, which ends at 12:30.
        assertEquals("14:00", schedule.getStartTimeByDay(1));
        assertEquals("16:30", schedule.getEndTimeByDay(1));
        assertEquals("", schedule.getStartTimeByDay(2));
        assertEquals("12:30", schedule.getSelectedDay(1).getEnd());
        // Day 4 has no entry, so getSelectedDay returns null.
        assertNull(schedule.getSelectedDay(4));

        // Removing day 1 drops both Monday entries and leaves only Sunday in the text.
        schedule.removeDay(1);
        assertEquals("Sun 07:00-08:00", schedule.getPlan().getDaysTime());
        schedule.removeDay(0);
        // Once the schedule has no days, the start-time getter returns None, not the empty string
        // it gives above for a single missing day.
        assertEquals("None", schedule.getStartTimeByDay(0));
        assertTrue(schedule.getDays().isEmpty());
    }

    @Test
    public void restrictedListsJoinWithCommasAndEmptyTextGivesEmptyList() {
        Schedule schedule = new Schedule();
        assertTrue(schedule.getRestrictedURLs().isEmpty());

        schedule.setRestrictedURLs(new ArrayList<>(Arrays.asList("a.example", "b.example")));
        schedule.setRestrictedWords(new ArrayList<>(Arrays.asList("x", "y")));
        // Websites are joined with a comma and no space.
        assertEquals("a.example,b.example", schedule.getRestricted().getRestrictedWebsites());
        assertEquals(Arrays.asList("x", "y"), schedule.getRestrictedWords());
    }

    @Test
    public void canSaveNeedsNamesDevicesAndTimesOrRestrictions() {
        Schedule schedule = new Schedule();
        schedule.setName("Night");
        schedule.setDevices(new ArrayList<>(Arrays.asList("aa:bb", "cc:dd")));
        // A name and devices are not enough: no plan type and no days are set yet, so canSave is
        // false.
        assertFalse(schedule.canSave());

        // With type byday and one day added, the schedule counts as a plan rather than a
        // restriction, and it can be saved.
        schedule.getPlan().setScheduletype("byday");
        schedule.addDay(new SelectedDay(5, "22:00", "23:00"));
        assertTrue(schedule.isPlan());
        assertFalse(schedule.isRestricted());
        assertTrue(schedule.canSave());
        // The device list is joined into the restricted part with commas, even though this
        // schedule is a plan.
        assertEquals("aa:bb,cc:dd", schedule.getRestricted().getDevices());
    }
}
