/*
 * Binds the device row layout. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind looks up each required child by id and passes all of them to the private
 * constructor. The result holds final references to the root and fifteen child views, so callers
 * reach them without their own lookups. bind also accepts a tree inflated elsewhere if its root is
 * a ConstraintLayout and every listed id exists below it; otherwise it throws rather than
 * returning a partial binding.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutDeviceRowBinding implements ViewBinding {
  /**
   * The row's outermost view, kept private and exposed through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDeviceZone;

  @NonNull
  public final Button buttonEditNetwork;

  @NonNull
  public final Button buttonToDevice;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final ImageView iconDeviceConnection;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  /**
   * The search in bind starts below the root, so this is a nested layout distinct from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutDeviceRow;

  @NonNull
  public final ConstraintLayout layoutWarning;

  @NonNull
  public final RadioButton radioBlocked;

  @NonNull
  public final RadioButton radioConnected;

  @NonNull
  public final RadioGroup radioGroupZones;

  @NonNull
  public final RadioButton radioGuest;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references.
   */
  private LayoutDeviceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDeviceZone, @NonNull Button buttonEditNetwork,
      @NonNull Button buttonToDevice, @NonNull ImageView iconDevice,
      @NonNull ImageView iconDeviceConnection, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ConstraintLayout layoutDeviceRow,
      @NonNull ConstraintLayout layoutWarning, @NonNull RadioButton radioBlocked,
      @NonNull RadioButton radioConnected, @NonNull RadioGroup radioGroupZones,
      @NonNull RadioButton radioGuest, @NonNull TextView textDeviceName,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.buttonDeviceZone = buttonDeviceZone;
    this.buttonEditNetwork = buttonEditNetwork;
    this.buttonToDevice = buttonToDevice;
    this.iconDevice = iconDevice;
    this.iconDeviceConnection = iconDeviceConnection;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.layoutDeviceRow = layoutDeviceRow;
    this.layoutWarning = layoutWarning;
    this.radioBlocked = radioBlocked;
    this.radioConnected = radioConnected;
    this.radioGroupZones = radioGroupZones;
    this.radioGuest = radioGuest;
    this.textDeviceName = textDeviceName;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; use the three-argument form when the row goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs.
    // The parent is still passed so the inflater can build layout params for that root.
    View root = inflater.inflate(R.layout.layout_device_row, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // it runs only with id holding the first missing view in lookup order. For example, if
    // icon_device is absent, the first three lookups succeed and the error names icon_device even
    // when later views are also missing.
    missingId: {
      id = R.id.button_device_zone;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup, so this first lookup already fails. The result is
      // cast to the variable's type, so a view of another class under this id ends in a
      // ClassCastException rather than a null.
      ImageButton buttonDeviceZone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceZone == null) {
        break missingId;
      }

      id = R.id.button_edit_network;
      Button buttonEditNetwork = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditNetwork == null) {
        break missingId;
      }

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

      id = R.id.icon_device_connection;
      ImageView iconDeviceConnection = ViewBindings.findChildViewById(rootView, id);
      if (iconDeviceConnection == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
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

      id = R.id.radio_blocked;
      RadioButton radioBlocked = ViewBindings.findChildViewById(rootView, id);
      if (radioBlocked == null) {
        break missingId;
      }

      id = R.id.radio_connected;
      RadioButton radioConnected = ViewBindings.findChildViewById(rootView, id);
      if (radioConnected == null) {
        break missingId;
      }

      id = R.id.radio_group_zones;
      RadioGroup radioGroupZones = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupZones == null) {
        break missingId;
      }

      id = R.id.radio_guest;
      RadioButton radioGuest = ViewBindings.findChildViewById(rootView, id);
      if (radioGuest == null) {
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

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root fails
      // here with a ClassCastException after all lookups have passed.
      return new LayoutDeviceRowBinding((ConstraintLayout) rootView, buttonDeviceZone,
          buttonEditNetwork, buttonToDevice, iconDevice, iconDeviceConnection, imageView17,
          imageView18, layoutDeviceRow, layoutWarning, radioBlocked, radioConnected,
          radioGroupZones, radioGuest, textDeviceName, textView21);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
