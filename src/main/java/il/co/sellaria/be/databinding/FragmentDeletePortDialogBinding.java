/*
 * Gives typed access to the two Buttons and the message TextView of the
 * fragment_delete_port_dialog layout under its ConstraintLayout root. inflate builds the layout
 * and passes the root to bind. bind finds the three views by id, in order, and constructs the
 * binding, or throws naming the first absent id. The binding itself attaches no click handling; it
 * only exposes the views.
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

public final class FragmentDeletePortDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons and the message view are final and non-null once the binding exists.
   */
  @NonNull
  public final Button buttonPortDeleteCancel;

  @NonNull
  public final Button buttonPortDeleteOk;

  @NonNull
  public final TextView textDialogMessage;

  private FragmentDeletePortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPortDeleteCancel, @NonNull Button buttonPortDeleteOk,
      @NonNull TextView textDialogMessage) {
    this.rootView = rootView;
    this.buttonPortDeleteCancel = buttonPortDeleteCancel;
    this.buttonPortDeleteOk = buttonPortDeleteOk;
    this.textDialogMessage = textDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletePortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletePortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root is returned for binding. Attachment, when requested,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_port_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletePortDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id holding the failed lookup. If button_port_delete_ok is absent, the
    // cancel lookup has already passed and that id is the one reported.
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

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentDeletePortDialogBinding((ConstraintLayout) rootView,
          buttonPortDeleteCancel, buttonPortDeleteOk, textDialogMessage);
    }
    // Looks up the readable name of the missing id so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
