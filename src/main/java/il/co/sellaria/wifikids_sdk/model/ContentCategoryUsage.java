/*
 * Pairs a numeric category with its total used counter; both are primitive ints, so an unset
 * object reports 0 for each rather than null.
 */
package il.co.sellaria.wifikids_sdk.model;

public class ContentCategoryUsage {
    private int category;
    private int totalUsedCounter;

    public int getCategory() {
        return category;
    }

    public int getTotalUsedCounter() {
        return totalUsedCounter;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTotalUsedCounter(int totalUsedCounter) {
        this.totalUsedCounter = totalUsedCounter;
    }
}
