/*
 * Binds the activity_kids_main_profile layout, exposing its ConstraintLayout root and ten child
 * views as final fields, among them four buttons, two FrameLayouts and a Switch. Inflation and
 * binding are split, so a tree inflated elsewhere can still be wrapped with bind. bind checks the
 * ten ids one after another and throws a NullPointerException naming the first absent view. The
 * private constructor runs only once all ten are present.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

/**
 * Holds no listeners or state beyond the view references.
 */
public final class ActivityKidsMainProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCategoryMenu;

  @NonNull
  public final Button buttonDevicesMenu;

  @NonNull
  public final Button buttonSearchMenu;

  @NonNull
  public final Button buttonServicesMenu;

  @NonNull
  public final FrameLayout frameSwitch;

  @NonNull
  public final FrameLayout frameTintOverlay;

  @NonNull
  public final View hr6;

  @NonNull
  public final ConstraintLayout layoutKidsMainMenu;

  @NonNull
  public final Switch switchKidsProtection;

  @NonNull
  public final TextView textMainSearchStatus;

  /**
   * Arguments arrive in bind's lookup order and each is stored unchanged.
   */
  private ActivityKidsMainProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCategoryMenu, @NonNull Button buttonDevicesMenu,
      @NonNull Button buttonSearchMenu, @NonNull Button buttonServicesMenu,
      @NonNull FrameLayout frameSwitch, @NonNull FrameLayout frameTintOverlay, @NonNull View hr6,
      @NonNull ConstraintLayout layoutKidsMainMenu, @NonNull Switch switchKidsProtection,
      @NonNull TextView textMainSearchStatus) {
    this.rootView = rootView;
    this.buttonCategoryMenu = buttonCategoryMenu;
    this.buttonDevicesMenu = buttonDevicesMenu;
    this.buttonSearchMenu = buttonSearchMenu;
    this.buttonServicesMenu = buttonServicesMenu;
    this.frameSwitch = frameSwitch;
    this.frameTintOverlay = frameTintOverlay;
    this.hr6 = hr6;
    this.layoutKidsMainMenu = layoutKidsMainMenu;
    this.switchKidsProtection = switchKidsProtection;
    this.textMainSearchStatus = textMainSearchStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, with no parent
    // to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kids_main_profile, parent, false);
    if (attachToParent) {
      // Attachment happens only here and only on request, and the caller must supply a non-null
      // parent when asking for it.
      parent.addView(root);
    }
    // Runs after any attachment, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKidsMainProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the block itself can only
    // end in the return.
    missingId: {
      id = R.id.button_category_menu;
      Button buttonCategoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategoryMenu == null) {
        break missingId;
      }

      id = R.id.button_devices_menu;
      Button buttonDevicesMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDevicesMenu == null) {
        break missingId;
      }

      id = R.id.button_search_menu;
      Button buttonSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchMenu == null) {
        break missingId;
      }

      id = R.id.button_services_menu;
      Button buttonServicesMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonServicesMenu == null) {
        break missingId;
      }

      id = R.id.frame_switch;
      FrameLayout frameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (frameSwitch == null) {
        break missingId;
      }

      id = R.id.frame_tint_overlay;
      FrameLayout frameTintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameTintOverlay == null) {
        break missingId;
      }

      id = R.id.hr6;
      View hr6 = ViewBindings.findChildViewById(rootView, id);
      if (hr6 == null) {
        break missingId;
      }

      id = R.id.layout_kids_main_menu;
      ConstraintLayout layoutKidsMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKidsMainMenu == null) {
        break missingId;
      }

      id = R.id.switch_kids_protection;
      // findChildViewById is generic, so the assignment casts whatever view carries this id to
      // Switch; a view of another type there throws ClassCastException rather than the
      // missing-view error.
      Switch switchKidsProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchKidsProtection == null) {
        break missingId;
      }

      id = R.id.text_main_search_status;
      TextView textMainSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (textMainSearchStatus == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all ten children were found.
      return new ActivityKidsMainProfileBinding((ConstraintLayout) rootView, buttonCategoryMenu,
          buttonDevicesMenu, buttonSearchMenu, buttonServicesMenu, frameSwitch, frameTintOverlay,
          hr6, layoutKidsMainMenu, switchKidsProtection, textMainSearchStatus);
    }
    // For example, with only text_main_search_status absent, nine lookups succeed and the message
    // names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
