/*
 * Binds the activity_provider layout to typed references for its twenty-one named child views.
 * inflate creates the tree from the layout resource and hands the root to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each view by id in a fixed order,
 * stops at the first one not found, and turns that id into a readable name for the exception. Only
 * bind reaches the private constructor, so every instance holds all twenty-one views plus the
 * root, none null and none replaced afterwards.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityProviderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of another
   * class throws ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final, so code using the binding can read them at any time after
   * construction without null checks; bind has already checked each one.
   */
  @NonNull
  public final Button buttonEditProvider;

  @NonNull
  public final Button buttonResetProvider;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imgFilteringStatus;

  @NonNull
  public final ImageView imgInternetStatus;

  @NonNull
  public final ImageView imgStaticipStatus;

  @NonNull
  public final TextView labelIp;

  @NonNull
  public final TextView labelProvider;

  @NonNull
  public final TextView labelUsername;

  @NonNull
  public final LinearLayout layoutFiltering;

  @NonNull
  public final LinearLayout layoutStaticIp;

  @NonNull
  public final LinearLayout layoutWifiAlert;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textFilteringStatus;

  @NonNull
  public final TextView textIp;

  @NonNull
  public final TextView textProvider;

  @NonNull
  public final TextView textStaticipStatus;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView textWifiAlert;

  @NonNull
  public final TextView txtInternetCredentials;

  @NonNull
  public final TextView txtInternetStatus;

  /**
   * Only stores its arguments; all lookups and checks happen in bind, which passes the views in
   * this parameter order.
   */
  private ActivityProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditProvider, @NonNull Button buttonResetProvider,
      @NonNull ImageView imageView25, @NonNull ImageView imgFilteringStatus,
      @NonNull ImageView imgInternetStatus, @NonNull ImageView imgStaticipStatus,
      @NonNull TextView labelIp, @NonNull TextView labelProvider, @NonNull TextView labelUsername,
      @NonNull LinearLayout layoutFiltering, @NonNull LinearLayout layoutStaticIp,
      @NonNull LinearLayout layoutWifiAlert, @NonNull LinearLayout linearLayout,
      @NonNull TextView textFilteringStatus, @NonNull TextView textIp,
      @NonNull TextView textProvider, @NonNull TextView textStaticipStatus,
      @NonNull TextView textUsername, @NonNull TextView textWifiAlert,
      @NonNull TextView txtInternetCredentials, @NonNull TextView txtInternetStatus) {
    this.rootView = rootView;
    this.buttonEditProvider = buttonEditProvider;
    this.buttonResetProvider = buttonResetProvider;
    this.imageView25 = imageView25;
    this.imgFilteringStatus = imgFilteringStatus;
    this.imgInternetStatus = imgInternetStatus;
    this.imgStaticipStatus = imgStaticipStatus;
    this.labelIp = labelIp;
    this.labelProvider = labelProvider;
    this.labelUsername = labelUsername;
    this.layoutFiltering = layoutFiltering;
    this.layoutStaticIp = layoutStaticIp;
    this.layoutWifiAlert = layoutWifiAlert;
    this.linearLayout = linearLayout;
    this.textFilteringStatus = textFilteringStatus;
    this.textIp = textIp;
    this.textProvider = textProvider;
    this.textStaticipStatus = textStaticipStatus;
    this.textUsername = textUsername;
    this.textWifiAlert = textWifiAlert;
    this.txtInternetCredentials = txtInternetCredentials;
    this.txtInternetStatus = txtInternetStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout parameters and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root pick up layout parameters
    // from parent while staying detached until the addView below.
    View root = inflater.inflate(R.layout.activity_provider, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below assigns id first and then searches under rootView; the labeled block lets
   * any failed check jump straight to the error code after it.
   */
  @NonNull
  public static ActivityProviderBinding bind(@NonNull View rootView) {
    int id;
    // Example: if button_edit_provider is found but button_reset_provider is not, the break
    // happens with id still equal to R.id.button_reset_provider, so the exception names that view,
    // and later views are not checked at all.
    missingId: {
      id = R.id.button_edit_provider;
      // The found view is cast to the type of the local variable, so a view with the right id but
      // another class raises ClassCastException here instead of being reported as missing.
      Button buttonEditProvider = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProvider == null) {
        break missingId;
      }

      id = R.id.button_reset_provider;
      Button buttonResetProvider = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetProvider == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.img_filtering_status;
      ImageView imgFilteringStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgFilteringStatus == null) {
        break missingId;
      }

      id = R.id.img_internet_status;
      ImageView imgInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgInternetStatus == null) {
        break missingId;
      }

      id = R.id.img_staticip_status;
      ImageView imgStaticipStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStaticipStatus == null) {
        break missingId;
      }

      id = R.id.label_ip;
      TextView labelIp = ViewBindings.findChildViewById(rootView, id);
      if (labelIp == null) {
        break missingId;
      }

      id = R.id.label_provider;
      TextView labelProvider = ViewBindings.findChildViewById(rootView, id);
      if (labelProvider == null) {
        break missingId;
      }

      id = R.id.label_username;
      TextView labelUsername = ViewBindings.findChildViewById(rootView, id);
      if (labelUsername == null) {
        break missingId;
      }

      id = R.id.layout_filtering;
      LinearLayout layoutFiltering = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltering == null) {
        break missingId;
      }

      id = R.id.layout_static_ip;
      LinearLayout layoutStaticIp = ViewBindings.findChildViewById(rootView, id);
      if (layoutStaticIp == null) {
        break missingId;
      }

      id = R.id.layout_wifi_alert;
      LinearLayout layoutWifiAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiAlert == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_filtering_status;
      TextView textFilteringStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFilteringStatus == null) {
        break missingId;
      }

      id = R.id.text_ip;
      TextView textIp = ViewBindings.findChildViewById(rootView, id);
      if (textIp == null) {
        break missingId;
      }

      id = R.id.text_provider;
      TextView textProvider = ViewBindings.findChildViewById(rootView, id);
      if (textProvider == null) {
        break missingId;
      }

      id = R.id.text_staticip_status;
      TextView textStaticipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStaticipStatus == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.text_wifi_alert;
      TextView textWifiAlert = ViewBindings.findChildViewById(rootView, id);
      if (textWifiAlert == null) {
        break missingId;
      }

      id = R.id.txt_internet_credentials;
      TextView txtInternetCredentials = ViewBindings.findChildViewById(rootView, id);
      if (txtInternetCredentials == null) {
        break missingId;
      }

      id = R.id.txt_internet_status;
      TextView txtInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtInternetStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. Arguments must follow the
      // constructor's parameter order; many share a type, so a swap would still compile and bind
      // the wrong view to a field.
      return new ActivityProviderBinding((ConstraintLayout) rootView, buttonEditProvider,
          buttonResetProvider, imageView25, imgFilteringStatus, imgInternetStatus,
          imgStaticipStatus, labelIp, labelProvider, labelUsername, layoutFiltering, layoutStaticIp,
          layoutWifiAlert, linearLayout, textFilteringStatus, textIp, textProvider,
          textStaticipStatus, textUsername, textWifiAlert, txtInternetCredentials,
          txtInternetStatus);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need not declare it; it means the
    // tree lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
