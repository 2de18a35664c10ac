/*
 * Represents one network extender as reported in JSON. Gson maps each field from its key, data
 * binding reads values through the @Bindable getters, and Parcelable support lets Android
 * components pass the object between them. Beyond plain accessors, it derives one value,
 * isLowConnection, by parsing the RSSI string. The Parcel constructor and writeToParcel must list
 * the fourteen fields in the same order, and the wireless flag is carried as an int.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class Extender extends BaseObservable implements Parcelable
{
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without the setters.
     */
    @SerializedName ("operation_mode")
    String mOperationMode;

    @SerializedName("extender_name")
    String mExtenderName;

    @SerializedName("mac_addr_5G")
    String mMAC5G;

    /**
     * The JSON key contains a dot, which no Java field name can hold, so only this annotation
     * links the key to the field.
     */
    @SerializedName("mac_addr_2.4G")
    String mMAC2_4G;

    @SerializedName("serial_number")
    String mSerialNumber;

    @SerializedName("uptime")
    String mUptime;

    @SerializedName("rssi")
    String mRSSI;

    @SerializedName("connected_to")
    String mConnectedTo;

    /**
     * Read from a JSON boolean under the key wireless. If the key is missing, the field keeps its
     * default of false.
     */
    @SerializedName("wireless")
    boolean mIsWireLess;

    @SerializedName("fwversion")
    String mFWVersion;

    /**
     * Client counts are ints. If the key is missing from the JSON, the count stays 0.
     */
    @SerializedName("number_Connected_clients")
    int mNumberConnectedClients;

    @SerializedName("number_Connected_wireless_clients")
    int mNumberConnectedWirelessClients;

    @SerializedName("data_rate")
    String mDataRate;

    @SerializedName("connection_speed")
    String mConnectionSpeed;

    /**
     * Parameters follow the field declaration order one for one.
     */
    public Extender(String operationMode, String extenderName, String MAC5G, String MAC2_4G, String serialNumber, String uptime, String RSSI, String connectedTo, boolean isWireLess, String FWVersion, int numberConnectedClients, int numberConnectedWirelessClients, String dataRate, String connectionSpeed)
    {
        mOperationMode = operationMode;
        mExtenderName = extenderName;
        mMAC5G = MAC5G;
        mMAC2_4G = MAC2_4G;
        mSerialNumber = serialNumber;
        mUptime = uptime;
        mRSSI = RSSI;
        mConnectedTo = connectedTo;
        mIsWireLess = isWireLess;
        mFWVersion = FWVersion;
        mNumberConnectedClients = numberConnectedClients;
        mNumberConnectedWirelessClients = numberConnectedWirelessClients;
        mDataRate = dataRate;
        mConnectionSpeed = connectionSpeed;
    }

    public Extender()
    {

    }

    @Bindable
    public String getOperationMode()
    {
        return mOperationMode;
    }

    public void setOperationMode(String operationMode)
    {
        mOperationMode = operationMode;
    }

    @Bindable
    public String getExtenderName()
    {
        return mExtenderName;
    }

    public void setExtenderName(String extenderName)
    {
        mExtenderName = extenderName;
    }

    @Bindable
    public String getMAC5G()
    {
        return mMAC5G;
    }

    public void setmMAC5G(String mac5g)
    {
        mMAC5G = mac5g;
    }

    @Bindable
    public String getMAC2_4G()
    {
        return mMAC2_4G;
    }

    public void setMAC2_4G(String mac2_4g)
    {
        mMAC2_4G = mac2_4g;
    }

    @Bindable
    public String getSerialNumber()
    {
        return mSerialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        mSerialNumber = serialNumber;
    }

    @Bindable
    public String getUptime()
    {
        return mUptime;
    }

    public void setUptime(String uptime)
    {
        mUptime = uptime;
    }

    @Bindable
    public String getRSSI()
    {
        return mRSSI;
    }

    public void setRSSI(String RSSI)
    {
        mRSSI = RSSI;
    }

    @Bindable
    public String getConnectedTo()
    {
        return mConnectedTo;
    }

    public void setConnectedTo(String connectedTo)
    {
        mConnectedTo = connectedTo;
    }

    @Bindable
    public boolean getIsWireLess()
    {
        return mIsWireLess;
    }

    public void setIsWireLess(boolean wireless)
    {
        mIsWireLess = wireless;
    }

    @Bindable
    public String getFWVersion()
    {
        return mFWVersion;
    }

    public void setFWVersion(String FWVersion)
    {
        mFWVersion = FWVersion;
    }

    @Bindable
    public int getNumberConnectedClients()
    {
        return mNumberConnectedClients;
    }

    public void setNumberConnectedClients(int numberConnectedClients)
    {
        mNumberConnectedClients = numberConnectedClients;
    }

    @Bindable
    public int getNumberConnectedWirelessClients()
    {
        return mNumberConnectedWirelessClients;
    }

    public void setNumberConnectedWirelessClients(int numberConnectedWirelessClients)
    {
        mNumberConnectedWirelessClients = numberConnectedWirelessClients;
    }

    @Bindable
    public String getDataRate()
    {
        return mDataRate;
    }

    public void setDataRate(String dataRate)
    {
        mDataRate = dataRate;
    }

    @Bindable
    public String getConnectionSpeed()
    {
        return mConnectionSpeed;
    }

    public void setConnectionSpeed(String connectionSpeed)
    {
        mConnectionSpeed = connectionSpeed;
    }

    /**
     * Reads in the exact order writeToParcel writes: eight strings, the wireless flag as an int,
     * the firmware string, the two counts, then data rate and connection speed.
     */
    protected Extender(Parcel in) {
        mOperationMode = in.readString();
        mExtenderName = in.readString();
        mMAC5G = in.readString();
        mMAC2_4G = in.readString();
        mSerialNumber = in.readString();
        mUptime = in.readString();
        mRSSI = in.readString();
        mConnectedTo = in.readString();
        // Any non-zero value reads as true, matching the 1 or 0 written for the wireless flag.
        mIsWireLess = in.readInt() != 0;
        mFWVersion = in.readString();
        mNumberConnectedClients = in.readInt();
        mNumberConnectedWirelessClients = in.readInt();
        mDataRate = in.readString();
        mConnectionSpeed = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperationMode);
        dest.writeString(mExtenderName);
        dest.writeString(mMAC5G);
        dest.writeString(mMAC2_4G);
        dest.writeString(mSerialNumber);
        dest.writeString(mUptime);
        dest.writeString(mRSSI);
        dest.writeString(mConnectedTo);
        dest.writeInt(mIsWireLess ? 1 : 0);
        dest.writeString(mFWVersion);
        dest.writeInt(mNumberConnectedClients);
        dest.writeInt(mNumberConnectedWirelessClients);
        dest.writeString(mDataRate);
        dest.writeString(mConnectionSpeed);
    }

    /**
     * Parses the RSSI string as an int and returns true when it is at or below 67. For example,
     * "60" gives true and "80" gives false. A negative reading such as "-70" also gives true. A
     * null, empty or non-numeric value makes parseInt throw; the catch swallows the exception, and
     * the result stays false.
     */
    public boolean isLowConnection() {
        boolean result = false;
        try {
            int rssi = Integer.parseInt(mRSSI);
            if (rssi <= 67) result = true;
        } catch (Exception ignored) {
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Extender objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Extender> CREATOR = new Creator<Extender>() {
        @Override
        public Extender createFromParcel(Parcel in) {
            return new Extender(in);
        }

        @Override
        public Extender[] newArray(int size) {
            return new Extender[size];
        }
    };
}
