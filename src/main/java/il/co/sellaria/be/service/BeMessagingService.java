/*
 * Handles Firebase Cloud Messaging callbacks and logs when the service is created and destroyed. A
 * received data payload is handed to BroadcastHelper as one string for display, and a refreshed
 * token is saved as a preference and then registered through SamHelper.
 */
package il.co.sellaria.be.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.BroadcastHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;

import java.util.Map;

public class BeMessagingService extends FirebaseMessagingService {

   @Override
   public void onCreate() {
      super.onCreate();
      BLog.i("ClientApp", "Messaging Service created");
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      BLog.i("ClientApp", "Messaging Service destroyed");
   }

   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      try {
         Map<String, String> payload = remoteMessage.getData();
         if (payload != null) {
            // Only one value of the data map is shown, whichever comes first in the map's
            // iteration order; an empty map throws here and ends up in the log below.
            BroadcastHelper.showNotifications(this, (String)payload.values().toArray()[0]);
         }
      } catch (Exception e) {
         BLog.e("ClientApp", "Push notification error: " + e.getMessage());
      }
   }

   @Override
   public void onNewToken(String token) {
      super.onNewToken(token);
      StorageHelper.savePreference(this, token, "PUSH_TOKEN");
      SamHelper.pushRegister(this, token);
   }

   @Override
   public void onDeletedMessages() {
      super.onDeletedMessages();
   }


}
