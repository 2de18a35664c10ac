/*
 * Binds the activity_provider_update layout, whose root is a LinearLayout, to typed references for
 * fourteen child views. These include text fields, CustomErrorTextInputLayout wrappers and a
 * ConstraintLayout named pussyLayout. inflate creates the tree and passes its root to bind. bind
 * looks each view up by id and either builds the binding through the private constructor or throws
 * with the name of the first id it cannot find. An instance therefore holds every one of these
 * views, none null.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityProviderUpdateBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots bound in the other classes of this package, this root is a
   * LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSaveProvider;

  /**
   * Declared as TextInputEditText, so bind requires that class or a subclass under edit_password,
   * while the two username fields need only EditText.
   */
  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final EditText editUsername1;

  @NonNull
  public final EditText editUsername2;

  @NonNull
  public final ImageView imagePussy;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelUsername;

  /**
   * bind casts the three CustomErrorTextInputLayout fields to that class, so a view of any other
   * class under these ids fails the cast in bind.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutEditPassword;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final CustomErrorTextInputLayout layoutUsername1;

  @NonNull
  public final CustomErrorTextInputLayout layoutUsername2;

  @NonNull
  public final ConstraintLayout pussyLayout;

  @NonNull
  public final LinearLayout spacer;

  @NonNull
  public final TextView textGeneralError;

  /**
   * Only copies its arguments into the fields; bind is its single caller and supplies views it has
   * already checked.
   */
  private ActivityProviderUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSaveProvider, @NonNull TextInputEditText editPassword,
      @NonNull EditText editUsername1, @NonNull EditText editUsername2,
      @NonNull ImageView imagePussy, @NonNull TextView labelPassword,
      @NonNull TextView labelUsername, @NonNull CustomErrorTextInputLayout layoutEditPassword,
      @NonNull LinearLayout layoutUsername, @NonNull CustomErrorTextInputLayout layoutUsername1,
      @NonNull CustomErrorTextInputLayout layoutUsername2, @NonNull ConstraintLayout pussyLayout,
      @NonNull LinearLayout spacer, @NonNull TextView textGeneralError) {
    this.rootView = rootView;
    this.buttonSaveProvider = buttonSaveProvider;
    this.editPassword = editPassword;
    this.editUsername1 = editUsername1;
    this.editUsername2 = editUsername2;
    this.imagePussy = imagePussy;
    this.labelPassword = labelPassword;
    this.labelUsername = labelUsername;
    this.layoutEditPassword = layoutEditPassword;
    this.layoutUsername = layoutUsername;
    this.layoutUsername1 = layoutUsername1;
    this.layoutUsername2 = layoutUsername2;
    this.pussyLayout = pussyLayout;
    this.spacer = spacer;
    this.textGeneralError = textGeneralError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, leaving the root without parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityProviderUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root, so false
    // is passed and attachment is done by addView, leaving root as the view bind expects.
    View root = inflater.inflate(R.layout.activity_provider_update, parent, false);
    // attachToParent true needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id; for
    // example, a tree with every view but spacer reaches the break after twelve successful lookups
    // and reports spacer's resource name.
    missingId: {
      id = R.id.button_save_provider;
      Button buttonSaveProvider = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveProvider == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username1;
      EditText editUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (editUsername1 == null) {
        break missingId;
      }

      id = R.id.edit_username2;
      EditText editUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (editUsername2 == null) {
        break missingId;
      }

      id = R.id.image_pussy;
      ImageView imagePussy = ViewBindings.findChildViewById(rootView, id);
      if (imagePussy == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.label_username;
      TextView labelUsername = ViewBindings.findChildViewById(rootView, id);
      if (labelUsername == null) {
        break missingId;
      }

      id = R.id.layout_edit_password;
      CustomErrorTextInputLayout layoutEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPassword == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.layout_username1;
      CustomErrorTextInputLayout layoutUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername1 == null) {
        break missingId;
      }

      id = R.id.layout_username2;
      CustomErrorTextInputLayout layoutUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername2 == null) {
        break missingId;
      }

      id = R.id.pussy_layout;
      ConstraintLayout pussyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pussyLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      LinearLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_general_error;
      TextView textGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralError == null) {
        break missingId;
      }

      // The root is not checked against LinearLayout until this cast, so a root of another class
      // passes every lookup and then throws ClassCastException.
      return new ActivityProviderUpdateBinding((LinearLayout) rootView, buttonSaveProvider,
          editPassword, editUsername1, editUsername2, imagePussy, labelPassword, labelUsername,
          layoutEditPassword, layoutUsername, layoutUsername1, layoutUsername2, pussyLayout, spacer,
          textGeneralError);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
