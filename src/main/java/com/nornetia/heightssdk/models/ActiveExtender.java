/*
 * Models an extender as a serial number and a port, plus an optional name read from the JSON key
 * extender_name. A separate editedName is held only in memory. Data-binding layouts can bind to
 * the object, and Android components can pass it to each other as a Parcelable.
 */
package com.nornetia.heightssdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class ActiveExtender extends BaseObservable implements Parcelable {
    /**
     * The first argument becomes the port and the second the serial. The name stays null until
     * set.
     */
    public ActiveExtender(String airtiesnode, String serial) {
        serial_number = serial;
        port = airtiesnode;
    }

    public ActiveExtender() {
    }

    @SerializedName("extender_name")
    private String name;

    /**
     * Kept separate from name, so setting it leaves name unchanged. It is not written to the
     * Parcel.
     */
    private String editedName;

    private String serial_number;

    private String port;

    /**
     * Reads port, serial and name in the same order writeToParcel writes them. editedName is not
     * parceled, so it comes back null after a round trip.
     */
    protected ActiveExtender(Parcel in) {
        port = in.readString();
        serial_number = in.readString();
        name = in.readString();
    }

    /**
     * The write order must match the Parcel constructor exactly. A new parceled field has to be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(port);
        dest.writeString(serial_number);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActiveExtender> CREATOR = new Creator<ActiveExtender>() {
        @Override
        public ActiveExtender createFromParcel(Parcel in) {
            return new ActiveExtender(in);
        }

        @Override
        public ActiveExtender[] newArray(int size) {
            return new ActiveExtender[size];
        }
    };

    @Bindable
    public String getSerial() {
        return serial_number;
    }

    public void setSerial(String serial) {
        this.serial_number = serial;
    }

    @Bindable
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEditedName() {
        return editedName;
    }

    public void setEditedName(String editedName) {
        this.editedName = editedName;
    }
}
