/*
 * Binds the activity_mesh_error_fiber layout to typed fields: a try-again button, an animated
 * error image and two text views under a ConstraintLayout root. It uses the same four ids and
 * types as ActivityMeshErrorBinding but inflates a different layout, so that layout must declare
 * all four ids on its own. The inflate overloads feed the new root to bind. bind constructs an
 * instance only after every child is found.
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

public final class ActivityMeshErrorFiberBinding implements ViewBinding {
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

  private ActivityMeshErrorFiberBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMeshErrorFiberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshErrorFiberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView when
    // requested. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mesh_error_fiber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshErrorFiberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it identifies the missing view.
    // Lookups run in field order, and with several views absent only the first is reported.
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

      return new ActivityMeshErrorFiberBinding((ConstraintLayout) rootView, buttonTryAgain,
          imageErrorMeshAnimate, textView63, textView64);
    }
    // The resource name gives a readable id in the exception text. The exception is thrown in
    // place of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
