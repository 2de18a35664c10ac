/*
 * Binds the kids main categories help layout to its two text views under a ConstraintLayout root.
 * Callers either inflate through the static methods or pass an existing tree to bind. bind checks
 * text_cat_1 before text_cat_2 and constructs the binding only when both exist.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutHelpKidsMainCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCat1;

  @NonNull
  public final TextView textCat2;

  private LayoutHelpKidsMainCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCat1, @NonNull TextView textCat2) {
    this.rootView = rootView;
    this.textCat1 = textCat1;
    this.textCat2 = textCat2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_help_kids_main_categories, parent, false);
    // addView is called directly on parent, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsMainCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Snake-case layout ids map to camel-case fields, so text_cat_1 becomes textCat1. The
      // failure message uses the resource form, not the field name.
      id = R.id.text_cat_1;
      TextView textCat1 = ViewBindings.findChildViewById(rootView, id);
      if (textCat1 == null) {
        break missingId;
      }

      id = R.id.text_cat_2;
      TextView textCat2 = ViewBindings.findChildViewById(rootView, id);
      if (textCat2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the tree's root is not a ConstraintLayout.
      return new LayoutHelpKidsMainCategoriesBinding((ConstraintLayout) rootView, textCat1,
          textCat2);
    }
    // id is text_cat_1 or text_cat_2, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
