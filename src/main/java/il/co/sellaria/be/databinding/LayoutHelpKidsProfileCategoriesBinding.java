/*
 * Wraps the layout_help_kids_profile_categories layout and exposes its four TextViews as final
 * fields. The inflate overloads create the view tree from that layout and delegate to bind; bind
 * can also be called on a root that was inflated elsewhere. bind resolves the children one by one
 * in declaration order and returns a holder only when every lookup succeeds, otherwise it throws a
 * NullPointerException that names the first ID it could not find. Once built, the holder's
 * references do not change.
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

public final class LayoutHelpKidsProfileCategoriesBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout; getRoot hands it back for callers such
   * as setContentView or an adapter row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPcats3;

  @NonNull
  public final TextView textPcats4;

  @NonNull
  public final TextView textPcats5;

  @NonNull
  public final TextView textPcats6;

  private LayoutHelpKidsProfileCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPcats3, @NonNull TextView textPcats4, @NonNull TextView textPcats5,
      @NonNull TextView textPcats6) {
    this.rootView = rootView;
    this.textPcats3 = textPcats3;
    this.textPcats4 = textPcats4;
    this.textPcats5 = textPcats5;
    this.textPcats6 = textPcats6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsProfileCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the layout root gets no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsProfileCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, not the
    // parent; a non-null parent still lends its LayoutParams. The lines below call addView on
    // parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_help_kids_profile_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsProfileCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the constructor to the throw below, with id still holding
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.text_pcats_3;
      TextView textPcats3 = ViewBindings.findChildViewById(rootView, id);
      if (textPcats3 == null) {
        break missingId;
      }

      id = R.id.text_pcats_4;
      TextView textPcats4 = ViewBindings.findChildViewById(rootView, id);
      if (textPcats4 == null) {
        break missingId;
      }

      id = R.id.text_pcats_5;
      TextView textPcats5 = ViewBindings.findChildViewById(rootView, id);
      if (textPcats5 == null) {
        break missingId;
      }

      id = R.id.text_pcats_6;
      TextView textPcats6 = ViewBindings.findChildViewById(rootView, id);
      if (textPcats6 == null) {
        break missingId;
      }

      return new LayoutHelpKidsProfileCategoriesBinding((ConstraintLayout) rootView, textPcats3,
          textPcats4, textPcats5, textPcats6);
    }
    // Example: if text_pcats_3 and text_pcats_4 are found but text_pcats_5 is absent, id is
    // R.id.text_pcats_5 and its resource name ends the error message; text_pcats_6 is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
