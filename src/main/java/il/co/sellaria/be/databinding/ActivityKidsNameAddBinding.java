/*
 * Collects the nine child views of the activity_kids_name_add layout behind a ConstraintLayout
 * root. These include an EditText, a CustomErrorTextInputLayout, an avatar GridView and a
 * FragmentContainerView. inflate builds the tree and calls bind, which finds each view by id in a
 * fixed order. If one is absent, bind throws, naming it, before any binding exists. Only the
 * private constructor sets the final fields.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityKidsNameAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKidsEditOneNext;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editKidsProfileName;

  @NonNull
  public final GridView gridKidsAvatars;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Typed as the app's own CustomErrorTextInputLayout, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutKidsProfileName;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final FragmentContainerView topfragment;

  /**
   * Reached only from bind, so none of the ten stored references can be null.
   */
  private ActivityKidsNameAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKidsEditOneNext, @NonNull View divider2,
      @NonNull EditText editKidsProfileName, @NonNull GridView gridKidsAvatars,
      @NonNull LinearLayout layoutButton,
      @NonNull CustomErrorTextInputLayout layoutKidsProfileName, @NonNull TextView textView49,
      @NonNull TextView textView62, @NonNull FragmentContainerView topfragment) {
    this.rootView = rootView;
    this.buttonKidsEditOneNext = buttonKidsEditOneNext;
    this.divider2 = divider2;
    this.editKidsProfileName = editKidsProfileName;
    this.gridKidsAvatars = gridKidsAvatars;
    this.layoutButton = layoutButton;
    this.layoutKidsProfileName = layoutKidsProfileName;
    this.textView49 = textView49;
    this.textView62 = textView62;
    this.topfragment = topfragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsNameAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsNameAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so the returned view is the layout root itself;
    // attaching, if asked, follows via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kids_name_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsNameAddBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Nine lookups run in declaration order; the first null breaks to the throw with id naming
    // that view.
    missingId: {
      id = R.id.button_kids_edit_one_next;
      Button buttonKidsEditOneNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsEditOneNext == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_kids_profile_name;
      EditText editKidsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (editKidsProfileName == null) {
        break missingId;
      }

      id = R.id.grid_kids_avatars;
      GridView gridKidsAvatars = ViewBindings.findChildViewById(rootView, id);
      if (gridKidsAvatars == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_kids_profile_name;
      // findChildViewById is generic, so this assignment casts to the custom layout class; a view
      // of another type here throws ClassCastException instead of the missing-view error.
      CustomErrorTextInputLayout layoutKidsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsProfileName == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.topfragment;
      // Last lookup: if only topfragment is absent, eight views are found and discarded, and the
      // exception names topfragment.
      FragmentContainerView topfragment = ViewBindings.findChildViewById(rootView, id);
      if (topfragment == null) {
        break missingId;
      }

      // The root cast is unchecked, so bind requires a ConstraintLayout root as well as all nine
      // children.
      return new ActivityKidsNameAddBinding((ConstraintLayout) rootView, buttonKidsEditOneNext,
          divider2, editKidsProfileName, gridKidsAvatars, layoutButton, layoutKidsProfileName,
          textView49, textView62, topfragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
