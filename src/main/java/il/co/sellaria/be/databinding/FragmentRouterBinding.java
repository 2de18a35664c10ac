/*
 * Binds the router screen layout: a ConstraintLayout root with an actions button, an error panel,
 * internet and cyber icons with their status images, a router image, nested layouts and four text
 * views. inflate builds the tree and bind resolves fourteen children by ID in declaration order,
 * stopping at the first absent one and throwing with its resource name. The root itself also
 * serves as frameLayout2, so that field needs no lookup.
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

public final class FragmentRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonActions;

  @NonNull
  public final LinearLayout errorPanel;

  /**
   * Set from the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView iconCyber;

  @NonNull
  public final ImageView iconInternet;

  @NonNull
  public final ImageView imageCyberStatus;

  @NonNull
  public final ImageView imageInternetStatus;

  @NonNull
  public final ImageView imageRouter;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout routerLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  /**
   * Every argument is a view already found in bind; the constructor only stores them and is
   * private, so instances come from bind alone.
   */
  private FragmentRouterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonActions,
      @NonNull LinearLayout errorPanel, @NonNull ConstraintLayout frameLayout2,
      @NonNull ImageView iconCyber, @NonNull ImageView iconInternet,
      @NonNull ImageView imageCyberStatus, @NonNull ImageView imageInternetStatus,
      @NonNull ImageView imageRouter, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout routerLayout, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView textView14, @NonNull TextView textView32, @NonNull TextView textView38,
      @NonNull TextView textView39) {
    this.rootView = rootView;
    this.buttonActions = buttonActions;
    this.errorPanel = errorPanel;
    this.frameLayout2 = frameLayout2;
    this.iconCyber = iconCyber;
    this.iconInternet = iconInternet;
    this.imageCyberStatus = imageCyberStatus;
    this.imageInternetStatus = imageInternetStatus;
    this.imageRouter = imageRouter;
    this.innerLayout = innerLayout;
    this.routerLayout = routerLayout;
    this.statusLayout = statusLayout;
    this.textView14 = textView14;
    this.textView32 = textView32;
    this.textView38 = textView38;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and leaves the root detached.
   */
  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below when
    // attachToParent is true, which requires parent to be non-null.
    View view = inflater.inflate(R.layout.fragment_router, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentRouterBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break exits the block with id naming the view
    // that failed; e.g. if error_panel is absent, the message names error_panel and the remaining
    // lookups never run.
    missingId: {
      id = R.id.button_actions;
      Button buttonActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonActions == null) {
        break missingId;
      }

      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      // No lookup here: the root is reused and cast, so id is not changed, and a root that is not
      // a ConstraintLayout fails with ClassCastException before any later child is checked.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.icon_cyber;
      ImageView iconCyber = ViewBindings.findChildViewById(rootView, id);
      if (iconCyber == null) {
        break missingId;
      }

      id = R.id.icon_internet;
      ImageView iconInternet = ViewBindings.findChildViewById(rootView, id);
      if (iconInternet == null) {
        break missingId;
      }

      id = R.id.image_cyber_status;
      ImageView imageCyberStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageCyberStatus == null) {
        break missingId;
      }

      id = R.id.image_internet_status;
      ImageView imageInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageInternetStatus == null) {
        break missingId;
      }

      id = R.id.imageRouter;
      ImageView imageRouter = ViewBindings.findChildViewById(rootView, id);
      if (imageRouter == null) {
        break missingId;
      }

      // innerLayout, routerLayout and statusLayout are found as descendants of the root by ID, not
      // by their position in the tree.
      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.routerLayout;
      ConstraintLayout routerLayout = ViewBindings.findChildViewById(rootView, id);
      if (routerLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The four text views are checked last, so a missing one is reported only if every earlier
      // view exists.
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return views; rootView is cast again here and
      // passed alongside frameLayout2, so both fields hold the root.
      return new FragmentRouterBinding((ConstraintLayout) rootView, buttonActions, errorPanel,
          frameLayout2, iconCyber, iconInternet, imageCyberStatus, imageInternetStatus, imageRouter,
          innerLayout, routerLayout, statusLayout, textView14, textView32, textView38, textView39);
    }
    // Resolves the numeric id to its resource entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
