/*
 * Builds the home screen from a router button and navigation buttons. The router button's
 * visibility, icon and label depend on the router type from BeApplication. The other buttons swap
 * the content of R.id.fragment_layout for the speed test, in-home list and devices list fragments,
 * using FragmentHelper.replaceFragment with a tag for each destination. The in-home shortcut opens
 * only when BeApplication's in-home count, set by InHomeFragment, is above zero. On resume the
 * fragment passes action_home to the host HomeActivity's checkMenuItem.
 */
package il.co.sellaria.be.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.AActivity;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.common.FragmentHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.NetworkHelper;

public class HomeFragment extends BaseFragment {

    Button btnSpeedTest, btnRouter, btnRouterMuli ;
    FrameLayout meshFrame;
    ViewGroup contentView;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        meshFrame =  (FrameLayout) rootView.findViewById(R.id.router_panel);
        btnRouter = (Button) rootView.findViewById(R.id.button_router);
        btnRouterMuli = (Button) rootView.findViewById(R.id.button_router_multi_fiber);

        // This icon and the text_be_mesh label are kept for "BE" and for any router type not
        // listed below. Only the "BE2" case replaces them.
        Drawable icon = ContextCompat.getDrawable(getActivity(),R.drawable.mesh_home_button);
        btnRouter.setText(R.string.text_be_mesh);

        String routerType = BeApplication.getRouterType();
        // A null router type throws NullPointerException here, as any switch on a String does. An
        // unmatched value leaves both buttons at their layout visibility.
        switch ( routerType){
            // "BE3" hides the single router button and shows the multi-fiber one. The icon and
            // click handler below still go on the hidden button.
            case "BE3" :
                btnRouter.setVisibility(View.GONE);
                btnRouterMuli.setVisibility(View.VISIBLE);
                break;
            case "BE2" :
                btnRouter.setVisibility(View.VISIBLE);
                btnRouterMuli.setVisibility(View.GONE);
                icon = ContextCompat.getDrawable(getActivity(),R.drawable.icon_button_fiber_mesh);
                btnRouter.setText(R.string.text_be_mesh_fiber);
                break;
            case "BE" :
                btnRouter.setVisibility(View.VISIBLE);
                btnRouterMuli.setVisibility(View.GONE);
                break;

        }
        // Applied after the switch so the "BE2" icon overrides the default. The icon sits above
        // the text.
        btnRouter.setCompoundDrawablesWithIntrinsicBounds(null,icon,null,null);
        btnRouter.setOnClickListener(v -> loadMesh() );

        btnSpeedTest = (Button) rootView.findViewById(R.id.button_speedtest);
        btnSpeedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 28 and up the location permission request is made first, but the fragment
                // swap below runs straight after it without waiting for the user's answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    NetworkHelper.requestForLocationPermission(getActivity());
                }
                FragmentHelper.replaceFragment(getActivity(), R.id.fragment_layout, new SpeedTestFragment(), "SPEED_TEST_FRAGMENT");
            }
        });
        contentView = rootView.findViewById(R.id.layout_status);

        rootView.findViewById(R.id.fragment_in_home).setOnClickListener(v -> {
            // With a count of zero the tap does nothing.
            if (BeApplication.getInHomeNum() > 0)
            FragmentHelper.replaceFragment(getActivity(),R.id.fragment_layout,new InHomeListFragment(), "FRAGMENT_IN_HOME_LIST_TAG");
        });

        rootView.findViewById(R.id.devices_fragment).setOnClickListener(v -> {
            FragmentHelper.replaceFragment(getActivity(),R.id.fragment_layout, new DevicesListFragment(), "DEVICES_LIST_MENU_TAG");
        });

        return rootView;
    }

    private void loadMesh() {
        // The context must be an AActivity, or this cast throws.
        MeshHelper.loadMeshHome((AActivity) getContext());
    }

    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).checkMenuItem(R.id.action_home);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
