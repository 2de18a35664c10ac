/*
 * Collects the endpoint addresses, log tag, request timeout and result codes used by the SDK's
 * request class.
 */
package il.co.sellaria.sellaria_sdk.common;

public class SellariaSDKConstants {


   public static final String CUSTOMER_INFO_URL = "https://login-api.example/api/login/CustomerInfo";
   public static final String VERIFY_ROUTER_URL = "https://login-api.example/api/login/VerifyApp";
   public static final String LOGGER_URL = "https://logger-api.example/api/data/SendData";
   public static final String LOG_TAG = "ClientSdk";
   /**
    * In milliseconds; addToQueue applies it to every queued request.
    */
   public static final int REQUEST_TIMEOUT = 30000;

   public static class ErrorCodes {
      /**
       * Request failures report the HTTP status when one exists, so 404 can also arrive from a
       * server reply.
       */
      public static final int KEY_NOT_FOUND = 404;
      public static final int SUCCESS = 0;
      public static final int REQUEST_ERROR = 101;
      public static final int GENERAL_ERROR = -1;
   }
}
