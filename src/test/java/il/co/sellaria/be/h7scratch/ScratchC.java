package il.co.sellaria.be.h7scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchC {
    Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    @Test
    public void explore() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        session.driver.run(2000);
        for (int i = 0; i < 3; i++) { session.hosts.router.setInternet(false); session.driver.run(500); }
        session.driver.run(1000);
        System.out.println("H7 internet down: " + AppDriver.describe(session.driver.current()));
        home.findViewById(R.id.button_actions).performClick();
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        System.out.println("H7 help: " + next);
        java.lang.reflect.Method stop = session.hosts.agent.getClass().getDeclaredMethod("stop");
        stop.setAccessible(true);
        stop.invoke(session.hosts.agent);
        Activity a = session.driver.run(5000);
        System.out.println("H7 agent stopped 5s: " + AppDriver.describe(a));
        a = session.driver.run(35000);
        System.out.println("H7 agent stopped 40s: " + AppDriver.describe(a));
    }
}
