/*
 * Binds the activity_kids_profile_edit layout to 22 typed child-view fields plus its
 * ConstraintLayout root. The child views are an ImageButton, six Buttons, frames, a RadioGroup,
 * three RadioButtons, a ScrollView and five TextViews. Both inflate overloads inflate the layout
 * resource and route the root through bind. bind looks up every child in a fixed order and builds
 * the object through the private constructor only if none is absent. If any child is absent, bind
 * turns the first failing id into a resource name and throws NullPointerException. Callers then
 * read the public final fields directly; no method here changes the views.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsProfileEditBinding implements ViewBinding {
  /**
   * Private root of the inflated tree. It is returned as a ConstraintLayout because bind casts it
   * to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageButton, while the six menu entries below are Button. The lookup in bind is an
   * unchecked generic cast, so a layout that uses another widget class for this id fails with
   * ClassCastException at that lookup rather than as a missing view.
   */
  @NonNull
  public final ImageButton buttonEditAvatarName;

  @NonNull
  public final Button buttonProfileMenuBlocks;

  @NonNull
  public final Button buttonProfileMenuCategory;

  @NonNull
  public final Button buttonProfileMenuDevices;

  @NonNull
  public final Button buttonProfileMenuReport;

  @NonNull
  public final Button buttonProfileMenuSearch;

  @NonNull
  public final Button buttonProfileMenuServices;

  /**
   * A separate ConstraintLayout found by its own id. It is never the root, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FrameLayout frameProfileTintOverlay;

  /**
   * Held as its own field, apart from the three radio buttons below. bind checks it before them,
   * so a layout lacking both the group and a button reports the group's id.
   */
  @NonNull
  public final RadioGroup groupProtectionSwitch;

  @NonNull
  public final View hr5;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final FrameLayout radioFrame;

  /**
   * The three RadioButtons are looked up by id through the whole subtree under the root. Their
   * position relative to groupProtectionSwitch or radioFrame does not affect whether bind finds
   * them.
   */
  @NonNull
  public final RadioButton radioKidsBlocked;

  @NonNull
  public final RadioButton radioKidsProtected;

  @NonNull
  public final RadioButton radioKidsUnprotected;

  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final TextView textCategoryStatus;

  @NonNull
  public final TextView textDevicesStatus;

  @NonNull
  public final TextView textOfftimeStatus;

  @NonNull
  public final TextView textSearchStatus;

  @NonNull
  public final TextView textServicesStatus;

  /**
   * Takes the 22 child views in the same order as the fields. Adding or removing a view means
   * changing the field, this signature, the lookup in bind and the constructor call there
   * together.
   */
  private ActivityKidsProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonEditAvatarName, @NonNull Button buttonProfileMenuBlocks,
      @NonNull Button buttonProfileMenuCategory, @NonNull Button buttonProfileMenuDevices,
      @NonNull Button buttonProfileMenuReport, @NonNull Button buttonProfileMenuSearch,
      @NonNull Button buttonProfileMenuServices, @NonNull ConstraintLayout constraintLayout4,
      @NonNull FrameLayout frameProfileTintOverlay, @NonNull RadioGroup groupProtectionSwitch,
      @NonNull View hr5, @NonNull ImageView imageView24, @NonNull FrameLayout radioFrame,
      @NonNull RadioButton radioKidsBlocked, @NonNull RadioButton radioKidsProtected,
      @NonNull RadioButton radioKidsUnprotected, @NonNull ScrollView scrollProfile,
      @NonNull TextView textCategoryStatus, @NonNull TextView textDevicesStatus,
      @NonNull TextView textOfftimeStatus, @NonNull TextView textSearchStatus,
      @NonNull TextView textServicesStatus) {
    this.rootView = rootView;
    this.buttonEditAvatarName = buttonEditAvatarName;
    this.buttonProfileMenuBlocks = buttonProfileMenuBlocks;
    this.buttonProfileMenuCategory = buttonProfileMenuCategory;
    this.buttonProfileMenuDevices = buttonProfileMenuDevices;
    this.buttonProfileMenuReport = buttonProfileMenuReport;
    this.buttonProfileMenuSearch = buttonProfileMenuSearch;
    this.buttonProfileMenuServices = buttonProfileMenuServices;
    this.constraintLayout4 = constraintLayout4;
    this.frameProfileTintOverlay = frameProfileTintOverlay;
    this.groupProtectionSwitch = groupProtectionSwitch;
    this.hr5 = hr5;
    this.imageView24 = imageView24;
    this.radioFrame = radioFrame;
    this.radioKidsBlocked = radioKidsBlocked;
    this.radioKidsProtected = radioKidsProtected;
    this.radioKidsUnprotected = radioKidsUnprotected;
    this.scrollProfile = scrollProfile;
    this.textCategoryStatus = textCategoryStatus;
    this.textDevicesStatus = textDevicesStatus;
    this.textOfftimeStatus = textOfftimeStatus;
    this.textSearchStatus = textSearchStatus;
    this.textServicesStatus = textServicesStatus;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout. It returns the same instance on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout params from
    // a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it never attaches the root itself. parent only
    // shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_kids_profile_edit, parent, false);
    // addView happens before bind. With attachToParent true and a null parent, this line throws
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsProfileEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups proceed in this order, first this ImageButton, then the six menu buttons and the
      // remaining views. When several are missing, only the earliest one here appears in the
      // exception.
      id = R.id.button_edit_avatar_name;
      ImageButton buttonEditAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditAvatarName == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_blocks;
      Button buttonProfileMenuBlocks = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuBlocks == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_category;
      Button buttonProfileMenuCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuCategory == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_devices;
      Button buttonProfileMenuDevices = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuDevices == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_report;
      Button buttonProfileMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuReport == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_search;
      Button buttonProfileMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuSearch == null) {
        break missingId;
      }

      id = R.id.button_profile_menu_services;
      Button buttonProfileMenuServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileMenuServices == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.frame_profile_tint_overlay;
      FrameLayout frameProfileTintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameProfileTintOverlay == null) {
        break missingId;
      }

      id = R.id.group_protection_switch;
      RadioGroup groupProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.hr5;
      View hr5 = ViewBindings.findChildViewById(rootView, id);
      if (hr5 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.radio_frame;
      FrameLayout radioFrame = ViewBindings.findChildViewById(rootView, id);
      if (radioFrame == null) {
        break missingId;
      }

      id = R.id.radio_kids_blocked;
      RadioButton radioKidsBlocked = ViewBindings.findChildViewById(rootView, id);
      if (radioKidsBlocked == null) {
        break missingId;
      }

      id = R.id.radio_kids_protected;
      RadioButton radioKidsProtected = ViewBindings.findChildViewById(rootView, id);
      if (radioKidsProtected == null) {
        break missingId;
      }

      id = R.id.radio_kids_unprotected;
      RadioButton radioKidsUnprotected = ViewBindings.findChildViewById(rootView, id);
      if (radioKidsUnprotected == null) {
        break missingId;
      }

      // The ScrollView is looked up like every other child. Any view nested inside it is still
      // found directly from the root by its id.
      id = R.id.scroll_profile;
      ScrollView scrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = R.id.text_category_status;
      TextView textCategoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryStatus == null) {
        break missingId;
      }

      id = R.id.text_devices_status;
      TextView textDevicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesStatus == null) {
        break missingId;
      }

      id = R.id.text_offtime_status;
      TextView textOfftimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textOfftimeStatus == null) {
        break missingId;
      }

      id = R.id.text_search_status;
      TextView textSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSearchStatus == null) {
        break missingId;
      }

      id = R.id.text_services_status;
      TextView textServicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (textServicesStatus == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root cast throws
      // ClassCastException if bind was called with a view that is not a ConstraintLayout.
      return new ActivityKidsProfileEditBinding((ConstraintLayout) rootView, buttonEditAvatarName,
          buttonProfileMenuBlocks, buttonProfileMenuCategory, buttonProfileMenuDevices,
          buttonProfileMenuReport, buttonProfileMenuSearch, buttonProfileMenuServices,
          constraintLayout4, frameProfileTintOverlay, groupProtectionSwitch, hr5, imageView24,
          radioFrame, radioKidsBlocked, radioKidsProtected, radioKidsUnprotected, scrollProfile,
          textCategoryStatus, textDevicesStatus, textOfftimeStatus, textSearchStatus,
          textServicesStatus);
    }
    // id still holds the value whose lookup failed. getResourceName gives a package:type/entry
    // name, so a missing text_search_status produces a message ending in id/text_search_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
