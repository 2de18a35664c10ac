/*
 * Binds the fragment_kids_category_dialog layout and exposes its no and yes buttons and three text
 * views as final fields. inflate creates the view tree and delegates to bind. bind looks up the
 * five children in a fixed order and builds the binding only when all are present. Otherwise it
 * throws with the resource name of the first child it could not find. getRoot returns the
 * ConstraintLayout root that bind received.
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

public final class FragmentKidsCategoryDialogBinding implements ViewBinding {
  /**
   * Root of the layout; it has no public field and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKidsCategoryCheckNo;

  @NonNull
  public final Button buttonKidsCategoryCheckYes;

  @NonNull
  public final TextView labelCategoryAlert;

  @NonNull
  public final TextView labelCategorySubalert;

  @NonNull
  public final TextView textView70;

  /**
   * Called only from bind, which guarantees that each argument is non-null.
   */
  private FragmentKidsCategoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKidsCategoryCheckNo, @NonNull Button buttonKidsCategoryCheckYes,
      @NonNull TextView labelCategoryAlert, @NonNull TextView labelCategorySubalert,
      @NonNull TextView textView70) {
    this.rootView = rootView;
    this.buttonKidsCategoryCheckNo = buttonKidsCategoryCheckNo;
    this.buttonKidsCategoryCheckYes = buttonKidsCategoryCheckYes;
    this.labelCategoryAlert = labelCategoryAlert;
    this.labelCategorySubalert = labelCategorySubalert;
    this.textView70 = textView70;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kids_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsCategoryDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Any break leaves the block with id still set to the child that failed; for example, a
    // missing label_category_subalert skips the textView70 lookup and is the one reported.
    missingId: {
      id = R.id.button_kids_category_check_no;
      Button buttonKidsCategoryCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsCategoryCheckNo == null) {
        break missingId;
      }

      id = R.id.button_kids_category_check_yes;
      Button buttonKidsCategoryCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsCategoryCheckYes == null) {
        break missingId;
      }

      id = R.id.label_category_alert;
      TextView labelCategoryAlert = ViewBindings.findChildViewById(rootView, id);
      if (labelCategoryAlert == null) {
        break missingId;
      }

      id = R.id.label_category_subalert;
      TextView labelCategorySubalert = ViewBindings.findChildViewById(rootView, id);
      if (labelCategorySubalert == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentKidsCategoryDialogBinding((ConstraintLayout) rootView,
          buttonKidsCategoryCheckNo, buttonKidsCategoryCheckYes, labelCategoryAlert,
          labelCategorySubalert, textView70);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
