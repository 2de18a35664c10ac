package il.co.sellaria.wifikids_sdk.model;

/**
 * The "agent_info" object of a CRM customer record (SamCustomer). Nothing reads its contents.
 */
public class AgentInfo {
}
