/*
 * Binds the fragment_kids_home layout and exposes a Lottie animation view and an add-profile
 * button. bind requires both children under the given root and throws naming the first one that is
 * absent; inflate creates the tree first.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import il.co.sellaria.be.R;

public final class FragmentKidsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view with this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationViewError;

  @NonNull
  public final Button buttonAddKidsProfile;

  private FragmentKidsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewError, @NonNull Button buttonAddKidsProfile) {
    this.rootView = rootView;
    this.animationViewError = animationViewError;
    this.buttonAddKidsProfile = buttonAddKidsProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kids_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // With only two children, a missing animation_view_error is reported even if
    // button_add_kids_profile is missing too.
    missingId: {
      id = R.id.animation_view_error;
      LottieAnimationView animationViewError = ViewBindings.findChildViewById(rootView, id);
      if (animationViewError == null) {
        break missingId;
      }

      id = R.id.button_add_kids_profile;
      Button buttonAddKidsProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddKidsProfile == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentKidsHomeBinding((ConstraintLayout) rootView, animationViewError,
          buttonAddKidsProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
