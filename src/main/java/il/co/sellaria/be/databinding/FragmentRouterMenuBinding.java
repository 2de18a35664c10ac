/*
 * Binds the router menu layout, a ConstraintLayout root holding a single ListView, and exposes
 * that list as routerListMenu. bind performs the one lookup and either returns the holder or
 * throws with the ID's resource name.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentRouterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView routerListMenu;

  private FragmentRouterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView routerListMenu) {
    this.rootView = rootView;
    this.routerListMenu = routerListMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below runs only when attachToParent
    // is true and needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_router_menu, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentRouterMenuBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labelled block has a single break, so id can only hold router_list_menu
    // when the error path runs.
    missingId: {
      id = R.id.router_list_menu;
      ListView routerListMenu = ViewBindings.findChildViewById(rootView, id);
      if (routerListMenu == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      return new FragmentRouterMenuBinding((ConstraintLayout) rootView, routerListMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
