package il.co.sellaria.sellaria_sdk.interfaces;

import android.content.Context;

import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;
import il.co.sellaria.sellaria_sdk.model.RouterValidationInfo;

import org.json.JSONObject;

public interface ISellariaSdk {
    void sendLog(Context context, JSONObject logObject);

    /**
     * Customer info lookup
     * @param context
     * @param phoneNumber
     * @param callback SellariaCustomerInfo
     */
    void getCustomerInfo(Context context, String phoneNumber, ICallback<SellariaCustomerInfo> callback);

    /**
     * Serial Validator
     * @param context
     * @param phoneNumber
     * @param callback RouterValidationInfo
     */
    void ValidateSerial(Context context, String phoneNumber, String version, ICallback<RouterValidationInfo> callback);
}
