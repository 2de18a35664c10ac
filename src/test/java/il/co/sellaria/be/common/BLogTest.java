package il.co.sellaria.be.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import il.co.sellaria.be.Session;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class BLogTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** With the remote log level at 4 (w), the router connection lost is logged to the operator; info lines are not. */
    @Test
    public void linesAtTheRemoteLevelGoToTheOperator() throws Exception {
        session = Session.start().onboarded();
        session.hosts.remoteConfig.values.put("LOG_SEVIRITY_AND", "4");
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        // Waits until level 4 is in effect, so the failure below is filtered by that level.
        session.driver.until(a -> RemoteConfigHelper.loadLogSevirity() == 4, 20000);
        // Stopping the agent ends the router connection and should produce the listener error
        // line.
        session.hosts.agent.stop();
        session.driver.until(a -> lost() != null, 10000);

        // The subscriber field is the phone and the serial, joined by one space.
        assertEquals(StandIns.PHONE + " " + StandIns.SERIAL, lost().get("subscriber").getAsString());
        // Every forwarded entry must be w or e; one info line at level 4 fails this.
        assertTrue(levels().toString(), levels().stream().allMatch(l -> l.equals("w") || l.equals("e")));
    }

    /**
     * Returns the first entry whose message starts with the listener error text, or null while
     * none has arrived; the until above polls it.
     */
    private JsonObject lost() {
        synchronized (session.hosts.operator) {
            for (JsonObject o : session.hosts.operator.log) {
                if (o.get("message").getAsString().startsWith("SamError in connection listener")) return o;
            }
        }
        return null;
    }

    private List<String> levels() {
        // Levels are copied in log order, so the assertion runs outside the lock.
        List<String> levels = new ArrayList<>();
        synchronized (session.hosts.operator) {
            for (JsonObject o : session.hosts.operator.log) levels.add(o.get("level").getAsString());
        }
        return levels;
    }
}
