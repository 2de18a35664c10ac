package il.co.sellaria.be.model;

import org.json.JSONObject;

/**
 * Outcome of an HTTP request made by RequestHelper: status and reason on failure, the HTTP code and
 * the JSON body on success.
 */
public class Response {

    private int status;
    private String reason;
    private int httpReturnCode;
    private JSONObject result;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setHttpReturnCode(int httpReturnCode) {
        this.httpReturnCode = httpReturnCode;
    }

    public JSONObject getResult() {
        return result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }
}
