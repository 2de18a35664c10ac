/*
 * Gives typed access to the activity_mesh_error layout: a try-again button, an animated error
 * image and two text views inside a ConstraintLayout root. inflate builds the views and bind
 * checks that all four ids are present before it constructs the binding. Any missing id is
 * reported through a NullPointerException carrying its resource name.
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

public final class ActivityMeshErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  @NonNull
  public final ImageView imageErrorMeshAnimate;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  private ActivityMeshErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull ImageView imageErrorMeshAnimate,
      @NonNull TextView textView63, @NonNull TextView textView64) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.imageErrorMeshAnimate = imageErrorMeshAnimate;
    this.textView63 = textView63;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesh_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the constructor call and leaves id set to the view that was
    // not found. Views are checked in field order, so only the first gap is reported.
    missingId:
    {
      id = R.id.button_try_again;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.image_error_mesh_animate;
      ImageView imageErrorMeshAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorMeshAnimate == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned views. The cast still requires a
      // ConstraintLayout root and throws ClassCastException for any other root type.
      return new ActivityMeshErrorBinding((ConstraintLayout) rootView, buttonTryAgain,
          imageErrorMeshAnimate, textView63, textView64);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
