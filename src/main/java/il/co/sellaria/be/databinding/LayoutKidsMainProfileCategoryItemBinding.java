/*
 * Gives typed access to the layout_kids_main_profile_category_item layout: a RadioGroup, its two
 * RadioButtons and a TextView. Either inflate overload builds that layout and passes its root to
 * bind, which also accepts a root inflated elsewhere. bind looks up the four children by ID in a
 * fixed order and returns a holder only when all are present; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsMainProfileCategoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup groupRadioCategory;

  @NonNull
  public final RadioButton radioCategoryOff;

  @NonNull
  public final RadioButton radioCategoryOn;

  @NonNull
  public final TextView textCategoryName;

  private LayoutKidsMainProfileCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup groupRadioCategory, @NonNull RadioButton radioCategoryOff,
      @NonNull RadioButton radioCategoryOn, @NonNull TextView textCategoryName) {
    this.rootView = rootView;
    this.groupRadioCategory = groupRadioCategory;
    this.radioCategoryOff = radioCategoryOff;
    this.radioCategoryOn = radioCategoryOn;
    this.textCategoryName = textCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsMainProfileCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsMainProfileCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a parent, if given, only lends
    // LayoutParams. Attaching below calls addView on parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_kids_main_profile_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsMainProfileCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves id on the child that
    // was missing.
    missingId: {
      id = R.id.group_radio_category;
      RadioGroup groupRadioCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioCategory == null) {
        break missingId;
      }

      // Both RadioButtons are searched from the root rather than from groupRadioCategory, so they
      // are found wherever they sit under the root.
      id = R.id.radio_category_off;
      RadioButton radioCategoryOff = ViewBindings.findChildViewById(rootView, id);
      if (radioCategoryOff == null) {
        break missingId;
      }

      id = R.id.radio_category_on;
      RadioButton radioCategoryOn = ViewBindings.findChildViewById(rootView, id);
      if (radioCategoryOn == null) {
        break missingId;
      }

      id = R.id.text_category_name;
      TextView textCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryName == null) {
        break missingId;
      }

      return new LayoutKidsMainProfileCategoryItemBinding((ConstraintLayout) rootView,
          groupRadioCategory, radioCategoryOff, radioCategoryOn, textCategoryName);
    }
    // Example: if the group and radio_category_off are found but radio_category_on is not, id is
    // R.id.radio_category_on and its name is reported; text_category_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
