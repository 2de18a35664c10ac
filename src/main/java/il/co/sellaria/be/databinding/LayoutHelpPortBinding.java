/*
 * Binds the layout_help_port layout and exposes its two TextViews, textView13 and textView69, as
 * final fields. The inflate overloads create the tree from that layout and delegate to bind, and
 * bind can also be given a root inflated elsewhere. bind checks both IDs in order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it returns the filled
 * holder.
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

public final class LayoutHelpPortBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a different root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView69;

  private LayoutHelpPortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView13,
      @NonNull TextView textView69) {
    this.rootView = rootView;
    this.textView13 = textView13;
    this.textView69 = textView69;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; a given parent only contributes
    // LayoutParams. addView below is called on parent, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_help_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpPortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      return new LayoutHelpPortBinding((ConstraintLayout) rootView, textView13, textView69);
    }
    // Example: if textView13 is found and textView69 is not, the message carries the resource name
    // of R.id.textView69.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
