/*
 * Wraps the error screen layout and hands out typed references to its twelve child views, so
 * callers need no id lookups of their own. Both inflate overloads lead into bind. bind looks the
 * views up in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. The root comes back from getRoot and must be a FrameLayout; every other field is a
 * descendant of it.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

/**
 * Instances exist only through bind, since the constructor is private, so each one holds views
 * that were all found non-null.
 */
public final class LayoutMeshQrErrorBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; it is private, so it is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonMeshCableConnect;

  @NonNull
  public final Button buttonQrAgain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageCatAnimation;

  @NonNull
  public final TextView textAlternative;

  @NonNull
  public final TextView textMeshErrorStep1;

  @NonNull
  public final TextView textMeshErrorStep3;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textViewSomethingNotWork;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee on each field rests on bind.
   */
  private LayoutMeshQrErrorBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonMeshCableConnect, @NonNull Button buttonQrAgain,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageCatAnimation,
      @NonNull TextView textAlternative, @NonNull TextView textMeshErrorStep1,
      @NonNull TextView textMeshErrorStep3, @NonNull TextView textView48, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView52,
      @NonNull TextView textViewSomethingNotWork) {
    this.rootView = rootView;
    this.buttonMeshCableConnect = buttonMeshCableConnect;
    this.buttonQrAgain = buttonQrAgain;
    this.constraintLayout = constraintLayout;
    this.imageCatAnimation = imageCatAnimation;
    this.textAlternative = textAlternative;
    this.textMeshErrorStep1 = textMeshErrorStep1;
    this.textMeshErrorStep3 = textMeshErrorStep3;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textViewSomethingNotWork = textViewSomethingNotWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMeshQrErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and, when asked, added afterwards with addView.
   * Inflating attached would return the parent instead of the layout's own root, and bind needs
   * that root. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutMeshQrErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mesh_qr_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static LayoutMeshQrErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both button_qr_again and textView48 were absent, id
      // would still hold button_qr_again when the block is left, so only that name is reported.
      id = R.id.button_mesh_cable_connect;
      Button buttonMeshCableConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeshCableConnect == null) {
        break missingId;
      }

      id = R.id.button_qr_again;
      Button buttonQrAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonQrAgain == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_cat_animation;
      ImageView imageCatAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageCatAnimation == null) {
        break missingId;
      }

      id = R.id.text_alternative;
      TextView textAlternative = ViewBindings.findChildViewById(rootView, id);
      if (textAlternative == null) {
        break missingId;
      }

      id = R.id.text_mesh_error_step1;
      TextView textMeshErrorStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textMeshErrorStep1 == null) {
        break missingId;
      }

      id = R.id.text_mesh_error_step3;
      TextView textMeshErrorStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textMeshErrorStep3 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.text_view_something_not_work;
      TextView textViewSomethingNotWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewSomethingNotWork == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new LayoutMeshQrErrorBinding((FrameLayout) rootView, buttonMeshCableConnect,
          buttonQrAgain, constraintLayout, imageCatAnimation, textAlternative, textMeshErrorStep1,
          textMeshErrorStep3, textView48, textView50, textView51, textView52,
          textViewSomethingNotWork);
    }
    // id holds an id from R here, so getResourceName yields its full name in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than an inflation error, so code
    // catching layout problems must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
