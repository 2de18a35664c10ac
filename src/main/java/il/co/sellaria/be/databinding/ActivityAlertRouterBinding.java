/*
 * Binds the router-alert layout: a ConstraintLayout root plus a help button, an error panel and
 * two images, each exposed as a final field. inflate creates the view tree and hands it to bind.
 * bind resolves every child beneath the root in declaration order and builds the binding only when
 * all four are present. Otherwise it throws, naming the first missing id, so a layout edit that
 * drops or renames a view fails at bind time.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityAlertRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView imageCatQuery;

  @NonNull
  public final ImageView imageView11;

  private ActivityAlertRouterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHelp, @NonNull LinearLayout errorPanel,
      @NonNull ImageView imageCatQuery, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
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
  public static ActivityAlertRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_alert_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertRouterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // button_help is checked first. If it and image_cat_query were both absent, the message
      // would name button_help and the later ids would never be searched.
      id = R.id.button_help;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws
      // ClassCastException after the lookups pass.
      return new ActivityAlertRouterBinding((ConstraintLayout) rootView, buttonHelp, errorPanel,
          imageCatQuery, imageView11);
    }
    // Reports the id of the failed lookup by full resource name, e.g.
    // "il.co.sellaria.be:id/button_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
