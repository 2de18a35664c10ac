package il.co.sellaria.be;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.StorageHelper;

/** Steps on the kids (parental-control) screens shared by their tests. */
public final class KidsSteps {
    private KidsSteps() {}

    /** Kids onboarding done, then the kids tab picked on Home; returns Home once the tab's fragment shows. */
    public static HomeActivity openKids(Session s, String fragmentTag) {
        HomeActivity home = s.driver.waitFor(HomeActivity.class, 5000);
        StorageHelper.savePreference(home, "KEY_KIDS_ONBOARDING", "KEY_KIDS_ONBOARDING");
        tab(home, R.id.action_kids);
        s.driver.until(a -> fragment(a, fragmentTag) != null, 10000);
        s.driver.run(500);
        return (HomeActivity) s.driver.current();
    }

    public static void tab(Activity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navbar)).setSelectedItemId(itemId);
    }

    public static Fragment fragment(Activity a, String tag) {
        if (!(a instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isResumed() ? f : null;
    }

    /** The row at a position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** A child profile at the stand-in: avatar girl_02, protection on, the tablet as its one device. */
    public static JsonObject child(Session s, String name) {
        JsonObject u = s.hosts.parental.addUser(name, false);
        u.addProperty("extra_info", "girl_02");
        u.addProperty("PC_enabled", true);
        JsonObject tablet = new JsonObject();
        tablet.addProperty("mac", "aa:bb:cc:00:00:03");
        tablet.addProperty("block_device", false);
        u.getAsJsonArray("devices").add(tablet);
        return u;
    }

    /** Opens the profile hub of the child profile at this row of the profiles list. */
    public static Activity openProfile(Session s, String name) {
        HomeActivity home = openKids(s, "FRAGMENT_KIDS_PROFILES_LIST_TAG");
        RecyclerView list = home.findViewById(R.id.recycle_kids_profiles_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (AppDriver.texts(row(list, i)).contains(name)) {
                row(list, i).performClick();
                return s.driver.run(1000);
            }
        }
        throw new AssertionError("no profile " + name + " in " + AppDriver.describe(home));
    }
}
