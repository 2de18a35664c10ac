/*
 * Gives typed access to the three TextViews of the layout_help_kids_main_services layout, so
 * callers use fields instead of searching by ID. Either inflate overload builds the view tree from
 * that layout and passes its root to bind, or a caller can hand bind a tree it inflated itself.
 * bind looks up each child by ID in a fixed order and builds the holder only when all three are
 * found; otherwise it throws, naming the first ID that was missing.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutHelpKidsMainServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textServices1;

  @NonNull
  public final TextView textServices2;

  @NonNull
  public final TextView textServices3;

  private LayoutHelpKidsMainServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textServices1, @NonNull TextView textServices2,
      @NonNull TextView textServices3) {
    this.rootView = rootView;
    this.textServices1 = textServices1;
    this.textServices2 = textServices2;
    this.textServices3 = textServices3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsMainServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsMainServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // LayoutParams and the returned view is the layout's own root rather than the parent.
    // Attaching happens below, which calls addView on parent, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_help_kids_main_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsMainServicesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // skips construction and leaves id on the view that was not found.
    missingId: {
      id = R.id.text_services_1;
      TextView textServices1 = ViewBindings.findChildViewById(rootView, id);
      if (textServices1 == null) {
        break missingId;
      }

      id = R.id.text_services_2;
      TextView textServices2 = ViewBindings.findChildViewById(rootView, id);
      if (textServices2 == null) {
        break missingId;
      }

      id = R.id.text_services_3;
      TextView textServices3 = ViewBindings.findChildViewById(rootView, id);
      if (textServices3 == null) {
        break missingId;
      }

      return new LayoutHelpKidsMainServicesBinding((ConstraintLayout) rootView, textServices1,
          textServices2, textServices3);
    }
    // Example: if text_services_1 is found but text_services_2 is not, id is still
    // R.id.text_services_2, and the message ends with that resource's name, such as
    // "il.co.sellaria.be:id/text_services_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
