/*
 * Sends in-app broadcasts, posts notifications and resets the Firebase messaging token.
 * broadcastMessage tags each intent with the process id that ABeReciever checks before handling
 * it. Both notification methods create channel 10001 before posting and use the current time as
 * the notification id.
 */
package il.co.sellaria.be.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.SplashActivity;

import java.util.HashMap;
import java.util.UUID;

public class BroadcastHelper {
	private static final String CHANNEL_ID = "1122";
	private static final String BE_GROUP = "il.co.sellaria.be.notificationGroup";

	/**
	 * Broadcast a message the to all application layers
	 * @param action - Action to broadcast
	 * @param map - Kay Value pairs to be added to the intent
	 */
	public static void broadcastMessage(Context ctx, String action, HashMap<String, Object> map) {
		BLog.d("SellariaBE", "Brodcasting " + action);
		Intent intent = new Intent();
		intent.setAction(action);
		// Limits delivery to this app's package, and APP_PID below lets ABeReciever accept the
		// intent.
		intent.setPackage(ctx.getPackageName());
		intent.putExtra("APP_PID", android.os.Process.myPid());
		if(map != null){
			for(String s: map.keySet()) {
				// Every value is stored as its toString form, so receivers read them as strings.
				intent.putExtra(s, map.get(s).toString());
			}
		}
		ctx.sendBroadcast(intent);
	}

	public static void alternateNotifications(Context ctx, String message) {
		String channelID = "default";
		NotificationCompat.Builder notification = new NotificationCompat.Builder(ctx, channelID)
				.setSmallIcon(R.mipmap.ic_launcher_round)
				.setContentTitle(ctx.getText(R.string.app_name))
				.setContentText(message)
				.setStyle(new NotificationCompat.InboxStyle());
		NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// NotificationManager accepts creating a channel whose id already exists, so this can run
		// on each call.
		NotificationChannel channel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
		notification.setChannelId("10001");
		notificationManager.createNotificationChannel(channel);
		// The millisecond clock cast to int gives a new id per call, so notifications stack
		// instead of replacing each other.
		int notificationId = (int) System.currentTimeMillis();
		notificationManager.notify(notificationId, notification.build());
	}

	public static void showNotifications(Context ctx, String message){
		String channelID = "default";
		Intent intent;
		// A running app opens HomeActivity; otherwise the app starts through SplashActivity.
		if(GuiHelper.isRunning(ctx)) {
			intent =  new Intent(ctx, HomeActivity.class);
		}
		else {
			intent =  new Intent(ctx, SplashActivity.class);
		}

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("FROM_PUSH", "FROM_PUSH");

		PendingIntent pendingIntent = PendingIntent.getActivity
				(ctx.getApplicationContext(), UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

		try {
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, channelID);
			// The later setStyle call replaces the InboxStyle, so the big text style is the one
			// shown.
			notificationBuilder.setContentText(message)
					.setSmallIcon(R.mipmap.ic_bage)
					.setStyle(new NotificationCompat.InboxStyle().addLine(message))
					.setGroupSummary(true)
					.setContentIntent(pendingIntent)
					.setAutoCancel(true)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
			NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel channel = new NotificationChannel("10001", ctx.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH);
			notificationBuilder.setChannelId("10001");
			notificationManager.createNotificationChannel(channel);
			int notificationId = (int) System.currentTimeMillis();
			notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public static void resetInstanceId(){
		// Tasks.await blocks and may not run on the main thread, so the token delete and re-fetch
		// run in that order on a new thread.
		new Thread(() -> {
			try {
				Tasks.await(FirebaseMessaging.getInstance().deleteToken());
				Tasks.await(FirebaseMessaging.getInstance().getToken());
				BLog.i("SellariaBE", "InstanceId removed and regenerated.");

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}).start();
	}
}
