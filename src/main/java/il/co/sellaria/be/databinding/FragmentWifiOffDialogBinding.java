/*
 * Connects the fragment_wifi_off_dialog layout to a binding holding two buttons and two text
 * views, found under a ConstraintLayout root. inflate builds the tree and calls bind. bind checks
 * the four IDs in order and either returns a filled binding or throws naming the first ID it could
 * not find.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentWifiOffDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPortDeleteCancel;

  @NonNull
  public final Button buttonPortDeleteOk;

  @NonNull
  public final TextView textDialogMeshMessage;

  @NonNull
  public final TextView textDialogMessage;

  private FragmentWifiOffDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPortDeleteCancel, @NonNull Button buttonPortDeleteOk,
      @NonNull TextView textDialogMeshMessage, @NonNull TextView textDialogMessage) {
    this.rootView = rootView;
    this.buttonPortDeleteCancel = buttonPortDeleteCancel;
    this.buttonPortDeleteOk = buttonPortDeleteOk;
    this.textDialogMeshMessage = textDialogMeshMessage;
    this.textDialogMessage = textDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiOffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiOffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters. The optional
    // addView then attaches the root, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.fragment_wifi_off_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiOffDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so when a break exits this block it identifies the
    // missing view. If text_dialog_mesh_message were absent, text_dialog_message would not be
    // checked at all.
    missingId: {
      id = R.id.button_port_delete_cancel;
      Button buttonPortDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPortDeleteCancel == null) {
        break missingId;
      }

      id = R.id.button_port_delete_ok;
      Button buttonPortDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonPortDeleteOk == null) {
        break missingId;
      }

      id = R.id.text_dialog_mesh_message;
      TextView textDialogMeshMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMeshMessage == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      // Only reached with all four views found. The root must be a ConstraintLayout for the cast.
      return new FragmentWifiOffDialogBinding((ConstraintLayout) rootView, buttonPortDeleteCancel,
          buttonPortDeleteOk, textDialogMeshMessage, textDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by resource name as a NullPointerException, so no field of a
    // returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
