/*
 * Connects the fragment_speed_test_dialog layout to a binding. inflate builds the tree, and bind
 * collects the start button and the message text by ID and stores them with the root, throwing if
 * either is missing.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentSpeedTestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView speedMessageText;

  private FragmentSpeedTestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonStart, @NonNull ConstraintLayout frameLayout,
      @NonNull TextView speedMessageText) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.frameLayout = frameLayout;
    this.speedMessageText = speedMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens in the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_speed_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the most recent lookup, so after a break it names the view that could not
    // be found.
    missingId: {
      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      // frameLayout is the root itself, not a looked-up child, so it can never be missing.
      // rootView and frameLayout end up referring to the same object, and the cast requires a
      // ConstraintLayout root.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.speed_message_text;
      TextView speedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (speedMessageText == null) {
        break missingId;
      }

      // Reached only when both lookups return a view.
      return new FragmentSpeedTestDialogBinding((ConstraintLayout) rootView, buttonStart,
          frameLayout, speedMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message is the missing view's resource name, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
