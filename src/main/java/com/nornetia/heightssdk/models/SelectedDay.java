/*
 * Carries one day's choice as a Parcelable: day -1 for Schedule's everyday times, otherwise a day
 * number paired with start and end strings.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedDay implements Parcelable {
    private int mDay;
    private String mStart;
    private String mEnd;

    public SelectedDay(int mDay, String mStart, String mEnd) {
        this.mDay = mDay;
        this.mStart = mStart;
        this.mEnd = mEnd;
    }

    /**
     * Defaults to day 0, which Schedule's day names treat as Sunday, with empty times rather than
     * null.
     */
    public SelectedDay() {
        this.mDay = 0;
        this.mStart = "";
        this.mEnd = "";
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int mDay) {
        this.mDay = mDay;
    }

    public String getStart() {
        return mStart;
    }

    public void setStart(String mStart) {
        this.mStart = mStart;
    }

    public String getEnd() {
        return mEnd;
    }

    public void setEnd(String mEnd) {
        this.mEnd = mEnd;
    }

    /**
     * Reads the int and then both strings in writeToParcel's order; the two must change together.
     */
    protected SelectedDay(Parcel in) {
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

    public static final Creator<SelectedDay> CREATOR = new Creator<SelectedDay>() {
        @Override
        public SelectedDay createFromParcel(Parcel in) {
            return new SelectedDay(in);
        }

        @Override
        public SelectedDay[] newArray(int size) {
            return new SelectedDay[size];
        }
    };
}
