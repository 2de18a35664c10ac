/*
 * Connects the layout_add_mesh layout, a LinearLayout root with two buttons, to a binding. inflate
 * builds the tree and calls bind, which finds both buttons by ID or throws naming the missing one.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutAddMeshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBuyDevice;

  @NonNull
  public final Button buttonInstallDevice;

  private LayoutAddMeshBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBuyDevice,
      @NonNull Button buttonInstallDevice) {
    this.rootView = rootView;
    this.buttonBuyDevice = buttonBuyDevice;
    this.buttonInstallDevice = buttonInstallDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMeshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is unattached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMeshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters. Attaching is the separate addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_mesh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMeshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up. If button_buy_device is missing, the break leaves
    // its ID here and button_install_device is never checked.
    missingId: {
      id = R.id.button_buy_device;
      Button buttonBuyDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyDevice == null) {
        break missingId;
      }

      id = R.id.button_install_device;
      Button buttonInstallDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstallDevice == null) {
        break missingId;
      }

      // Both buttons were found; the cast requires the layout's root to be a LinearLayout.
      return new LayoutAddMeshBinding((LinearLayout) rootView, buttonBuyDevice, buttonInstallDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the missing ID rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
