/*
 * Binds the fragment_kids_profiles_list layout and exposes a divider, a RecyclerView and a
 * SwipeRefreshLayout. bind finds the three children under the root in a fixed order and throws
 * with the name of the first one that is absent. inflate creates the tree from the layout resource
 * and then binds it.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentKidsProfilesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recycleKidsProfilesList;

  @NonNull
  public final SwipeRefreshLayout swiperefreshProfile;

  private FragmentKidsProfilesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recycleKidsProfilesList,
      @NonNull SwipeRefreshLayout swiperefreshProfile) {
    this.rootView = rootView;
    this.divider = divider;
    this.recycleKidsProfilesList = recycleKidsProfilesList;
    this.swiperefreshProfile = swiperefreshProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidsProfilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsProfilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true the root is added by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_kids_profiles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsProfilesListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // If several children are missing, only the first in the order divider, list, refresh layout
    // is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycle_kids_profiles_list;
      // The generic lookup returns whatever view has this id; if that view is not a RecyclerView,
      // the assignment throws ClassCastException.
      RecyclerView recycleKidsProfilesList = ViewBindings.findChildViewById(rootView, id);
      if (recycleKidsProfilesList == null) {
        break missingId;
      }

      id = R.id.swiperefresh_profile;
      SwipeRefreshLayout swiperefreshProfile = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshProfile == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new FragmentKidsProfilesListBinding((ConstraintLayout) rootView, divider,
          recycleKidsProfilesList, swiperefreshProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
