/*
 * Holds typed references to the fragment_info layout's root ConstraintLayout and six children: an
 * ImageButton, an ImageView, a LinearLayout, a Switch and two TextViews. Both inflate overloads
 * create the view tree and hand its root to bind, which is also the entry point for a tree
 * inflated elsewhere. bind fetches the six ids in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it did not find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonDisconnect;

    @NonNull
    public final ImageView imageRouter;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * Typed as the framework android.widget.Switch, so the view with this id must be that class or
     * a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final Switch notificationSwitch;

    @NonNull
    public final TextView textAgentVersion;

    @NonNull
    public final TextView textVersion;

    /**
     * Only bind calls this, after all six lookups returned views; the argument order follows the
     * field order.
     */
    private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonDisconnect, @NonNull ImageView imageRouter,
            @NonNull LinearLayout linearLayout4, @NonNull Switch notificationSwitch,
            @NonNull TextView textAgentVersion, @NonNull TextView textVersion) {
        this.rootView = rootView;
        this.buttonDisconnect = buttonDisconnect;
        this.imageRouter = imageRouter;
        this.linearLayout4 = linearLayout4;
        this.notificationSwitch = notificationSwitch;
        this.textAgentVersion = textAgentVersion;
        this.textVersion = textVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the result is a detached root
        // with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value as this layout's root. parent is still used
        // for its layout params, and the attach happens afterwards.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // First in the lookup order, so a missing button_disconnect is reported before any
            // other absent view.
            id = R.id.button_disconnect;
            ImageButton buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (buttonDisconnect == null) {
                break missingId;
            }

            id = R.id.imageRouter;
            ImageView imageRouter = ViewBindings.findChildViewById(rootView, id);
            if (imageRouter == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            // For example, if only text_version were missing, the first five lookups, this one
            // included, would pass, and the block would be left at the last check.
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.notification_switch;
            Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.text_agent_version;
            TextView textAgentVersion = ViewBindings.findChildViewById(rootView, id);
            if (textAgentVersion == null) {
                break missingId;
            }

            id = R.id.text_version;
            TextView textVersion = ViewBindings.findChildViewById(rootView, id);
            if (textVersion == null) {
                break missingId;
            }

            return new FragmentInfoBinding((ConstraintLayout) rootView, buttonDisconnect,
                    imageRouter, linearLayout4, notificationSwitch, textAgentVersion, textVersion);
        }
        // e.g. "il.co.sellaria.be:id/notification_switch" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
