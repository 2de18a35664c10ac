/*
 * Binds the activity_location_alert layout, two Buttons, an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates that tree, and bind checks the four child ids in turn,
 * throwing on the first absent one and otherwise building the instance.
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

public final class ActivityLocationAlertBinding implements ViewBinding {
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

  /**
   * Private, so a binding exists only after bind has found all four views. The two Button
   * parameters share a type, so their order must match the order in bind's call.
   */
  private ActivityLocationAlertBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; attach getRoot() separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot false keeps the returned view as the
    // root.
    View root = inflater.inflate(R.layout.activity_location_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAlertBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If button_location_on and button_permition resolve but imageView23 does not, id holds
    // R.id.imageView23 at the break and textView68 is never looked up.
    missingId: {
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

      return new ActivityLocationAlertBinding((ConstraintLayout) rootView, buttonLocationOn,
          buttonPermition, imageView23, textView68);
    }
    // Converts the id left by the break into its resource name, so the exception text names the
    // missing view; getResourceName itself throws if no such resource exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
