/*
 * Binds the views of R.layout.activity_install_mesh_cable into public final fields, so callers
 * reach them without doing their own lookups. Either inflate overload creates the tree and passes
 * its root to bind. bind finds twelve children by id in a fixed order. It then builds the holder
 * through the private constructor, or throws for the first id that is absent. The object keeps
 * only these references and its root, which getRoot returns.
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

public final class ActivityInstallMeshCableBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, after casting it to ConstraintLayout, and never
   * replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMeshCableNext;

  /**
   * Uses the same id name as a field in the wifi binding. Lookups search only below the given
   * root, so each binding finds the instance in its own tree.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageInstallAnimation;

  @NonNull
  public final ImageView imageMeshCable1;

  @NonNull
  public final ImageView imageMeshCable2;

  @NonNull
  public final ImageView imageMeshStep;

  /**
   * layoutCableStep1, layoutCableStep2 and layoutWaitInstall are separate ConstraintLayouts. This
   * class sets no visibility or state on any of them.
   */
  @NonNull
  public final ConstraintLayout layoutCableStep1;

  @NonNull
  public final ConstraintLayout layoutCableStep2;

  @NonNull
  public final ConstraintLayout layoutWaitInstall;

  /**
   * bind finds this view by R.id.text_countdoun, so the field and that id have to stay in step.
   */
  @NonNull
  public final TextView textCountdoun;

  @NonNull
  public final TextView textMeshCableTitle;

  @NonNull
  public final TextView textMeshCableTitle2;

  /**
   * Private, so every instance comes through bind with all twelve views already checked as
   * non-null.
   */
  private ActivityInstallMeshCableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMeshCableNext, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageInstallAnimation, @NonNull ImageView imageMeshCable1,
      @NonNull ImageView imageMeshCable2, @NonNull ImageView imageMeshStep,
      @NonNull ConstraintLayout layoutCableStep1, @NonNull ConstraintLayout layoutCableStep2,
      @NonNull ConstraintLayout layoutWaitInstall, @NonNull TextView textCountdoun,
      @NonNull TextView textMeshCableTitle, @NonNull TextView textMeshCableTitle2) {
    this.rootView = rootView;
    this.buttonMeshCableNext = buttonMeshCableNext;
    this.constraintLayout2 = constraintLayout2;
    this.imageInstallAnimation = imageInstallAnimation;
    this.imageMeshCable1 = imageMeshCable1;
    this.imageMeshCable2 = imageMeshCable2;
    this.imageMeshStep = imageMeshStep;
    this.layoutCableStep1 = layoutCableStep1;
    this.layoutCableStep2 = layoutCableStep2;
    this.layoutWaitInstall = layoutWaitInstall;
    this.textCountdoun = textCountdoun;
    this.textMeshCableTitle = textMeshCableTitle;
    this.textMeshCableTitle2 = textMeshCableTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and has no layout params
   * from a container.
   */
  @NonNull
  public static ActivityInstallMeshCableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallMeshCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. The attachToParent
    // flag is handled on the next lines instead, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_install_mesh_cable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a ConstraintLayout containing
   * all twelve ids.
   */
  @NonNull
  public static ActivityInstallMeshCableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If button_mesh_cable_next is absent, the block is left at once with id equal to
      // R.id.button_mesh_cable_next, and none of the other eleven lookups run.
      id = R.id.button_mesh_cable_next;
      Button buttonMeshCableNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeshCableNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.image_install_animation;
      ImageView imageInstallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageInstallAnimation == null) {
        break missingId;
      }

      id = R.id.image_mesh_cable1;
      ImageView imageMeshCable1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshCable1 == null) {
        break missingId;
      }

      id = R.id.image_mesh_cable2;
      ImageView imageMeshCable2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshCable2 == null) {
        break missingId;
      }

      id = R.id.image_mesh_step;
      ImageView imageMeshStep = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshStep == null) {
        break missingId;
      }

      id = R.id.layout_cable_step1;
      ConstraintLayout layoutCableStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCableStep1 == null) {
        break missingId;
      }

      id = R.id.layout_cable_step2;
      ConstraintLayout layoutCableStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCableStep2 == null) {
        break missingId;
      }

      id = R.id.layout_wait_install;
      ConstraintLayout layoutWaitInstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitInstall == null) {
        break missingId;
      }

      id = R.id.text_countdoun;
      TextView textCountdoun = ViewBindings.findChildViewById(rootView, id);
      if (textCountdoun == null) {
        break missingId;
      }

      id = R.id.text_mesh_cable_title;
      TextView textMeshCableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeshCableTitle == null) {
        break missingId;
      }

      id = R.id.text_mesh_cable_title2;
      TextView textMeshCableTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textMeshCableTitle2 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no constructor argument here can be
      // null.
      return new ActivityInstallMeshCableBinding((ConstraintLayout) rootView, buttonMeshCableNext,
          constraintLayout2, imageInstallAnimation, imageMeshCable1, imageMeshCable2, imageMeshStep,
          layoutCableStep1, layoutCableStep2, layoutWaitInstall, textCountdoun, textMeshCableTitle,
          textMeshCableTitle2);
    }
    // Converts the failing numeric id to its resource name, so the exception text names the view
    // by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
