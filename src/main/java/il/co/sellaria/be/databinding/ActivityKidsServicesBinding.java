/*
 * Gives typed access to the views of the activity_kids_services layout, among them a save button,
 * a RecyclerView and a title, under a ConstraintLayout root. inflate creates the tree, and bind
 * finds every child by id and builds the instance. getRoot hands the root back so a caller can
 * install it.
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

public final class ActivityKidsServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonServicesSave;

  @NonNull
  public final LinearLayout layoutServicesSave;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerServicesList;

  @NonNull
  public final TextView textCategoriesEditTitle;

  private ActivityKidsServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonServicesSave, @NonNull LinearLayout layoutServicesSave,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerServicesList,
      @NonNull TextView textCategoriesEditTitle) {
    this.rootView = rootView;
    this.buttonServicesSave = buttonServicesSave;
    this.layoutServicesSave = layoutServicesSave;
    this.layoutTitle = layoutTitle;
    this.recyclerServicesList = recyclerServicesList;
    this.textCategoriesEditTitle = textCategoriesEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kids_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsServicesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_services_save;
      // findChildViewById checks the descendants of rootView, not rootView itself, so an id placed
      // only on the root counts as missing here.
      Button buttonServicesSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonServicesSave == null) {
        break missingId;
      }

      id = R.id.layout_services_save;
      LinearLayout layoutServicesSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicesSave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_services_list;
      RecyclerView recyclerServicesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServicesList == null) {
        break missingId;
      }

      id = R.id.text_categories_edit_title;
      TextView textCategoriesEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoriesEditTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout, even
      // after every child lookup succeeded.
      return new ActivityKidsServicesBinding((ConstraintLayout) rootView, buttonServicesSave,
          layoutServicesSave, layoutTitle, recyclerServicesList, textCategoriesEditTitle);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry form, for
    // example <package>:id/layout_title when layout_title was the first id not found, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
