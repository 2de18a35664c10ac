/*
 * Exposes the fragment_in_home layout's root ConstraintLayout, a nested ConstraintLayout and three
 * TextViews through final fields. inflate creates the tree and defers to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up the four children in a fixed order and builds the
 * object only if all of them exist.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentInHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutNumInhome;

    @NonNull
    public final TextView textMobile;

    @NonNull
    public final TextView textNumInhome;

    @NonNull
    public final TextView textWhantKnow;

    /**
     * Callers cannot construct this directly; bind passes the root and the four found children in
     * field order.
     */
    private FragmentInHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutNumInhome, @NonNull TextView textMobile,
            @NonNull TextView textNumInhome, @NonNull TextView textWhantKnow) {
        this.rootView = rootView;
        this.layoutNumInhome = layoutNumInhome;
        this.textMobile = textMobile;
        this.textNumInhome = textNumInhome;
        this.textWhantKnow = textWhantKnow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the root is returned without
        // layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the inflater hands back this layout's root rather than
        // parent; the branch below does any attaching.
        View root = inflater.inflate(R.layout.fragment_in_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Checked before the three TextViews, so if the layout lacked both layout_num_inhome
            // and text_mobile, the message would name layout_num_inhome.
            id = R.id.layout_num_inhome;
            ConstraintLayout layoutNumInhome = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumInhome == null) {
                break missingId;
            }

            id = R.id.text_mobile;
            TextView textMobile = ViewBindings.findChildViewById(rootView, id);
            if (textMobile == null) {
                break missingId;
            }

            id = R.id.text_num_inhome;
            TextView textNumInhome = ViewBindings.findChildViewById(rootView, id);
            if (textNumInhome == null) {
                break missingId;
            }

            id = R.id.text_whant_know;
            // If this lookup fails, the earlier three have passed and the block is left with id
            // still R.id.text_whant_know.
            TextView textWhantKnow = ViewBindings.findChildViewById(rootView, id);
            if (textWhantKnow == null) {
                break missingId;
            }

            return new FragmentInHomeBinding((ConstraintLayout) rootView, layoutNumInhome,
                    textMobile, textNumInhome, textWhantKnow);
        }
        // e.g. "il.co.sellaria.be:id/text_whant_know" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
