/*
 * Binds the layout_kids_device_item layout and exposes four of its children: two ImageViews, a
 * nested ConstraintLayout and a TextView. The inflate overloads build the tree from that layout
 * and delegate to bind; bind also accepts a root inflated elsewhere. bind resolves the children
 * one at a time in a fixed order and builds the holder only if every lookup succeeds; the first
 * missing ID ends the search with a NullPointerException that names it.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutKidsDeviceItemBinding implements ViewBinding {
  /**
   * The outer root, returned by getRoot; it is distinct from layoutKidsRowButton, which is a
   * ConstraintLayout found by ID below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageKidsDevice;

  @NonNull
  public final ImageView imageKidsDevicePoint;

  /**
   * Nested container found by ID under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutKidsRowButton;

  @NonNull
  public final TextView textKidsDeviceName;

  private LayoutKidsDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageKidsDevice, @NonNull ImageView imageKidsDevicePoint,
      @NonNull ConstraintLayout layoutKidsRowButton, @NonNull TextView textKidsDeviceName) {
    this.rootView = rootView;
    this.imageKidsDevice = imageKidsDevice;
    this.imageKidsDevicePoint = imageKidsDevicePoint;
    this.layoutKidsRowButton = layoutKidsRowButton;
    this.textKidsDeviceName = textKidsDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidsDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidsDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a parent only supplies
    // LayoutParams. The addView below dereferences parent, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_kids_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidsDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is updated, so on a break it names the child whose lookup returned
    // null.
    missingId: {
      id = R.id.image_kids_device;
      ImageView imageKidsDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsDevice == null) {
        break missingId;
      }

      id = R.id.image_kids_device_point;
      ImageView imageKidsDevicePoint = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsDevicePoint == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout, so a view with this ID of another type fails
      // with a ClassCastException rather than a null.
      id = R.id.layout_kids_row_button;
      ConstraintLayout layoutKidsRowButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsRowButton == null) {
        break missingId;
      }

      id = R.id.text_kids_device_name;
      TextView textKidsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textKidsDeviceName == null) {
        break missingId;
      }

      return new LayoutKidsDeviceItemBinding((ConstraintLayout) rootView, imageKidsDevice,
          imageKidsDevicePoint, layoutKidsRowButton, textKidsDeviceName);
    }
    // Example: if both images are found but layout_kids_row_button is absent, id is
    // R.id.layout_kids_row_button, that name ends the message, and text_kids_device_name is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
