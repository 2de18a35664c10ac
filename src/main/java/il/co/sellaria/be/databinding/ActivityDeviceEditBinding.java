/*
 * Binds the device-edit layout: a ConstraintLayout root holding a save button, a name field inside
 * a CustomErrorTextInputLayout, an icon grid, a selected-icon image and several labels. inflate
 * creates the view tree and passes it to bind. bind looks up each of the nine children beneath the
 * root in turn and builds the binding only when every one is found. Otherwise it throws, naming
 * the first id it could not resolve. The binding only holds the references, so any state the
 * screen keeps lives with its caller.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityDeviceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeviceSave;

  @NonNull
  public final EditText editDeviceName;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final GridView gridDeviceIcons;

  @NonNull
  public final ImageView imageSelected;

  /**
   * This is the project's own layout type, and its lookup has to return that exact class. If the
   * layout declared a plain input layout under this id instead, the lookup would not resolve to
   * this type.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutDevicename;

  @NonNull
  public final TextView textIconChoice;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView28;

  /**
   * Several parameters share a type, such as the three TextViews, so reordering arguments compiles
   * but binds the wrong views.
   */
  private ActivityDeviceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeviceSave, @NonNull EditText editDeviceName,
      @NonNull FrameLayout frameLayout3, @NonNull GridView gridDeviceIcons,
      @NonNull ImageView imageSelected, @NonNull CustomErrorTextInputLayout layoutDevicename,
      @NonNull TextView textIconChoice, @NonNull TextView textView22, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.buttonDeviceSave = buttonDeviceSave;
    this.editDeviceName = editDeviceName;
    this.frameLayout3 = frameLayout3;
    this.gridDeviceIcons = gridDeviceIcons;
    this.imageSelected = imageSelected;
    this.layoutDevicename = layoutDevicename;
    this.textIconChoice = textIconChoice;
    this.textView22 = textView22;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so getRoot() returns the layout's own root
    // even when a parent is given. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups start with button_device_save. If it and grid_device_icons were both absent, the
    // reported id would be button_device_save, and the rest would not be searched.
    missingId: {
      id = R.id.button_device_save;
      Button buttonDeviceSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeviceSave == null) {
        break missingId;
      }

      // The name field and its enclosing input layout are looked up independently, so the binding
      // does not check that one contains the other.
      id = R.id.edit_device_name;
      EditText editDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceName == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.grid_device_icons;
      GridView gridDeviceIcons = ViewBindings.findChildViewById(rootView, id);
      if (gridDeviceIcons == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // The lookup result is inferred as CustomErrorTextInputLayout. A view of a different class
      // registered under layout_devicename would fail the cast here.
      id = R.id.layout_devicename;
      CustomErrorTextInputLayout layoutDevicename = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevicename == null) {
        break missingId;
      }

      id = R.id.text_icon_choice;
      TextView textIconChoice = ViewBindings.findChildViewById(rootView, id);
      if (textIconChoice == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // once all nine lookups have passed.
      return new ActivityDeviceEditBinding((ConstraintLayout) rootView, buttonDeviceSave,
          editDeviceName, frameLayout3, gridDeviceIcons, imageSelected, layoutDevicename,
          textIconChoice, textView22, textView28);
    }
    // Example message: "Missing required view with ID: il.co.sellaria.be:id/grid_device_icons".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
