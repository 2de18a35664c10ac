/*
 * Binds the views of the activity_mesh_network_alert layout to typed fields. One of the inflate
 * methods builds the view tree, and bind then finds a button, an image and two text views under
 * its root and keeps them with the root in one immutable object. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds non-null
 * views. A missing view stops the build with an exception that names its resource id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityMeshNetworkAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConnectHome;

  @NonNull
  public final ImageView imageRouterView;

  @NonNull
  public final TextView textMeshHome;

  @NonNull
  public final TextView textMeshHomeSsid;

  private ActivityMeshNetworkAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConnectHome, @NonNull ImageView imageRouterView,
      @NonNull TextView textMeshHome, @NonNull TextView textMeshHomeSsid) {
    this.rootView = rootView;
    this.buttonConnectHome = buttonConnectHome;
    this.imageRouterView = imageRouterView;
    this.textMeshHome = textMeshHome;
    this.textMeshHomeSsid = textMeshHomeSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false while still passing parent lets the parent supply layout
   * parameters for the root without attaching it. The attach happens afterwards only when
   * attachToParent is true, and parent must then be non-null because it is dereferenced.
   */
  @NonNull
  public static ActivityMeshNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesh_network_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshNetworkAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of the block. So only the
    // first absent id is reported, and later views are never searched.
    missingId: {
      id = R.id.button_connect_home;
      Button buttonConnectHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectHome == null) {
        break missingId;
      }

      id = R.id.imageRouterView;
      ImageView imageRouterView = ViewBindings.findChildViewById(rootView, id);
      if (imageRouterView == null) {
        break missingId;
      }

      id = R.id.text_mesh_home;
      TextView textMeshHome = ViewBindings.findChildViewById(rootView, id);
      if (textMeshHome == null) {
        break missingId;
      }

      id = R.id.text_mesh_home_ssid;
      TextView textMeshHomeSsid = ViewBindings.findChildViewById(rootView, id);
      if (textMeshHomeSsid == null) {
        break missingId;
      }

      return new ActivityMeshNetworkAlertBinding((ConstraintLayout) rootView, buttonConnectHome,
          imageRouterView, textMeshHome, textMeshHomeSsid);
    }
    // id still holds the entry that failed, because each break comes right after that entry's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
