package il.co.sellaria.be.fragment;

import static il.co.sellaria.be.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.DeviceSteps;
import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.StorageHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * After pairing, Home shows the router of the type its serial names (res/raw/router_types),
     * the internet up, the phones at home and the stand-in router's online devices counted by zone.
     */
    @Test
    public void dashboardShowsRouterTypeInternetAndDevicesByZone() throws Exception {
        session = Session.paired();
        HomeActivity home = DeviceSteps.home(session);

        assertEquals("BE", StorageHelper.loadPreference(home, "ROUTER_TYPE"));
        assertEquals(R.drawable.natab_hompage, shadowOf(((ImageView) home.findViewById(R.id.imageRouter)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_18_conection, shadowOf(((ImageView) home.findViewById(R.id.image_internet_status)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, home.findViewById(R.id.error_panel).getVisibility());
        // online: Dana-iPhone, TV, laptop (Home) and the tablet (Guest); the printer is offline
        assertEquals("1", text(home, R.id.text_num_inhome));
        assertEquals("4 devices on your network", text(home, R.id.text_devices_in_network));
        assertEquals("3", text(home, R.id.num_connected_devices));
        assertEquals("1", text(home, R.id.num_guest_devices));
        assertEquals("0", text(home, R.id.num_blocked_devices));
    }
}
