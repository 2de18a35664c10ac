/*
 * Binds the layout_kids_profile_checkbox layout and exposes its single CheckBox as a final field.
 * The inflate overloads build the layout and call bind, and bind can also take a root inflated
 * elsewhere. bind finds the CheckBox by ID and returns the holder, or throws a
 * NullPointerException naming the ID when it is absent.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsProfileCheckboxBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the received view to ConstraintLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkProfile;

  private LayoutKidsProfileCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkProfile) {
    this.rootView = rootView;
    this.checkProfile = checkProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsProfileCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsProfileCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; attaching is
    // done manually below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kids_profile_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsProfileCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is assigned to a CheckBox, so a view with this ID of a different class fails
      // with a ClassCastException instead of a null.
      id = R.id.check_profile;
      CheckBox checkProfile = ViewBindings.findChildViewById(rootView, id);
      if (checkProfile == null) {
        break missingId;
      }

      return new LayoutKidsProfileCheckboxBinding((ConstraintLayout) rootView, checkProfile);
    }
    // Reached only after the break, so id is R.id.check_profile and the message carries its
    // resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
