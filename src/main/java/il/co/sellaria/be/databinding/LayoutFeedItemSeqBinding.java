/*
 * Binds the sequence variant of the feed item layout: the seven views of the plain feed item plus
 * textMoreLink, all under a FrameLayout root. inflate creates the tree from its own layout
 * resource and passes the root to bind. bind resolves the ids in order and stops at the first one
 * absent from the tree. Only a complete set of views reaches the private constructor, so every
 * public field is non-null for the binding's lifetime.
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

public final class LayoutFeedItemSeqBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textFeedDate;

  @NonNull
  public final TextView textFeedDesc;

  @NonNull
  public final TextView textFeedTitle;

  /**
   * The only view this layout requires beyond the plain feed item; bind rejects a tree without it
   * even if all other ids are there.
   */
  @NonNull
  public final TextView textMoreLink;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private LayoutFeedItemSeqBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CheckBox checkBoxDelete,
      @NonNull ConstraintLayout foreground, @NonNull Guideline guideline,
      @NonNull TextView textFeedDate, @NonNull TextView textFeedDesc,
      @NonNull TextView textFeedTitle, @NonNull TextView textMoreLink) {
    this.rootView = rootView;
    this.background = background;
    this.checkBoxDelete = checkBoxDelete;
    this.foreground = foreground;
    this.guideline = guideline;
    this.textFeedDate = textFeedDate;
    this.textFeedDesc = textFeedDesc;
    this.textFeedTitle = textFeedTitle;
    this.textMoreLink = textMoreLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedItemSeqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedItemSeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_feed_item_seq, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedItemSeqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Resource ids such as R.id.background are app-wide constants shared with other layouts; the
    // lookup is specific to this row only because it searches under rootView.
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

      id = R.id.text_more_link;
      TextView textMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (textMoreLink == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound tree's root is not a FrameLayout.
      return new LayoutFeedItemSeqBinding((FrameLayout) rootView, background, checkBoxDelete,
          foreground, guideline, textFeedDate, textFeedDesc, textFeedTitle, textMoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in the form package:type/entry, for example
    // il.co.sellaria.be:id/text_more_link.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
