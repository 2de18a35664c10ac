/*
 * Binds a mesh item card: a ConstraintLayout root with two images, a LinearLayout and three text
 * views. inflate creates the view tree and calls bind with its root. bind finds the six children
 * in a fixed order and throws at the first one absent, naming it. When all six are present, bind
 * returns a binding whose final public fields expose them. linearLayout5 is a separately found
 * child, not the root.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutMeshItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMeshIconTop;

  @NonNull
  public final ImageView imageWifiStrength;

  /**
   * Found by id as a child; it is not rootView, which stays reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textMeshConnectedDevices;

  @NonNull
  public final TextView textMeshTitle;

  @NonNull
  public final TextView textWifiStrength;

  private LayoutMeshItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMeshIconTop, @NonNull ImageView imageWifiStrength,
      @NonNull LinearLayout linearLayout5, @NonNull TextView textMeshConnectedDevices,
      @NonNull TextView textMeshTitle, @NonNull TextView textWifiStrength) {
    this.rootView = rootView;
    this.imageMeshIconTop = imageMeshIconTop;
    this.imageWifiStrength = imageWifiStrength;
    this.linearLayout5 = linearLayout5;
    this.textMeshConnectedDevices = textMeshConnectedDevices;
    this.textMeshTitle = textMeshTitle;
    this.textWifiStrength = textWifiStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeshItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeshItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root. A true value would return the parent and
    // bind would look in the wrong tree. The parent still supplies layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.layout_mesh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeshItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is stored before each lookup so the error after a break names the missing view.
      // Example: if image_mesh_icon_top and image_wifi_strength exist but linearLayout5 does not,
      // the third check breaks and the message names linearLayout5.
      id = R.id.image_mesh_icon_top;
      ImageView imageMeshIconTop = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshIconTop == null) {
        break missingId;
      }

      id = R.id.image_wifi_strength;
      ImageView imageWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (imageWifiStrength == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.text_mesh_connected_devices;
      TextView textMeshConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (textMeshConnectedDevices == null) {
        break missingId;
      }

      id = R.id.text_mesh_title;
      TextView textMeshTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeshTitle == null) {
        break missingId;
      }

      // Sixth and last check; reaching the constructor means none of the six children is null.
      id = R.id.text_wifi_strength;
      TextView textWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (textWifiStrength == null) {
        break missingId;
      }

      // Root cast happens only after all lookups pass; a non-ConstraintLayout root throws
      // ClassCastException.
      return new LayoutMeshItemBinding((ConstraintLayout) rootView, imageMeshIconTop,
          imageWifiStrength, linearLayout5, textMeshConnectedDevices, textMeshTitle,
          textWifiStrength);
    }
    // Resolves the failing id to a name like package:id/text_wifi_strength for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
