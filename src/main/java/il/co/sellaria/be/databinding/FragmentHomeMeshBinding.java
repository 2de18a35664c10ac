/*
 * Wraps the fragment_home_mesh layout, exposing its root ConstraintLayout together with one
 * Button, one ImageView and one TextView as final fields. Both inflate overloads funnel into bind.
 * bind finds the three views by id in a fixed order and fails with a NullPointerException naming
 * the first absent one.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentHomeMeshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonMeshInstall;

    @NonNull
    public final ImageView imageView30;

    @NonNull
    public final TextView textMeshHome1;

    /**
     * Private; only bind calls it, and only once all three views were found, so no field is ever
     * null.
     */
    private FragmentHomeMeshBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonMeshInstall, @NonNull ImageView imageView30,
            @NonNull TextView textMeshHome1) {
        this.rootView = rootView;
        this.buttonMeshInstall = buttonMeshInstall;
        this.imageView30 = imageView30;
        this.textMeshHome1 = textMeshHome1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMeshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMeshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied separately so the inflater returns this layout's root. When it
        // is true, a non-null parent must be supplied, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_home_mesh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMeshBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            // Checked first, so it is the id reported whenever button_mesh_install is missing,
            // regardless of the other two.
            id = R.id.button_mesh_install;
            Button buttonMeshInstall = ViewBindings.findChildViewById(rootView, id);
            if (buttonMeshInstall == null) {
                break missingId;
            }

            id = R.id.imageView30;
            ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
            if (imageView30 == null) {
                break missingId;
            }

            id = R.id.text_mesh_home1;
            TextView textMeshHome1 = ViewBindings.findChildViewById(rootView, id);
            if (textMeshHome1 == null) {
                break missingId;
            }

            // Succeeds only for a ConstraintLayout root; a root of another class fails this cast.
            return new FragmentHomeMeshBinding((ConstraintLayout) rootView, buttonMeshInstall,
                    imageView30, textMeshHome1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
