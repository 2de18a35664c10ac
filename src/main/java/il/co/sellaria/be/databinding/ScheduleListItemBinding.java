/*
 * Gives typed access to one schedule row: three labels, a LinearLayout and a Switch, all below a
 * ConstraintLayout root. inflate builds the row from schedule_list_item and hands it to bind. bind
 * finds each view by id in a fixed order. It returns a binding whose fields are all non-null, or
 * throws for the first missing id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

/**
 * Instances come only from bind through the private constructor, so no field is ever null.
 */
public final class ScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTimes;

  @NonNull
  public final TextView labelTotalHours;

  @NonNull
  public final TextView labelWeekdays;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Switch switchScheludeItem;

  private ScheduleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTimes, @NonNull TextView labelTotalHours,
      @NonNull TextView labelWeekdays, @NonNull LinearLayout linearLayout2,
      @NonNull Switch switchScheludeItem) {
    this.rootView = rootView;
    this.labelTimes = labelTimes;
    this.labelTotalHours = labelTotalHours;
    this.labelWeekdays = labelWeekdays;
    this.linearLayout2 = linearLayout2;
    this.switchScheludeItem = switchScheludeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout parameters only; attachment happens afterwards with addView, so bind gets
   * the row root. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss; with label_weekdays and switch_schelude_item both absent,
      // the message names label_weekdays.
      id = R.id.label_times;
      TextView labelTimes = ViewBindings.findChildViewById(rootView, id);
      if (labelTimes == null) {
        break missingId;
      }

      id = R.id.label_total_hours;
      TextView labelTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalHours == null) {
        break missingId;
      }

      id = R.id.label_weekdays;
      TextView labelWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (labelWeekdays == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.switch_schelude_item;
      Switch switchScheludeItem = ViewBindings.findChildViewById(rootView, id);
      if (switchScheludeItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // five lookups have passed.
      return new ScheduleListItemBinding((ConstraintLayout) rootView, labelTimes, labelTotalHours,
          labelWeekdays, linearLayout2, switchScheludeItem);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
