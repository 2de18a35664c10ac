/*
 * Binds the device layout: a LinearLayout root with twenty-three required children, including edit
 * and type controls, zone radio buttons, two switches and several text fields. inflate creates the
 * tree and passes it to bind. bind checks each child in a fixed order and stops at the first one
 * it cannot find, so only that id is reported and later ones are not searched. Only when every
 * lookup succeeds does it build the binding through the private constructor. A caller therefore
 * gets either a complete set of non-null references or an exception, never a partly filled
 * binding.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, this root is a LinearLayout, so getRoot() returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDeviceEdit;

  /**
   * The two Guideline fields are ConstraintLayout helpers, so they must sit inside a
   * ConstraintLayout nested somewhere below this LinearLayout root. bind only requires them to be
   * found beneath the root.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView iconDeviceType;

  @NonNull
  public final ImageView imageConnectionType;

  @NonNull
  public final RadioButton radioBlocked;

  @NonNull
  public final RadioButton radioConnected;

  /**
   * The radio group and its three buttons are bound separately. The fields alone do not guarantee
   * the buttons belong to this group, only that each is present beneath the root.
   */
  @NonNull
  public final RadioGroup radioGroupZones;

  @NonNull
  public final RadioButton radioGuest;

  @NonNull
  public final Switch switchAlerts;

  @NonNull
  public final Switch switchCyber;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textConnectedTo;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textIpAddress;

  @NonNull
  public final TextView textStrength;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * Argument order must match the field list exactly. Since most parameters share a type, such as
   * many TextViews, a swapped argument still compiles and silently wires the wrong view.
   */
  private ActivityDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDeviceEdit, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull ImageView iconDeviceType,
      @NonNull ImageView imageConnectionType, @NonNull RadioButton radioBlocked,
      @NonNull RadioButton radioConnected, @NonNull RadioGroup radioGroupZones,
      @NonNull RadioButton radioGuest, @NonNull Switch switchAlerts, @NonNull Switch switchCyber,
      @NonNull TextView textChannel, @NonNull TextView textConnectedTo,
      @NonNull TextView textDeviceName, @NonNull TextView textIpAddress,
      @NonNull TextView textStrength, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.buttonDeviceEdit = buttonDeviceEdit;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.iconDeviceType = iconDeviceType;
    this.imageConnectionType = imageConnectionType;
    this.radioBlocked = radioBlocked;
    this.radioConnected = radioConnected;
    this.radioGroupZones = radioGroupZones;
    this.radioGuest = radioGuest;
    this.switchAlerts = switchAlerts;
    this.switchCyber = switchCyber;
    this.textChannel = textChannel;
    this.textConnectedTo = textConnectedTo;
    this.textDeviceName = textDeviceName;
    this.textIpAddress = textIpAddress;
    this.textStrength = textStrength;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a given parent only supplies layout params.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in the order below, and the order decides which id is reported. If both
    // radio_guest and text_strength were missing, the break at radio_guest fires first, so the
    // message names radio_guest.
    missingId: {
      id = R.id.button_device_edit;
      ImageButton buttonDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceEdit == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so the guideline can sit inside a nested
      // layout, not only as a direct child.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.icon_device_type;
      ImageView iconDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (iconDeviceType == null) {
        break missingId;
      }

      id = R.id.image_connection_type;
      ImageView imageConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (imageConnectionType == null) {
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

      // Both switches are android.widget.Switch. A layout that changes one to another switch class
      // would break the generic type inference at these lookups.
      id = R.id.switch_alerts;
      Switch switchAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchAlerts == null) {
        break missingId;
      }

      id = R.id.switch_cyber;
      Switch switchCyber = ViewBindings.findChildViewById(rootView, id);
      if (switchCyber == null) {
        break missingId;
      }

      id = R.id.text_channel;
      TextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.text_connected_to;
      TextView textConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (textConnectedTo == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_ip_address;
      TextView textIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textIpAddress == null) {
        break missingId;
      }

      id = R.id.text_strength;
      TextView textStrength = ViewBindings.findChildViewById(rootView, id);
      if (textStrength == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException only
      // after all twenty-three lookups have passed.
      return new ActivityDeviceBinding((LinearLayout) rootView, buttonDeviceEdit, guideline2,
          guideline4, iconDeviceType, imageConnectionType, radioBlocked, radioConnected,
          radioGroupZones, radioGuest, switchAlerts, switchCyber, textChannel, textConnectedTo,
          textDeviceName, textIpAddress, textStrength, textView23, textView24, textView25,
          textView26, textView33, textView34, textView35);
    }
    // id holds the failed lookup, and the message carries its full resource name, e.g.
    // "il.co.sellaria.be:id/text_channel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
