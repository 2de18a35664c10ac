/*
 * Holds typed references to the root ConstraintLayout of the fragment_fid_list layout and ten of
 * its child views, so callers reach them as fields instead of searching by id. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up each child in a fixed
 * order and builds the instance only when all ten are found. The fields are final, so an instance
 * keeps the views it was built with.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentFidListBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDelete;

    @NonNull
    public final Button buttonExitDelete;

    @NonNull
    public final ImageView catAnimation;

    @NonNull
    public final CheckBox checkBoxAll;

    @NonNull
    public final RecyclerView fidsList;

    @NonNull
    public final ConstraintLayout layoutDelete;

    @NonNull
    public final ConstraintLayout layoutNoFeeds;

    @NonNull
    public final SwipeRefreshLayout layoutRefreshFeeds;

    @NonNull
    public final TextView textSelectCount;

    @NonNull
    public final TextView textView20;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private FragmentFidListBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDelete,
            @NonNull Button buttonExitDelete, @NonNull ImageView catAnimation,
            @NonNull CheckBox checkBoxAll, @NonNull RecyclerView fidsList,
            @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout layoutNoFeeds,
            @NonNull SwipeRefreshLayout layoutRefreshFeeds, @NonNull TextView textSelectCount,
            @NonNull TextView textView20) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonExitDelete = buttonExitDelete;
        this.catAnimation = catAnimation;
        this.checkBoxAll = checkBoxAll;
        this.fidsList = fidsList;
        this.layoutDelete = layoutDelete;
        this.layoutNoFeeds = layoutNoFeeds;
        this.layoutRefreshFeeds = layoutRefreshFeeds;
        this.textSelectCount = textSelectCount;
        this.textView20 = textView20;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent the root gets no layout params
     * from a container and is left detached.
     */
    @NonNull
    public static FragmentFidListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFidListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which bind needs. The parent still supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_fid_list, parent, false);
        // parent is dereferenced here, so a caller passing attachToParent true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFidListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the exception reports
            // the first one checked; button_delete is reported before any later id.
            id = R.id.button_delete;
            // findChildViewById is generic, so the cast to Button happens at this assignment. A
            // view with this id but of another class raises ClassCastException rather than
            // reaching the null check.
            Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_exit_delete;
            Button buttonExitDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonExitDelete == null) {
                break missingId;
            }

            id = R.id.cat_animation;
            ImageView catAnimation = ViewBindings.findChildViewById(rootView, id);
            if (catAnimation == null) {
                break missingId;
            }

            id = R.id.checkBox_all;
            CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAll == null) {
                break missingId;
            }

            id = R.id.fids_list;
            RecyclerView fidsList = ViewBindings.findChildViewById(rootView, id);
            if (fidsList == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_no_feeds;
            ConstraintLayout layoutNoFeeds = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFeeds == null) {
                break missingId;
            }

            id = R.id.layout_refresh_feeds;
            SwipeRefreshLayout layoutRefreshFeeds = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefreshFeeds == null) {
                break missingId;
            }

            id = R.id.text_select_count;
            TextView textSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (textSelectCount == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast requires the root itself to be
            // a ConstraintLayout; any other root type throws ClassCastException here.
            return new FragmentFidListBinding((ConstraintLayout) rootView, buttonDelete,
                    buttonExitDelete, catAnimation, checkBoxAll, fidsList, layoutDelete,
                    layoutNoFeeds, layoutRefreshFeeds, textSelectCount, textView20);
        }
        // getResourceName gives the "package:type/entry" form, for example
        // "il.co.sellaria.be:id/button_delete".
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a view this class requires. For example, if
        // text_select_count were absent, the first eight lookups would pass and the message would
        // end with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
