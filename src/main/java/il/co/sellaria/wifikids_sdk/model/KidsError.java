package il.co.sellaria.wifikids_sdk.model;

/**
 * Result status of a KidsSDK call: 0 on success, -1 for a local JSON failure, 101 when no response
 * arrived, otherwise the HTTP status. The description is null on success.
 */
public class KidsError {
    private int code;
    private String description;

    public KidsError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
