/*
 * Binds the activity_kids_profile_edit_categories layout to five typed child-view fields and its
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind finds each
 * child by id and either constructs the binding or throws NullPointerException naming the first id
 * it could not find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsProfileEditCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCategoresSave;

  @NonNull
  public final LinearLayout layoutCategoryTitle;

  @NonNull
  public final LinearLayout layoutCatsSave;

  @NonNull
  public final RecyclerView recyclerCategoriesList;

  @NonNull
  public final TextView textCategoriesEditTitle;

  /**
   * Private, so every instance comes from bind with all five views already verified non-null.
   */
  private ActivityKidsProfileEditCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCategoresSave, @NonNull LinearLayout layoutCategoryTitle,
      @NonNull LinearLayout layoutCatsSave, @NonNull RecyclerView recyclerCategoriesList,
      @NonNull TextView textCategoriesEditTitle) {
    this.rootView = rootView;
    this.buttonCategoresSave = buttonCategoresSave;
    this.layoutCategoryTitle = layoutCategoryTitle;
    this.layoutCatsSave = layoutCatsSave;
    this.recyclerCategoriesList = recyclerCategoriesList;
    this.textCategoriesEditTitle = textCategoriesEditTitle;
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
  public static ActivityKidsProfileEditCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no parent-derived layout params until
    // it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsProfileEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView below
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_kids_profile_edit_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsProfileEditCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if it and later views are both absent, the exception names
      // button_categores_save.
      id = R.id.button_categores_save;
      Button buttonCategoresSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoresSave == null) {
        break missingId;
      }

      id = R.id.layout_category_title;
      LinearLayout layoutCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_cats_save;
      LinearLayout layoutCatsSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatsSave == null) {
        break missingId;
      }

      // The RecyclerView is found under the root like the other views. The lookup's unchecked cast
      // throws ClassCastException here if the view with this id is another widget class.
      id = R.id.recycler_categories_list;
      RecyclerView recyclerCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoriesList == null) {
        break missingId;
      }

      id = R.id.text_categories_edit_title;
      TextView textCategoriesEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoriesEditTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast fails with ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new ActivityKidsProfileEditCategoriesBinding((ConstraintLayout) rootView,
          buttonCategoresSave, layoutCategoryTitle, layoutCatsSave, recyclerCategoriesList,
          textCategoriesEditTitle);
    }
    // Turns the failing id into its full resource name. For example, a missing layout_cats_save
    // yields a message ending in id/layout_cats_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
