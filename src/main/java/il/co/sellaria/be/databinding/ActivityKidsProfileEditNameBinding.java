/*
 * Binds the activity_kids_profile_edit_name layout to nine typed child views, including an
 * EditText and a project-specific CustomErrorTextInputLayout, plus the ConstraintLayout root. The
 * inflate overloads load the layout and hand its root to bind. bind looks each child up by id and
 * calls the private constructor only when all of them are found. The first absent id is reported
 * as a NullPointerException carrying its resource name.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityKidsProfileEditNameBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangeAvatar;

  @NonNull
  public final Button buttonDeleteProfile;

  @NonNull
  public final Button buttonNameCancel;

  @NonNull
  public final Button buttonNameSave;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText editKidsProfileName;

  @NonNull
  public final ImageView imageKidsAvatar;

  /**
   * Declared as the project class CustomErrorTextInputLayout. The view with id
   * layout_kids_profile_edit_name must be that class or a subclass, otherwise the unchecked cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutKidsProfileEditName;

  @NonNull
  public final TextView textView49;

  /**
   * Private, so bind is the only caller, and it passes only non-null views in field order.
   */
  private ActivityKidsProfileEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangeAvatar, @NonNull Button buttonDeleteProfile,
      @NonNull Button buttonNameCancel, @NonNull Button buttonNameSave,
      @NonNull ConstraintLayout constraintLayout5, @NonNull EditText editKidsProfileName,
      @NonNull ImageView imageKidsAvatar,
      @NonNull CustomErrorTextInputLayout layoutKidsProfileEditName,
      @NonNull TextView textView49) {
    this.rootView = rootView;
    this.buttonChangeAvatar = buttonChangeAvatar;
    this.buttonDeleteProfile = buttonDeleteProfile;
    this.buttonNameCancel = buttonNameCancel;
    this.buttonNameSave = buttonNameSave;
    this.constraintLayout5 = constraintLayout5;
    this.editKidsProfileName = editKidsProfileName;
    this.imageKidsAvatar = imageKidsAvatar;
    this.layoutKidsProfileEditName = layoutKidsProfileEditName;
    this.textView49 = textView49;
  }

  /**
   * Returns the same ConstraintLayout root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsProfileEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then has no layout params derived
    // from a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsProfileEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_kids_profile_edit_name, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsProfileEditNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first one
      // reached, such as button_change_avatar before button_name_save, is reported.
      id = R.id.button_change_avatar;
      Button buttonChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAvatar == null) {
        break missingId;
      }

      id = R.id.button_delete_profile;
      Button buttonDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProfile == null) {
        break missingId;
      }

      id = R.id.button_name_cancel;
      Button buttonNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonNameCancel == null) {
        break missingId;
      }

      id = R.id.button_name_save;
      Button buttonNameSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonNameSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.edit_kids_profile_name;
      EditText editKidsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (editKidsProfileName == null) {
        break missingId;
      }

      id = R.id.image_kids_avatar;
      ImageView imageKidsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsAvatar == null) {
        break missingId;
      }

      id = R.id.layout_kids_profile_edit_name;
      // The generic lookup infers CustomErrorTextInputLayout from the variable type. A layout view
      // of another class fails here with ClassCastException, not with the missing-view message.
      CustomErrorTextInputLayout layoutKidsProfileEditName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsProfileEditName == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if
      // bind was handed a non-ConstraintLayout view.
      return new ActivityKidsProfileEditNameBinding((ConstraintLayout) rootView, buttonChangeAvatar,
          buttonDeleteProfile, buttonNameCancel, buttonNameSave, constraintLayout5,
          editKidsProfileName, imageKidsAvatar, layoutKidsProfileEditName, textView49);
    }
    // id holds the id whose lookup just failed. A missing edit_kids_profile_name, for example,
    // produces a message ending in id/edit_kids_profile_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
