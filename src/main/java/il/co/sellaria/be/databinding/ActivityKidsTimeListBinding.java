/*
 * Binds the activity_kids_time_list layout to typed fields, among them a RecyclerView, a
 * SwipeRefreshLayout, a Switch and an add button. inflate builds the tree under a ConstraintLayout
 * root and hands it to bind. bind resolves ten child ids in turn and either returns a filled
 * instance or throws, naming the first id it could not find. The binding holds view references
 * only, with no listeners or other state.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddTime;

  /**
   * Declared as LinearLayout, so the view with id frameLayout4 must be a LinearLayout or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout frameLayout4;

  @NonNull
  public final FrameLayout frameListTintOverlay;

  @NonNull
  public final View hrLisTime1;

  @NonNull
  public final View hrListTime;

  @NonNull
  public final RecyclerView listTimesBlocks;

  @NonNull
  public final SwipeRefreshLayout swiperefreshTimes;

  @NonNull
  public final Switch switchTimeBlock;

  @NonNull
  public final TextView textTimeBlock;

  @NonNull
  public final TextView textTimeTitle;

  /**
   * Private; the root and ten child views arrive in the order bind passes them. Two pairs share a
   * type (the two Views and the two TextViews), so a swapped argument compiles silently.
   */
  private ActivityKidsTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddTime, @NonNull LinearLayout frameLayout4,
      @NonNull FrameLayout frameListTintOverlay, @NonNull View hrLisTime1, @NonNull View hrListTime,
      @NonNull RecyclerView listTimesBlocks, @NonNull SwipeRefreshLayout swiperefreshTimes,
      @NonNull Switch switchTimeBlock, @NonNull TextView textTimeBlock,
      @NonNull TextView textTimeTitle) {
    this.rootView = rootView;
    this.buttonAddTime = buttonAddTime;
    this.frameLayout4 = frameLayout4;
    this.frameListTintOverlay = frameListTintOverlay;
    this.hrLisTime1 = hrLisTime1;
    this.hrListTime = hrListTime;
    this.listTimesBlocks = listTimesBlocks;
    this.swiperefreshTimes = swiperefreshTimes;
    this.switchTimeBlock = switchTimeBlock;
    this.textTimeBlock = textTimeBlock;
    this.textTimeTitle = textTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root, not the parent.
    View root = inflater.inflate(R.layout.activity_kids_time_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsTimeListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example of the failure path: if button_add_time is present but frameLayout4 is not, the
    // second lookup returns null. The break then leaves id as R.id.frameLayout4, and none of the
    // later eight ids are searched.
    missingId: {
      id = R.id.button_add_time;
      Button buttonAddTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTime == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      LinearLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frame_list_tint_overlay;
      FrameLayout frameListTintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameListTintOverlay == null) {
        break missingId;
      }

      id = R.id.hr_lis_time1;
      View hrLisTime1 = ViewBindings.findChildViewById(rootView, id);
      if (hrLisTime1 == null) {
        break missingId;
      }

      id = R.id.hr_list_time;
      View hrListTime = ViewBindings.findChildViewById(rootView, id);
      if (hrListTime == null) {
        break missingId;
      }

      id = R.id.list_times_blocks;
      RecyclerView listTimesBlocks = ViewBindings.findChildViewById(rootView, id);
      if (listTimesBlocks == null) {
        break missingId;
      }

      id = R.id.swiperefresh_times;
      SwipeRefreshLayout swiperefreshTimes = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshTimes == null) {
        break missingId;
      }

      id = R.id.switch_time_block;
      Switch switchTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeBlock == null) {
        break missingId;
      }

      id = R.id.text_time_block;
      TextView textTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBlock == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast needs the passed root to be a
      // ConstraintLayout.
      return new ActivityKidsTimeListBinding((ConstraintLayout) rootView, buttonAddTime,
          frameLayout4, frameListTintOverlay, hrLisTime1, hrListTime, listTimesBlocks,
          swiperefreshTimes, switchTimeBlock, textTimeBlock, textTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
