/*
 * Wraps one inflated kids-profile row so callers reach its root ConstraintLayout and five child
 * views as fields rather than by repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by id and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it returns a binding whose final
 * fields never change afterwards.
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

public final class LayoutKidsProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKidsAvatar;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout layoutWifiMainProfile;

  @NonNull
  public final TextView textKidsDevicesNumber;

  @NonNull
  public final TextView textKidsProfileName;

  @NonNull
  public final TextView textProfileStatus;

  private LayoutKidsProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKidsAvatar, @NonNull ImageView imageView15,
      @NonNull ConstraintLayout layoutWifiMainProfile, @NonNull TextView textKidsDevicesNumber,
      @NonNull TextView textKidsProfileName, @NonNull TextView textProfileStatus) {
    this.rootView = rootView;
    this.imageKidsAvatar = imageKidsAvatar;
    this.imageView15 = imageView15;
    this.layoutWifiMainProfile = layoutWifiMainProfile;
    this.textKidsDevicesNumber = textKidsDevicesNumber;
    this.textKidsProfileName = textKidsProfileName;
    this.textProfileStatus = textProfileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the new root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent instead of
    // the new root, and bind would then search the wrong view. The parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_kids_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsProfileItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // If image_kids_avatar exists but imageView15 does not, the error names imageView15 and the
      // later views are never searched.
      id = R.id.image_kids_avatar;
      ImageView imageKidsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsAvatar == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // The root stands in for a child here, and the same cast is repeated for rootView below. A
      // root that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout layoutWifiMainProfile = (ConstraintLayout) rootView;

      id = R.id.text_kids_devices_number;
      TextView textKidsDevicesNumber = ViewBindings.findChildViewById(rootView, id);
      if (textKidsDevicesNumber == null) {
        break missingId;
      }

      id = R.id.text_kids_profile_name;
      TextView textKidsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textKidsProfileName == null) {
        break missingId;
      }

      id = R.id.text_profile_status;
      TextView textProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProfileStatus == null) {
        break missingId;
      }

      return new LayoutKidsProfileItemBinding((ConstraintLayout) rootView, imageKidsAvatar,
          imageView15, layoutWifiMainProfile, textKidsDevicesNumber, textKidsProfileName,
          textProfileStatus);
    }
    // Turns the failing numeric id into its resource name, of the form package:id/entry, so the
    // message reads like "Missing required view with ID: ...:id/text_profile_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
