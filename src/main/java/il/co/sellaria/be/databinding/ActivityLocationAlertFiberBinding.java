/*
 * Holds typed references to the views of the activity_location_alert_fiber layout: two buttons, an
 * image and a text view under a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id and calls the private constructor only
 * after every lookup succeeds, so no instance is ever built with a null field. A missing child
 * ends binding with a NullPointerException naming that resource.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityLocationAlertFiberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLocationOn;

  @NonNull
  public final Button buttonPermition;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView textView68;

  private ActivityLocationAlertFiberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLocationOn, @NonNull Button buttonPermition,
      @NonNull ImageView imageView23, @NonNull TextView textView68) {
    this.rootView = rootView;
    this.buttonLocationOn = buttonLocationOn;
    this.buttonPermition = buttonPermition;
    this.imageView23 = imageView23;
    this.textView68 = textView68;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAlertFiberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAlertFiberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false stops it attaching the view during inflation. When attachToParent is true, parent must
    // be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_location_alert_fiber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAlertFiberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. With several views missing, only the first in this order is reported.
    missingId:
    {
      id = R.id.button_location_on;
      Button buttonLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationOn == null) {
        break missingId;
      }

      id = R.id.button_permition;
      Button buttonPermition = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermition == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLocationAlertFiberBinding((ConstraintLayout) rootView, buttonLocationOn,
          buttonPermition, imageView23, textView68);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
