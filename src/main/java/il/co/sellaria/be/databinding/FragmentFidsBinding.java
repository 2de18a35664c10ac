/*
 * Binds the fragment_fids layout: the root ConstraintLayout plus an AppBarLayout, a TabLayout and
 * a ViewPager, each exposed as a final field. The inflate overloads build the view tree and pass
 * its root to bind, which resolves the three children in order and throws on the first one it
 * cannot find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import il.co.sellaria.be.R;

public final class FragmentFidsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout layoutAppBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentFidsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout layoutAppBar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFidsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params for it. Attaching is left to the
        // branch below, so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_fids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFidsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Order matters only for error reporting: with both layout_app_bar and view_pager
            // missing, the message names layout_app_bar because it is checked first.
            id = R.id.layout_app_bar;
            AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root passed to bind must itself be a ConstraintLayout, or this cast throws
            // ClassCastException before any instance exists.
            return new FragmentFidsBinding((ConstraintLayout) rootView, layoutAppBar, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The break leaves id set to the failed lookup, so getResourceName turns it into the
        // readable name used in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
