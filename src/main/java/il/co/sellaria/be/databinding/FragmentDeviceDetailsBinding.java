/*
 * Holds typed references to the views of the fragment_device_details layout so callers can use
 * them without repeating id lookups. Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or from bind directly when the tree already exists. bind looks
 * up twenty-two views by id in a fixed order. It then either passes all of them to the private
 * constructor or throws on the first one it cannot find. Every field is final and set once, so a
 * binding never changes which views it points at.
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

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and is reached only through getRoot, which returns it
   * typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDeviceEdit;

  /**
   * guideline2 and guideline4 are ConstraintLayout guidelines, yet bind still requires them, so
   * taking either out of the layout makes bind throw.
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

  private FragmentDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDeviceEdit, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull ImageView iconDeviceType,
      @NonNull ImageView imageConnectionType, @NonNull RadioButton radioBlocked,
      @NonNull RadioButton radioConnected, @NonNull RadioGroup radioGroupZones,
      @NonNull RadioButton radioGuest, @NonNull Switch switchAlerts, @NonNull Switch switchCyber,
      @NonNull TextView textChannel, @NonNull TextView textDeviceName,
      @NonNull TextView textIpAddress, @NonNull TextView textStrength, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView35) {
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

  /**
   * The LinearLayout return type is sound because bind casts the root to LinearLayout before it
   * constructs the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root gets no layout params from a container, and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for that container,
    // but attach is always false. LayoutInflater returns the parent instead of the inflated view
    // when it attaches, and bind needs the inflated root. Attaching is therefore done by a
    // separate addView.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips its return, so the code after the
    // block runs only for a missing view, with id still holding the failed lookup. Lookups run in
    // field order, so only the first missing view is reported. For example, if text_channel and
    // textView23 are both absent, the eleven lookups before text_channel succeed and the message
    // names text_channel.
    missingId: {
      id = R.id.button_device_edit;
      ImageButton buttonDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceEdit == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view that is not this layout's root.
      return new FragmentDeviceDetailsBinding((LinearLayout) rootView, buttonDeviceEdit, guideline2,
          guideline4, iconDeviceType, imageConnectionType, radioBlocked, radioConnected,
          radioGroupZones, radioGuest, switchAlerts, switchCyber, textChannel, textDeviceName,
          textIpAddress, textStrength, textView23, textView24, textView25, textView26, textView33,
          textView34, textView35);
    }
    // getResourceName turns the numeric id into its package:type/entry name, here one ending in
    // id/text_channel for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning null, so a caller never holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
