/*
 * Gives typed access to the views of R.layout.activity_home: a BottomNavigationView, a
 * ConstraintLayout, four menu Buttons, a FrameLayout, a LinearLayout and a TextView. inflate
 * builds the tree and hands its root to bind. bind resolves the nine required children by id and
 * constructs the holder, or throws naming the first id it could not find. Each instance refers to
 * one view tree and keeps no other state.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import il.co.sellaria.be.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BottomNavigationView comes from the Material Components library. The layout must declare a
   * view of that type under this id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomNavigationView bottomNavbar;

  @NonNull
  public final ConstraintLayout bottomNavbarMore;

  @NonNull
  public final Button btnMenuCyber;

  @NonNull
  public final Button btnMenuRouter;

  @NonNull
  public final Button btnMenuSettings;

  @NonNull
  public final Button btnMenuSpeedtest;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout layoutMask;

  @NonNull
  public final TextView placeHolder;

  /**
   * Called only from bind, after each of the nine views has been confirmed present.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavbar, @NonNull ConstraintLayout bottomNavbarMore,
      @NonNull Button btnMenuCyber, @NonNull Button btnMenuRouter, @NonNull Button btnMenuSettings,
      @NonNull Button btnMenuSpeedtest, @NonNull FrameLayout fragmentLayout,
      @NonNull LinearLayout layoutMask, @NonNull TextView placeHolder) {
    this.rootView = rootView;
    this.bottomNavbar = bottomNavbar;
    this.bottomNavbarMore = bottomNavbarMore;
    this.btnMenuCyber = btnMenuCyber;
    this.btnMenuRouter = btnMenuRouter;
    this.btnMenuSettings = btnMenuSettings;
    this.btnMenuSpeedtest = btnMenuSpeedtest;
    this.fragmentLayout = fragmentLayout;
    this.layoutMask = layoutMask;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. The view from getRoot must then be added to a hierarchy by
   * the caller.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is deferred so that bind always
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children below rootView in the same order as the fields, and leaves the labeled block
   * at the first lookup that returns null.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Because of this order, if both bottom_navbar and placeHolder are missing, the error names
      // bottom_navbar.
      id = R.id.bottom_navbar;
      BottomNavigationView bottomNavbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbar == null) {
        break missingId;
      }

      id = R.id.bottom_navbar_more;
      ConstraintLayout bottomNavbarMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbarMore == null) {
        break missingId;
      }

      id = R.id.btn_menu_cyber;
      Button btnMenuCyber = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCyber == null) {
        break missingId;
      }

      id = R.id.btn_menu_router;
      Button btnMenuRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuRouter == null) {
        break missingId;
      }

      id = R.id.btn_menu_settings;
      Button btnMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettings == null) {
        break missingId;
      }

      id = R.id.btn_menu_speedtest;
      Button btnMenuSpeedtest = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSpeedtest == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      LinearLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavbar, bottomNavbarMore,
          btnMenuCyber, btnMenuRouter, btnMenuSettings, btnMenuSpeedtest, fragmentLayout,
          layoutMask, placeHolder);
    }
    // id still holds the value from the failing lookup, because nothing reassigns it after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
