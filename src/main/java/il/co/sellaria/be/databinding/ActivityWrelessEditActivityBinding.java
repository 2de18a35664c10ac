/*
 * Gives typed access to the views of the activity_wreless_edit_activity layout. The inflate
 * overloads build that layout and pass its root to bind. bind can also be called directly on a
 * root that is already inflated. bind looks up all sixteen child views by id in a fixed order and
 * throws on the first one it cannot find. Otherwise it builds an object whose final fields, fixed
 * at construction, hold the root ConstraintLayout and one reference per view. getRoot returns that
 * root.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

public final class ActivityWrelessEditActivityBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout, so the layout's top-level
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is one child view found by id in bind. None can be null, because bind throws
   * before calling the constructor if any lookup fails.
   */
  @NonNull
  public final Button buttonNetworkSave;

  @NonNull
  public final EditText editSsid;

  @NonNull
  public final EditText editWifiPassword;

  @NonNull
  public final ImageView imagePasswordStrong;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView labelNetworkName;

  @NonNull
  public final TextView labelNetworkPassword;

  /**
   * Typed as the app's CustomErrorTextInputLayout. The view found for this id is assigned to that
   * type, so a layout that declares a different class for the id fails with ClassCastException.
   */
  @NonNull
  public final CustomErrorTextInputLayout layoutNetworkName;

  @NonNull
  public final CustomErrorTextInputLayout layoutNetworkPassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textEditProvider;

  @NonNull
  public final TextView textGeneralError;

  @NonNull
  public final TextView textPasswordInstruction;

  @NonNull
  public final TextView textPaswordStrong;

  @NonNull
  public final TextView textStrongPasswordComment;

  @NonNull
  public final ScrollView wifiScrollView;

  /**
   * Private, so instances come only from bind, which has already checked every view. The
   * constructor only stores the references.
   */
  private ActivityWrelessEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNetworkSave, @NonNull EditText editSsid,
      @NonNull EditText editWifiPassword, @NonNull ImageView imagePasswordStrong,
      @NonNull ImageView imageView5, @NonNull TextView labelNetworkName,
      @NonNull TextView labelNetworkPassword, @NonNull CustomErrorTextInputLayout layoutNetworkName,
      @NonNull CustomErrorTextInputLayout layoutNetworkPassword,
      @NonNull LinearLayout linearLayout, @NonNull TextView textEditProvider,
      @NonNull TextView textGeneralError, @NonNull TextView textPasswordInstruction,
      @NonNull TextView textPaswordStrong, @NonNull TextView textStrongPasswordComment,
      @NonNull ScrollView wifiScrollView) {
    this.rootView = rootView;
    this.buttonNetworkSave = buttonNetworkSave;
    this.editSsid = editSsid;
    this.editWifiPassword = editWifiPassword;
    this.imagePasswordStrong = imagePasswordStrong;
    this.imageView5 = imageView5;
    this.labelNetworkName = labelNetworkName;
    this.labelNetworkPassword = labelNetworkPassword;
    this.layoutNetworkName = layoutNetworkName;
    this.layoutNetworkPassword = layoutNetworkPassword;
    this.linearLayout = linearLayout;
    this.textEditProvider = textEditProvider;
    this.textGeneralError = textGeneralError;
    this.textPasswordInstruction = textPasswordInstruction;
    this.textPaswordStrong = textPaswordStrong;
    this.textStrongPasswordComment = textStrongPasswordComment;
    this.wifiScrollView = wifiScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; nothing here reassigns it.
    return rootView;
  }

  @NonNull
  public static ActivityWrelessEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrelessEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. A given parent still supplies layout params for the
    // root, and the inflated root itself reaches bind rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_wreless_edit_activity, parent, false);
    // Adding happens only when asked, after inflation and before binding. A null parent with
    // attachToParent true cannot work here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrelessEditActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block holds the success path. Any failed lookup breaks out with id still set to
    // the view that was not found.
    missingId: {
      // Lookups run in this order. If both edit_ssid and edit_wifi_password are absent, only
      // edit_ssid is reported, because the break happens at the first miss.
      id = R.id.button_network_save;
      Button buttonNetworkSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonNetworkSave == null) {
        break missingId;
      }

      id = R.id.edit_ssid;
      EditText editSsid = ViewBindings.findChildViewById(rootView, id);
      if (editSsid == null) {
        break missingId;
      }

      id = R.id.edit_wifi_password;
      EditText editWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (editWifiPassword == null) {
        break missingId;
      }

      id = R.id.image_password_strong;
      ImageView imagePasswordStrong = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStrong == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.label_network_name;
      TextView labelNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (labelNetworkName == null) {
        break missingId;
      }

      id = R.id.label_network_password;
      TextView labelNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelNetworkPassword == null) {
        break missingId;
      }

      id = R.id.layout_network_name;
      CustomErrorTextInputLayout layoutNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkName == null) {
        break missingId;
      }

      id = R.id.layout_network_password;
      CustomErrorTextInputLayout layoutNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_edit_provider;
      TextView textEditProvider = ViewBindings.findChildViewById(rootView, id);
      if (textEditProvider == null) {
        break missingId;
      }

      id = R.id.text_general_error;
      TextView textGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralError == null) {
        break missingId;
      }

      id = R.id.text_password_instruction;
      TextView textPasswordInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordInstruction == null) {
        break missingId;
      }

      id = R.id.text_pasword_strong;
      TextView textPaswordStrong = ViewBindings.findChildViewById(rootView, id);
      if (textPaswordStrong == null) {
        break missingId;
      }

      id = R.id.text_strong_password_comment;
      TextView textStrongPasswordComment = ViewBindings.findChildViewById(rootView, id);
      if (textStrongPasswordComment == null) {
        break missingId;
      }

      id = R.id.wifi_scroll_view;
      ScrollView wifiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (wifiScrollView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the exception below.
      return new ActivityWrelessEditActivityBinding((ConstraintLayout) rootView,
          buttonNetworkSave, editSsid, editWifiPassword, imagePasswordStrong, imageView5,
          labelNetworkName, labelNetworkPassword, layoutNetworkName, layoutNetworkPassword,
          linearLayout, textEditProvider, textGeneralError, textPasswordInstruction,
          textPaswordStrong, textStrongPasswordComment, wifiScrollView);
    }
    // Turns the failing id into a readable name of the form package:id/edit_ssid, which makes the
    // message easy to trace to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that name, so callers see the
    // failure at binding time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
