/*
 * Binds the activity_mesh_success layout to typed fields. inflate builds the view tree, and bind
 * finds twelve required views under its root, then stores them beside the root in one immutable
 * object. The twelve are two buttons, an edit text, a CustomErrorTextInputLayout, two images and
 * six text views. Every instance comes from bind through the private constructor, so each public
 * field is set once and never null. The first view that cannot be found aborts binding with an
 * exception naming its id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityMeshSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddMesh;

  @NonNull
  public final Button buttonFinished;

  @NonNull
  public final EditText editTextNameMesh;

  @NonNull
  public final ImageView imageAnimationHeart;

  @NonNull
  public final ImageView imageView16;

  /**
   * Declared with the project's own CustomErrorTextInputLayout type, so bind requires the view
   * with this id to be an instance of that class or a subclass. A layout of another class fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutTextNameMesh;

  @NonNull
  public final TextView textMeshComment;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  /**
   * Private, so instances come only from bind. The root is passed first, and the twelve child
   * views follow in the order the lookups run.
   */
  private ActivityMeshSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddMesh, @NonNull Button buttonFinished,
      @NonNull EditText editTextNameMesh, @NonNull ImageView imageAnimationHeart,
      @NonNull ImageView imageView16, @NonNull CustomErrorTextInputLayout layoutTextNameMesh,
      @NonNull TextView textMeshComment, @NonNull TextView textView47, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull TextView textView58) {
    this.rootView = rootView;
    this.buttonAddMesh = buttonAddMesh;
    this.buttonFinished = buttonFinished;
    this.editTextNameMesh = editTextNameMesh;
    this.imageAnimationHeart = imageAnimationHeart;
    this.imageView16 = imageView16;
    this.layoutTextNameMesh = layoutTextNameMesh;
    this.textMeshComment = textMeshComment;
    this.textView47 = textView47;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the root is added with
   * addView afterwards, which requires a non-null parent. Passing parent to inflate still lets it
   * generate layout parameters for the root.
   */
  @NonNull
  public static ActivityMeshSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesh_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_add_mesh;
      // findChildViewById is generic, so this assignment casts its result to Button. A view with
      // this id but of another class throws ClassCastException here rather than reaching the
      // missing-view path.
      Button buttonAddMesh = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMesh == null) {
        break missingId;
      }

      id = R.id.button_finished;
      Button buttonFinished = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinished == null) {
        break missingId;
      }

      id = R.id.edit_text_name_mesh;
      EditText editTextNameMesh = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameMesh == null) {
        break missingId;
      }

      id = R.id.image_animation_heart;
      ImageView imageAnimationHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimationHeart == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.layout_text_name_mesh;
      CustomErrorTextInputLayout layoutTextNameMesh = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextNameMesh == null) {
        break missingId;
      }

      id = R.id.text_mesh_comment;
      TextView textMeshComment = ViewBindings.findChildViewById(rootView, id);
      if (textMeshComment == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Once all lookups succeed, any
      // other root type fails here with ClassCastException.
      return new ActivityMeshSuccessBinding((ConstraintLayout) rootView, buttonAddMesh,
          buttonFinished, editTextNameMesh, imageAnimationHeart, imageView16, layoutTextNameMesh,
          textMeshComment, textView47, textView55, textView56, textView57, textView58);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "il.co.sellaria.be:id/button_finished". An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // handling a lookup failure have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
