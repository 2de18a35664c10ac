/*
 * Binds the fragment_low_pwd_network layout and exposes a set-password button and an image. bind
 * needs both children under the root, checks the button first, and throws naming whichever one it
 * cannot find. inflate creates the tree from the resource and then binds it.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentLowPwdNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSetPassword;

  @NonNull
  public final ImageView imageView4;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentLowPwdNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSetPassword, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.buttonSetPassword = buttonSetPassword;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowPwdNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowPwdNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true the next step adds it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_low_pwd_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowPwdNetworkBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // If both children are missing, the exception names button_set_password, since it is checked
    // first.
    missingId: {
      id = R.id.button_set_password;
      Button buttonSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetPassword == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentLowPwdNetworkBinding((ConstraintLayout) rootView, buttonSetPassword,
          imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
