/*
 * Holds one user profile: identity, name, avatar and image, birth date, timestamps, preset
 * settings, several flags and the list of devices tied to the user. The constructor sets
 * autoManagePresets to true and starts an empty devices list, so both are non-null on a new
 * object. The other boxed fields stay null until set. Gson's SerializedName maps the PC_enabled
 * key to pcEnabled, so serialized data uses that key instead of the field name.
 */
package il.co.sellaria.wifikids_sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KidsUser {
    private Boolean autoManagePresets;
    private Integer avatar;
    private String createdAt;
    private String dateOfBirth;
    /**
     * This is null to start, so isDefaultUser can return null, and unboxing it straight into a
     * boolean throws NullPointerException when it was never set.
     */
    private Boolean defaultUser = null;
    private ArrayList<KidsDevice> devices;
    private Integer dynamicPreset;
    private String extraInfo;
    private int id;
    private String image;
    private String name;
    /**
     * Gson reads and writes this field under the key PC_enabled. Renaming the Java field leaves
     * the key unchanged, but changing the annotation changes the serialized name.
     */
    @SerializedName("PC_enabled")
    private Boolean pcEnabled;
    private String phoneNumber;
    private String tags;
    private String updatedAt;
    private String userUuid;
    /**
     * Like defaultUser and safeSearch, this starts null to mark an unset flag, distinct from
     * false.
     */
    private Boolean offTimeEnabled = null;
    private Boolean safeSearch = null;
    /**
     * This is a primitive with an explicit 0 start, so it is never null; the field and its
     * accessors spell it Treshold.
     */
    private int customDapTreshold = 0;

    /**
     * Gson uses a no-argument constructor when one exists, so these defaults remain whenever the
     * incoming data lacks those keys.
     */
    public KidsUser() {
        autoManagePresets = true;
        devices = new ArrayList<KidsDevice>();
    }

    public Boolean getAutoManagePresets() {
        return autoManagePresets;
    }

    public Integer getAvatar() {
        return avatar;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCustomDapTreshold() {
        return customDapTreshold;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public ArrayList<KidsDevice> getDevices() {
        return devices;
    }

    public Integer getDynamicPreset() {
        return dynamicPreset;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getPcEnabled() {
        return pcEnabled;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getSafeSearch() {
        return safeSearch;
    }

    public String getTags() {
        return tags;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Boolean isDefaultUser() {
        return defaultUser;
    }

    public Boolean isOffTimeEnabled() {
        return offTimeEnabled;
    }

    public void setAutoManagePresets(Boolean autoManagePresets) {
        this.autoManagePresets = autoManagePresets;
    }

    public void setAvatar(Integer avatar) {
        this.avatar = avatar;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomDapTreshold(int customDapTreshold) {
        this.customDapTreshold = customDapTreshold;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDefaultUser(Boolean defaultUser) {
        this.defaultUser = defaultUser;
    }

    /**
     * Calling setDevices(null) drops the list made by the constructor, after which getDevices
     * returns null.
     */
    public void setDevices(ArrayList<KidsDevice> devices) {
        this.devices = devices;
    }

    public void setDynamicPreset(Integer dynamicPreset) {
        this.dynamicPreset = dynamicPreset;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffTimeEnabled(Boolean offTimeEnabled) {
        this.offTimeEnabled = offTimeEnabled;
    }

    public void setPcEnabled(Boolean pcEnabled) {
        this.pcEnabled = pcEnabled;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSafeSearch(Boolean safeSearch) {
        this.safeSearch = safeSearch;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
