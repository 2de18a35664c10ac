/*
 * Binds the views of the fragment_dialog_kids_error layout: a Lottie animation view, one button
 * and two text views under a ConstraintLayout root. inflate builds the root and passes it to bind.
 * bind finds the four children by id and either constructs the binding or throws a
 * NullPointerException that names the first missing id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import il.co.sellaria.be.R;

public final class FragmentDialogKidsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The animation view is looked up like any other view. A view of a different class under
   * animation_view_error makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationViewError;

  @NonNull
  public final Button buttonKidsErrorTryAgain;

  @NonNull
  public final TextView textKidsErrorTitle;

  /**
   * It has its own id, text_kids_error_title1, and bind requires it separately from
   * textKidsErrorTitle.
   */
  @NonNull
  public final TextView textKidsErrorTitle1;

  /**
   * The constructor is private, so the only way in is bind, after every argument has been checked
   * for null.
   */
  private FragmentDialogKidsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewError,
      @NonNull Button buttonKidsErrorTryAgain, @NonNull TextView textKidsErrorTitle,
      @NonNull TextView textKidsErrorTitle1) {
    this.rootView = rootView;
    this.animationViewError = animationViewError;
    this.buttonKidsErrorTryAgain = buttonKidsErrorTryAgain;
    this.textKidsErrorTitle = textKidsErrorTitle;
    this.textKidsErrorTitle1 = textKidsErrorTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogKidsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's container layout params are not built, and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogKidsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives this layout's root; addView then does the attaching,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_kids_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogKidsErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are four lookups in field order, and a miss breaks out with id set to the failed one.
    // For example, if button_kids_error_try_again is missing, only animation_view_error has been
    // found when the block exits.
    missingId: {
      id = R.id.animation_view_error;
      LottieAnimationView animationViewError = ViewBindings.findChildViewById(rootView, id);
      if (animationViewError == null) {
        break missingId;
      }

      id = R.id.button_kids_error_try_again;
      Button buttonKidsErrorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsErrorTryAgain == null) {
        break missingId;
      }

      id = R.id.text_kids_error_title;
      TextView textKidsErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textKidsErrorTitle == null) {
        break missingId;
      }

      id = R.id.text_kids_error_title1;
      TextView textKidsErrorTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textKidsErrorTitle1 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDialogKidsErrorBinding((ConstraintLayout) rootView, animationViewError,
          buttonKidsErrorTryAgain, textKidsErrorTitle, textKidsErrorTitle1);
    }
    // The numeric id becomes a readable package:type/entry name, such as one ending in
    // id/button_kids_error_try_again for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
