/*
 * Binds the activity_kids_time_edit layout to 24 public view fields plus the private root,
 * including seven check boxes and an EditText alongside an app-specific
 * CustomErrorTextInputLayout. inflate builds the tree and passes its root to bind. bind runs 24
 * lookups in a fixed order, stops at the first id that is absent and throws, and calls the private
 * constructor only when all of them succeed. The fields are final and public, so callers can read
 * and change the views directly but cannot replace them with others.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityKidsTimeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFromTime;

  @NonNull
  public final ImageButton buttonTimeDelete;

  @NonNull
  public final Button buttonTimeSave;

  @NonNull
  public final Button buttonToTime;

  @NonNull
  public final CheckBox check0;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final CheckBox check4;

  @NonNull
  public final CheckBox check5;

  @NonNull
  public final CheckBox check6;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final EditText editKidsTimeName;

  @NonNull
  public final View hrViewTime;

  @NonNull
  public final View hrViewTime2;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final CustomErrorTextInputLayout layoutKidsTimeName;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView textDaysTitle;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textLabelTime;

  @NonNull
  public final TextView textLabelTitle;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textTimeTitle;

  /**
   * Takes 25 views in the same order that bind passes them. Several neighbouring parameters share
   * a type (seven CheckBoxes, six TextViews), so reordering either side still compiles but wires
   * fields to the wrong views.
   */
  private ActivityKidsTimeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFromTime, @NonNull ImageButton buttonTimeDelete,
      @NonNull Button buttonTimeSave, @NonNull Button buttonToTime, @NonNull CheckBox check0,
      @NonNull CheckBox check1, @NonNull CheckBox check2, @NonNull CheckBox check3,
      @NonNull CheckBox check4, @NonNull CheckBox check5, @NonNull CheckBox check6,
      @NonNull ConstraintLayout constraintLayout6, @NonNull EditText editKidsTimeName,
      @NonNull View hrViewTime, @NonNull View hrViewTime2, @NonNull LinearLayout layoutButton,
      @NonNull CustomErrorTextInputLayout layoutKidsTimeName, @NonNull LinearLayout layoutName,
      @NonNull TextView textDaysTitle, @NonNull TextView textEndTime,
      @NonNull TextView textLabelTime, @NonNull TextView textLabelTitle,
      @NonNull TextView textStartTime, @NonNull TextView textTimeTitle) {
    this.rootView = rootView;
    this.buttonFromTime = buttonFromTime;
    this.buttonTimeDelete = buttonTimeDelete;
    this.buttonTimeSave = buttonTimeSave;
    this.buttonToTime = buttonToTime;
    this.check0 = check0;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.constraintLayout6 = constraintLayout6;
    this.editKidsTimeName = editKidsTimeName;
    this.hrViewTime = hrViewTime;
    this.hrViewTime2 = hrViewTime2;
    this.layoutButton = layoutButton;
    this.layoutKidsTimeName = layoutKidsTimeName;
    this.layoutName = layoutName;
    this.textDaysTitle = textDaysTitle;
    this.textEndTime = textEndTime;
    this.textLabelTime = textLabelTime;
    this.textLabelTitle = textLabelTitle;
    this.textStartTime = textStartTime;
    this.textTimeTitle = textTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; this is the view to pass to setContentView
    // or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityKidsTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it; the caller attaches getRoot() itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here; attachToRoot stays
    // false so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_kids_time_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsTimeEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The 24 lookups follow field order, and id is reassigned before each one so that whichever
    // break fires leaves behind the id that failed. Example: with check_3 and text_end_time both
    // absent, the break at check_3 fires first and the message names check_3, while text_end_time
    // is never searched.
    missingId: {
      id = R.id.button_from_time;
      // findChildViewById casts to the declared local type without checking it first, so a view of
      // the wrong class under this id throws ClassCastException here rather than reaching the null
      // check.
      Button buttonFromTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonFromTime == null) {
        break missingId;
      }

      id = R.id.button_time_delete;
      ImageButton buttonTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeDelete == null) {
        break missingId;
      }

      id = R.id.button_time_save;
      Button buttonTimeSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeSave == null) {
        break missingId;
      }

      id = R.id.button_to_time;
      Button buttonToTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonToTime == null) {
        break missingId;
      }

      id = R.id.check_0;
      CheckBox check0 = ViewBindings.findChildViewById(rootView, id);
      if (check0 == null) {
        break missingId;
      }

      id = R.id.check_1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check_4;
      CheckBox check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check_5;
      CheckBox check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check_6;
      CheckBox check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.edit_kids_time_name;
      EditText editKidsTimeName = ViewBindings.findChildViewById(rootView, id);
      if (editKidsTimeName == null) {
        break missingId;
      }

      id = R.id.hr_view_time;
      View hrViewTime = ViewBindings.findChildViewById(rootView, id);
      if (hrViewTime == null) {
        break missingId;
      }

      id = R.id.hr_view_time2;
      View hrViewTime2 = ViewBindings.findChildViewById(rootView, id);
      if (hrViewTime2 == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_kids_time_name;
      CustomErrorTextInputLayout layoutKidsTimeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsTimeName == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.text_days_title;
      TextView textDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDaysTitle == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_label_time;
      TextView textLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTime == null) {
        break missingId;
      }

      id = R.id.text_label_title;
      TextView textLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTitle == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the cast of rootView requires the layout's root
      // to be a ConstraintLayout.
      return new ActivityKidsTimeEditBinding((ConstraintLayout) rootView, buttonFromTime,
          buttonTimeDelete, buttonTimeSave, buttonToTime, check0, check1, check2, check3, check4,
          check5, check6, constraintLayout6, editKidsTimeName, hrViewTime, hrViewTime2, layoutButton,
          layoutKidsTimeName, layoutName, textDaysTitle, textEndTime, textLabelTime, textLabelTitle,
          textStartTime, textTimeTitle);
    }
    // Only reached through a break. For the check_3 case above, getResourceName yields a name of
    // the form <package>:id/check_3, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
