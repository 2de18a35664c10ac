/*
 * Binds the views of the activity_kids_profile_add_devices layout to typed fields, so callers
 * reach them without repeated id lookups. Either inflate overload loads the layout and hands its
 * root to bind. bind finds the ten required children by id and calls the private constructor only
 * when all of them are present. Otherwise it throws NullPointerException naming the first missing
 * id. Every field is final, so an instance keeps the exact views it found when it was bound.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class ActivityKidsProfileAddDevicesBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts the view it is given to
   * ConstraintLayout, so an instance can only exist for a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonProfileEnd;

  @NonNull
  public final View hrDevices;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView listOfflineDevices;

  @NonNull
  public final RecyclerView listOnlineDevices;

  @NonNull
  public final TextView textConnectedDevices;

  @NonNull
  public final TextView textKidsDevicesTitle;

  @NonNull
  public final TextView textOfflineDevices;

  @NonNull
  public final TextView textOfflineWeek;

  @NonNull
  public final TextView textOnlineDevices;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityKidsProfileAddDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProfileEnd, @NonNull View hrDevices,
      @NonNull LinearLayout linearLayout8, @NonNull RecyclerView listOfflineDevices,
      @NonNull RecyclerView listOnlineDevices, @NonNull TextView textConnectedDevices,
      @NonNull TextView textKidsDevicesTitle, @NonNull TextView textOfflineDevices,
      @NonNull TextView textOfflineWeek, @NonNull TextView textOnlineDevices) {
    this.rootView = rootView;
    this.buttonProfileEnd = buttonProfileEnd;
    this.hrDevices = hrDevices;
    this.linearLayout8 = linearLayout8;
    this.listOfflineDevices = listOfflineDevices;
    this.listOnlineDevices = listOnlineDevices;
    this.textConnectedDevices = textConnectedDevices;
    this.textKidsDevicesTitle = textKidsDevicesTitle;
    this.textOfflineDevices = textOfflineDevices;
    this.textOfflineWeek = textOfflineWeek;
    this.textOnlineDevices = textOnlineDevices;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the same root on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params from the root's layout attributes, so whoever later adds the root must supply them.
   */
  @NonNull
  public static ActivityKidsProfileAddDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsProfileAddDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself. A non-null parent here
    // only supplies layout params; attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.activity_kids_profile_add_devices, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. bind then runs on the root after it has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsProfileAddDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are missing, only the first one
      // reached is reported. For example, if hr_devices and text_online_devices are both absent,
      // the message names hr_devices.
      id = R.id.button_profile_end;
      // findChildViewById searches only beneath rootView, not rootView itself. Its result is cast
      // unchecked to the variable's type, so a view whose class does not match throws
      // ClassCastException here rather than being reported as missing.
      Button buttonProfileEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileEnd == null) {
        break missingId;
      }

      id = R.id.hr_devices;
      View hrDevices = ViewBindings.findChildViewById(rootView, id);
      if (hrDevices == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.list_offline_devices;
      RecyclerView listOfflineDevices = ViewBindings.findChildViewById(rootView, id);
      if (listOfflineDevices == null) {
        break missingId;
      }

      id = R.id.list_online_devices;
      RecyclerView listOnlineDevices = ViewBindings.findChildViewById(rootView, id);
      if (listOnlineDevices == null) {
        break missingId;
      }

      id = R.id.text_connected_devices;
      TextView textConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (textConnectedDevices == null) {
        break missingId;
      }

      id = R.id.text_kids_devices_title;
      TextView textKidsDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textKidsDevicesTitle == null) {
        break missingId;
      }

      id = R.id.text_offline_devices;
      TextView textOfflineDevices = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineDevices == null) {
        break missingId;
      }

      id = R.id.text_offline_week;
      TextView textOfflineWeek = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineWeek == null) {
        break missingId;
      }

      id = R.id.text_online_devices;
      TextView textOnlineDevices = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineDevices == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed. It throws
      // ClassCastException if bind was handed a root of another type.
      return new ActivityKidsProfileAddDevicesBinding((ConstraintLayout) rootView, buttonProfileEnd,
          hrDevices, linearLayout8, listOfflineDevices, listOnlineDevices, textConnectedDevices,
          textKidsDevicesTitle, textOfflineDevices, textOfflineWeek, textOnlineDevices);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a package:type/entry string, so a missing text_offline_week yields a message ending in
    // id/text_offline_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
