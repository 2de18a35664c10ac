/*
 * Binds the mesh fiber map layout, rooted in a LinearLayout, and exposes its swipe-to-refresh
 * container and its list as final fields. inflate creates the view tree and hands it to bind,
 * which looks up both children and fails fast with the missing ID's resource name.
 */
package il.co.sellaria.be.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import il.co.sellaria.be.R;

public final class FragmentMeshFiberMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshExtendersList;

  @NonNull
  public final ListView listMesh;

  private FragmentMeshFiberMapBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefreshExtendersList, @NonNull ListView listMesh) {
    this.rootView = rootView;
    this.layoutRefreshExtendersList = layoutRefreshExtendersList;
    this.listMesh = listMesh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeshFiberMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeshFiberMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_mesh_fiber_map, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMeshFiberMapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip construction and fall through to the error
    // path, with id still set to the view that was absent.
    missingId: {
      id = R.id.layout_refresh_extenders_list;
      SwipeRefreshLayout layoutRefreshExtendersList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshExtendersList == null) {
        break missingId;
      }

      id = R.id.list_mesh;
      ListView listMesh = ViewBindings.findChildViewById(rootView, id);
      if (listMesh == null) {
        break missingId;
      }

      return new FragmentMeshFiberMapBinding((LinearLayout) rootView, layoutRefreshExtendersList,
          listMesh);
    }
    // getResourceName turns the numeric ID into a readable name for the message, e.g. a missing
    // list gives one ending in list_mesh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
