/*
 * Binds the activity_mesh_barcode layout to typed fields: a next button, a serial-number EditText,
 * three images, a CustomErrorTextInputLayout and two text views, all under a ConstraintLayout
 * root. The inflate overloads create the view tree and pass its root to bind. bind resolves all
 * eight children by id before it calls the private constructor, so every public field is non-null
 * once an instance exists. If any id is absent, bind throws instead of returning.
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

public final class ActivityMeshBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBarcodeNext;

  @NonNull
  public final EditText editTextSn;

  @NonNull
  public final ImageView imageMeshSerial;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final CustomErrorTextInputLayout layoutTextSn;

  @NonNull
  public final TextView textMeshConnect;

  @NonNull
  public final TextView textView46;

  private ActivityMeshBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBarcodeNext, @NonNull EditText editTextSn,
      @NonNull ImageView imageMeshSerial, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22, @NonNull CustomErrorTextInputLayout layoutTextSn,
      @NonNull TextView textMeshConnect, @NonNull TextView textView46) {
    this.rootView = rootView;
    this.buttonBarcodeNext = buttonBarcodeNext;
    this.editTextSn = editTextSn;
    this.imageMeshSerial = imageMeshSerial;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.layoutTextSn = layoutTextSn;
    this.textMeshConnect = textMeshConnect;
    this.textView46 = textView46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeshBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeshBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params, and attaching is left to
    // addView below. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_mesh_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeshBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a single exit for every failed lookup. id is reassigned before
    // each search, so after a break it names the first missing view in this fixed order.
    missingId:
    {
      id = R.id.button_barcode_next;
      Button buttonBarcodeNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarcodeNext == null) {
        break missingId;
      }

      id = R.id.edit_text_sn;
      EditText editTextSn = ViewBindings.findChildViewById(rootView, id);
      if (editTextSn == null) {
        break missingId;
      }

      id = R.id.image_mesh_serial;
      ImageView imageMeshSerial = ViewBindings.findChildViewById(rootView, id);
      if (imageMeshSerial == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.layout_text_sn;
      // findChildViewById is generic, so assigning its result to CustomErrorTextInputLayout
      // inserts a cast. A view with this id but of another class throws ClassCastException here
      // rather than producing null.
      CustomErrorTextInputLayout layoutTextSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSn == null) {
        break missingId;
      }

      id = R.id.text_mesh_connect;
      TextView textMeshConnect = ViewBindings.findChildViewById(rootView, id);
      if (textMeshConnect == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be of that
      // type. The arguments follow the constructor's parameter order, and the three ImageView
      // arguments could be swapped without a compile error.
      return new ActivityMeshBarcodeBinding((ConstraintLayout) rootView, buttonBarcodeNext,
          editTextSn, imageMeshSerial, imageView21, imageView22, layoutTextSn, textMeshConnect,
          textView46);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing edit_text_sn
    // is therefore reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
