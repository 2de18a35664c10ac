/*
 * Binds the layout_help_kids_profile_services layout to a holder with its three TextViews as
 * typed, final fields. Callers go through an inflate overload, which builds the tree from that
 * layout and calls bind, or they pass an existing root to bind directly. bind searches for each
 * child by ID in a fixed order and builds the holder only once all three are present; the first
 * absent ID ends the search with a NullPointerException naming it.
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

public final class LayoutHelpKidsProfileServicesBinding implements ViewBinding {
  /**
   * Root view kept for getRoot; bind casts the incoming view to ConstraintLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPservices1;

  @NonNull
  public final TextView textPservices2;

  @NonNull
  public final TextView textPservices3;

  private LayoutHelpKidsProfileServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPservices1, @NonNull TextView textPservices2,
      @NonNull TextView textPservices3) {
    this.rootView = rootView;
    this.textPservices1 = textPservices1;
    this.textPservices2 = textPservices2;
    this.textPservices3 = textPservices3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpKidsProfileServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpKidsProfileServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the result is the layout's root; with a parent, only its
    // LayoutParams are applied. Attaching is done by the next lines, which dereference parent and
    // so need it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_help_kids_profile_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpKidsProfileServicesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that when a lookup returns null and the code breaks out,
    // id identifies that missing view.
    missingId: {
      id = R.id.text_pservices_1;
      TextView textPservices1 = ViewBindings.findChildViewById(rootView, id);
      if (textPservices1 == null) {
        break missingId;
      }

      id = R.id.text_pservices_2;
      TextView textPservices2 = ViewBindings.findChildViewById(rootView, id);
      if (textPservices2 == null) {
        break missingId;
      }

      id = R.id.text_pservices_3;
      TextView textPservices3 = ViewBindings.findChildViewById(rootView, id);
      if (textPservices3 == null) {
        break missingId;
      }

      return new LayoutHelpKidsProfileServicesBinding((ConstraintLayout) rootView, textPservices1,
          textPservices2, textPservices3);
    }
    // Example: if text_pservices_3 is the only missing child, the first two lookups succeed, id
    // ends as R.id.text_pservices_3, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
