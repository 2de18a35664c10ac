/*
 * Binds the activity_port_add layout to typed fields. inflate creates the tree, and bind collects
 * fifteen required views under the root, then stores them with it in one immutable object. The
 * fifteen are a button, two edit texts, two CustomErrorTextInputLayouts, a scroll view, a radio
 * group, a spinner, three radio buttons and four text views. bind is the single route to the
 * private constructor, so each field is set once and non-null. The first missing view ends binding
 * with an exception naming its id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityPortAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPortAdd;

  @NonNull
  public final EditText editPort;

  @NonNull
  public final EditText editPortName;

  @NonNull
  public final TextView labelPortInput;

  @NonNull
  public final TextView labelPortNameInput;

  @NonNull
  public final CustomErrorTextInputLayout layoutPort;

  @NonNull
  public final CustomErrorTextInputLayout layoutPortName;

  @NonNull
  public final ScrollView portScrollView;

  /**
   * The RadioGroup and the tcp, udp and udpTcp buttons are each found independently by id. bind
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupProtocol;

  @NonNull
  public final Spinner spinnerDevices;

  @NonNull
  public final RadioButton tcp;

  @NonNull
  public final TextView textErrorLabel;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final RadioButton udp;

  @NonNull
  public final RadioButton udpTcp;

  /**
   * Private. The root comes first, and the fifteen child arguments follow the order of the lookups
   * in bind.
   */
  private ActivityPortAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPortAdd, @NonNull EditText editPort, @NonNull EditText editPortName,
      @NonNull TextView labelPortInput, @NonNull TextView labelPortNameInput,
      @NonNull CustomErrorTextInputLayout layoutPort,
      @NonNull CustomErrorTextInputLayout layoutPortName, @NonNull ScrollView portScrollView,
      @NonNull RadioGroup radioGroupProtocol, @NonNull Spinner spinnerDevices,
      @NonNull RadioButton tcp, @NonNull TextView textErrorLabel, @NonNull TextView textView16,
      @NonNull RadioButton udp, @NonNull RadioButton udpTcp) {
    this.rootView = rootView;
    this.buttonPortAdd = buttonPortAdd;
    this.editPort = editPort;
    this.editPortName = editPortName;
    this.labelPortInput = labelPortInput;
    this.labelPortNameInput = labelPortNameInput;
    this.layoutPort = layoutPort;
    this.layoutPortName = layoutPortName;
    this.portScrollView = portScrollView;
    this.radioGroupProtocol = radioGroupProtocol;
    this.spinnerDevices = spinnerDevices;
    this.tcp = tcp;
    this.textErrorLabel = textErrorLabel;
    this.textView16 = textView16;
    this.udp = udp;
    this.udpTcp = udpTcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent. A given parent also supplies layout parameters
    // during inflation.
    View root = inflater.inflate(R.layout.activity_port_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup leaves the labeled block with id still set to that entry,
   * and the rest are skipped. For example, if only udp and udp_tcp were absent, the search stops
   * at udp, and the message names udp alone.
   */
  @NonNull
  public static ActivityPortAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_port_add;
      Button buttonPortAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonPortAdd == null) {
        break missingId;
      }

      id = R.id.edit_port;
      EditText editPort = ViewBindings.findChildViewById(rootView, id);
      if (editPort == null) {
        break missingId;
      }

      id = R.id.edit_port_name;
      EditText editPortName = ViewBindings.findChildViewById(rootView, id);
      if (editPortName == null) {
        break missingId;
      }

      id = R.id.label_port_input;
      TextView labelPortInput = ViewBindings.findChildViewById(rootView, id);
      if (labelPortInput == null) {
        break missingId;
      }

      id = R.id.label_port_name_input;
      TextView labelPortNameInput = ViewBindings.findChildViewById(rootView, id);
      if (labelPortNameInput == null) {
        break missingId;
      }

      id = R.id.layout_port;
      // The result is cast to the project's CustomErrorTextInputLayout. A view with the
      // layout_port id but of any other class throws ClassCastException here rather than taking
      // the missing-view path.
      CustomErrorTextInputLayout layoutPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.layout_port_name;
      CustomErrorTextInputLayout layoutPortName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortName == null) {
        break missingId;
      }

      id = R.id.port_scroll_view;
      ScrollView portScrollView = ViewBindings.findChildViewById(rootView, id);
      if (portScrollView == null) {
        break missingId;
      }

      id = R.id.radio_group_protocol;
      RadioGroup radioGroupProtocol = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupProtocol == null) {
        break missingId;
      }

      id = R.id.spinner_devices;
      Spinner spinnerDevices = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevices == null) {
        break missingId;
      }

      id = R.id.tcp;
      RadioButton tcp = ViewBindings.findChildViewById(rootView, id);
      if (tcp == null) {
        break missingId;
      }

      id = R.id.text_error_label;
      TextView textErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textErrorLabel == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.udp;
      RadioButton udp = ViewBindings.findChildViewById(rootView, id);
      if (udp == null) {
        break missingId;
      }

      id = R.id.udp_tcp;
      RadioButton udpTcp = ViewBindings.findChildViewById(rootView, id);
      if (udpTcp == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. It runs only after all
      // fifteen lookups have succeeded.
      return new ActivityPortAddBinding((ConstraintLayout) rootView, buttonPortAdd, editPort,
          editPortName, labelPortInput, labelPortNameInput, layoutPort, layoutPortName,
          portScrollView, radioGroupProtocol, spinnerDevices, tcp, textErrorLabel, textView16, udp,
          udpTcp);
    }
    // getResourceName yields the full form, such as "il.co.sellaria.be:id/udp_tcp". An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code wrapping bind must catch that type to
    // handle an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
