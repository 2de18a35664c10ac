/*
 * Keeps process-wide static state for the kids feature: one lazily built IKidsSDK client plus the
 * profiles, categories and time-group selections that screens share through plain getters and
 * setters. SDK() reads the auth token only when it builds the client, so the client keeps that
 * token until reset() clears it. reset() also drops the profile and category state, and the next
 * SDK() call then builds a new client.
 */
package il.co.sellaria.be.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.fragment.KidsErrorDialogFragment;
import il.co.sellaria.be.model.ContentCategoryGroup;
import il.co.sellaria.wifikids_sdk.interfaces.IKidsSDK;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;
import il.co.sellaria.wifikids_sdk.model.KidsUser;
import il.co.sellaria.wifikids_sdk.sam_requests.KidsSDK;

import java.util.ArrayList;

public class KidsHelper {

    /**
     * Built on the first SDK() call and reused until reset(). Every field here is static, so the
     * values outlive any single screen.
     */
    private static IKidsSDK kidsSdk;
    private static KidsUser mainProfile;
    private static KidsUser currentProfile;
    private static ArrayList<KidsUser> profiles;
    private static ArrayList<KidsCategory> categories;
    private static ArrayList<ContentCategoryGroup> profileTimeGroups;
    private static ContentCategoryGroup currentTimeGroup;
    private static ArrayList<ContentCategory> timeCategories;

    /**
     * Returns the cached client, or builds one from the application context and the auth token
     * current at that moment. A later token change reaches a client only after reset() runs.
     */
    public static IKidsSDK SDK() {
        if (kidsSdk == null) {
            kidsSdk = KidsSDK.getInsatnce(BeApplication.getAppContext(), SamSellaria.INSTANCE.getAuthToken());
        }
        return kidsSdk;
    }
    /**
     * Resets the SDK library's own instance first, then clears the cached client and the profile
     * and category fields. profileTimeGroups, currentTimeGroup and timeCategories keep their
     * values.
     */
    public static void  reset() {
        KidsSDK.resetSDK();
        kidsSdk = null;
        mainProfile = null;
        currentProfile = null;
        profiles = null;
        categories = null;
    }

    /**
     * The context must be an AppCompatActivity. Any other context, or a failure to show the
     * dialog, is caught and logged instead of thrown, so callers get no sign that the dialog did
     * not appear.
     */
    public static void showErrorDialog(Context ctx, Constants.KidsErrorState state) {
        try {
            KidsErrorDialogFragment f = KidsErrorDialogFragment.getInstance(state);
            f.show(((AppCompatActivity) ctx).getSupportFragmentManager(), "FRAGMENT_KIDS_ERROR_TAG");
        } catch (Exception fe) {
            BLog.e("SellariaBE", String.format("Error on loading fragment dialog-%s", fe.getMessage()));
        }
    }

    /**
     * Unlike the other getters, this one never returns null: it creates and keeps an empty list on
     * first use, so callers can add to it directly.
     */
    public static ArrayList<ContentCategory> getTimeCategories() {
        if(timeCategories == null) {
            timeCategories = new ArrayList<>();
        }
        return timeCategories;
    }

    /**
     * Returns null before setCategories runs and after reset().
     */
    public static ArrayList<KidsCategory> getCategories() {
        return categories;
    }

    public static KidsUser getCurrentProfile() {
        return currentProfile;
    }

    public static ContentCategoryGroup getCurrentTimeGroup() {
        return currentTimeGroup;
    }

    public static KidsUser getMainProfile() {
        return mainProfile;
    }

    public static ArrayList<ContentCategoryGroup> getProfileTimeGroups() {
        return profileTimeGroups;
    }

    public static ArrayList<KidsUser> getProfiles() {
        return profiles;
    }

    public static void setCategories(ArrayList<KidsCategory> categories) {
        KidsHelper.categories = categories;
    }

    public static void setCurrentProfile(KidsUser currentProfile) {
        KidsHelper.currentProfile = currentProfile;
    }

    public static void setCurrentTimeGroup(ContentCategoryGroup currentTimeGroup) {
        KidsHelper.currentTimeGroup = currentTimeGroup;
    }

    public static void setMainProfile(KidsUser mainProfile) {
        KidsHelper.mainProfile = mainProfile;
    }

    public static void setProfileTimeGroups(ArrayList<ContentCategoryGroup> profileTimeGroups) {
        KidsHelper.profileTimeGroups = profileTimeGroups;
    }

    public static void setProfiles(ArrayList<KidsUser> profiles) {
        KidsHelper.profiles = profiles;
    }

    public static void setTimeCategories(ArrayList<ContentCategory> timeCategories) {
        KidsHelper.timeCategories = timeCategories;
    }
}
