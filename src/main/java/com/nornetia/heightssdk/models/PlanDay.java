/*
 * Holds one day's time range, a numeric day with start and end strings, as a bindable, Parcelable
 * model with Gson key names. Schedule.getDays builds these from a plan's daysTime entries, so the
 * day there is 1 to 6 for Monday to Saturday and 0 for Sunday or any unrecognised name.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class PlanDay extends BaseObservable implements Parcelable {
    @SerializedName("day")
    private int mDay;
    @SerializedName("start")
    private String mStart;
    @SerializedName("end")
    private String mEnd;

    public PlanDay(int mDay, String mStart, String mEnd) {
        this.mDay = mDay;
        this.mStart = mStart;
        this.mEnd = mEnd;
    }

    public PlanDay() {
        this.mDay = 0;
        this.mStart = "";
        this.mEnd = "";
    }

    @Bindable
    public int getDay() {
        return mDay;
    }

    public void setDay(int mDay) {
        this.mDay = mDay;
    }

    @Bindable
    public String getStart() {
        return mStart;
    }

    public void setStart(String mStart) {
        this.mStart = mStart;
    }

    @Bindable
    public String getEnd() {
        return mEnd;
    }

    public void setEnd(String mEnd) {
        this.mEnd = mEnd;
    }

    /**
     * Reads the int day first and then both strings, matching the order in writeToParcel; the two
     * must change together.
     */
    protected PlanDay(Parcel in) {
        this.mDay = in.readInt();
        this.mStart = in.readString();
        this.mEnd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDay);
        dest.writeString(mStart);
        dest.writeString(mEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanDay> CREATOR = new Creator<PlanDay>() {
        @Override
        public PlanDay createFromParcel(Parcel in) {
            return new PlanDay(in);
        }

        @Override
        public PlanDay[] newArray(int size) {
            return new PlanDay[size];
        }
    };
}
