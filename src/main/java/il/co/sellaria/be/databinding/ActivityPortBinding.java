/*
 * Binds the activity_port layout to typed fields. inflate builds the tree, and bind looks up a
 * button, two LinearLayouts, an image, a text view and a ListView under the root, storing them
 * with it in one immutable object. Instances come only from bind through the private constructor,
 * so each field is non-null. An absent view stops binding with an exception that names its
 * resource id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddPort;

  @NonNull
  public final LinearLayout hr2;

  @NonNull
  public final LinearLayout hr3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView labelPortList;

  @NonNull
  public final ListView listPorts;

  private ActivityPortBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddPort,
      @NonNull LinearLayout hr2, @NonNull LinearLayout hr3, @NonNull ImageView imageView3,
      @NonNull TextView labelPortList, @NonNull ListView listPorts) {
    this.rootView = rootView;
    this.buttonAddPort = buttonAddPort;
    this.hr2 = hr2;
    this.hr3 = hr3;
    this.imageView3 = imageView3;
    this.labelPortList = labelPortList;
    this.listPorts = listPorts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only on request. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks run from button_add_port through list_ports. The first null breaks out with id left
    // on that entry, so only that one is reported.
    missingId: {
      id = R.id.button_add_port;
      Button buttonAddPort = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPort == null) {
        break missingId;
      }

      id = R.id.hr2;
      LinearLayout hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.hr3;
      LinearLayout hr3 = ViewBindings.findChildViewById(rootView, id);
      if (hr3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.label_port_list;
      TextView labelPortList = ViewBindings.findChildViewById(rootView, id);
      if (labelPortList == null) {
        break missingId;
      }

      id = R.id.list_ports;
      ListView listPorts = ViewBindings.findChildViewById(rootView, id);
      if (listPorts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed. A different root
      // type throws ClassCastException.
      return new ActivityPortBinding((ConstraintLayout) rootView, buttonAddPort, hr2, hr3,
          imageView3, labelPortList, listPorts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing id. The type
    // is NullPointerException, which callers must catch to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
