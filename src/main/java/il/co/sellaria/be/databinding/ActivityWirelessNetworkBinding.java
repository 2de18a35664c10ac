/*
 * Binds the activity_wireless_network layout to typed references for its thirteen child views,
 * including an ImageButton, a Switch, a FrameLayout with id fragment_container and several text
 * views. inflate makes the tree and gives its root to bind, which searches for each id in turn. If
 * all are present, bind calls the private constructor; otherwise it throws, naming the first
 * absent id. Instances hold the ConstraintLayout root and all thirteen views as final, non-null
 * fields.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityWirelessNetworkBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonShare;

  /**
   * Holds only the container view found under fragment_container; nothing in this class places
   * content in it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout hrLine;

  @NonNull
  public final TextView labelNetworkPassword;

  @NonNull
  public final ConstraintLayout layoutNetworkName;

  @NonNull
  public final ConstraintLayout layoutNetworkPassword;

  @NonNull
  public final LinearLayout layoutWifiSwitch;

  /**
   * Typed as android.widget.Switch, so bind needs that class or a subclass under switch_wifi.
   */
  @NonNull
  public final Switch switchWifi;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textWifiState;

  @NonNull
  public final TextView valueNetworkName;

  @NonNull
  public final TextView valueNetworkPassword;

  /**
   * Stores the root and views exactly as bind passes them, with no checks of its own.
   */
  private ActivityWirelessNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonShare, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout hrLine, @NonNull TextView labelNetworkPassword,
      @NonNull ConstraintLayout layoutNetworkName,
      @NonNull ConstraintLayout layoutNetworkPassword, @NonNull LinearLayout layoutWifiSwitch,
      @NonNull Switch switchWifi, @NonNull TextView textView22, @NonNull TextView textView67,
      @NonNull TextView textWifiState, @NonNull TextView valueNetworkName,
      @NonNull TextView valueNetworkPassword) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.fragmentContainer = fragmentContainer;
    this.hrLine = hrLine;
    this.labelNetworkPassword = labelNetworkPassword;
    this.layoutNetworkName = layoutNetworkName;
    this.layoutNetworkPassword = layoutNetworkPassword;
    this.layoutWifiSwitch = layoutWifiSwitch;
    this.switchWifi = switchWifi;
    this.textView22 = textView22;
    this.textView67 = textView67;
    this.textWifiState = textWifiState;
    this.valueNetworkName = valueNetworkName;
    this.valueNetworkPassword = valueNetworkPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller owns placing the returned root.
   */
  @NonNull
  public static ActivityWirelessNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWirelessNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; parent is still
    // used for the root's layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_wireless_network, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWirelessNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; for a tree missing both
    // textView22 and text_wifi_state, id is left at R.id.textView22 and only that name reaches the
    // message.
    missingId: {
      id = R.id.button_share;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hr_line;
      LinearLayout hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.label_network_password;
      TextView labelNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelNetworkPassword == null) {
        break missingId;
      }

      id = R.id.layout_network_name;
      ConstraintLayout layoutNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkName == null) {
        break missingId;
      }

      id = R.id.layout_network_password;
      ConstraintLayout layoutNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkPassword == null) {
        break missingId;
      }

      id = R.id.layout_wifi_switch;
      LinearLayout layoutWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiSwitch == null) {
        break missingId;
      }

      id = R.id.switch_wifi;
      // Like every lookup here, the result is cast to the variable's type at assignment, so a view
      // of the wrong class under an existing id throws ClassCastException, not the missing-view
      // error.
      Switch switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.text_wifi_state;
      TextView textWifiState = ViewBindings.findChildViewById(rootView, id);
      if (textWifiState == null) {
        break missingId;
      }

      id = R.id.value_network_name;
      TextView valueNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (valueNetworkName == null) {
        break missingId;
      }

      id = R.id.value_network_password;
      TextView valueNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (valueNetworkPassword == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; arguments follow the constructor's order,
      // and several parameters share the TextView or ConstraintLayout type, so a swap would
      // compile unnoticed.
      return new ActivityWirelessNetworkBinding((ConstraintLayout) rootView, buttonShare,
          fragmentContainer, hrLine, labelNetworkPassword, layoutNetworkName,
          layoutNetworkPassword, layoutWifiSwitch, switchWifi, textView22, textView67, textWifiState,
          valueNetworkName, valueNetworkPassword);
    }
    // The resource name, not the number, goes into the message so the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so inflate and bind callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
