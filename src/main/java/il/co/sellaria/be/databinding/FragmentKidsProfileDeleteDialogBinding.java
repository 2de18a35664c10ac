/*
 * Binds the fragment_kids_profile_delete_dialog layout and holds references to its no and yes
 * buttons and a label. The inflate overloads create the tree and pass it to bind. bind requires
 * all three children and builds the binding only then. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing child.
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

public final class FragmentKidsProfileDeleteDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it, and returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKidsProfileDeleteNo;

  @NonNull
  public final Button buttonKidsProfileDeleteYes;

  @NonNull
  public final TextView labelCategoryDelete;

  /**
   * Reachable only through bind, so none of these arguments can be null.
   */
  private FragmentKidsProfileDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKidsProfileDeleteNo, @NonNull Button buttonKidsProfileDeleteYes,
      @NonNull TextView labelCategoryDelete) {
    this.rootView = rootView;
    this.buttonKidsProfileDeleteNo = buttonKidsProfileDeleteNo;
    this.buttonKidsProfileDeleteYes = buttonKidsProfileDeleteYes;
    this.labelCategoryDelete = labelCategoryDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsProfileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsProfileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; adding to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kids_profile_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsProfileDeleteDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // The order is no button, yes button, label; if the yes button and the label are both absent,
    // the message names the yes button.
    missingId: {
      id = R.id.button_kids_profile_delete_no;
      Button buttonKidsProfileDeleteNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsProfileDeleteNo == null) {
        break missingId;
      }

      id = R.id.button_kids_profile_delete_yes;
      Button buttonKidsProfileDeleteYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsProfileDeleteYes == null) {
        break missingId;
      }

      id = R.id.label_category_delete;
      TextView labelCategoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (labelCategoryDelete == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentKidsProfileDeleteDialogBinding((ConstraintLayout) rootView,
          buttonKidsProfileDeleteNo, buttonKidsProfileDeleteYes, labelCategoryDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
