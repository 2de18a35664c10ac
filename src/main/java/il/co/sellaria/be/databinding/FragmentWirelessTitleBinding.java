/*
 * Connects the fragment_wireless_title layout, a ConstraintLayout root holding an edit button and
 * an image, to a binding. inflate builds the tree and hands the root to bind, which finds both
 * children by ID or throws naming the first one absent.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentWirelessTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEditNetwork;

  @NonNull
  public final ImageView imageWirelessNetwork;

  private FragmentWirelessTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditNetwork, @NonNull ImageView imageWirelessNetwork) {
    this.rootView = rootView;
    this.buttonEditNetwork = buttonEditNetwork;
    this.imageWirelessNetwork = imageWirelessNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWirelessTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWirelessTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching is done by the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wireless_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWirelessTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the latest lookup, so a break out of this block leaves the missing view's ID
    // behind for the message below.
    missingId: {
      id = R.id.button_edit_network;
      Button buttonEditNetwork = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditNetwork == null) {
        break missingId;
      }

      id = R.id.image_wireless_network;
      ImageView imageWirelessNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageWirelessNetwork == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root to be a ConstraintLayout.
      return new FragmentWirelessTitleBinding((ConstraintLayout) rootView, buttonEditNetwork,
          imageWirelessNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the missing view's resource name instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
