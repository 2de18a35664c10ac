/*
 * Pairs one Plan with one Restricted and turns their comma-separated string fields into lists and
 * back for callers. By-day ranges live in the plan's daysTime as entries like "Mon 12:00-12:30":
 * addDay builds them, and getSelectedDay, the ByDay time getters and getDays read them, with
 * intDayToString and stringDayToInt converting between day numbers and three-letter names. Day -1
 * in a SelectedDay stands for the everyday mode's single start and end time. The name and device
 * list are written to both parts, and canSave, isPlan and isRestricted judge how complete the
 * parts are.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.Arrays;

public class Schedule extends BaseObservable implements Parcelable {
    private Plan mPlan;
    private Restricted mRestricted;

    public Schedule(Plan mPlan, Restricted mRestricted) {
        this.mPlan = mPlan;
        this.mRestricted = mRestricted;
    }

    /**
     * Starts from a default Plan and Restricted, so both are non-null; addDay, setName and canSave
     * dereference them without checks.
     */
    public Schedule() {
        this.mPlan = new Plan();
        this.mRestricted = new Restricted();
    }

    public Plan getPlan() {
        return mPlan;
    }

    public void setPlan(Plan mPlan) {
        this.mPlan = mPlan;
    }

    @Bindable
    public Restricted getRestricted() {
        return mRestricted;
    }

    public void setRestricted(Restricted mRestricted) {
        this.mRestricted = mRestricted;
    }

    /**
     * Splits on commas, and an empty string splits to one empty piece, which the first-piece check
     * turns into an empty list; a string starting with a comma, such as ",a.com", also gives an
     * empty list. Example: "a.com,b.com" gives [a.com, b.com]. split drops trailing empty pieces
     * but keeps an empty piece between two commas.
     */
    public ArrayList<String> getRestrictedURLs() {
        if (this.mRestricted != null) {
            String str = this.mRestricted.getRestrictedWebsites();
            String[] mList = str.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(mList));
            if (list.size() > 0 && list.get(0).length() > 0) {
                return list;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins with commas, adding an entry without a separator while the result is still empty, so
     * leading empty entries vanish. Example: ["a.com","b.com"] gives "a.com,b.com", and an empty
     * list gives "".
     */
    public void setRestrictedURLs(ArrayList<String> list) {
        String str = "";
        for (String s : list) {
            if (str.length() == 0) {
                str = s;
            } else {
                str = str + "," + s;
            }
        }

        if (this.mRestricted != null) {
            this.mRestricted.setRestrictedWebsites(str);
        }
    }

    /**
     * Same split and empty-list rule as getRestrictedURLs, applied to the keyword string.
     */
    public ArrayList<String> getRestrictedWords() {
        if (this.mRestricted != null) {
            String str = this.mRestricted.getRestrictedWord();
            String[] mList = str.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(mList));
            if (list.size() > 0 && list.get(0).length() > 0) {

                return list;
            } else {

                return new ArrayList<>();
            }
        } else {

            return new ArrayList<>();
        }
    }

    public void setRestrictedWords(ArrayList<String> list) {
        String str = "";
        for (String s : list) {
            if (str.length() == 0) {
                str = s;
            } else {
                str = str + "," + s;
            }
        }

        if (this.mRestricted != null) {
            this.mRestricted.setRestrictedWord(str);
        }
    }

    /**
     * Day -1 sets the everyday start and end time; any other day appends one "Day start-end" entry
     * to daysTime. Example: day 1 from 08:00 to 12:00 on "Tue 09:00-10:00" gives "Tue
     * 09:00-10:00,Mon 08:00-12:00". An existing entry for the same day stays, so a second call for
     * that day adds a second range.
     */
    public void addDay(SelectedDay day) {
        if (day.getDay() == -1) {// EveryDay
            this.mPlan.setStartTime(day.getStart());
            this.mPlan.setEndTime(day.getEnd());
        } else {// ByDay
            String str = intDayToString(day.getDay()) + " " + day.getStart() + "-" + day.getEnd();
            String mList = this.mPlan.getDaysTime();
            if (mList.length() == 0) {
                this.mPlan.setDaysTime(str);
            } else {
                mList = mList + "," + str;
                this.mPlan.setDaysTime(mList);
            }
        }
    }

    /**
     * Builds the everyday view from the plan's single start and end time, tagged with day -1 to
     * match addDay.
     */
    public SelectedDay getEveryDaySelectedDay() {
        SelectedDay day = new SelectedDay();
        day.setDay(-1);
        day.setStart(this.mPlan.getStartTime());
        day.setEnd(this.mPlan.getEndTime());
        return day;
    }

    /**
     * Returns the first entry whose text contains the day's three-letter name, split at the space
     * and the dash, or null when none matches. Example: day 2 on "Mon 08:00-12:00,Tue 09:00-10:00"
     * matches "Tue" and gives 09:00 to 10:00. An empty daysTime splits to one empty entry and
     * yields null.
     */
    public SelectedDay getSelectedDay(int mDay) {
        String str = intDayToString(mDay);

        String str2 = this.mPlan.getDaysTime();
        String[] mList = str2.split(",");
        ArrayList<String> list = new ArrayList<>(Arrays.asList(mList));
        for (String s : list) {
            if (s.contains(str)) {
                String[] list2String = s.split(" ");
                ArrayList<String> daysList = new ArrayList<>(Arrays.asList(list2String));
                // Get 08:00-12:00 from list
                String[] timeString = daysList.get(1).split("-");
                ArrayList<String> timeList = new ArrayList<>(Arrays.asList(timeString));

                SelectedDay selectedDay = new SelectedDay();
                selectedDay.setDay(mDay);
                selectedDay.setStart(timeList.get(0));
                selectedDay.setEnd(timeList.get(1));
                return selectedDay;
            }
        }

        return null;
    }

    /**
     * Rebuilds daysTime from each entry that does not contain the day's name, so every range for
     * that day goes. Example: removing day 1 from "Mon 08:00-09:00,Tue 10:00-11:00,Mon
     * 14:00-15:00" leaves "Tue 10:00-11:00".
     */
    public void removeDay(int mDay) {
        String str = intDayToString(mDay);
        String str2 = this.mPlan.getDaysTime();

        String[] str2String = str2.split(",");
        ArrayList<String> list = new ArrayList<>(Arrays.asList(str2String));
        String mList = "";
        for (String s : list) {
            if (!s.contains(str)) {
                if (mList.length() == 0) {
                    mList = s;
                } else {
                    mList = mList + "," + s;
                }
            }
        }

        this.mPlan.setDaysTime(mList);
    }

    // List like:
    // "Mon 12:00-12:30,Mon 14:00-16:30"
    public String getStartTimeByDay(int mDay) {
        // Returns the start of the last matching entry, because each match overwrites str.
        // Example: day 1 on "Mon 12:00-12:30,Mon 14:00-16:30" gives "14:00". An empty daysTime
        // gives "None", while a non-empty one with no match gives "".
        ArrayList<String> mArr = new ArrayList<>();

        String mString = this.mPlan.getDaysTime();
        String[] mStringToArr = mString.split(",");
        ArrayList<String> mList = new ArrayList<>(Arrays.asList(mStringToArr));
        if (mList.size() > 0 && mList.get(0).length() > 0) {
            String str = "";
            for (String s : mList) {
                String[] list2String = s.split(" ");
                ArrayList<String> daysList = new ArrayList<>(Arrays.asList(list2String));
                int day = stringDayToInt(daysList.get(0));// first item is the day name, e.g. "Mon"
                if (day == mDay) {
                    String[] s2 = s.split(" ");// s like "Mon 12:00-12:30"
                    ArrayList<String> list2 = new ArrayList<>(Arrays.asList(s2));
                    String[] timeString = list2.get(1).split("-");
                    ArrayList<String> timeList = new ArrayList<>(Arrays.asList(timeString));
                    str = timeList.get(0);
                }
            }
            return str;
        } else {

            return "None";
        }
    }

    // List like:
    // "Mon 12:00-12:30,Mon 14:00-16:30"
    public String getEndTimeByDay(int mDay) {
        // Mirrors getStartTimeByDay but takes the part after the dash; the same example gives
        // "16:30".
        ArrayList<String> mArr = new ArrayList<>();

        String mString = this.mPlan.getDaysTime();
        String[] mStringToArr = mString.split(",");
        ArrayList<String> mList = new ArrayList<>(Arrays.asList(mStringToArr));
        if (mList.size() > 0 && mList.get(0).length() > 0) {
            String str = "";
            for (String s : mList) {
                String[] list2String = s.split(" ");
                ArrayList<String> daysList = new ArrayList<>(Arrays.asList(list2String));
                int day = stringDayToInt(daysList.get(0));// first item is the day name, e.g. "Mon"
                if (day == mDay) {
                    String[] s2 = s.split(" ");// s like "Mon 12:00-12:30"
                    ArrayList<String> list2 = new ArrayList<>(Arrays.asList(s2));
                    String[] timeString = list2.get(1).split("-");
                    ArrayList<String> timeList = new ArrayList<>(Arrays.asList(timeString));
                    str = timeList.get(1);
                }
            }
            return str;
        } else {

            return "None";
        }
    }


    /**
     * Converts each entry to a PlanDay in stored order, so "Mon 12:00-12:30" gives day 1, start
     * "12:00" and end "12:30"; an empty daysTime gives an empty list.
     */
    public ArrayList<PlanDay> getDays() {
        ArrayList<PlanDay> mArr = new ArrayList<>();

        String mString = this.mPlan.getDaysTime();
        String[] mStringToArr = mString.split(",");
        ArrayList<String> mList = new ArrayList<>(Arrays.asList(mStringToArr));
        if (mList.size() > 0 && mList.get(0).length() > 0) {
            for (String s : mList) {
                PlanDay planDay = new PlanDay();
                String[] list2String = s.split(" ");
                ArrayList<String> daysList = new ArrayList<>(Arrays.asList(list2String));
                planDay.setDay(stringDayToInt(daysList.get(0)));// first item is the day name, e.g. "Mon"
                String[] s2 = s.split(" ");// s like "Mon 12:00-12:30"
                ArrayList<String> list2 = new ArrayList<>(Arrays.asList(s2));
                String[] timeString = list2.get(1).split("-");
                ArrayList<String> timeList = new ArrayList<>(Arrays.asList(timeString));
                planDay.setStart(timeList.get(0));
                planDay.setEnd(timeList.get(1));

                mArr.add(planDay);
            }
        }

        return mArr;
    }


    /**
     * Prefers the plan's name, then the restriction's, and returns "" when neither has one.
     */
    public String getName() {
        if (this.mPlan != null
                && this.mPlan.getName().length() > 0) {
            return this.mPlan.getName();
        } else if (this.mRestricted != null
                && this.mRestricted.getName().length() > 0) {
            return this.mRestricted.getName();
        } else {
            return "";
        }
    }


    /**
     * Uses the plan's MAC string whenever a plan exists and uses the restriction only when the
     * plan is null. Unlike the URL and keyword getters, an empty string here yields a list holding
     * one empty entry.
     */
    public ArrayList<String> getDevices() {
        if (this.mPlan != null) {
            String str = this.mPlan.getMac();
            String[] mList = str.split(",");
            return new ArrayList<>(Arrays.asList(mList));
        } else if (this.mRestricted != null) {
            String str = this.mRestricted.getDevices();
            String[] mList = str.split(",");
            return new ArrayList<>(Arrays.asList(mList));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Joins by the same rule as setRestrictedURLs and writes the result to both parts, keeping
     * their device lists equal.
     */
    public void setDevices(ArrayList<String> list) {
        String str = "";
        for (String s : list) {
            if (str.length() == 0) {
                str = s;
            } else {
                str = str + "," + s;
            }
        }

        if (this.mPlan != null) {
            this.mPlan.setMac(str);
        }

        if (this.mRestricted != null) {
            this.mRestricted.setDevices(str);
        }
    }


    /**
     * Reads the plan and then the restriction, the order writeToParcel writes them.
     */
    protected Schedule(Parcel in) {
        this.mPlan = in.readParcelable(Plan.class.getClassLoader());
        this.mRestricted = in.readParcelable(Restricted.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPlan, flags);
        dest.writeParcelable(this.mRestricted, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    // Day like Mon, Fri, etc.
    private String intDayToString(int day) {
        // Maps 1 to 6 to Mon to Sat; 0 and any other value, including -1, fall through to "Sun".
        String str = "Sun";
        if (day == 1) {
            str = "Mon";
        } else if (day == 2) {
            str = "Tue";
        } else if (day == 3) {
            str = "Wed";
        } else if (day == 4) {
            str = "Thu";
        } else if (day == 5) {
            str = "Fri";
        } else if (day == 6) {
            str = "Sat";
        }

        return str;
    }

    /**
     * Inverse of intDayToString, ignoring case; "Sun" and any unrecognised name both give 0.
     */
    private int stringDayToInt(String day) {
        int mDay = 0;
        if (day.equalsIgnoreCase("Mon")) {
            mDay = 1;
        } else if (day.equalsIgnoreCase("Tue")) {
            mDay = 2;
        } else if (day.equalsIgnoreCase("Wed")) {
            mDay = 3;
        } else if (day.equalsIgnoreCase("Thu")) {
            mDay = 4;
        } else if (day.equalsIgnoreCase("Fri")) {
            mDay = 5;
        } else if (day.equalsIgnoreCase("Sat")) {
            mDay = 6;
        }

        return mDay;
    }

    public void setName(String mString) {
        this.mPlan.setName(mString);
        this.mRestricted.setName(mString);
    }

    // Saving needs both names and at least a complete plan or a complete restriction
    public Boolean canSave() {
        // Stricter than isPlan() || isRestricted(), because both names must be set even when only
        // one part is complete. Example: a plan with a name, MAC "aa" and daysTime "Mon
        // 08:00-09:00" but an empty restriction name fails here, yet passes isPlan.
        return this.mPlan.getName().length() > 0
                && this.mRestricted.getName().length() > 0
                && ((this.mPlan.getMac().length() > 0
                && (this.mPlan.getDaysTime().length() > 0
                || (this.mPlan.getStartTime().length() > 0
                && this.mPlan.getEndTime().length() > 0)))
                || (this.mRestricted.getDevices().length() > 0
                && (this.mRestricted.getRestrictedWebsites().length() > 0
                || this.mRestricted.getRestrictedWord().length() > 0)));
    }

    /**
     * A plan counts as complete with a name, a MAC string, and either daysTime or both start and
     * end times; a start time alone is not enough.
     */
    public Boolean isPlan() {
        return this.mPlan.getName().length() > 0
                && this.mPlan.getMac().length() > 0
                && (this.mPlan.getDaysTime().length() > 0
                || (this.mPlan.getStartTime().length() > 0
                && this.mPlan.getEndTime().length() > 0));
    }

    /**
     * A restriction counts as complete with a name, devices, and at least one of URLs or keywords.
     */
    public Boolean isRestricted() {
        return this.mRestricted.getName().length() > 0
                && this.mRestricted.getDevices().length() > 0
                && (this.mRestricted.getRestrictedWebsites().length() > 0
                || this.mRestricted.getRestrictedWord().length() > 0);
    }
}
