/*
 * Decides whether the paired router must be rechecked with a server, then either continues through
 * the subclass's onValid or sends the user to the router alert or login screen. validateRouter
 * runs the check only when the device is paired and either the configured interval has passed
 * since the stored last-check time or an earlier server reply asked for a retry. checkRouter posts
 * the saved phone number on a background AsyncTask, and onPostExecute picks the outcome on the
 * main thread.
 */
package il.co.sellaria.be.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.activity.AlertRouterActivity;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.be.model.Response;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RouterValidator {

    /**
     * Set in validateRouter and used only to ask whether the device is paired.
     */
    private SamSellaria sam;

    /**
     * Runs on the main thread, either straight from validateRouter or from onPostExecute.
     */
    protected abstract void onValid();

    public static void gotoLogin(Context ctx) {
        BLog.e("SellariaBE", "Router is invalid redirecting to login");
        SamHelper.disconnect(ctx);

        Intent intent = new Intent(ctx, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK leaves login as the only activity, and NEW_TASK also
        // lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    public static void gotoRouterAlert(Context ctx) {
        BLog.e("SellariaBE", "Router verification failed, redirecting to error page");

        Intent intent = new Intent(ctx, AlertRouterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    private void checkRouter(Context ctx) {
        RemoteConfigHelper.initRemoteConfig();

        // Check if param exist
        String phone = StorageHelper.loadPreference(ctx, "KEY_PHONE");

        new AsyncTask<Void, Void, Response>() {
            Response res;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Response doInBackground(Void... voids) {
                try {
                    if (phone == null) {
                        BLog.e("SellariaBE", "Router validate error: No Saved parameters");
                        // The fault result has isValid false and no isRetry, so onPostExecute
                        // reads isValid, fails on isRetry and ends in gotoLogin without updating
                        // the saved retry flag.
                        return setFaultResult();
                    } else {
                        JSONObject p = new JSONObject();
                        p.put("PhoneNumber", phone);
                        p.put("platformParam", "android");
                        p.put("versionParam", "4.0.9");
                        return res = RequestHelper.prepareRequest("https://api.router-app.example/api/login/VerifyApp", p, "POST", null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any request or JSON failure counts as valid, so a network error never logs
                    // the user out.
                    return setDefautResult();
                }


            }

            private Response setDefautResult() {
                res = new Response();
                res.setResult(new JSONObject());
                try {
                    res.getResult().put("isValid", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return res;
            }

            private Response setFaultResult() {
                res = new Response();
                res.setResult(new JSONObject());
                try {
                    res.getResult().put("isValid", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return res;
            }

            @Override
            protected void onPostExecute(Response s) {
                // A null result keeps these defaults and is treated as valid.
                boolean isValid = true;
                boolean isRetry = false;
                if (s != null) {
                    try {
                        // isValid is read before isRetry, so a reply missing isRetry still keeps
                        // its isValid value.
                        isValid = s.getResult().getBoolean("isValid");
                        isRetry = s.getResult().getBoolean("isRetry");
                        // Saved so that the next validateRouter forces a check even if the
                        // interval has not passed.
                        StorageHelper.savePreference(ctx, isRetry, "VERIFY_ROUTER_RETRY");
                    } catch (Exception ex) {
                        BLog.e("SellariaBE", "Router validate parse error: " + ex.getMessage());
                    }
                }
                BLog.i("SellariaBE", String.format("Router validation is %b ", isValid));
                if (isValid)
                    onValid();
                else if (isRetry) {
                    gotoRouterAlert(ctx);
                } else
                    gotoLogin(ctx);
            }
        }.execute();
    }

    public void validateRouter(Activity activity) {
        sam = SamSellaria.INSTANCE;
        long now = new Date().getTime();
        long lastCheck = StorageHelper.loadLongPreference(activity, "KEY_LAST_ROUTER_CHECK_TIME");
        long intervaleInSec = RemoteConfigHelper.loadLongValue("CHECK_ROUTER_INTERVAL_SEC_AND");
        boolean isRouterCheckRetry = StorageHelper.loadBooleanPreference(activity, "VERIFY_ROUTER_RETRY");
        // Example: lastCheck 1,000,000 ms, interval 600 s and now 1,700,000 ms give 700,000 >
        // 600,000, so a paired device is checked. A lastCheck of 0 skips the check unless the
        // retry flag is set.
        boolean runCheck = ((lastCheck > 0 && (now - lastCheck > intervaleInSec * 1000)) || isRouterCheckRetry) && sam.isPaired();
        if (runCheck)
            checkRouter(activity);
        else
            onValid();
        // The first call with no stored time only records the time, so the interval is measured
        // from it.
        if (runCheck || lastCheck <= 0)
            StorageHelper.savePreference(activity, new Date().getTime(), "KEY_LAST_ROUTER_CHECK_TIME");
    }
}
