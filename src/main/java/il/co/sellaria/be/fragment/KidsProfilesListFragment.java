package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.KidsProfileListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;

/**
 * Lists every kids profile except the main one. The list reloads on resume and on pull-to-refresh.
 */
public class KidsProfilesListFragment extends BaseFragment {
    KidsProfileListAdapter adapter;
    RecyclerView viewProfilesList;
    private ArrayList<KidsUser> profiles;
    private SwipeRefreshLayout refreshLayout;

    public static KidsProfilesListFragment newInstance() {
        return new KidsProfilesListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_profiles_list, container, false);
        viewProfilesList = view.findViewById(R.id.recycle_kids_profiles_list);
        refreshLayout = view.findViewById(R.id.swiperefresh_profile);
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and WaitDialog shows progress during the load
            // instead.
            refreshLayout.setRefreshing(false);
            loadUserProfiles();
        });

        return view;
    }

    @Override
    public void onResume() {
        loadUserProfiles();
        super.onResume();
    }

    private void loadUserProfiles() {
        // Closed again at the start of the SDK callback, on both success and error.
        WaitDialog.show(getActivity(), false);
        KidsHelper.SDK().getAllUsers(getActivity(), "name", (error, users) -> {
            WaitDialog.close();
            if (error.isSuccess()) {
                // The main profile is removed by id, and KidsHelper keeps this filtered list.
                users.removeIf(user -> user.getId() == KidsHelper.getMainProfile().getId());
                KidsHelper.setProfiles(users);
                // Each successful load sets a new adapter and layout manager, replacing the
                // previous list.
                adapter = new KidsProfileListAdapter(getActivity(), users);
                viewProfilesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                viewProfilesList.setAdapter(adapter);
            } else {
                BLog.e("SellariaBE", String.format("Getting profiles list error %d - %s", error.getCode(), error.getDescription()));
                // On failure the previous list stays. The TryAgain error dialog closes on retry
                // without leaving this screen.
                KidsHelper.showErrorDialog(getActivity(), Constants.KidsErrorState.TryAgain);
            }
        });
    }
}
