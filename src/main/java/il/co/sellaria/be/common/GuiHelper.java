/*
 * Independent static UI and utility routines: reflection tweaks and resource lookups, date and
 * time formatting and comparison, an animated expand or collapse of a view, immersive system UI, a
 * beep tone, unit conversion, task and name checks, JSON output, bitmap download and a fixed font
 * scale. No method depends on another or needs a call order. The only shared state is the
 * ToneGenerator that beep() creates lazily.
 */
package il.co.sellaria.be.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import il.co.sellaria.be.R;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class GuiHelper {

    /**
     * Disable Bottom Navigation View shifting mode.
     *
     * @param view bottom navigation view
     */
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Reaches the private mShiftingMode field by reflection. If the class has no such
            // field or access fails, the exception is swallowed and the loop below is skipped, so
            // the view stays as it was.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public static int getId(String name, Class<?> resourceType) throws Exception {
        try {
            // Reads a static int field by name, as in getId(name, R.drawable.class). Passing the
            // Field itself as the instance works because static reads ignore it. Any failure,
            // including a missing name, is rethrown as a RuntimeException.
            Field field = resourceType.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            throw new RuntimeException("No resource ID found for: " + name + " / " + resourceType, e);
        }
    }

    public static String convertDateToString(Date p_date, String p_strDateFormat) {
        // Builds a new formatter on each call, in the device's default time zone; with the pattern
        // "HH:mm", a date at 14:05 becomes "14:05".
        DateFormat simpleDateFormat =
                new SimpleDateFormat(p_strDateFormat);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(p_date);
    }

    /**
     * The direction follows visibility: a GONE view expands and the method returns true, and any
     * other view collapses and it returns false. The parent must already have a width, because the
     * view is measured at exactly that width with unbounded height.
     */
    public static boolean expandCollapse(final View view, int duration) {
        final boolean expand = view.getVisibility() == View.GONE;
        // ease-in-out curve for the height animation
        final Interpolator interpolator = PathInterpolatorCompat.create(.77f, 0, .175f, 1);

        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                )
        );
        // full height the view expands to or collapses from
        final int height = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (expand) {
                    view.getLayoutParams().height = 1;
                    view.setVisibility(View.VISIBLE);

                    // At interpolatedTime 1 the height becomes WRAP_CONTENT, so the view can still
                    // resize with its content; before that, a full height of 200 at time 0.25
                    // gives 50.
                    if (interpolatedTime == 1)
                        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    else
                        view.getLayoutParams().height = (int) (height * interpolatedTime);

                    view.requestLayout();
                    view.requestFocus();
                } else {
                    // Collapsing ends at GONE and leaves the reduced height in the layout params.
                    // The next expand sets the height again on every frame, so that leftover value
                    // does not carry over. Midway, a height of 200 at time 0.25 gives 200 - 50 =
                    // 150.
                    if (interpolatedTime == 1) {
                        view.setVisibility(View.GONE);
                        view.clearFocus();
                    } else {
                        view.getLayoutParams().height = height - (int) (height * interpolatedTime);
                        view.requestLayout();
                    }
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(interpolator);
        a.setDuration(duration);
        view.startAnimation(a);
        return expand;
    }

    public static void hideNavigationBar(Activity parentActivity) {
        // Applies a fixed set of flags. The listener below applies the same set again whenever the
        // fullscreen flag is cleared, for example after the user swipes the system bars into view.
        parentActivity.getWindow().getDecorView().setSystemUiVisibility(5890);
        final View decorView = parentActivity.getWindow().getDecorView();

        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            5890);
                }
            }
        });
    }



    /**
     * Created on the first beep() and reused by every later call.
     */
    private static ToneGenerator sToneGenerator;

    /**
     * Synchronized so two first calls cannot both create a generator. Plays tone type 93 for 200
     * ms on the alarm stream at maximum volume.
     */
    public static synchronized void beep() {
        if (sToneGenerator == null)
            sToneGenerator = new ToneGenerator(
                    AudioManager.STREAM_ALARM,
                    ToneGenerator.MAX_VOLUME);
        sToneGenerator.startTone(93, 200);
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel: 16 dp at density 2.0 is 32
     * px, and 15 dp at 1.5 is 22.5, which rounds to 23.
     */
    public static int dpToPx(Context ctx, int dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }


    public static boolean isRunning(Context ctx) {
        // Returns true when any running task's base activity belongs to this app's package,
        // compared without regard to case.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }

    /**
     * The suffix is the serial's last four characters, taken only when the serial is longer than
     * five; for example, "SN123456789" gives "6789". A five-character serial leaves the suffix
     * empty, which produces a trailing underscore. A null name, or one whose lower-cased form
     * contains text_ero, becomes the bmesh name plus "_" plus the suffix. Otherwise, a name
     * containing either fiber string gets the fiber name instead, and any other name is returned
     * unchanged. The text_ero check runs first, so a name matching both goes to the first branch.
     */
    public static String changeExtenderName(Context context, String extName, String serial)
    {
        String result = extName;
        String lastFor = "";
        if(serial != null && serial.length() > 5)
            lastFor = serial.substring(serial.length() -4 );
        if(extName == null || extName.toLowerCase().contains(context.getString(R.string.text_ero)))
            result = String.format("%s_%s",context.getString(R.string.text_bmesh_name),lastFor);
        else
        if(extName != null && extName.toLowerCase().contains(context.getString(R.string.text_ero_fiber)) ||
                extName != null && extName.toLowerCase().contains(context.getString(R.string.text_ero_sagem_fiber)))
            result = String.format("%s_%s",context.getString(R.string.text_bmesh_fiber_name),lastFor);
        return result;
    }

    /**
     * Creates a new Gson on each call; a null argument yields the text "null".
     */
    public static String objectToJson( Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * Opens a blocking connection, so it must run off the Android main thread. Returns null if the
     * URL, the connection or decoding fails. The stream is closed and the connection dropped
     * either way.
     */
    public static Bitmap getbmpfromURL(String surl) {
        Bitmap bm = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(surl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            try {
                bm = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            BLog.e(Constants.LOG_TAG,e.getMessage());
            e.printStackTrace();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return bm;
    }

    /**
     * Parses both strings as "HH:mm" and returns the sign from compareTo: "08:30" against "21:00"
     * is negative, and equal times give 0. A parse failure also gives 0, the same result as equal
     * times.
     */
    public static int CompareTimesString(String tmpFrom, String tmpTo) {

        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        int compResult = 0;
        try {
            Date from = parser.parse(tmpFrom);
            Date to = parser.parse(tmpTo);
            compResult = from.compareTo(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compResult;
    }

    public static void setFontScale(Context ctx) {
        Configuration configuration = ctx.getResources().getConfiguration();
        // Forces the normal font size whatever the user's system setting is.
        configuration.fontScale = (float) 1.0;
        //0.85 small size, 1 normal size, 1,15 larger, 1,3 largest Must be Float
        // Then need to update metrics
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // With fontScale 1, scaledDensity equals density (for example 2.0 and 2.0), so sp and dp
        // sizes render the same.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        ctx.getResources().updateConfiguration(configuration, metrics);

    }
}
