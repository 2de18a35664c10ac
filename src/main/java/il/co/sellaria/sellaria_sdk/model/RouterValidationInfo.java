/*
 * Holds the valid and retry flags of a serial validation result; SellariaSdk creates it with
 * defaults and overwrites the flags from the server's JSON reply.
 */
package il.co.sellaria.sellaria_sdk.model;

public class RouterValidationInfo {
    private boolean isValid;
    private boolean isRetry;

    public RouterValidationInfo(boolean isValid, boolean isRetry) {
        this.isValid = isValid;
        this.isRetry = isRetry;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
