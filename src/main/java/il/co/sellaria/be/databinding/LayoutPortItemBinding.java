/*
 * Holds typed references to the views of one port row: a delete button, two image views and seven
 * text views, all under a ConstraintLayout root. inflate creates the view tree from
 * layout_port_item and passes it to bind. bind finds each child by id in a fixed order. It then
 * either returns a binding whose fields are all non-null or throws, naming the first missing id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

/**
 * Built only by bind through the private constructor, so a binding never carries a null view.
 */
public final class LayoutPortItemBinding implements ViewBinding {
  /**
   * Inflated root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonPortDelete;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final ImageView imageOnoff;

  @NonNull
  public final TextView labelDeviceName;

  @NonNull
  public final TextView labelPortName;

  @NonNull
  public final TextView labelPortNumber;

  @NonNull
  public final TextView labelPortProtocol;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private LayoutPortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonPortDelete, @NonNull ImageView iconDevice,
      @NonNull ImageView imageOnoff, @NonNull TextView labelDeviceName,
      @NonNull TextView labelPortName, @NonNull TextView labelPortNumber,
      @NonNull TextView labelPortProtocol, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.buttonPortDelete = buttonPortDelete;
    this.iconDevice = iconDevice;
    this.imageOnoff = imageOnoff;
    this.labelDeviceName = labelDeviceName;
    this.labelPortName = labelPortName;
    this.labelPortNumber = labelPortNumber;
    this.labelPortProtocol = labelPortProtocol;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root gets no layout parameters from a container and is not attached.
   */
  @NonNull
  public static LayoutPortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout parameters during inflation. Attaching is done afterwards
   * with addView, so the inflated root, not the parent, reaches bind. With attachToParent true, a
   * null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static LayoutPortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_port_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all ten lookups succeed, so a
   * wrong root type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutPortItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for reporting: with both label_port_name and textView18 missing, the block
      // is left at label_port_name, and that is the id named.
      id = R.id.button_port_delete;
      ImageButton buttonPortDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonPortDelete == null) {
        break missingId;
      }

      id = R.id.icon_device;
      ImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.image_onoff;
      ImageView imageOnoff = ViewBindings.findChildViewById(rootView, id);
      if (imageOnoff == null) {
        break missingId;
      }

      id = R.id.label_device_name;
      TextView labelDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceName == null) {
        break missingId;
      }

      id = R.id.label_port_name;
      TextView labelPortName = ViewBindings.findChildViewById(rootView, id);
      if (labelPortName == null) {
        break missingId;
      }

      id = R.id.label_port_number;
      TextView labelPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelPortNumber == null) {
        break missingId;
      }

      id = R.id.label_port_protocol;
      TextView labelPortProtocol = ViewBindings.findChildViewById(rootView, id);
      if (labelPortProtocol == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new LayoutPortItemBinding((ConstraintLayout) rootView, buttonPortDelete, iconDevice,
          imageOnoff, labelDeviceName, labelPortName, labelPortNumber, labelPortProtocol, textView15,
          textView17, textView18);
    }
    // Turns the numeric id left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
