/*
 * Holds a customer record with a numeric id, a samId string, plan name, serial number and an
 * AgentInfo reference, all set and read through plain accessors.
 */
package il.co.sellaria.wifikids_sdk.model;

public class SamCustomer {
    private AgentInfo agentInfo;
    /**
     * The int id and the String samId are separate fields, and neither is derived from the other.
     */
    private int id;
    private String samId;
    private String planName;
    private String serialNumber;

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public int getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSamId() {
        return samId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
