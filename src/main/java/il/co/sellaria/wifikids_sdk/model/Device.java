/*
 * Carries the description of one network device: identity numbers, vendor and model strings,
 * addresses, status flags and several names. Every field is a boxed type or a reference, so each
 * reads null until its setter is called, which lets callers tell an unset value from false or 0.
 * Each accessor only reads or writes its one field; no getter fills in defaults or checks one
 * field against another. Keeping related fields in step, such as ipv4 against ipv4s, is left to
 * whoever fills the object.
 */
package il.co.sellaria.wifikids_sdk.model;

import java.util.ArrayList;

public class Device {

    private Integer avEnforce;
    private Integer connType;
    private String deviceClass;
    private Integer deviceId;
    private String deviceManufacturer;
    private String deviceModel;
    private String deviceOs;
    private String deviceProduct;
    private String deviceSubModel;
    private Integer deviceType;
    private Integer deviceTypeId;
    private Boolean endpointInstalled;
    /**
     * Stored by reference: setEpCapabilities keeps the caller's list, so later changes to that
     * list show through getEpCapabilities, and the getter hands out the same list for in-place
     * edits.
     */
    private ArrayList<String> epCapabilities;
    /**
     * This is-prefixed Boolean field is reached through getHostnameIndicative and
     * setHostnameIndicative, so code looking for an isHostnameIndicative accessor will not find
     * one.
     */
    private Boolean isHostnameIndicative;
    /**
     * A single address string kept apart from the ipv4s list; nothing here requires that it appear
     * in that list.
     */
    private String ipv4;
    /**
     * Both address lists, like epCapabilities, hold the caller's list itself and are null when
     * never set.
     */
    private ArrayList<String> ipv4s;
    private ArrayList<String> ipv6s;
    /**
     * Kept as a raw String that nothing here parses, so its format is whatever the setter was
     * given.
     */
    private String lastSeen;
    private String mac;
    private Boolean managementAppInstalled;
    /**
     * This is its own stored field, not computed from dName, hName, suggName or suggestedName; its
     * getter returns only what setNameToDisplay stored.
     */
    private String nameToDisplay;
    private Boolean ntiVirus;
    private Boolean parentalControl;
    /**
     * Boxed, so null means never set, which is distinct from any number the setter stores.
     */
    private Integer policyState;
    private Integer sigStr;
    private String software;
    /**
     * suggName and suggestedName are two independent fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String suggName;
    private String suggestedName;
    /**
     * Reached through getTracked and setTracked, which also drop the is prefix of the field name.
     */
    private Boolean isTracked;
    private String zone;
    /**
     * dName and hName use the accessor forms getdName, setdName, gethName and sethName, which keep
     * the field name exactly after get or set.
     */
    private String dName;
    private String hName;

    public Integer getAvEnforce() {
        return avEnforce;
    }

    public Integer getConnType() {
        return connType;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceProduct() {
        return deviceProduct;
    }

    public String getDeviceSubModel() {
        return deviceSubModel;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public Integer getDeviceTypeId() {
        return deviceTypeId;
    }

    public Boolean getEndpointInstalled() {
        return endpointInstalled;
    }

    public ArrayList<String> getEpCapabilities() {
        return epCapabilities;
    }

    public Boolean getHostnameIndicative() {
        return isHostnameIndicative;
    }

    public String getIpv4() {
        return ipv4;
    }

    public ArrayList<String> getIpv4s() {
        return ipv4s;
    }

    public ArrayList<String> getIpv6s() {
        return ipv6s;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public String getMac() {
        return mac;
    }

    public Boolean getManagementAppInstalled() {
        return managementAppInstalled;
    }

    public String getNameToDisplay() {
        return nameToDisplay;
    }

    public Boolean getNtiVirus() {
        return ntiVirus;
    }

    public Boolean getParentalControl() {
        return parentalControl;
    }

    public Integer getPolicyState() {
        return policyState;
    }

    public Integer getSigStr() {
        return sigStr;
    }

    public String getSoftware() {
        return software;
    }

    public String getSuggName() {
        return suggName;
    }

    public String getSuggestedName() {
        return suggestedName;
    }

    public Boolean getTracked() {
        return isTracked;
    }

    public String getZone() {
        return zone;
    }

    public String getdName() {
        return dName;
    }

    public String gethName() {
        return hName;
    }

    public void setAvEnforce(Integer avEnforce) {
        this.avEnforce = avEnforce;
    }

    public void setConnType(Integer connType) {
        this.connType = connType;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceProduct(String deviceProduct) {
        this.deviceProduct = deviceProduct;
    }

    public void setDeviceSubModel(String deviceSubModel) {
        this.deviceSubModel = deviceSubModel;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeId(Integer deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setEndpointInstalled(Boolean endpointInstalled) {
        this.endpointInstalled = endpointInstalled;
    }

    public void setEpCapabilities(ArrayList<String> epCapabilities) {
        this.epCapabilities = epCapabilities;
    }

    public void setHostnameIndicative(Boolean hostnameIndicative) {
        isHostnameIndicative = hostnameIndicative;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv4s(ArrayList<String> ipv4s) {
        this.ipv4s = ipv4s;
    }

    public void setIpv6s(ArrayList<String> ipv6s) {
        this.ipv6s = ipv6s;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManagementAppInstalled(Boolean managementAppInstalled) {
        this.managementAppInstalled = managementAppInstalled;
    }

    public void setNameToDisplay(String nameToDisplay) {
        this.nameToDisplay = nameToDisplay;
    }

    public void setNtiVirus(Boolean ntiVirus) {
        this.ntiVirus = ntiVirus;
    }

    public void setParentalControl(Boolean parentalControl) {
        this.parentalControl = parentalControl;
    }

    public void setPolicyState(Integer policyState) {
        this.policyState = policyState;
    }

    public void setSigStr(Integer sigStr) {
        this.sigStr = sigStr;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public void setSuggName(String suggName) {
        this.suggName = suggName;
    }

    public void setSuggestedName(String suggestedName) {
        this.suggestedName = suggestedName;
    }

    public void setTracked(Boolean tracked) {
        isTracked = tracked;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public void sethName(String hName) {
        this.hName = hName;
    }

}
