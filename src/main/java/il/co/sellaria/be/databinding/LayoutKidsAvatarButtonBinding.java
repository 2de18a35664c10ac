/*
 * Wraps the layout_kids_avatar_button layout and exposes its single RadioButton as a final field.
 * Callers inflate through one of the inflate overloads, which delegate to bind, or pass an
 * existing root to bind. bind finds the RadioButton by ID and returns the holder, or throws a
 * NullPointerException naming the ID when it is missing.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsAvatarButtonBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the received view to ConstraintLayout, so a root of any
   * other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton buttonKidAvatar;

  private LayoutKidsAvatarButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton buttonKidAvatar) {
    this.rootView = rootView;
    this.buttonKidAvatar = buttonKidAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsAvatarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsAvatarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent; attaching
    // happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kids_avatar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsAvatarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is assigned to a RadioButton, so a view with this ID of another class fails
      // with a ClassCastException instead of a null result.
      id = R.id.button_kid_avatar;
      RadioButton buttonKidAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidAvatar == null) {
        break missingId;
      }

      return new LayoutKidsAvatarButtonBinding((ConstraintLayout) rootView, buttonKidAvatar);
    }
    // Only reached through the break above, so id is R.id.button_kid_avatar and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
