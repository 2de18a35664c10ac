/*
 * Holds one time-based plan as strings tied to Gson JSON keys, exposes each field to data binding
 * through getters, and passes between Android components as a Parcelable. A plan keeps its times
 * in one of two modes picked by the schedule type: "everyday" uses one start and end time, while
 * "byday" uses the comma-separated day ranges in daysTime. setScheduletype clears the fields of
 * the mode not picked, so the type must be set before the times it governs. Writing to and reading
 * from a Parcel walk the ten fields in one fixed order.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class Plan extends BaseObservable implements Parcelable {
    @SerializedName("index")
    private String mIndex;// ToDo: int or string?
    @SerializedName("enable")
    private String mEnabled;// ToDo: int or string?
    @SerializedName("name")
    private String mName;// ToDo: int or string?
    @SerializedName("starttime")
    private String mStartTime;
    @SerializedName("endtime")
    private String mEndTime;
    @SerializedName("days")
    private String mDays;
    @SerializedName("scheduletype")
    private String mScheduleType;// everyday,byday
    @SerializedName("daystime")
    private String mDaysTime;// Format: DAY TIME-TIME, multiple should be comma separated(Mon 12:00-12:30,Mon 14:00-16:30).
    @SerializedName("datastime")
    private String mDatesTime;
    @SerializedName("mac")
    private String mMac;

    public Plan(String mIndex, String mEnabled, String mName, String mStartTime, String mEndTime, String mDays, String mScheduleType, String mDaysTime, String mDatesTime, String mMac) {
        this.mIndex = mIndex;
        this.mEnabled = mEnabled;
        this.mName = mName;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mDays = mDays;
        this.mScheduleType = mScheduleType;
        this.mDaysTime = mDaysTime;
        this.mDatesTime = mDatesTime;
        this.mMac = mMac;
    }

    /**
     * Defaults describe a new, enabled everyday plan: index "0", enabled "1", and every text field
     * empty rather than null, so Schedule can call length() on them without null checks.
     */
    public Plan() {
        this.mIndex = "0";
        this.mEnabled = "1";
        this.mName = "";
        this.mStartTime = "";
        this.mEndTime = "";
        this.mDays = "";
        this.mScheduleType = "everyday";
        this.mDaysTime = "";
        this.mDatesTime = "";
        this.mMac = "";
    }

    @Bindable
    public String getIndex() {
        return mIndex;
    }

    public void setIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    @Bindable
    public String getEnabled() {
        return mEnabled;
    }

    public void setEnabled(String mEnabled) {
        this.mEnabled = mEnabled;
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Bindable
    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    @Bindable
    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    @Bindable
    public String getDays() {
        return mDays;
    }

    public void setDays(String mDays) {
        this.mDays = mDays;
    }

    @Bindable
    public String getScheduletype() {
        return mScheduleType;
    }

    /**
     * Comparison ignores case, so "ByDay" also clears the start and end times, while any other
     * value, including "everyday" or an unknown string, clears daysTime. A null argument throws
     * NullPointerException. Example: a plan with start "08:00" and end "12:00" switched to "byday"
     * keeps neither time, so Schedule.addDay must run after this call, not before.
     */
    public void setScheduletype(String mScheduleType) {
        this.mScheduleType = mScheduleType;
        if (mScheduleType.equalsIgnoreCase("byday")) {
            // Reset mStartTime and mEndTime for by-day schedules
            this.mStartTime = "";
            this.mEndTime = "";
        } else {
            // Reset mDaysTime for any other schedule type
            this.mDaysTime = "";
        }
    }

    @Bindable
    public String getDaysTime() {
        return mDaysTime;
    }

    public void setDaysTime(String mDaysTime) {
        this.mDaysTime = mDaysTime;
    }

    @Bindable
    public String getDatesTime() {
        return mDatesTime;
    }

    public void setDatesTime(String mDatesTime) {
        this.mDatesTime = mDatesTime;
    }

    @Bindable
    public String getMac() {
        return mMac;
    }

    public void setMac(String mMac) {
        this.mMac = mMac;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both together, or values land in the wrong fields.
     */
    protected Plan(Parcel in) {
        this.mIndex = in.readString();
        this.mEnabled = in.readString();
        this.mName = in.readString();
        this.mStartTime = in.readString();
        this.mEndTime = in.readString();
        this.mDays = in.readString();
        this.mScheduleType = in.readString();
        this.mDaysTime = in.readString();
        this.mDatesTime = in.readString();
        this.mMac = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIndex);
        dest.writeString(mEnabled);
        dest.writeString(mName);
        dest.writeString(mStartTime);
        dest.writeString(mEndTime);
        dest.writeString(mDays);
        dest.writeString(mScheduleType);
        dest.writeString(mDaysTime);
        dest.writeString(mDatesTime);
        dest.writeString(mMac);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Plan, or an array of them, from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
