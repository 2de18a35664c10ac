/*
 * Binds the fragment_kids_protection_dialog layout and exposes no and yes buttons and three text
 * views as final fields, set once in the private constructor. Whether reached through inflate or
 * called directly, bind checks each of the five children under the given root in field order. It
 * constructs the binding only if every child is present. Otherwise the first absent id is turned
 * into its resource name and thrown in a NullPointerException.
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

import il.co.sellaria.be.R;

public final class FragmentKidsProtectionDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKidsProtectionCheckNo;

  @NonNull
  public final Button buttonKidsProtectionCheckYes;

  @NonNull
  public final TextView labelCategorySubalert;

  @NonNull
  public final TextView labelProtectionAlert;

  @NonNull
  public final TextView textView88;

  /**
   * Private, so bind is the only producer, and it has already checked all five references.
   */
  private FragmentKidsProtectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKidsProtectionCheckNo,
      @NonNull Button buttonKidsProtectionCheckYes, @NonNull TextView labelCategorySubalert,
      @NonNull TextView labelProtectionAlert, @NonNull TextView textView88) {
    this.rootView = rootView;
    this.buttonKidsProtectionCheckNo = buttonKidsProtectionCheckNo;
    this.buttonKidsProtectionCheckYes = buttonKidsProtectionCheckYes;
    this.labelCategorySubalert = labelCategorySubalert;
    this.labelProtectionAlert = labelProtectionAlert;
    this.textView88 = textView88;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsProtectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsProtectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kids_protection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsProtectionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // A missing textView88 is reported only when the four earlier lookups have all succeeded.
    missingId: {
      id = R.id.button_kids_protection_check_no;
      Button buttonKidsProtectionCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsProtectionCheckNo == null) {
        break missingId;
      }

      id = R.id.button_kids_protection_check_yes;
      Button buttonKidsProtectionCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsProtectionCheckYes == null) {
        break missingId;
      }

      id = R.id.label_category_subalert;
      TextView labelCategorySubalert = ViewBindings.findChildViewById(rootView, id);
      if (labelCategorySubalert == null) {
        break missingId;
      }

      id = R.id.label_protection_alert;
      TextView labelProtectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (labelProtectionAlert == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentKidsProtectionDialogBinding((ConstraintLayout) rootView,
          buttonKidsProtectionCheckNo, buttonKidsProtectionCheckYes, labelCategorySubalert,
          labelProtectionAlert, textView88);
    }
    // getResourceName gives the id's full resource name, so the message shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
