/*
 * Gson-mapped parental-control user holding a list of DeviceMac entries plus policy flags. The
 * query helpers scan that list and match MACs with equalsIgnoreCase. updateDeviceStatus changes
 * the stored DeviceMac objects in place rather than replacing them. A null or empty device list
 * makes every query return false, 0 or an empty list.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParentalControlUser
{
    public ParentalControlUser ()
    {
         // Repeats the field initializer, so a user built by Gson without an id key keeps -1.
         userId = -1;
    }

    public boolean equals (Object o)
    {
        if (o instanceof ParentalControlUser) {
            // Equality and hashCode both depend only on userId; names and devices are ignored.
            return (userId.equals(((ParentalControlUser) o).userId));
        } else {
            return false;
        }
    }

    public int hashCode ()
    {
        return (userId != null ? userId.hashCode () : 0);
    }

    public int getDevicesCount ()
    {
        if (devices != null && devices.size () >= 1) {
            return devices.size ();
        }
        // A null list counts as zero devices.
        return 0;
    }

    public List<String> getDevicesMac ()
    {
        // Builds a fresh list in device order, so changing it leaves the user unchanged.
        List<String> macList = new ArrayList<> ();
        if (devices != null) {
            for (DeviceMac device : devices) {
                macList.add (device.getMac ());
            }
        }
        return macList;
    }

    boolean isUserBlocked ()
    {
        // True only when the list is non-empty and every device is blocked. For example, [blocked,
        // unblocked] gives false, and an empty list also gives false.
        if (devices != null && devices.size () > 0) {
            boolean result = true;
            for (DeviceMac mac : devices) {
                if (! mac.isBlock_device()) {
                    result = false;
                }
            }
            return result;
        }
        return false;
    }

    public boolean isUserDeviceBlocked (String mac)
    {
        boolean result = false;
        // True if any entry with a matching MAC is blocked. Duplicate entries for one MAC count if
        // any of them is blocked.
        if (devices != null && devices.size () > 0) {
            for (DeviceMac deviceMac : devices) {
                if (deviceMac.getMac ().equalsIgnoreCase (mac) && deviceMac.isBlock_device()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public boolean isUserDeviceExist (String mac)
    {
        boolean result = false;
        if (devices != null && devices.size () > 0) {
            for (DeviceMac deviceMac : devices) {
                if (deviceMac.getMac ().equalsIgnoreCase (mac)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public boolean isUserHasAtLeastOneDeviceUnBlocked ()
    {
        boolean result = false;
        // When the list is non-empty this is the exact opposite of isUserBlocked; when it is null
        // or empty both return false.
        if (devices != null && devices.size () > 0) {
            for (DeviceMac deviceMac : devices) {
                if (! deviceMac.isBlock_device()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public void updateDeviceStatus (String mac, boolean blockStatus)
    {
        // Updates every entry with a matching MAC, duplicates included; an unknown MAC changes
        // nothing.
        if (devices != null && devices.size () > 0) {
            for (DeviceMac deviceMac : devices) {
                if (deviceMac.getMac ().equalsIgnoreCase (mac)) {
                    deviceMac.setBlocked (blockStatus);
                }
            }
        }
    }

    public ParentalControlUser (Integer id, String name)
    {
        this.userId = id;
        this.userName = name;
    }

    public ParentalControlUser (String name)
    {
        // userId keeps its -1 initializer here.
        this.userName = name;
    }
    @SerializedName ("id")
    private Integer userId = -1;
    @SerializedName ("name")
    private String userName;
    private List<ParentalControlContentCategory> categories;
    @SerializedName ("safe_search")
    private boolean safeSearch;
    private List<Integer> weeklyBlockedCategoriesById;
    @SerializedName ("devices")
    private List<DeviceMac> devices;
    @SerializedName ("PC_enabled")
    private boolean pcEnabled = true;
    @SerializedName ("off_time_enabled")
    public boolean offTimeEnabled = true;
    @SerializedName ("usage_limit_enabled")
    private boolean usageLimitEnabled = true;
    @SerializedName ("avatar")
    public int avatar = -1;

    public List<ParentalControlContentCategory> getCategories ()
    {
        return categories;
    }

    public List<DeviceMac> getDevices ()
    {
        // Returns the stored list itself, not a copy.
        return devices;
    }

    public boolean getSafeSearch ()
    {
        return safeSearch;
    }

    public Integer getUserId ()
    {
        return userId;
    }

    public String getUserName ()
    {
        return userName;
    }

    public List<Integer> getWeeklyBlockedCategoriesById ()
    {
        return weeklyBlockedCategoriesById;
    }

    public void setCategories (List<ParentalControlContentCategory> categories)
    {
        this.categories = categories;
    }

    public void setDevices (List<DeviceMac> devices)
    {
        this.devices = devices;
    }

    public void setSafeSearch (boolean safeSearch)
    {
        this.safeSearch = safeSearch;
    }

    public void setUserId (Integer userId)
    {
        this.userId = userId;
    }

    public void setUserName (String userName)
    {
        this.userName = userName;
    }

    public void setWeeklyBlockedCategoriesById (List<Integer> weeklyBlockedCategoriesById)
    {
        this.weeklyBlockedCategoriesById = weeklyBlockedCategoriesById;
    }
}
