package il.co.sellaria.be.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import il.co.sellaria.be.AppDriver;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A newer version code in Remote Config shows the update prompt on Home; OK opens the update link. */
    @Test
    public void newerVersionShowsUpdatePromptThatOpensTheLink() throws Exception {
        session = Session.start().onboarded();
        Map<String, String> config = session.hosts.remoteConfig.values;
        // A code newer than the app's own, so the prompt should show.
        config.put("LAST_VERSION_CODE_AND", "441");
        config.put("VERSION_DIALOG_TITLE_AND", "New version");
        config.put("VERSION_DIALOG_TEXT_AND", "Please update the app");
        config.put("VERSION_DIALOG_BUTTON_OK_AND", "Update");
        config.put("VERSION_DIALOG_BUTTON_CANCEL_AND", "Later");
        config.put("RUN_COMMAND_URL_AND", "https://store.example/app/be");
        session.driver.launch();
        session.login(StandIns.SERIAL, StandIns.TEMP_TOKEN);
        HomeActivity home = session.driver.waitFor(HomeActivity.class, 20000);
        // The prompt can come after Home opens, so the latest dialog is polled for up to 10
        // seconds.
        session.driver.until(a -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cancel label comes before the OK label in the texts the dialog's views hold.
        assertEquals("[New version, Please update the app, Later, Update]",
                AppDriver.texts(prompt.getWindow().getDecorView()).toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the click's handling has started the activity before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The link is started from Home, so the intent is read from Home's shadow.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("https://store.example/app/be", link.getDataString());
    }
}
