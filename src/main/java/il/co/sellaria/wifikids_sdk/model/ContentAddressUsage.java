/*
 * Pairs a name with a total used counter; the counter is a primitive int, so it reads 0 until set
 * and is never null.
 */
package il.co.sellaria.wifikids_sdk.model;

public class ContentAddressUsage {
    private String name;
    private int totalUsedCounter;

    public String getName() {
        return name;
    }

    public int getTotalUsedCounter() {
        return totalUsedCounter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalUsedCounter(int totalUsedCounter) {
        this.totalUsedCounter = totalUsedCounter;
    }
}
