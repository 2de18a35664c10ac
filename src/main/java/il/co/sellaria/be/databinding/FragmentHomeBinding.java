/*
 * Gives typed access to the fragment_home layout's root ConstraintLayout and six children: three
 * Buttons, two FrameLayouts and a nested ConstraintLayout. Calling code either inflates the layout
 * through one of the inflate overloads or binds an existing view tree with bind. Both paths end in
 * bind, which fetches each child by id and builds the instance only if every one is present. The
 * fields are final and public, so the object keeps the views found at bind time.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonRouter;

    @NonNull
    public final Button buttonRouterMultiFiber;

    @NonNull
    public final Button buttonSpeedtest;

    @NonNull
    public final FrameLayout devicesInfoPanel;

    @NonNull
    public final ConstraintLayout layoutStatus;

    @NonNull
    public final FrameLayout routerPanel;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRouter,
            @NonNull Button buttonRouterMultiFiber, @NonNull Button buttonSpeedtest,
            @NonNull FrameLayout devicesInfoPanel, @NonNull ConstraintLayout layoutStatus,
            @NonNull FrameLayout routerPanel) {
        this.rootView = rootView;
        this.buttonRouter = buttonRouter;
        this.buttonRouterMultiFiber = buttonRouterMultiFiber;
        this.buttonSpeedtest = buttonSpeedtest;
        this.devicesInfoPanel = devicesInfoPanel;
        this.layoutStatus = layoutStatus;
        this.routerPanel = routerPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and nothing attached; the caller adds
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind requires;
        // passing true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.button_router;
            Button buttonRouter = ViewBindings.findChildViewById(rootView, id);
            if (buttonRouter == null) {
                break missingId;
            }

            // A failed lookup jumps past every later one, so a missing button_router_multi_fiber
            // is reported even if later views such as router_panel are also absent.
            id = R.id.button_router_multi_fiber;
            Button buttonRouterMultiFiber = ViewBindings.findChildViewById(rootView, id);
            if (buttonRouterMultiFiber == null) {
                break missingId;
            }

            id = R.id.button_speedtest;
            Button buttonSpeedtest = ViewBindings.findChildViewById(rootView, id);
            if (buttonSpeedtest == null) {
                break missingId;
            }

            id = R.id.devices_info_panel;
            // The FrameLayout type is fixed by this assignment; a view with this id of another
            // class throws ClassCastException here rather than breaking out.
            FrameLayout devicesInfoPanel = ViewBindings.findChildViewById(rootView, id);
            if (devicesInfoPanel == null) {
                break missingId;
            }

            id = R.id.layout_status;
            ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.router_panel;
            FrameLayout routerPanel = ViewBindings.findChildViewById(rootView, id);
            if (routerPanel == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, buttonRouter,
                    buttonRouterMultiFiber, buttonSpeedtest, devicesInfoPanel, layoutStatus,
                    routerPanel);
        }
        // The message names only the first missing id, e.g. "il.co.sellaria.be:id/button_router".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
