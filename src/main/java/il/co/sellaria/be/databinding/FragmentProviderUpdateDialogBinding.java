/*
 * Binds the provider update dialog layout, giving callers its two buttons and message text over a
 * ConstraintLayout root. inflate builds the tree and bind resolves three children in a fixed
 * order, returning the holder only if all are found and otherwise throwing with the name of the
 * first one missing.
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

public final class FragmentProviderUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final Button buttonTryAnywhere;

  @NonNull
  public final TextView textDialogMessage;

  /**
   * All three references are final and set once here, so a binding always points at the views
   * found during bind.
   */
  private FragmentProviderUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNotNow, @NonNull Button buttonTryAnywhere,
      @NonNull TextView textDialogMessage) {
    this.rootView = rootView;
    this.buttonNotNow = buttonNotNow;
    this.buttonTryAnywhere = buttonTryAnywhere;
    this.textDialogMessage = textDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; adding to it is conditional and
    // follows below.
    View view = inflater.inflate(R.layout.fragment_provider_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentProviderUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_not_now;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      // Reached only after buttonNotNow was found; e.g. a layout with neither button fails on
      // button_not_now and never checks this one.
      id = R.id.button_try_anywhere;
      Button buttonTryAnywhere = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAnywhere == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      return new FragmentProviderUpdateDialogBinding((ConstraintLayout) rootView, buttonNotNow,
          buttonTryAnywhere, textDialogMessage);
    }
    // id still holds the ID from the failed step, which getResourceName turns into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
