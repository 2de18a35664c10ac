package il.co.sellaria.be.activity;

import static il.co.sellaria.be.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class DeviceEditActivityTest {
    private static final String TV = "aa:bb:cc:00:00:02";
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /** A new name is sent to the cloud; the icon, picked from res/raw/devices_list, is kept on the phone. */
    @Test
    public void editSendsNameAndKeepsIconLocally() throws Exception {
        session = Session.paired();
        DeviceActivity details = DeviceSteps.openDevice(session, DeviceSteps.home(session), "Living-Room-TV");
        details.findViewById(R.id.button_device_edit).performClick();
        DeviceEditActivity edit = session.driver.waitFor(DeviceEditActivity.class, 5000);

        GridView icons = edit.findViewById(R.id.grid_device_icons);
        // The grid offers 11 icons; the asserts below show that position 4 is stored as "tv" and
        // drawn from device_tv_32.
        assertEquals(11, icons.getAdapter().getCount());
        icons.getAdapter().getView(4, null, icons).findViewById(R.id.button_grid_image).performClick();
        assertEquals("Icon chosen", text(edit, R.id.text_icon_choice));
        ((TextInputLayout) edit.findViewById(R.id.layout_devicename)).getEditText().setText("Big TV");
        edit.findViewById(R.id.button_device_save).performClick();

        // Saving returns to DeviceActivity, so details is pointed at the screen now shown.
        details = session.driver.waitFor(DeviceActivity.class, 5000);
        assertEquals("Big TV", session.hosts.cloud.info(TV).displayName);
        assertEquals("Big TV", text(details, R.id.text_device_name));
        assertEquals("tv", StorageHelper.loadPreference(details, TV));
        // The app's device list in memory must already use the new drawable, as well as the saved
        // preference.
        assertEquals(R.drawable.device_tv_32, shadowOf(BeApplication.getDevicesList().get(TV).portrait).getCreatedFromResId());

        // a rename without a new pick keeps the icon
        details.findViewById(R.id.button_device_edit).performClick();
        edit = session.driver.waitFor(DeviceEditActivity.class, 5000);
        ((TextInputLayout) edit.findViewById(R.id.layout_devicename)).getEditText().setText("Den TV");
        edit.findViewById(R.id.button_device_save).performClick();
        session.driver.waitFor(DeviceActivity.class, 5000);
        assertEquals("Den TV", session.hosts.cloud.info(TV).displayName);
        // The value is still "tv" even though nothing was picked, so saving a name alone leaves
        // the stored icon as it was.
        assertEquals("tv", StorageHelper.loadPreference(details, TV));
    }
}
