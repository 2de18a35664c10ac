package il.co.sellaria.be;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start command (start.sh runs it with -Dtest=StartApp; surefire's default includes
 * leave it out of the test run). Starts the stand-ins, launches the app's launcher activity as
 * Android does, lets it run until the screen settles, then prints the screen and writes a
 * screenshot. -Dstart.mode: "first" (a first run), "onboarded", or "paired" (logged in and paired
 * through the login page's redirect); -Dstart.screenshot: the PNG to write.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String mode = System.getProperty("start.mode", "first");
        Session session = mode.equals("paired") ? Session.paired() : Session.start();
        try {
            if (mode.equals("onboarded")) session.onboarded();
            if (!mode.equals("paired")) session.driver.launch();
            Activity shown = settle(session.driver);
            System.out.println("Showing: " + AppDriver.describe(shown));
            File png = new File(System.getProperty("start.screenshot", "start-screen.png"));
            System.out.println(AppDriver.screenshot(shown, png)
                    ? "Screenshot: " + png.getAbsolutePath()
                    : "No screenshot: Robolectric's native graphics do not run here");
        } finally {
            session.stop();
        }
    }

    /** Runs the app until what it shows stays the same for two seconds (at most 30 s). */
    private static Activity settle(AppDriver driver) {
        String before = "";
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String now = AppDriver.describe(driver.run(2000));
            if (now.equals(before)) break;
            before = now;
        }
        return driver.current();
    }
}
