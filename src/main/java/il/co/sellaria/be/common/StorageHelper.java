package il.co.sellaria.be.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import il.co.sellaria.be.BeApplication;

import java.lang.reflect.Type;

/**
 * All values share the private "BE_SHARED" file. A key must be read with the same type it was
 * saved with, because SharedPreferences throws ClassCastException on a type mismatch.
 */
public class StorageHelper
{
    SecurityHelper securityHelper = new SecurityHelper();

    /**
     * save string preference
     * @param ctx activity
     * @param strvalue value
     * @param key preference key
     */
    public static void savePreference(Context ctx, String strvalue,String key)
    {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit();
        editor.putString(key, strvalue);
        // commit writes to disk synchronously and blocks the calling thread until the write is
        // done.
        editor.commit();
    }

    /**
     * load primitive types
     */
    public static String loadPreference(Context ctx, String key)
    {
        // Returns null when the key is absent.
        return ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * save int
     * @param ctx activity
     * @param intvalue int value
     * @param key preference key
     */
    public static void savePreference(Context ctx, int intvalue,String key)
    {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit();
        editor.putInt(key, intvalue);
        editor.commit();
    }

    /**
     * save boolean
     * @param ctx activity
     * @param boolvalue boolean value
     * @param key preference key
     */
    public static void savePreference(Context ctx, boolean boolvalue,String key)
    {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, boolvalue);
        editor.commit();
    }

    /**
     * get int preference
     * @param ctx activity
     * @param key key
     * @return int value
     */
    public static int loadIntPreference(Context ctx, String key)
    {
        // Returns 0 for a missing key, which cannot be told apart from a stored 0.
        return ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static long loadLongPreference(Context ctx, String key)
    {
        return ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).getLong(key, 0);
    }


    /**
     * get boolean data
     * @param ctx activity
     * @param key key
     * @return boolean value
     */
    public static boolean loadBooleanPreference(Context ctx,String key)
    {
        return ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * save long
     * @param ctx activity
     * @param longvalue long value
     * @param key kry
     */
    public static void savePreference(Context ctx, long longvalue,String key)
    {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit();
        editor.putLong(key, longvalue);
        editor.commit();
    }

    /**
     * clear local storage
     * @param ctx activity
     */
    public static void clearAppData(Context ctx)
    {
        try
        {
            // The onboarding flags are read before the clear and written back, so they survive it.
            // An absent flag is written back as null, which removes the key, so it stays absent.
            String onboarding = StorageHelper.loadPreference(ctx,"KEY_ONBOARDING");
            String kidsOnboarding = StorageHelper.loadPreference(ctx,"KEY_KIDS_ONBOARDING");
            SharedPreferences.Editor editor = ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();

            StorageHelper.savePreference(ctx,onboarding,"KEY_ONBOARDING");
            StorageHelper.savePreference(ctx,kidsOnboarding,"KEY_KIDS_ONBOARDING");

            BeApplication.setSsid(null);
            BeApplication.setWifiPassword(null);
            BeApplication.setAllDevicesList(null);
            BeApplication.setMeshClients(null);
            BeApplication.setMeshDevices(null);
            BeApplication.setRouters(null);
            BeApplication.setCustomerInfo(null);
            BroadcastHelper.resetInstanceId();

        }
        catch(Exception e)
        {
            // Failures are only printed, so the clear may be left partly done.
            e.printStackTrace();
        }
    }

    public void saveSecures(Context ctx, String value, String key)
    {
        String encrypted = null;
        try
        {
            // If encryption fails, nothing is written and any earlier value under the key stays in
            // place.
            encrypted = securityHelper.encrypt(value);
        }
        catch (Exception e)
        {
            BLog.e("SellariaBE","Encryption error: " + e.getLocalizedMessage());
        }
        if (null != encrypted)
        {
            StorageHelper.savePreference(ctx, encrypted, key);
        }
    }

    /**
     * Returns null when the key is missing or when decryption fails.
     */
    public String loadSerial(Context ctx,String key) {
        String serialNumber = null;
        if (null != StorageHelper.loadPreference(ctx,key))
        {
            try
            {
                serialNumber = securityHelper.decrypt(StorageHelper.loadPreference(ctx,key));

            }
            catch (Exception e)
            {
                BLog.e("SellariaBE","Decryption error: " + e.getLocalizedMessage());
            }
        }
        return serialNumber;
    }

    public static void clearPreference(Context ctx,String key)
    {

        ctx.getSharedPreferences("BE_SHARED", Context.MODE_PRIVATE).edit().remove(key).commit();
    }
    /**
     * save object to local storage
     * @param ctx
     * @param obj
     * @param key
     * @param <T>
     */
    public static <T> void storeObject(Context ctx, T obj,String key)
    {
        Gson gson=new Gson();
        savePreference(ctx,gson.toJson(obj),key);
    }

    /**
     * load object from local storage using TypeToken
     * @param ctx
     * @param key preference key
     * @param objectype class type
     * @param <T> object type
     */
    public static <T> T loadObject(Context ctx, String key,final Type objectype)
    {
        Gson gson=new Gson();
        // A missing key passes null to Gson, which returns null.
        return gson.fromJson(loadPreference(ctx,key), objectype);
    }

}
