/*
 * Holds one content restriction: a name, an enabled flag, and three comma-separated lists of
 * keywords, URLs and device MAC addresses, each mapped to a Gson JSON key. Getters are exposed to
 * data binding, and setIndex is the only setter that can raise a property-change event. Schedule
 * splits these list strings into ArrayLists and joins them back. The Parcel constructor and
 * writeToParcel share one fixed field order, with the three list strings stored as Serializable
 * values rather than plain strings.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class Restricted extends BaseObservable implements Parcelable {
    @SerializedName("index")
    private String mIndex;// ToDo: int or string?
    @SerializedName("name")
    private String mName;// ToDo: int or string?
    @SerializedName("enable")
    private String mEnabled;// ToDo: int or string?
    @SerializedName("keywords")
    private String mRestrictedWord;// Comma Separated
    @SerializedName("urls")
    private String mRestrictedWebsites;// Comma Separated
    /**
     * Named devices here but read and written as the JSON key "mac"; Schedule.setDevices writes
     * the same joined string here and to Plan's mac.
     */
    @SerializedName("mac")
    private String mDevices;// Comma Separated

    public Restricted(String mIndex, String mName, String mEnabled, String mRestrictedWord, String mRestrictedWebsites, String mDevices) {
        this.mIndex = mIndex;
        this.mName = mName;
        this.mEnabled = mEnabled;
        this.mRestrictedWord = mRestrictedWord;
        this.mRestrictedWebsites = mRestrictedWebsites;
        this.mDevices = mDevices;
    }

    /**
     * New restrictions start enabled ("1") at index "0" with every text field empty, not null,
     * which Schedule relies on when it calls length() on them.
     */
    public Restricted() {
        this.mIndex = "0";
        this.mName = "";
        this.mEnabled = "1";
        this.mRestrictedWord = "";
        this.mRestrictedWebsites = "";
        this.mDevices = "";
    }

    @Bindable
    public String getIndex() {
        return mIndex;
    }

    /**
     * Always stores the index, but notifies observers of the given binding property id only when
     * it is above zero, so passing 0 or a negative value updates silently.
     */
    public void setIndex(String mIndex, int notifyPropId) {
        this.mIndex = mIndex;

        if (notifyPropId > 0) {
            notifyPropertyChanged(notifyPropId);
        }
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Bindable
    public String getEnabled() {
        return mEnabled;
    }

    public void setEnabled(String mEnabled) {
        this.mEnabled = mEnabled;
    }

    @Bindable
    public String getRestrictedWord() {
        return mRestrictedWord;
    }

    public void setRestrictedWord(String mRestrictedWord) {
        this.mRestrictedWord = mRestrictedWord;
    }

    @Bindable
    public String getRestrictedWebsites() {
        return mRestrictedWebsites;
    }

    public void setRestrictedWebsites(String mRestrictedWebsites) {
        this.mRestrictedWebsites = mRestrictedWebsites;
    }

    @Bindable
    public String getDevices() {
        return mDevices;
    }

    public void setDevices(String mDevices) {
        this.mDevices = mDevices;
    }

    /**
     * Reads in the order writeToParcel writes; the last three fields must use readSerializable
     * because they were written with writeSerializable, and mixing the two kinds of call at one
     * position would misread the parcel.
     */
    protected Restricted(Parcel in) {
        this.mIndex = in.readString();
        this.mName = in.readString();
        this.mEnabled = in.readString();
        this.mRestrictedWord = (String) in.readSerializable();
        this.mRestrictedWebsites = (String) in.readSerializable();
        this.mDevices = (String) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIndex);
        dest.writeString(mName);
        dest.writeString(mEnabled);
        dest.writeSerializable(mRestrictedWord);
        dest.writeSerializable(mRestrictedWebsites);
        dest.writeSerializable(mDevices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Restricted> CREATOR = new Creator<Restricted>() {
        @Override
        public Restricted createFromParcel(Parcel in) {
            return new Restricted(in);
        }

        @Override
        public Restricted[] newArray(int size) {
            return new Restricted[size];
        }
    };
}
