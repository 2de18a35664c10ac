/*
 * Holds typed references to the views of R.layout.activity_install_mesh_wifi so callers can reach
 * them as fields. inflate creates the tree and passes its root to bind. bind looks up eleven
 * children by id, one after another. When all are found it builds the holder through the private
 * constructor; otherwise it throws with the resource name of the first missing id. An instance has
 * no state beyond these references and the root.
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

public final class ActivityInstallMeshWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMeshWifiNext;

  @NonNull
  public final Button buttonRunQr;

  /**
   * Shares its id name with a field in the cable binding. The search is confined to this binding's
   * own root, so the two never refer to the same view object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageMeshStep;

  @NonNull
  public final ImageView imageMeshWifi1;

  @NonNull
  public final ImageView imageMeshWifi2;

  /**
   * layoutWifiStep1 and layoutWifiStep2 are two ConstraintLayouts exposed side by side. Nothing in
   * this class chooses between them.
   */
  @NonNull
  public final ConstraintLayout layoutWifiStep1;

  @NonNull
  public final ConstraintLayout layoutWifiStep2;

  @NonNull
  public final TextView textMeshWifiTitle;

  @NonNull
  public final TextView textMeshWifiTitle2;

  @NonNull
  public final TextView textView43;

  /**
   * Private, so the only way to get an instance is bind, which checks all eleven views first.
   */
  private ActivityInstallMeshWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMeshWifiNext, @NonNull Button buttonRunQr,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageMeshStep,
      @NonNull ImageView imageMeshWifi1, @NonNull ImageView imageMeshWifi2,
      @NonNull ConstraintLayout layoutWifiStep1, @NonNull ConstraintLayout layoutWifiStep2,
      @NonNull TextView textMeshWifiTitle, @NonNull TextView textMeshWifiTitle2,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.buttonMeshWifiNext = buttonMeshWifiNext;
    this.buttonRunQr = buttonRunQr;
    this.constraintLayout2 = constraintLayout2;
    this.imageMeshStep = imageMeshStep;
    this.imageMeshWifi1 = imageMeshWifi1;
    this.imageMeshWifi2 = imageMeshWifi2;
    this.layoutWifiStep1 = layoutWifiStep1;
    this.layoutWifiStep2 = layoutWifiStep2;
    this.textMeshWifiTitle = textMeshWifiTitle;
    this.textMeshWifiTitle2 = textMeshWifiTitle2;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of getRoot to the caller.
   */
  @NonNull
  public static ActivityInstallMeshWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallMeshWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Passing false keeps the return value as the layout
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_install_mesh_wifi, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field-name order and stop at the first null, so one call reports at most one
   * missing id.
   */
  @NonNull
  public static ActivityInstallMeshWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if button_mesh_wifi_next exists but button_run_qr does not, the break happens
      // with id equal to R.id.button_run_qr.
      id = R.id.button_mesh_wifi_next;
      Button buttonMeshWifiNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeshWifiNext == null) {
        break missingId;
      }

      id = R.id.button_run_qr;
      Button buttonRunQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonRunQr == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.image_mesh_step;
      ImageView imageMeshStep = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshStep == null) {
        break missingId;
      }

      id = R.id.image_mesh_wifi1;
      ImageView imageMeshWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshWifi1 == null) {
        break missingId;
      }

      id = R.id.image_mesh_wifi2;
      ImageView imageMeshWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshWifi2 == null) {
        break missingId;
      }

      id = R.id.layout_wifi_step1;
      ConstraintLayout layoutWifiStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiStep1 == null) {
        break missingId;
      }

      id = R.id.layout_wifi_step2;
      ConstraintLayout layoutWifiStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiStep2 == null) {
        break missingId;
      }

      id = R.id.text_mesh_wifi_title;
      TextView textMeshWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeshWifiTitle == null) {
        break missingId;
      }

      id = R.id.text_mesh_wifi_title2;
      TextView textMeshWifiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textMeshWifiTitle2 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast can still fail if the root is of
      // another type.
      return new ActivityInstallMeshWifiBinding((ConstraintLayout) rootView, buttonMeshWifiNext,
          buttonRunQr, constraintLayout2, imageMeshStep, imageMeshWifi1, imageMeshWifi2,
          layoutWifiStep1, layoutWifiStep2, textMeshWifiTitle, textMeshWifiTitle2, textView43);
    }
    // getResourceName yields the package:type/entry form of the id, which the next line appends to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
