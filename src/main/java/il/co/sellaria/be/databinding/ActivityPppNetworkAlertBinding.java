/*
 * Binds the activity_ppp_network_alert layout to typed view references. inflate builds the tree
 * from that layout and passes its root to bind. bind finds the button, the image and the two text
 * views by id and hands them, with the root, to the private constructor. Since only bind calls
 * that constructor, each instance holds all four child views, non-null and fixed for its lifetime;
 * a tree lacking any of them makes bind throw instead of returning.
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

public final class ActivityPppNetworkAlertBinding implements ViewBinding {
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

  private ActivityPppNetworkAlertBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPppNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPppNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, while false keeps it
    // detached; the addView below is what carries out attachToParent.
    View root = inflater.inflate(R.layout.activity_ppp_network_alert, parent, false);
    // parent may be null only when attachToParent is false; true with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPppNetworkAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // checked in the order written here.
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

      return new ActivityPppNetworkAlertBinding((ConstraintLayout) rootView, buttonConnectHome,
          imageRouterView, textMeshHome, textMeshHomeSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
