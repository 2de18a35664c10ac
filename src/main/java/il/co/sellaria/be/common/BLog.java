/*
 * Logs through android.util.Log and also forwards the message to the remote log service when its
 * level reaches the threshold from RemoteConfigHelper. Each public method writes locally first,
 * then sendLogOut compares level codes and, if allowed, sendLog builds a JSON record with app id,
 * level name, message and the stored phone and serial, and passes it to SellariaAPIHelper.sendLog.
 */
package il.co.sellaria.be.common;

import android.content.Context;
import android.util.Log;

import il.co.sellaria.be.BeApplication;

import org.json.JSONObject;

public final class BLog {

     /**
      * Comparisons use levelCode, not declaration order: v=1, d=2, i=3, w=4, e=5.
      */
     enum ErrorLevel {
        v (1),
        i (3),
        d (2),
        w (4),
        e (5);
        private final int levelCode;
        ErrorLevel(int levelCode){
            this.levelCode = levelCode;
        }
         public int getLevelCode() {
             return levelCode;
         }
    }

    public static void i(String tag, String msg){
        Log.i(tag, msg);
        sendLogOut(ErrorLevel.i, msg );
    }

    public static void w(String tag, String msg){
        Log.w(tag, msg);
        sendLogOut(ErrorLevel.w, msg );
    }

    public static void e(String tag, String msg){
        Log.e(tag, msg);
        sendLogOut(ErrorLevel.e, msg );
    }

    public static void v(String tag, String msg){
        Log.v(tag, msg);
        sendLogOut(ErrorLevel.v, msg );
    }

    public static void d(String tag, String msg){
        Log.d(tag, msg);
        // d reports remotely under level v, code 1.
        sendLogOut(ErrorLevel.v, msg );
    }

    private static void sendLogOut(ErrorLevel level, String msg){
       int defLevel= RemoteConfigHelper.loadLogSevirity();
         // A threshold of 0 or less turns remote logging off; with 4, only w and e are sent.
         if(defLevel > 0 && level.getLevelCode() >= defLevel){
            sendLog(level, msg);
        }
    }

    private static void sendLog(ErrorLevel level, String msg){
        Context ctx=BeApplication.getAppContext();
        String phoneNumber= StorageHelper.loadPreference(ctx, "KEY_PHONE");
        String SN= StorageHelper.loadPreference(ctx, "KEY_SERIAL");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appid", "SellariaBE");
            jsonObject.put("level", level.name());
            jsonObject.put("message", msg);
            jsonObject.put("appType", "Android");
            jsonObject.put("subscriber", phoneNumber +" " + SN);
            jsonObject.put("IsMobile", true);
            SellariaAPIHelper.sendLog(ctx, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
