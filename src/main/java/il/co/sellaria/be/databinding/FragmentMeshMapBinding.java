/*
 * Binds the mesh map layout, a LinearLayout root holding a SwipeRefreshLayout and a ListView under
 * the same IDs the fiber map binding uses. Callers get the binding from inflate or from bind on an
 * existing view, and read the two children through its fields.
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

public final class FragmentMeshMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshExtendersList;

  @NonNull
  public final ListView listMesh;

  private FragmentMeshMapBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMeshMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeshMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added to parent afterwards
    // only when asked, which needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_mesh_map, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMeshMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run refresh layout first, then list, so when both are absent the error names
      // layout_refresh_extenders_list.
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

      // Reached only when both lookups succeed; the root cast fails if bind is handed a view that
      // is not a LinearLayout.
      return new FragmentMeshMapBinding((LinearLayout) rootView, layoutRefreshExtendersList,
          listMesh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
