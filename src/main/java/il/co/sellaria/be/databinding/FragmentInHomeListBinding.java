/*
 * Binds the fragment_in_home_list layout, exposing its root ConstraintLayout, a ListView and a
 * SwipeRefreshLayout. The inflate overloads create the tree and pass its root to bind, which
 * requires both children and throws on the first missing one.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentInHomeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListView devicesList;

    @NonNull
    public final SwipeRefreshLayout layoutRefreshDevices;

    /**
     * Reached only through bind, once both children have been found.
     */
    private FragmentInHomeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListView devicesList,
            @NonNull SwipeRefreshLayout layoutRefreshDevices) {
        this.rootView = rootView;
        this.devicesList = devicesList;
        this.layoutRefreshDevices = layoutRefreshDevices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root. A true attachToParent then
        // needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_in_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInHomeListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Looked up before layout_refresh_devices, so if both are missing the error names
            // devices_list.
            id = R.id.devices_list;
            ListView devicesList = ViewBindings.findChildViewById(rootView, id);
            if (devicesList == null) {
                break missingId;
            }

            id = R.id.layout_refresh_devices;
            SwipeRefreshLayout layoutRefreshDevices = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefreshDevices == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another class throws
            // ClassCastException here even when both children were found.
            return new FragmentInHomeListBinding((ConstraintLayout) rootView, devicesList,
                    layoutRefreshDevices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching it sees the same exception type as
        // a null dereference, with this message to tell the two apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
