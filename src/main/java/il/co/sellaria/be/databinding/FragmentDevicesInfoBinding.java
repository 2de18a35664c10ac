/*
 * Binds the four text views of the fragment_devices_info layout, whose root is a ConstraintLayout,
 * to final fields. inflate builds the view tree and hands the root to bind, which finds each view
 * by id and either constructs the binding or throws naming the first id it could not find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentDevicesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numBlockedDevices;

  @NonNull
  public final TextView numConnectedDevices;

  @NonNull
  public final TextView numGuestDevices;

  @NonNull
  public final TextView textDevicesInNetwork;

  private FragmentDevicesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numBlockedDevices, @NonNull TextView numConnectedDevices,
      @NonNull TextView numGuestDevices, @NonNull TextView textDevicesInNetwork) {
    this.rootView = rootView;
    this.numBlockedDevices = numBlockedDevices;
    this.numConnectedDevices = numConnectedDevices;
    this.numGuestDevices = numGuestDevices;
    this.textDevicesInNetwork = textDevicesInNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root. When attachToParent is
    // true, addView is called on parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_devices_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are four lookups in field order; if num_blocked_devices is missing, the block exits at
    // once and num_connected_devices is never searched.
    missingId: {
      id = R.id.num_blocked_devices;
      TextView numBlockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (numBlockedDevices == null) {
        break missingId;
      }

      id = R.id.num_connected_devices;
      TextView numConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (numConnectedDevices == null) {
        break missingId;
      }

      id = R.id.num_guest_devices;
      TextView numGuestDevices = ViewBindings.findChildViewById(rootView, id);
      if (numGuestDevices == null) {
        break missingId;
      }

      id = R.id.text_devices_in_network;
      TextView textDevicesInNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesInNetwork == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise the cast throws ClassCastException,
      // after all four lookups have passed.
      return new FragmentDevicesInfoBinding((ConstraintLayout) rootView, numBlockedDevices,
          numConnectedDevices, numGuestDevices, textDevicesInNetwork);
    }
    // id is the last value assigned, which is always the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
