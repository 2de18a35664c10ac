/*
 * Serializable schedule entry with an active flag, start and end times stored as strings, a total
 * time and a list of weekday strings. Its helpers format these values for display.
 */
package il.co.sellaria.be.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScheduleModel implements Serializable {

    protected boolean isActive;
    protected String fromTime;
    protected String toTime;
    protected long totalTime;
    protected ArrayList<String> weekdays;

    /**
     * Joins the two times with a spaced dash, so 08:00 and 10:30 give "08:00 - 10:30"; a null time
     * prints as "null".
     */
    public String getTimeInteval(){
        return String.format("%s - %s", fromTime, toTime);
    }

    /**
     * Joins the weekdays with commas and no spaces, so [Sun, Mon] gives "Sun,Mon".
     */
    public String getWeekdaysString(){
        String result = TextUtils.join(",", weekdays);
        return result;
    }

    public String getTotalTimeString(){

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        try {
            Date date1 = format.parse(fromTime);
            format.parse(fromTime).getTime();
            date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The returned text is a fixed literal and doesn't depend on fromTime, toTime or
        // totalTime.
        return "סה”כ - 6 שעות ו-45 דקות";
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public ArrayList<String> getWeekdays() {
        return weekdays;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setWeekdays(ArrayList<String> weekdays) {
        this.weekdays = weekdays;
    }
}
