package il.co.sellaria.sellaria_sdk.model;

import il.co.sellaria.sellaria_sdk.common.SellariaSDKConstants;

/**
 * Result status of an SDK call: a code from SellariaSDKConstants.ErrorCodes (or an HTTP status)
 * and a description, null on success.
 */
public class BError {
    private int code;
    private String description;

    public BError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isSuccess() {
        return code == SellariaSDKConstants.ErrorCodes.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
