package il.co.sellaria.be;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import il.co.sellaria.be.custom.WaitDialog;

/**
 * Runs the app under Robolectric the way Android does: starts the activity that the manifest marks
 * MAIN/LAUNCHER, lets the main looper run in step with real time (so that replies from the network
 * arrive), and follows every activity the app starts or finishes. Used by the start command and the tests.
 */
public final class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intent each activity started for a result was started with (its result goes back to the one below). */
    private final Map<Activity, Intent> forResult = new HashMap<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public Activity launch() {
        // a process id of its own, as on a phone (Robolectric's is 0, which ABeReciever drops)
        ShadowProcess.setPid(4242);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(intent);
    }

    /** Opens an activity from an intent, on top of the current one. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Android clears the task only when CLEAR_TASK comes with NEW_TASK; alone it is ignored
            int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
            if ((intent.getFlags() & clearTask) == clearTask) {
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
            } else if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            return current();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The user leaves the app (home button): pause and stop, then Android's UI_HIDDEN trim. */
    public void leave() {
        stack.peek().pause().stop();
        app().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    /** The user leaves the app and comes back to it. */
    public Activity leaveAndReturn() {
        leave();
        stack.peek().restart().resume();
        return current();
    }

    /** A system dialog (a permission request) covers the screen and goes: pause, then resume. */
    public Activity coverAndUncover() {
        stack.peek().pause().resume();
        return current();
    }

    /** The screen turns: the activity is destroyed and built again from its saved state. */
    public Activity recreate() {
        stack.peek().recreate();
        return current();
    }

    /** Runs for the given time, following the activities the app starts and finishes. */
    public Activity run(long millis) {
        return until(a -> false, millis);
    }

    /** Runs until the condition holds for the current activity, or the time is up. */
    public Activity until(Predicate<Activity> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step(50);
            if (current() != null && condition.test(current())) return current();
        } while (System.currentTimeMillis() < end);
        return current();
    }

    /** Runs until an activity of that class shows. */
    public <T extends Activity> T waitFor(Class<T> cls, long millis) {
        Activity a = until(cls::isInstance, millis);
        if (!cls.isInstance(a)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but " + describe(a));
        }
        return cls.cast(a);
    }

    private void step(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        follow();
    }

    private void follow() {
        boolean stopped = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> top = stack.pop();
            Activity done = (stopped ? top : top.pause().stop()).destroy().get();
            Intent request = forResult.remove(done);
            if (!stack.isEmpty() && request != null) {
                shadowOf(stack.peek().get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // one that its result finished goes without coming back to the front
            stopped = !stack.isEmpty() && stack.peek().get().isFinishing();
            if (!stack.isEmpty() && !stopped) stack.peek().restart().resume();
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Robolectric logs every start in a second list too, with its request code (-1 for none)
            ShadowActivity.IntentForResult started = null;
            while (current() != null && (started = shadowOf(current()).getNextStartedActivityForResult()) != null
                    && started.intent != next) { }
            if (next.getComponent() != null) {
                open(next);
                if (started != null && started.requestCode >= 0) forResult.put(current(), started.intent);
            }
        }
    }

    /** Whether the app's wait dialog, up while a request is out, shows. */
    public static boolean waiting() {
        Dialog wait = ReflectionHelpers.getStaticField(WaitDialog.class, "dialog");
        return wait != null && wait.isShowing();
    }

    /** The activity's name and the texts that show on it (and on a dialog over it). */
    public static String describe(Activity activity) {
        if (activity == null) return "no activity";
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getSimpleName() + " " + texts;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) texts.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity into a PNG; false where Robolectric's native graphics don't run. */
    public static boolean screenshot(Activity activity, File file) {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return false;
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
