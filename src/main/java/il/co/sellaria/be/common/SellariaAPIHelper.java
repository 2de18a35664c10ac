/*
 * Wraps calls to the Sellaria SDK: it redirects to login or a router alert, loads customer info,
 * sends logs and periodically checks the paired router's serial. When a due check gets a
 * successful SDK answer, validateRouter ends in one of three ways: onVerifySucess on the calling
 * activity, the alert screen or the login screen. When no check is due or sam is not paired, it
 * calls onVerifySucess at once.
 */
package il.co.sellaria.be.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.activity.AlertRouterActivity;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.sellaria_sdk.interfaces.ICallback;
import il.co.sellaria.sellaria_sdk.model.BError;
import il.co.sellaria.sellaria_sdk.model.RouterValidationInfo;
import il.co.sellaria.sellaria_sdk.request.SellariaSdk;

import java.util.Date;

import org.json.JSONObject;

public class SellariaAPIHelper {
    private SamSellaria sam;
    private IVerifyResult verifyResult;

    public interface IVerifyResult{
        void onVerifySucess();
    }

    public static void gotoLogin(Context context){
        BLog.e("SellariaBE", "Router is invalid redirecting to login");
        SamHelper.disconnect(context);
        Intent intent= new Intent(context, LoginActivity.class);
        // Clearing the task leaves login as the only screen, after SamHelper.disconnect has run.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void gotoRouterAlert(Context context){
        BLog.e("SellariaBE", "Router verification failed, redirecting to error page");
        Intent intent= new Intent(context, AlertRouterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void ladCustomerInfo(Context context){
        String phoneNumber = StorageHelper.loadPreference(context, "KEY_PHONE");
        // Loads only when nothing is cached or the cached plan is empty; a null stored phone
        // number skips the request with an error log.
        if(BeApplication.getCustomerInfo()==null || BeApplication.getCustomerInfo().getPlan().isEmpty()){
            if (phoneNumber == null)
                BLog.e("SellariaBE","Get custome info error-> Empty phone number creating default customer info");
            else SellariaSdk.getInstance().getCustomerInfo(context, phoneNumber, (result, value) -> {
                if(result.isSuccess()) {
                    // On success the info is kept both in BeApplication and in storage under
                    // KEY_CUSTOMER_INFO before KidsHelper.SDK runs.
                    BeApplication.setCustomerInfo(value);
                    StorageHelper.storeObject(context, value, "KEY_CUSTOMER_INFO");
                    BLog.i("SellariaBE","Get custome info success " +StorageHelper.loadPreference(context, "KEY_CUSTOMER_INFO"));
                    KidsHelper.SDK();
                }else {
                    BLog.e("SellariaBE", String.format("Customer info loading error %S - %s",result.getCode(),result.getDescription()));
                }
            });
        }
    }

    public void validateRouter(final Activity activity){
        sam = SamSellaria.INSTANCE;
        // The activity must implement IVerifyResult, or this cast throws ClassCastException.
        verifyResult = (IVerifyResult) activity;
        //Check for remote configuration update.
        RemoteConfigHelper.initRemoteConfig();

        String phoneNumber = StorageHelper.loadPreference(activity, "KEY_PHONE");
        Date date = new Date();
        long currentTime = date.getTime();
        long lastCheckTime = StorageHelper.loadLongPreference(activity, "KEY_LAST_ROUTER_CHECK_TIME");
        // The interval is in seconds and is converted to milliseconds below, e.g. 3600 becomes
        // 3,600,000 ms.
        long checkRouterInterval = RemoteConfigHelper.loadLongValue("CHECK_ROUTER_INTERVAL_SEC_AND");
        boolean verifyRouterRetry  = StorageHelper.loadBooleanPreference(activity,"VERIFY_ROUTER_RETRY");
        // Validates when the last check is older than the interval or when the server asked for a
        // retry. A stored time of 0 (no check yet) always satisfies the interval test.
        if ((((currentTime - lastCheckTime) > checkRouterInterval * 1000L)
                || verifyRouterRetry)){
           if (sam.isPaired()){
               SellariaSdk.getInstance().ValidateSerial(activity, phoneNumber,
                       "4.4.0",
                       new ICallback<RouterValidationInfo>() {
                           @Override
                           public void onRetunResult(BError result, RouterValidationInfo returnResult) {
                               // If the SDK reports failure, none of the three outcomes runs.
                               if(result.isSuccess()) {
                                   // Storing the server's retry flag forces a check on the next
                                   // call whatever the interval.
                                   StorageHelper.savePreference(activity, returnResult.isRetry(), "VERIFY_ROUTER_RETRY");
                                   if(returnResult.isValid())
                                       verifyResult.onVerifySucess();
                                   else if(returnResult.isRetry()) {
                                       SellariaAPIHelper.gotoRouterAlert(activity);
                                   }
                                   else {
                                       SellariaAPIHelper.gotoLogin(activity);
                                   }
                               }
                           }
                       }
               );
               // The check time is saved as soon as the request is issued, not when it answers, so
               // the next interval starts now.
               StorageHelper.savePreference(activity, new Date().getTime(), "KEY_LAST_ROUTER_CHECK_TIME");
           }
           else
               verifyResult.onVerifySucess();
        }else
            verifyResult.onVerifySucess();
    }

    public static void sendLog(final Context ctx, JSONObject jsonObject) {
        SellariaSdk.getInstance().sendLog(ctx, jsonObject);
    }
}
