/*
 * Binds one mesh-device row: a ConstraintLayout root with two images and a name label. inflate
 * creates the tree and passes its root to bind, which checks the three ids in order. bind throws
 * naming the first one missing, otherwise it returns a binding with final fields.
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

public final class LayoutMeshDeviceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMeshDevice;

  @NonNull
  public final ImageView iconMeshDeviceConnection;

  @NonNull
  public final TextView textMeshDeviceName;

  private LayoutMeshDeviceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMeshDevice, @NonNull ImageView iconMeshDeviceConnection,
      @NonNull TextView textMeshDeviceName) {
    this.rootView = rootView;
    this.iconMeshDevice = iconMeshDevice;
    this.iconMeshDeviceConnection = iconMeshDeviceConnection;
    this.textMeshDeviceName = textMeshDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeshDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeshDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent, so the root is attached separately with
    // addView and bind always gets the new root.
    View root = inflater.inflate(R.layout.layout_mesh_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeshDeviceRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup; a break leaves it holding the missing id. If
      // icon_mesh_device_connection is absent, the first lookup succeeds and the error names the
      // second.
      id = R.id.icon_mesh_device;
      ImageView iconMeshDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconMeshDevice == null) {
        break missingId;
      }

      id = R.id.icon_mesh_device_connection;
      ImageView iconMeshDeviceConnection = ViewBindings.findChildViewById(rootView, id);
      if (iconMeshDeviceConnection == null) {
        break missingId;
      }

      id = R.id.text_mesh_device_name;
      TextView textMeshDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textMeshDeviceName == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root of another type throws
      // ClassCastException.
      return new LayoutMeshDeviceRowBinding((ConstraintLayout) rootView, iconMeshDevice,
          iconMeshDeviceConnection, textMeshDeviceName);
    }
    // Builds a readable name such as package:id/text_mesh_device_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
