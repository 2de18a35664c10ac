/*
 * Binds the feed item layout, whose root is a FrameLayout, to seven required child views. inflate
 * builds the view tree and delegates to bind. bind looks up each id below the root in a fixed
 * order and constructs the binding only once all are found; it reports the first missing id in a
 * NullPointerException. The binding keeps no state besides these final view references.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class LayoutFeedItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's root element; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final ConstraintLayout foreground;

  /**
   * A Guideline is a ConstraintLayout helper rather than a drawn widget, but bind still treats its
   * id as required like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textFeedDate;

  @NonNull
  public final TextView textFeedDesc;

  @NonNull
  public final TextView textFeedTitle;

  private LayoutFeedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CheckBox checkBoxDelete,
      @NonNull ConstraintLayout foreground, @NonNull Guideline guideline,
      @NonNull TextView textFeedDate, @NonNull TextView textFeedDesc,
      @NonNull TextView textFeedTitle) {
    this.rootView = rootView;
    this.background = background;
    this.checkBoxDelete = checkBoxDelete;
    this.foreground = foreground;
    this.guideline = guideline;
    this.textFeedDate = textFeedDate;
    this.textFeedDesc = textFeedDesc;
    this.textFeedTitle = textFeedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into no parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feed_item, parent, false);
    // addView runs only when asked; with a null parent and attachToParent true it throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this block is the only way to reach the error path, and id is still set to
    // the view that was not found; a complete lookup returns from inside the block.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkBox_delete;
      CheckBox checkBoxDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDelete == null) {
        break missingId;
      }

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_feed_date;
      TextView textFeedDate = ViewBindings.findChildViewById(rootView, id);
      if (textFeedDate == null) {
        break missingId;
      }

      id = R.id.text_feed_desc;
      TextView textFeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFeedDesc == null) {
        break missingId;
      }

      id = R.id.text_feed_title;
      TextView textFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFeedTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; binding a tree with another root type
      // fails here with a ClassCastException.
      return new LayoutFeedItemBinding((FrameLayout) rootView, background, checkBoxDelete,
          foreground, guideline, textFeedDate, textFeedDesc, textFeedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
