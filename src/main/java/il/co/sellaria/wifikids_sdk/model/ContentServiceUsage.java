/*
 * Pairs a service, kept here as an int rather than the String used in ContentService, with its
 * total used counter; both read 0 until set.
 */
package il.co.sellaria.wifikids_sdk.model;

public class ContentServiceUsage {
    private int service;
    private int totalUsedCounter;

    public int getService() {
        return service;
    }

    public int getTotalUsedCounter() {
        return totalUsedCounter;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setTotalUsedCounter(int totalUsedCounter) {
        this.totalUsedCounter = totalUsedCounter;
    }
}
