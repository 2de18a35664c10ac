package il.co.sellaria.wifikids_sdk.model;

import java.util.Objects;

/**
 * A named off-time range inside a content rule's "off_time" list. Times are "HH:MM" strings.
 */
public class OffTime {
    private String name;
    private String startTime;
    private String endTime;

    public OffTime(String name, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * True when both ranges start and end at the same times.
     */
    public boolean compare(OffTime other) {
        return other != null && Objects.equals(startTime, other.startTime) && Objects.equals(endTime, other.endTime);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
