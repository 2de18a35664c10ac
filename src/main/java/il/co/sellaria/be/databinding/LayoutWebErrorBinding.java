/*
 * Gives typed access to the four children of the web error layout: two images, a heading and a
 * body text under a ConstraintLayout root. inflate builds the tree from layout_web_error without
 * attaching it, optionally adds it to the parent, and calls bind. bind looks up each id in order
 * and either constructs the binding or throws for the first missing id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutWebErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textWebError;

  @NonNull
  public final TextView textWebErrorHead;

  /**
   * Only bind calls this, after confirming that each view exists, so the fields hold non-null
   * views.
   */
  private LayoutWebErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull TextView textWebError,
      @NonNull TextView textWebErrorHead) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.textWebError = textWebError;
    this.textWebErrorHead = textWebErrorHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters at inflation, and the root is attached afterwards with
   * addView. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If imageView20 and text_web_error_head are both missing, the exception names imageView20,
      // since the lookups stop at the first miss.
      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.text_web_error;
      TextView textWebError = ViewBindings.findChildViewById(rootView, id);
      if (textWebError == null) {
        break missingId;
      }

      id = R.id.text_web_error_head;
      TextView textWebErrorHead = ViewBindings.findChildViewById(rootView, id);
      if (textWebErrorHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutWebErrorBinding((ConstraintLayout) rootView, imageView19, imageView20,
          textWebError, textWebErrorHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
