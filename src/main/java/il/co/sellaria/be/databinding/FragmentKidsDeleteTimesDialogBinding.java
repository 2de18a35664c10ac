/*
 * Binds the fragment_kids_delete_times_dialog layout, which holds cancel and ok buttons, a trash
 * image and a message text. Callers either call inflate, which creates the tree and then binds it,
 * or call bind on a tree they have already inflated. In both paths bind checks the four children
 * in field order and fails on the first one that is absent.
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

public final class FragmentKidsDeleteTimesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTimeDeleteCancel;

  @NonNull
  public final Button buttonTimeDeleteOk;

  @NonNull
  public final ImageView imageTrash;

  @NonNull
  public final TextView textTimeMessage;

  /**
   * Each argument is already known to be non-null; the final fields keep these references for the
   * binding's whole lifetime.
   */
  private FragmentKidsDeleteTimesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTimeDeleteCancel, @NonNull Button buttonTimeDeleteOk,
      @NonNull ImageView imageTrash, @NonNull TextView textTimeMessage) {
    this.rootView = rootView;
    this.buttonTimeDeleteCancel = buttonTimeDeleteCancel;
    this.buttonTimeDeleteOk = buttonTimeDeleteOk;
    this.imageTrash = imageTrash;
    this.textTimeMessage = textTimeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsDeleteTimesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsDeleteTimesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens in the next step and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_kids_delete_times_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsDeleteTimesDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Labeled block used instead of nested ifs: a break jumps straight to the error path, while
    // the return leaves the method with a complete binding.
    missingId: {
      id = R.id.button_time_delete_cancel;
      Button buttonTimeDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeDeleteCancel == null) {
        break missingId;
      }

      id = R.id.button_time_delete_ok;
      Button buttonTimeDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeDeleteOk == null) {
        break missingId;
      }

      id = R.id.image_trash;
      ImageView imageTrash = ViewBindings.findChildViewById(rootView, id);
      if (imageTrash == null) {
        break missingId;
      }

      id = R.id.text_time_message;
      TextView textTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMessage == null) {
        break missingId;
      }

      return new FragmentKidsDeleteTimesDialogBinding((ConstraintLayout) rootView,
          buttonTimeDeleteCancel, buttonTimeDeleteOk, imageTrash, textTimeMessage);
    }
    // Only reached through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
