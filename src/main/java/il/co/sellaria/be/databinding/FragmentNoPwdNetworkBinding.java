/*
 * Binds the no-password network layout, exposing its set-password button and its image on top of a
 * ConstraintLayout root. bind is the single point where child views are resolved, and both inflate
 * overloads pass their freshly inflated tree through it.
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

public final class FragmentNoPwdNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSetPassword;

  @NonNull
  public final ImageView imageView4;

  private FragmentNoPwdNetworkBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNoPwdNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPwdNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_no_pwd_network, parent, false);
    // Attachment happens here rather than in the inflater; a null parent with attachToParent true
    // throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentNoPwdNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the image, so the error reports button_set_password whenever
      // the button is missing, whatever the state of the image.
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

      return new FragmentNoPwdNetworkBinding((ConstraintLayout) rootView, buttonSetPassword,
          imageView4);
    }
    // Thrown as NullPointerException with the resource name appended, so a layout lacking
    // imageView4 reports that entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
