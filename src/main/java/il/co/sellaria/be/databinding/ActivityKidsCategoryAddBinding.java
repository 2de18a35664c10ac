/*
 * Holds typed references to the views of the activity_kids_category_add layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the layout tree
 * and hand its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up the seventeen child views by id in a fixed order and throws at the first one that is
 * absent, naming that view's resource. Only when every lookup succeeds does it call the private
 * constructor, so a built instance never holds a null field.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

/**
 * Fields are final and set once, so each binding stays tied to the one view tree it was built
 * from; binding the same tree again gives a new object over the same views.
 */
public final class ActivityKidsCategoryAddBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the exact View passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton buttonDescriptionAdult;

  @NonNull
  public final RadioButton buttonDescriptionChild;

  @NonNull
  public final RadioButton buttonDescriptionTeenager;

  @NonNull
  public final Button buttonKidsCategoriesContinue;

  @NonNull
  public final View hrCats;

  @NonNull
  public final View hrParent;

  @NonNull
  public final ImageView imageDefautCategories;

  @NonNull
  public final ConstraintLayout layoutCategories;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RadioGroup radioGroupCategories;

  @NonNull
  public final TextView textCategoriesSubtitle;

  @NonNull
  public final TextView textCategoriesTitle;

  @NonNull
  public final TextView textDescriptionTitleName;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final RecyclerView viewProfilesChecks;

  /**
   * Private, so bind is the only way to build an instance, and every argument reaching here has
   * already passed its null check.
   */
  private ActivityKidsCategoryAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton buttonDescriptionAdult, @NonNull RadioButton buttonDescriptionChild,
      @NonNull RadioButton buttonDescriptionTeenager, @NonNull Button buttonKidsCategoriesContinue,
      @NonNull View hrCats, @NonNull View hrParent, @NonNull ImageView imageDefautCategories,
      @NonNull ConstraintLayout layoutCategories, @NonNull ConstraintLayout layoutParent,
      @NonNull LinearLayout linearLayout7, @NonNull RadioGroup radioGroupCategories,
      @NonNull TextView textCategoriesSubtitle, @NonNull TextView textCategoriesTitle,
      @NonNull TextView textDescriptionTitleName, @NonNull TextView textView71,
      @NonNull TextView textView77, @NonNull RecyclerView viewProfilesChecks) {
    this.rootView = rootView;
    this.buttonDescriptionAdult = buttonDescriptionAdult;
    this.buttonDescriptionChild = buttonDescriptionChild;
    this.buttonDescriptionTeenager = buttonDescriptionTeenager;
    this.buttonKidsCategoriesContinue = buttonKidsCategoriesContinue;
    this.hrCats = hrCats;
    this.hrParent = hrParent;
    this.imageDefautCategories = imageDefautCategories;
    this.layoutCategories = layoutCategories;
    this.layoutParent = layoutParent;
    this.linearLayout7 = linearLayout7;
    this.radioGroupCategories = radioGroupCategories;
    this.textCategoriesSubtitle = textCategoriesSubtitle;
    this.textCategoriesTitle = textCategoriesTitle;
    this.textDescriptionTitleName = textDescriptionTitleName;
    this.textView71 = textView71;
    this.textView77 = textView77;
    this.viewProfilesChecks = viewProfilesChecks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters that fit it, but attach
    // is false, so the layout root itself is returned and bound.
    View root = inflater.inflate(R.layout.activity_kids_category_add, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKidsCategoryAddBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A break out of this labelled block skips the return below and falls through to the throw,
    // with id still set to the failed lookup.
    missingId: {
      // Lookups run in this order and the first failure wins: if hr_cats were missing, the four
      // views before it would be found, the exception would name hr_cats, and the twelve later ids
      // would never be tried.
      id = R.id.button_description_adult;
      RadioButton buttonDescriptionAdult = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionAdult == null) {
        break missingId;
      }

      id = R.id.button_description_child;
      RadioButton buttonDescriptionChild = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionChild == null) {
        break missingId;
      }

      id = R.id.button_description_teenager;
      RadioButton buttonDescriptionTeenager = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionTeenager == null) {
        break missingId;
      }

      id = R.id.button_kids_categories_continue;
      Button buttonKidsCategoriesContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonKidsCategoriesContinue == null) {
        break missingId;
      }

      id = R.id.hr_cats;
      View hrCats = ViewBindings.findChildViewById(rootView, id);
      if (hrCats == null) {
        break missingId;
      }

      id = R.id.hr_parent;
      View hrParent = ViewBindings.findChildViewById(rootView, id);
      if (hrParent == null) {
        break missingId;
      }

      id = R.id.image_defaut_categories;
      ImageView imageDefautCategories = ViewBindings.findChildViewById(rootView, id);
      if (imageDefautCategories == null) {
        break missingId;
      }

      id = R.id.layout_categories;
      ConstraintLayout layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.radio_group_categories;
      RadioGroup radioGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCategories == null) {
        break missingId;
      }

      id = R.id.text_categories_subtitle;
      TextView textCategoriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoriesSubtitle == null) {
        break missingId;
      }

      id = R.id.text_categories_title;
      TextView textCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.text_description_title_name;
      TextView textDescriptionTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionTitleName == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.view_profiles_checks;
      RecyclerView viewProfilesChecks = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilesChecks == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new ActivityKidsCategoryAddBinding((ConstraintLayout) rootView,
          buttonDescriptionAdult, buttonDescriptionChild, buttonDescriptionTeenager,
          buttonKidsCategoriesContinue, hrCats, hrParent, imageDefautCategories, layoutCategories,
          layoutParent, linearLayout7, radioGroupCategories, textCategoriesSubtitle,
          textCategoriesTitle, textDescriptionTitleName, textView71, textView77,
          viewProfilesChecks);
    }
    // getResourceName gives the full package:type/entry form of the id, which is what the message
    // ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
