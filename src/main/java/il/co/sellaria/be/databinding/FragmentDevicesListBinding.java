/*
 * Gives typed access to fourteen views of the fragment_devices_list layout, whose root is a
 * ConstraintLayout. Among them are a ListView, a SwipeRefreshLayout, an AppBarLayout, a RadioGroup
 * and four RadioButtons. inflate builds the tree and delegates to bind, which resolves each id in
 * field order. bind then either fills every final field through the private constructor or throws
 * a NullPointerException naming the first missing id.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import il.co.sellaria.be.R;

public final class FragmentDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageNoDevices;

  /**
   * layoutButtons and layoutNoDevices are ConstraintLayouts like the root, but they are separate
   * views found by id; getRoot is the only way to reach the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final AppBarLayout layoutButtonsWrapper;

  @NonNull
  public final ConstraintLayout layoutNoDevices;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshDevices;

  @NonNull
  public final ListView listDevices;

  @NonNull
  public final RadioButton radioAll;

  /**
   * radio_blocked and radio_guest are the same ids the device details binding uses. Each bind
   * searches only the tree it is given, so the two layouts do not clash.
   */
  @NonNull
  public final RadioButton radioBlocked;

  @NonNull
  public final RadioGroup radioGroupDevicesFilter;

  @NonNull
  public final RadioButton radioGuest;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final TextView textNoDevices;

  @NonNull
  public final TextView textView19;

  /**
   * The constructor is private so that every instance passes through bind's null checks first.
   */
  private FragmentDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageNoDevices,
      @NonNull ConstraintLayout layoutButtons, @NonNull AppBarLayout layoutButtonsWrapper,
      @NonNull ConstraintLayout layoutNoDevices,
      @NonNull SwipeRefreshLayout layoutRefreshDevices, @NonNull ListView listDevices,
      @NonNull RadioButton radioAll, @NonNull RadioButton radioBlocked,
      @NonNull RadioGroup radioGroupDevicesFilter, @NonNull RadioButton radioGuest,
      @NonNull RadioButton radioHome, @NonNull TextView textNoDevices,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.imageNoDevices = imageNoDevices;
    this.layoutButtons = layoutButtons;
    this.layoutButtonsWrapper = layoutButtonsWrapper;
    this.layoutNoDevices = layoutNoDevices;
    this.layoutRefreshDevices = layoutRefreshDevices;
    this.listDevices = listDevices;
    this.radioAll = radioAll;
    this.radioBlocked = radioBlocked;
    this.radioGroupDevicesFilter = radioGroupDevicesFilter;
    this.radioGuest = radioGuest;
    this.radioHome = radioHome;
    this.textNoDevices = textNoDevices;
    this.textView19 = textView19;
  }

  /**
   * It returns the root typed as a ConstraintLayout, which is guaranteed by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below so
    // that bind gets the inflated root rather than the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first miss. If list_devices and
    // text_no_devices are both absent, the six lookups before list_devices succeed, the block
    // breaks there, and text_no_devices is never searched.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.image_no_devices;
      ImageView imageNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevices == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_buttons_wrapper;
      // The result is assigned to AppBarLayout through an unchecked generic return, so a view of
      // another class under this id fails with ClassCastException here rather than returning null.
      AppBarLayout layoutButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.layout_no_devices;
      ConstraintLayout layoutNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDevices == null) {
        break missingId;
      }

      id = R.id.layout_refresh_devices;
      SwipeRefreshLayout layoutRefreshDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshDevices == null) {
        break missingId;
      }

      id = R.id.list_devices;
      ListView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = R.id.radio_all;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_blocked;
      RadioButton radioBlocked = ViewBindings.findChildViewById(rootView, id);
      if (radioBlocked == null) {
        break missingId;
      }

      id = R.id.radio_group_devices_filter;
      RadioGroup radioGroupDevicesFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDevicesFilter == null) {
        break missingId;
      }

      id = R.id.radio_guest;
      RadioButton radioGuest = ViewBindings.findChildViewById(rootView, id);
      if (radioGuest == null) {
        break missingId;
      }

      id = R.id.radio_home;
      RadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.text_no_devices;
      TextView textNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (textNoDevices == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The cast then requires rootView
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentDevicesListBinding((ConstraintLayout) rootView, horizontalScrollView,
          imageNoDevices, layoutButtons, layoutButtonsWrapper, layoutNoDevices, layoutRefreshDevices,
          listDevices, radioAll, radioBlocked, radioGroupDevicesFilter, radioGuest, radioHome,
          textNoDevices, textView19);
    }
    // The message carries the full resource name of the missing id, such as
    // il.co.sellaria.be:id/list_devices.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required view; callers never get a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
