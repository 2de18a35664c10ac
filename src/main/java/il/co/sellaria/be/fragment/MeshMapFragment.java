/*
 * Shows the mesh extenders stored in the application session as a list, leaving out any whose
 * operation mode matches the master-extender label. onResume rebuilds the list from the session
 * and wires swipe-to-refresh, which fetches a fresh list through sam.getMeshList, stores it back
 * in the session and rebuilds again. Tapping a row turns that extender into JSON and opens
 * MeshExtenderActivity, adding its parent's name and serial when the parent is in the list. When
 * the filtered list comes out empty, or a refresh fails, the fragment replaces itself with the
 * mesh home fragment.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.MeshExtenderActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.FragmentHelper;
import il.co.sellaria.be.custom.MeshExtendersAdapter;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@SuppressWarnings("Convert2Lambda")
public class MeshMapFragment extends BaseFragment {
    MeshExtendersAdapter adapter;
    ListView extendersListView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each rebuild.
     * Parent lookups search it too, so they see only non-master extenders.
     */
    private final ArrayList<Mesh> extenders = new ArrayList<>();
    private SwipeRefreshLayout layoutRefreshExtenders;

    public MeshMapFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; each call returns a new fragment with no arguments.
     */
    public static MeshMapFragment newInstance(String param1, String param2) {
        return new MeshMapFragment();
    }

    @SuppressWarnings("unchecked")
    private void initExtenders() {
        // The session list is cast without a check. A null or empty session list leaves extenders
        // empty, which leads to the mesh-home redirect below.
        final ArrayList<Mesh> extendersInSession = (ArrayList<Mesh>) BeApplication.getMeshDevices();
        extenders.clear();
        if (extendersInSession != null && !extendersInSession.isEmpty()) {
            // The comparison ignores case and uses the localized label. Example: a session holding
            // one master and two satellites yields two rows.
            Predicate<Mesh> filterOutMaster = mesh -> (!mesh.getOperationMode().equalsIgnoreCase(getString(R.string.txt_master_extender)));
            extenders.addAll(extendersInSession.stream().filter(filterOutMaster).collect(Collectors.toList()));
        }
        if (extenders == null || extenders.isEmpty()) {
            // With nothing to show, the screen is swapped for mesh home and no adapter is built.
            gotoMeshHome();
            return;
        }

        // A detached fragment has no context for the adapter, so the list view keeps its previous
        // adapter.
        if (getActivity() != null) {
            adapter = new MeshExtendersAdapter(getActivity(), R.layout.layout_mesh_item, extenders);
            extendersListView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Router type "BE", in any case, gets its own layout; every other type gets the fiber
        // layout. Both layouts must contain list_mesh and layout_refresh_extenders_list.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            view = inflater.inflate(R.layout.fragment_mesh_map,
                    container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_mesh_fiber_map,
                    container, false);
        }
        extendersListView = view.findViewById(R.id.list_mesh);
        extendersListView.setDivider(null);
        extendersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads through the adapter set in initExtenders, so a row can only be tapped
                // after that has run.
                Mesh selectedExtender = adapter.getItem(position);
                Intent meshIntent = new Intent(getActivity(), MeshExtenderActivity.class);
                Gson gson = new Gson();
                String extenderInJson = gson.toJson(selectedExtender);
                meshIntent.putExtra("extender", extenderInJson);
                // The parentName and parentSerial extras are added only when the parent was found,
                // so the receiving activity has to cope without them.
                String[] parentExtenderValues = getParentExtenderName(selectedExtender);
                if (parentExtenderValues != null && parentExtenderValues.length >= 2) {
                    meshIntent.putExtra("parentName", parentExtenderValues[0]);
                    meshIntent.putExtra("parentSerial", parentExtenderValues[1]);
                }
                startActivity(meshIntent);
            }
        });
        layoutRefreshExtenders = view.findViewById(R.id.layout_refresh_extenders_list);
        return view;
    }

    /**
     * Returns {extender name, serial number} of the first list entry whose MAC equals this
     * extender's connectedTo value, ignoring case. Returns null when connectedTo is null or no
     * entry matches, for example when the parent is the filtered-out master.
     */
    private String[] getParentExtenderName(Mesh extender) {
        String parentMac;
        if (extender.getConnectedTo() == null) {
            parentMac = null;
        } else {
            parentMac = extender.getConnectedTo();
        }
        String[] parentValues = null;
        if (parentMac != null) {
            for (Mesh item : this.extenders) {
                if (item.getMacAddress().equalsIgnoreCase(parentMac)) {
                    parentValues = new String[2];
                    parentValues[0] = item.getExtenderName();
                    parentValues[1] = item.getSerialNumber();
                    break;
                }
            }
        }
        return parentValues;
    }

    @Override
    public void onResume() {
        // The listener is reattached on each resume. setRefreshing(false) runs right after the
        // request is sent, so the swipe spinner disappears at once and the WaitDialog shows
        // progress instead.
        layoutRefreshExtenders.setOnRefreshListener(() -> {
            reloadExtenders();
            layoutRefreshExtenders.setRefreshing(false);
        });
        // Rebuilds from the session on every resume, so changes stored by other screens appear on
        // return.
        initExtenders();
        super.onResume();
    }

    private void reloadExtenders() {
        WaitDialog.show(getActivity());
        // Error code 0 means success. The new list is stored in the session before the list is
        // rebuilt. Any other code is logged and the screen goes back to mesh home. A fragment that
        // left its activity before the answer only stores the list.
        sam.getMeshList((meshList, error) -> {
            WaitDialog.close();
            if (error.code == 0) {
                BeApplication.setMeshDevices(meshList);
                if (isAdded()) initExtenders();
            } else {
                BLog.e("RouterApp", String.format("SamError in method %s %d - %s", "getMeshList", error.code, error.description));
                if (isAdded()) gotoMeshHome();
            }
        });

    }

    private void gotoMeshHome() {
        // Replaces whatever is in the host activity's fragment_layout, under the tag
        // FRAGMENT_MESH_HOME_TAG.
        FragmentHelper.replaceFragment(getActivity(), R.id.fragment_layout, MeshHomeFragment.getInstance(), "FRAGMENT_MESH_HOME_TAG");
    }

}
