/*
 * Represents one client device reported by the gateway. Gson fills the fields from JSON keys, and
 * data binding reads them through the @Bindable getters. Identity is the MAC address alone: equals
 * and hashCode ignore every other field. Parcel support writes nine strings and then two booleans
 * as ints, and the Parcel constructor reads them back in the same order.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class Device extends BaseObservable implements Parcelable {
    @SerializedName("status")
    private String mStatus;

    @SerializedName("mac")
    private String mMac;

    @SerializedName("air_ties_node")
    private String mAirTiesNode;

    @SerializedName("rssi")
    private String mRSSI;

    @SerializedName("connection_type")
    private String mConnectionType;

    @SerializedName("name")
    private String mDeviceName;

    @SerializedName("data_rate")
    private String mDataRate;

    /**
     * Gson reads this from the internet_not_blocked key. Its setter is named setHasInternet, and
     * true means access is not blocked.
     */
    @SerializedName("internet_not_blocked")
    private boolean mInternetNotBlocked;

    @SerializedName("connection_speed")
    private String mConnectionSpeed;

    @SerializedName("frequency")
    private String mFrequency;

    @SerializedName("is_guest")
    private boolean mIsGuest;

    /**
     * The argument order differs from the field order: the two booleans come last, with isGuest
     * before internetNotBlocked.
     */
    public Device(String status, String mac, String airTiesNode, String RSSI, String connectionType, String deviceName, String dataRate, String connectionSpeed, String frequency, boolean isGuest, boolean internetNotBlocked) {
        mStatus = status;
        mMac = mac;
        mAirTiesNode = airTiesNode;
        mRSSI = RSSI;
        mConnectionType = connectionType;
        mDeviceName = deviceName;
        mDataRate = dataRate;
        mConnectionSpeed = connectionSpeed;
        mFrequency = frequency;
        mIsGuest=isGuest;
        mInternetNotBlocked=internetNotBlocked;
    }

    public Device() {
    }

    @Bindable
    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Bindable
    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    @Bindable
    public String getAirTiesNode() {
        return mAirTiesNode;
    }

    public void setAirTiesNode(String airTiesNode) {
        mAirTiesNode = airTiesNode;
    }

    @Bindable
    public String getRSSI() {
        return mRSSI;
    }

    public void setRSSI(String RSSI) {
        mRSSI = RSSI;
    }

    @Bindable
    public String getConnectionType() {
        return mConnectionType;
    }

    public void setConnectionType(String connectionType) {
        mConnectionType = connectionType;
    }

    /**
     * Fallback for display only. A null or empty name, such as a device sent with name "", reads
     * as Unknown, while the stored field keeps its original value.
     */
    @Bindable
    public String getDeviceName() {
        if (mDeviceName == null || mDeviceName.length() == 0) return "Unknown";
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @Bindable
    public String getDataRate() {
        return mDataRate;
    }

    public void setDataRate(String dataRate) {
        mDataRate = dataRate;
    }

    public boolean isInternetNotBlocked() {
        return mInternetNotBlocked;
    }

    public void setHasInternet(boolean internetNotBlocked) {
        mInternetNotBlocked = internetNotBlocked;
    }


    @Bindable
    public String getConnectionSpeed() {
        return mConnectionSpeed;
    }

    public void setConnectionSpeed(String connectionSpeed) {
        mConnectionSpeed = connectionSpeed;
    }

    @Bindable
    public String getFrequency() {
        return mFrequency;
    }

    public void setFrequency(String frequency) {
        mFrequency = frequency;
    }

    @Bindable
    public boolean getIsguest() {
        return mIsGuest;
    }

    public void setIsGuest(boolean isGuest) {
        mIsGuest= isGuest;
    }

    /**
     * Two devices are equal when their MAC strings match. A refreshed record with the same MAC
     * therefore counts as the same device in collections, even if its status, name or signal
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        String mac=((Device)obj).mMac;
        return mMac.equals(mac);
    }

    /**
     * Consistent with equals because it hashes only the MAC. A null MAC hashes to 0.
     */
    @Override
    public int hashCode() {
        return mMac != null ? mMac.hashCode() : 0;
    }

    /**
     * Reads in the exact order writeToParcel writes: status, MAC, node, RSSI, connection type,
     * name, data rate, speed and frequency. The guest flag comes next, then the internet flag.
     */
    protected Device(Parcel in) {
        mStatus = in.readString();
        mMac = in.readString();
        mAirTiesNode = in.readString();
        mRSSI = in.readString();
        mConnectionType = in.readString();
        mDeviceName = in.readString();
        mDataRate = in.readString();
        mConnectionSpeed = in.readString();
        mFrequency = in.readString();
        // Booleans travel as ints, and any non-zero value reads as true. This matches the 1 or 0
        // that writeToParcel writes.
        mIsGuest=in.readInt() != 0;
        mInternetNotBlocked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStatus);
        dest.writeString(mMac);
        dest.writeString(mAirTiesNode);
        dest.writeString(mRSSI);
        dest.writeString(mConnectionType);
        dest.writeString(mDeviceName);
        dest.writeString(mDataRate);
        dest.writeString(mConnectionSpeed);
        dest.writeString(mFrequency);
        dest.writeInt(mIsGuest ? 1 : 0);
        dest.writeInt(mInternetNotBlocked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
