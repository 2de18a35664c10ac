/*
 * Wraps the views of the schedule-editing layout in one object whose public final fields give
 * typed access to them. Both inflate overloads build the tree from R.layout.activity_edit_schedule
 * and pass its root to bind. bind looks up every required child by id, in a fixed order. It either
 * hands all sixteen children to the private constructor or throws, naming the first id it could
 * not find. An instance holds only references into the one tree it was bound to.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityEditScheduleBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editOffTime;

  @NonNull
  public final EditText editOnTime;

  /**
   * fri, mon, sat, sun, thu, tue and wed are seven separate CheckBoxes, each looked up on its own.
   * This class keeps no combined value for them, so callers read each box's state directly.
   */
  @NonNull
  public final CheckBox fri;

  @NonNull
  public final ConstraintLayout layoutButtonAdd;

  @NonNull
  public final ConstraintLayout layoutButtonEdit;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CheckBox mon;

  @NonNull
  public final CheckBox sat;

  @NonNull
  public final CheckBox sun;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CheckBox thu;

  @NonNull
  public final CheckBox tue;

  @NonNull
  public final CheckBox wed;

  @NonNull
  public final ConstraintLayout weekdays;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before any field is set.
   */
  private ActivityEditScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editOffTime, @NonNull EditText editOnTime, @NonNull CheckBox fri,
      @NonNull ConstraintLayout layoutButtonAdd, @NonNull ConstraintLayout layoutButtonEdit,
      @NonNull LinearLayout linearLayout3, @NonNull CheckBox mon, @NonNull CheckBox sat,
      @NonNull CheckBox sun, @NonNull TextView textView12, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull CheckBox thu, @NonNull CheckBox tue,
      @NonNull CheckBox wed, @NonNull ConstraintLayout weekdays) {
    this.rootView = rootView;
    this.editOffTime = editOffTime;
    this.editOnTime = editOnTime;
    this.fri = fri;
    this.layoutButtonAdd = layoutButtonAdd;
    this.layoutButtonEdit = layoutButtonEdit;
    this.linearLayout3 = linearLayout3;
    this.mon = mon;
    this.sat = sat;
    this.sun = sun;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
    this.weekdays = weekdays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind always receives the right view. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_edit_schedule, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view as well as one from inflate. The lookups stop at the first
   * miss, so each call reports only one missing id.
   */
  @NonNull
  public static ActivityEditScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if edit_off_time is found but edit_on_time is not, id already holds
      // R.id.edit_on_time at the break, so the message names that view.
      id = R.id.edit_off_time;
      EditText editOffTime = ViewBindings.findChildViewById(rootView, id);
      if (editOffTime == null) {
        break missingId;
      }

      id = R.id.edit_on_time;
      EditText editOnTime = ViewBindings.findChildViewById(rootView, id);
      if (editOnTime == null) {
        break missingId;
      }

      id = R.id.fri;
      CheckBox fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.layout_button_add;
      ConstraintLayout layoutButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAdd == null) {
        break missingId;
      }

      id = R.id.layout_button_edit;
      ConstraintLayout layoutButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mon;
      CheckBox mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.sat;
      CheckBox sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      CheckBox sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thu;
      CheckBox thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      CheckBox tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      CheckBox wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.weekdays;
      ConstraintLayout weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast still assumes the root is a
      // ConstraintLayout.
      return new ActivityEditScheduleBinding((ConstraintLayout) rootView, editOffTime, editOnTime,
          fri, layoutButtonAdd, layoutButtonEdit, linearLayout3, mon, sat, sun, textView12,
          textView7, textView9, thu, tue, wed, weekdays);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // <package>:id/edit_on_time, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
