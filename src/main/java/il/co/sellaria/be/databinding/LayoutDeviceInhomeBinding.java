/*
 * Connects the layout_device_inhome layout, a ConstraintLayout root with buttons, icons, two
 * nested ConstraintLayouts and text views, to a binding. The inflate overloads build the tree and
 * hand its root to bind. bind looks up all nine children by ID in a fixed order, throws on the
 * first one absent, and otherwise passes them to the private constructor. The binding holds only
 * final references to that one tree.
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

public final class LayoutDeviceInhomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonToDevice;

  @NonNull
  public final ImageView iconDevice;

  /**
   * Despite its name, this field is typed and looked up as a Button, so the view with ID
   * image_device_track must be a Button.
   */
  @NonNull
  public final Button imageDeviceTrack;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ConstraintLayout layoutDeviceRow;

  @NonNull
  public final ConstraintLayout layoutWarning;

  @NonNull
  public final TextView textConnected;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textView21;

  private LayoutDeviceInhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonToDevice, @NonNull ImageView iconDevice,
      @NonNull Button imageDeviceTrack, @NonNull ImageView imageView18,
      @NonNull ConstraintLayout layoutDeviceRow, @NonNull ConstraintLayout layoutWarning,
      @NonNull TextView textConnected, @NonNull TextView textDeviceName,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.buttonToDevice = buttonToDevice;
    this.iconDevice = iconDevice;
    this.imageDeviceTrack = imageDeviceTrack;
    this.imageView18 = imageView18;
    this.layoutDeviceRow = layoutDeviceRow;
    this.layoutWarning = layoutWarning;
    this.textConnected = textConnected;
    this.textDeviceName = textDeviceName;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent only supplies layout parameters. The
    // addView below attaches the root, and it throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_device_inhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInhomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id naming the view
    // that was not found. For example, a missing layout_warning is reported even though the five
    // lookups before it succeeded, and the three after it are skipped.
    missingId: {
      id = R.id.button_to_device;
      Button buttonToDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonToDevice == null) {
        break missingId;
      }

      id = R.id.icon_device;
      ImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.image_device_track;
      // The lookup is generic, so the Button type here is what is assumed of the view.
      Button imageDeviceTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageDeviceTrack == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.layout_device_row;
      ConstraintLayout layoutDeviceRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceRow == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      ConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.text_connected;
      TextView textConnected = ViewBindings.findChildViewById(rootView, id);
      if (textConnected == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutDeviceInhomeBinding((ConstraintLayout) rootView, buttonToDevice, iconDevice,
          imageDeviceTrack, imageView18, layoutDeviceRow, layoutWarning, textConnected,
          textDeviceName, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException that carries its resource name, so a
    // returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
