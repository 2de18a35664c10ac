/*
 * Holds the two TextViews of the layout_help_kids_time_edit layout as typed fields. The inflate
 * overloads build that layout and pass its root to bind, which can also take a root inflated
 * elsewhere. bind looks up both children by ID, text_time first, and returns a holder only when
 * both exist; otherwise it throws a NullPointerException naming the missing ID.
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

public final class LayoutHelpKidsTimeEditBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the given view to ConstraintLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTime1;

  private LayoutHelpKidsTimeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTime, @NonNull TextView textTime1) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.textTime1 = textTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; any attaching is done by hand
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_help_kids_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsTimeEditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_time_1;
      TextView textTime1 = ViewBindings.findChildViewById(rootView, id);
      if (textTime1 == null) {
        break missingId;
      }

      return new LayoutHelpKidsTimeEditBinding((ConstraintLayout) rootView, textTime, textTime1);
    }
    // Example: if text_time is present but text_time_1 is missing, id is R.id.text_time_1 and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
