/*
 * Gives callers typed access to the network-alert layout's ConstraintLayout root and three child
 * views through final fields, so they need no repeated lookups. Both inflate overloads end in
 * bind. bind searches beneath the root for each required child in a fixed order and either builds
 * the binding or throws, naming the first child it could not find. The references are captured
 * once, so a binding stays tied to the view tree it was built from.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityAlertNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView imageCatQuery;

  @NonNull
  public final ImageView imageView11;

  private ActivityAlertNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorPanel, @NonNull ImageView imageCatQuery,
      @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.errorPanel = errorPanel;
    this.imageCatQuery = imageCatQuery;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and getRoot() keeps
    // returning the layout's own root rather than the parent. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alert_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.image_cat_query;
      ImageView imageCatQuery = ViewBindings.findChildViewById(rootView, id);
      if (imageCatQuery == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Binding a view of another
      // type throws ClassCastException here, but only after all three lookups have succeeded.
      return new ActivityAlertNetworkBinding((ConstraintLayout) rootView, errorPanel,
          imageCatQuery, imageView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name, e.g.
    // "il.co.sellaria.be:id/error_panel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
