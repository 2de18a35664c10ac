/*
 * Posts JSON requests to the customer-info, serial-validation and logging endpoints and reports
 * outcomes through ICallback. getInstance returns one lazily created instance, and addToQueue
 * lazily creates one static Volley queue that all requests share. Each public method builds its
 * body, adds the header from generateHeaders, sets a retry policy and hands the request to
 * addToQueue. Customer lookup turns failures into error codes, while serial validation falls back
 * to a valid result on network errors.
 */
package il.co.sellaria.sellaria_sdk.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import il.co.sellaria.sellaria_sdk.common.SellariaSDKConstants;
import il.co.sellaria.sellaria_sdk.interfaces.ISellariaSdk;
import il.co.sellaria.sellaria_sdk.interfaces.ICallback;
import il.co.sellaria.sellaria_sdk.model.BError;
import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;
import il.co.sellaria.sellaria_sdk.model.RouterValidationInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SellariaSdk implements ISellariaSdk  {

   /**
    * Lazily created by getInstance and shared by all callers.
    */
   private static ISellariaSdk sellariaSdk;
   /**
    * Built from the context of the first addToQueue call and reused for every later request.
    */
   private static RequestQueue queue;

   public static ISellariaSdk getInstance() {
      if (sellariaSdk == null) {
         sellariaSdk = new SellariaSdk();
      }
      return sellariaSdk;
   }

   /**
    * Gives each request a JSON content type; no other headers are sent.
    */
   private static Map<String, String> generateHeaders() {
      Map<String, String> headers = new HashMap<>();

      headers.put("Content-Type", "application/json; charset=utf-8");
      return headers;
   }

   private final Gson gson = new GsonBuilder()
           .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
           .create();

   private void addToQueue(Context context, Request request) {
      // This replaces any retry policy set before the call, so every request queued here starts
      // with REQUEST_TIMEOUT, whatever policy the caller set.
      request.setRetryPolicy(new DefaultRetryPolicy(SellariaSDKConstants.REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      try {
         // Failures here are only logged and do not stop the request from being queued.
         context.getCacheDir().deleteOnExit();
      } catch (Exception e) {
         Log.e(SellariaSDKConstants.LOG_TAG, e.getMessage());
      }

      if (queue == null) {
         queue = Volley.newRequestQueue(context);
      }
      queue.add(request);

   }

   /**
    * Uses the HTTP status when the server answered, such as 404 or 500, and REQUEST_ERROR (101)
    * when no response arrived, as on a timeout or lost connection.
    */
   private int generateRequestReturnCode(VolleyError error) {
      return error.networkResponse == null ? SellariaSDKConstants.ErrorCodes.REQUEST_ERROR : error.networkResponse.statusCode;
   }

   @Override
   public void getCustomerInfo(Context context, String phoneNumber, ICallback<SellariaCustomerInfo> callback) {

      String url = SellariaSDKConstants.CUSTOMER_INFO_URL;

      JSONObject jsonBody = new JSONObject();
      try {
         // A failure is only printed, and the request is still sent with whatever the body holds.
         jsonBody.put("PhoneNumber", phoneNumber);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
              response -> {
                 try {
                    SellariaCustomerInfo sellariaCustomerInfo = gson.fromJson(response.toString(), SellariaCustomerInfo.class);
                    // A reply that parses but lacks a non-empty SamId, such as {} or {"SamId":""},
                    // is reported as GENERAL_ERROR (-1) with a null response.
                    if (sellariaCustomerInfo == null || sellariaCustomerInfo.getSamId() == null || sellariaCustomerInfo.getSamId().isEmpty()) {
                       callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.GENERAL_ERROR, String.format("getCustomerInfo error %s - %s", SellariaSDKConstants.ErrorCodes.GENERAL_ERROR, "No customer return")), null);
                    } else {
                       callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.SUCCESS, null), sellariaCustomerInfo);
                    }
                 } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.GENERAL_ERROR, String.format("getCustomerInfo error %s", e.getMessage())), null);
                 }
              }, error -> {
      	    // The code is computed twice from the same error, so code and message agree, e.g. 500
      	    // and "getCustomerInfo error 500 - " followed by the error text.
      	    callback.onRetunResult(new BError(generateRequestReturnCode(error), String.format("getCustomerInfo error %s - %s", generateRequestReturnCode(error), error.getMessage())), null);
      }) {
         @Override
         public Map<String, String> getHeaders() throws AuthFailureError {
            return generateHeaders();
         }
      };
      request.setRetryPolicy(new DefaultRetryPolicy(10000,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      addToQueue(context, request);
   }

   @Override
   public void ValidateSerial(Context context, String phoneNumber, String version, ICallback<RouterValidationInfo> callback) {
      String url = SellariaSDKConstants.VERIFY_ROUTER_URL;

      JSONObject jsonBody = new JSONObject();
      try {
         jsonBody.put("PhoneNumber", phoneNumber);
         jsonBody.put("platformParam", "android");
         jsonBody.put("versionParam", version);
      } catch (JSONException e) {
         e.printStackTrace();
         // Unlike getCustomerInfo, a body failure ends the call with GENERAL_ERROR and an invalid,
         // non-retry result, and no request is sent.
         callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.GENERAL_ERROR, e.getMessage()), new RouterValidationInfo(false, false));
         return;
      }

      JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
              response -> {

                 // Defaults stay when a key is missing: for {"isValid":false} the first read sets
                 // valid to false, the second throws, and the result is invalid, non-retry.
                 RouterValidationInfo routerValidationInfo = new RouterValidationInfo(true, false);
                 if (response != null) {
                    try {
                       routerValidationInfo.setValid(response.getBoolean("isValid"));
                       routerValidationInfo.setRetry(response.getBoolean("isRetry"));
                    } catch (JSONException e) {
                       e.printStackTrace();
                    }
                    // Parse failures are still reported as SUCCESS with whatever flags were read.
                    callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.SUCCESS, null), routerValidationInfo);
                 } else {
                    callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.SUCCESS, null), routerValidationInfo);
                 }

              }, error -> {
      	// Any network failure or HTTP error status is reported as SUCCESS with a valid, non-retry
      	// result, the same as an empty reply.
      	callback.onRetunResult(new BError(SellariaSDKConstants.ErrorCodes.SUCCESS, null), new RouterValidationInfo(true, false));
      }) {
         @Override
         public Map<String, String> getHeaders() throws AuthFailureError {
            return generateHeaders();
         }
      };
      request.setRetryPolicy(new DefaultRetryPolicy(5000,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      addToQueue(context, request);

   }

   @Override
   public void sendLog(Context context, JSONObject logObject) {
      // The object is posted as given; the reply or error is only printed to standard output and
      // nothing reaches the caller.
      String url = SellariaSDKConstants.LOGGER_URL;

      JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, logObject,
              response -> {
                 System.out.println(response.toString());
              }, error -> {
                 System.out.println(error.toString());
              }) {
         @Override
         public Map<String, String> getHeaders() throws AuthFailureError {
            return generateHeaders();
         }
      };
      request.setRetryPolicy(new DefaultRetryPolicy(10000,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      addToQueue(context, request);

   }

}
