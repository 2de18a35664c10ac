/*
 * Binds a time-schedule row whose root is a FrameLayout holding two ConstraintLayouts,
 * timeBackground and timeForeground, along with two images and three text views. inflate creates
 * the tree and hands the root to bind. bind searches for seven children in order and throws on the
 * first one missing, naming its resource. When all are found, it returns a binding whose final
 * fields expose them. Unlike the profile and service rows, neither inner layout is the root, so
 * getRoot returns a FrameLayout distinct from both.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsTimeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView textTimeDays;

  @NonNull
  public final TextView textTimeTitle;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final ConstraintLayout timeBackground;

  @NonNull
  public final ConstraintLayout timeForeground;

  private LayoutKidsTimeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull TextView textTimeDays, @NonNull TextView textTimeTitle, @NonNull TextView textTimes,
      @NonNull ConstraintLayout timeBackground, @NonNull ConstraintLayout timeForeground) {
    this.rootView = rootView;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.textTimeDays = textTimeDays;
    this.textTimeTitle = textTimeTitle;
    this.textTimes = textTimes;
    this.timeBackground = timeBackground;
    this.timeForeground = timeForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root keeps no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate would otherwise return the parent rather than the new
    // root. When attachToParent is true, addView attaches the root and bind still receives the
    // root.
    View root = inflater.inflate(R.layout.layout_kids_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsTimeItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the failing id in place for the error
      // message. With seven checks, a missing time_foreground means six succeed before the break.
      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.text_time_days;
      TextView textTimeDays = ViewBindings.findChildViewById(rootView, id);
      if (textTimeDays == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      id = R.id.text_times;
      TextView textTimes = ViewBindings.findChildViewById(rootView, id);
      if (textTimes == null) {
        break missingId;
      }

      id = R.id.time_background;
      ConstraintLayout timeBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeBackground == null) {
        break missingId;
      }

      id = R.id.time_foreground;
      ConstraintLayout timeForeground = ViewBindings.findChildViewById(rootView, id);
      if (timeForeground == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens only after every child is found; another root type
      // throws ClassCastException.
      return new LayoutKidsTimeItemBinding((FrameLayout) rootView, imageView26, imageView27,
          textTimeDays, textTimeTitle, textTimes, timeBackground, timeForeground);
    }
    // Converts the numeric id to a readable name like package:id/time_background for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
