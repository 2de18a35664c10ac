/*
 * Binds a cable-error screen whose FrameLayout root contains a ConstraintLayout and ten required
 * children in total: a button, an image and eight text views. The inflate overloads create the
 * tree without attaching it through the inflater, optionally add it to a parent, and pass the root
 * to bind. bind checks the ten ids one after another and throws on the first one not found, naming
 * its resource. When all ten are present, the private constructor stores them in final public
 * fields.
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

public final class LayoutMeshCableErrorBinding implements ViewBinding {
  /**
   * Root typed as FrameLayout; getRoot returns this exact view, not the inner constraintLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCableAgain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageCatCableAnimation;

  @NonNull
  public final TextView textMeshError1;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textViewSomethingNotWork;

  private LayoutMeshCableErrorBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonCableAgain, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageCatCableAnimation, @NonNull TextView textMeshError1,
      @NonNull TextView textView48, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textViewSomethingNotWork) {
    this.rootView = rootView;
    this.buttonCableAgain = buttonCableAgain;
    this.constraintLayout = constraintLayout;
    this.imageCatCableAnimation = imageCatCableAnimation;
    this.textMeshError1 = textMeshError1;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textViewSomethingNotWork = textViewSomethingNotWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeshCableErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeshCableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root instead of the parent. The parent, when
    // given, is used for layout params, and attaching happens in addView.
    View root = inflater.inflate(R.layout.layout_mesh_cable_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeshCableErrorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // The ten checks run in a fixed order, and id is set before each one so that a break reports
      // the view actually missing. Example: if only textView53 is absent, nine lookups succeed and
      // the error names textView53.
      id = R.id.button_cable_again;
      Button buttonCableAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonCableAgain == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_cat_cable_animation;
      ImageView imageCatCableAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageCatCableAnimation == null) {
        break missingId;
      }

      id = R.id.text_mesh_error1;
      TextView textMeshError1 = ViewBindings.findChildViewById(rootView, id);
      if (textMeshError1 == null) {
        break missingId;
      }

      // The text view ids run textView48, then textView50 through textView53; there is no
      // textView49 field here.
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

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      // Last check; passing it means all ten children exist, so construction below cannot receive
      // a null view.
      id = R.id.text_view_something_not_work;
      TextView textViewSomethingNotWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewSomethingNotWork == null) {
        break missingId;
      }

      // Casts the root only at this point; a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutMeshCableErrorBinding((FrameLayout) rootView, buttonCableAgain,
          constraintLayout, imageCatCableAnimation, textMeshError1, textView48, textView50,
          textView51, textView52, textView53, textViewSomethingNotWork);
    }
    // Maps the failing id to a name like package:id/button_cable_again so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
