/*
 * Carries customer details that Gson parses from the customer-info reply, binding each field to a
 * capitalised JSON key through @SerializedName. Gson builds it through the implicit no-argument
 * constructor, so keys absent from the reply leave the initial values: null strings, false flags
 * and a Plan of Cyber.
 */
package il.co.sellaria.sellaria_sdk.model;

import com.google.gson.annotations.SerializedName;

public class SellariaCustomerInfo {

    /**
     * SellariaSdk treats a null or empty value here as no customer found and reports GENERAL_ERROR
     * instead of passing this object on.
     */
    @SerializedName(value = "SamId")
    private String samId = null;

    @SerializedName(value = "Plan")
    private String plan = "Cyber";

    @SerializedName(value = "SerialNumber")
    private String serialNumber = null;

    @SerializedName(value = "CustomerAgentInfo")
    private String customerAgentInfo = null;

    @SerializedName(value="IsSellariaISP")
    private boolean isSellariaISP = false;

    @SerializedName(value = "IsSiteFilter")
    private boolean isSiteFilter = false;

    @SerializedName(value = "IsStaticIP")
    private boolean isStaticIP = false;

    /**
     * The annotation wins over the UPPER_CAMEL_CASE policy in SellariaSdk, which would otherwise
     * look for IpAddress rather than IPAddress.
     */
    @SerializedName(value = "IPAddress")
    private String ipAddress = null;

    public String getCustomerAgentInfo() {
        return customerAgentInfo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getPlan() {
        return plan;
    }

    public String getSamId() {
        return samId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isSellariaISP() { return isSellariaISP; }

    public boolean isSiteFilter() {
        return isSiteFilter;
    }

    public boolean isStaticIP() {
        return isStaticIP;
    }

    // <editor-fold desc="Setter">
    public void setSellariaISP(boolean sellariaISP) {
        isSellariaISP = sellariaISP;
    }

    public void setCustomerAgentInfo(String customerAgentInfo) {
        this.customerAgentInfo = customerAgentInfo;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSiteFilter(boolean siteFilter) {
        isSiteFilter = siteFilter;
    }

    public void setStaticIP(boolean staticIP) {
        isStaticIP = staticIP;
    }
    //</editor-fold>
}
