/*
 * Shows a MessageDialogFragment of type ERROR with no text in a plain FragmentActivity and checks
 * that it displays the general error text. No session or hosts are needed.
 */
package il.co.sellaria.be.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Constants;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {

    /** A message sheet given no text shows the general error. */
    @Test
    public void noTextShowsGeneralError() {
        // A bare FragmentActivity is enough to host the sheet, so the test needs no app session.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The sheet is created with type ERROR and with 0 and false as its other two arguments.
        MessageDialogFragment sheet = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, 0, false);
        sheet.show(activity.getSupportFragmentManager(), "MESSAGE");
        // Idling the main looper commits the show transaction, so the sheet's view exists before
        // it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong, try again", ((TextView) sheet.getView().findViewById(R.id.message_text)).getText().toString());
    }
}
