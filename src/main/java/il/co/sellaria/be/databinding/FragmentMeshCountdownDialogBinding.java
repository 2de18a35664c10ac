/*
 * Holds direct references to the countdown dialog layout's animation image and countdown text, on
 * a ConstraintLayout root, so callers avoid repeated view lookups. Both inflate overloads end in
 * bind, which resolves each child by ID and either returns the holder or throws.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentMeshCountdownDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInstallAnimation;

  @NonNull
  public final TextView textCountdoun;

  private FragmentMeshCountdownDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInstallAnimation, @NonNull TextView textCountdoun) {
    this.rootView = rootView;
    this.imageInstallAnimation = imageInstallAnimation;
    this.textCountdoun = textCountdoun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeshCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeshCountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachment is done by hand below; with
    // attachToParent true, parent must not be null or addView throws.
    View view = inflater.inflate(R.layout.fragment_mesh_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMeshCountdownDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found,
    // in the order the views are listed.
    missingId: {
      id = R.id.image_install_animation;
      ImageView imageInstallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageInstallAnimation == null) {
        break missingId;
      }

      id = R.id.text_countdoun;
      TextView textCountdoun = ViewBindings.findChildViewById(rootView, id);
      if (textCountdoun == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMeshCountdownDialogBinding((ConstraintLayout) rootView,
          imageInstallAnimation, textCountdoun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
