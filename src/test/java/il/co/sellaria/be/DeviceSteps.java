package il.co.sellaria.be;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import il.co.sellaria.be.activity.DeviceActivity;
import il.co.sellaria.be.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/** Steps on the home, device and feed screens shared by their tests. */
public final class DeviceSteps {
    private DeviceSteps() {}

    /** Home once its dashboard counted the devices of the stand-in router. */
    public static HomeActivity home(Session s) {
        s.driver.until(a -> a instanceof HomeActivity && !"0".equals(text(a, R.id.num_connected_devices)), 15000);
        return (HomeActivity) s.driver.current();
    }

    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Picks a bottom-bar tab and returns the fragment it shows. */
    public static Fragment tab(Session s, HomeActivity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navbar)).setSelectedItemId(itemId);
        s.driver.run(2000);
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /** The rows a list shows, each bound by its adapter as the list binds them. */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(adapter.getView(i, null, list));
        return rows;
    }

    public static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(((TextView) row.findViewById(R.id.text_device_name)).getText().toString());
        return names;
    }

    /** The row of a list that shows the device name. */
    public static View row(ListView list, String name) {
        for (View row : rows(list)) {
            if (name.equals(((TextView) row.findViewById(R.id.text_device_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** From the device list tab, the device's details screen. */
    public static DeviceActivity openDevice(Session s, HomeActivity home, String name) {
        Fragment list = tab(s, home, R.id.action_devices);
        row(list.getView().findViewById(R.id.list_devices), name).findViewById(R.id.button_to_device).performClick();
        return s.driver.waitFor(DeviceActivity.class, 5000);
    }

    /** The row at a position of a recycler list, laid out. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder;
    }
}
