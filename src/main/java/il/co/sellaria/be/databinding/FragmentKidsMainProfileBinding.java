/*
 * Binds the fragment_kids_main_profile layout: two images, two text views, and the root
 * ConstraintLayout, which is also exposed as layoutWifiMainProfile. bind looks up the four
 * children in order and throws naming the first one it cannot find. inflate creates the tree and
 * then calls bind.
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

public final class FragmentKidsMainProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView8;

  /**
   * Same object as the root view: bind assigns rootView itself here, so getRoot and this field
   * return one view.
   */
  @NonNull
  public final ConstraintLayout layoutWifiMainProfile;

  @NonNull
  public final TextView textKidsStatus;

  @NonNull
  public final TextView textView54;

  private FragmentKidsMainProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout layoutWifiMainProfile, @NonNull TextView textKidsStatus,
      @NonNull TextView textView54) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.imageView8 = imageView8;
    this.layoutWifiMainProfile = layoutWifiMainProfile;
    this.textKidsStatus = textKidsStatus;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kids_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsMainProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Lookups run in the order imageView15, imageView8, text_kids_status, textView54; the first
    // one that is null decides the id in the error.
    missingId: {
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // No lookup for this field, so it can never be the missing view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining two lookups
      // run.
      ConstraintLayout layoutWifiMainProfile = (ConstraintLayout) rootView;

      id = R.id.text_kids_status;
      TextView textKidsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textKidsStatus == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutWifiMainProfile.
      return new FragmentKidsMainProfileBinding((ConstraintLayout) rootView, imageView15, imageView8,
          layoutWifiMainProfile, textKidsStatus, textView54);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
