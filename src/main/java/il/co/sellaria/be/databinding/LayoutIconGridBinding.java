/*
 * Binds the layout_icon_grid layout and exposes its one Button as a final field. The inflate
 * overloads build that layout and call bind, and bind can also take a root inflated elsewhere.
 * bind finds the button by ID and returns the holder, or throws a NullPointerException naming the
 * ID if it is absent.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutIconGridBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the given view to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGridImage;

  private LayoutIconGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGridImage) {
    this.rootView = rootView;
    this.buttonGridImage = buttonGridImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a parent only lends
    // LayoutParams. The manual addView below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_icon_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is assigned to a Button, so a view with this ID of another type fails
      // with a ClassCastException rather than returning null.
      id = R.id.button_grid_image;
      Button buttonGridImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonGridImage == null) {
        break missingId;
      }

      return new LayoutIconGridBinding((ConstraintLayout) rootView, buttonGridImage);
    }
    // Reached only after the break above, with id still R.id.button_grid_image, whose resource
    // name goes into the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
