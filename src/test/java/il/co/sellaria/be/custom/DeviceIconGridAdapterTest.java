/*
 * Builds the device edit activity only as far as create. It then gets the icon grid's view at
 * position 4, with no recycled view or parent, and clicks its button to check the accessibility
 * text set on a pick.
 */
package il.co.sellaria.be.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.DeviceEditActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceIconGridAdapterTest {

    /** A picked icon is announced to TalkBack in words with its label. */
    @Test
    public void pickedIconIsAnnouncedByName() {
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class).create().get();
        // Position 4 is the TV icon, whose label ends the description.
        View button = new DeviceIconGridAdapter(edit).getView(4, null, null).findViewById(R.id.button_grid_image);
        button.performClick();
        assertEquals("Icon chosen TV", button.getContentDescription().toString());
    }
}
