/*
 * Binds the activity_network_schedule layout to typed fields. inflate creates the view tree, and
 * bind fetches nine required views under its root, keeping them with the root in one immutable
 * object. The nine are two buttons, a nested ConstraintLayout, a FrameLayout, two LinearLayouts,
 * an image, a ListView and a Switch. The public fields are final and filled once by the private
 * constructor, which only bind calls. If any of the nine is absent, bind throws instead of
 * returning a partial binding.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityNetworkScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddSchedule;

  @NonNull
  public final Button buttonScheludeList;

  /**
   * A ConstraintLayout nested somewhere under the root, found by id. It is distinct from rootView,
   * which is the root itself and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final LinearLayout hr2;

  @NonNull
  public final LinearLayout hr3;

  @NonNull
  public final ImageView imageClockAnimate;

  @NonNull
  public final ListView listSchedules;

  /**
   * Typed as the framework Switch, so the view behind switch_wifi must be an android.widget.Switch
   * or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final Switch switchWifi;

  private ActivityNetworkScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddSchedule, @NonNull Button buttonScheludeList,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frameLayout6,
      @NonNull LinearLayout hr2, @NonNull LinearLayout hr3, @NonNull ImageView imageClockAnimate,
      @NonNull ListView listSchedules, @NonNull Switch switchWifi) {
    this.rootView = rootView;
    this.buttonAddSchedule = buttonAddSchedule;
    this.buttonScheludeList = buttonScheludeList;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout6 = frameLayout6;
    this.hr2 = hr2;
    this.hr3 = hr3;
    this.imageClockAnimate = imageClockAnimate;
    this.listSchedules = listSchedules;
    this.switchWifi = switchWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and the attach is done by addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups go in declaration order from button_add_schedule to switch_wifi. Each break
    // leaves id at the failing entry, so reordering the lookups changes which id is reported when
    // several are missing.
    missingId: {
      id = R.id.button_add_schedule;
      Button buttonAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSchedule == null) {
        break missingId;
      }

      id = R.id.button_schelude_list;
      Button buttonScheludeList = ViewBindings.findChildViewById(rootView, id);
      if (buttonScheludeList == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.hr2;
      LinearLayout hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.hr3;
      LinearLayout hr3 = ViewBindings.findChildViewById(rootView, id);
      if (hr3 == null) {
        break missingId;
      }

      id = R.id.image_clock_animate;
      ImageView imageClockAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imageClockAnimate == null) {
        break missingId;
      }

      id = R.id.list_schedules;
      ListView listSchedules = ViewBindings.findChildViewById(rootView, id);
      if (listSchedules == null) {
        break missingId;
      }

      id = R.id.switch_wifi;
      Switch switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned non-null. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNetworkScheduleBinding((ConstraintLayout) rootView, buttonAddSchedule,
          buttonScheludeList, constraintLayout3, frameLayout6, hr2, hr3, imageClockAnimate,
          listSchedules, switchWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
