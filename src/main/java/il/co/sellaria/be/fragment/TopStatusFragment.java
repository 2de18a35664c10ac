/*
 * Header panel showing the router picture and connection state. The picture depends on the router
 * type, while the connection icon, the accessibility description and the error panel follow
 * BeApplication.isRouterConnected(). The state is read again on every resume and whenever one of
 * four router status broadcasts arrives. Those broadcasts reach a receiver that is registered with
 * the activity in onStart and unregistered in onStop. The alert button opens the router help URL.
 */
package il.co.sellaria.be.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;

@SuppressWarnings("Convert2Lambda")
public class TopStatusFragment extends BaseFragment {
    private ImageView imageRouter;
    private ImageView imageInternetState;
    private ImageView imageCyberState;
    ConstraintLayout routerLayout;
    private Button btnAlert;
    ObjectAnimator anim;
    LinearLayout coloring;

    LinearLayout errorPanel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_router, container, false);
        routerLayout = view.findViewById(R.id.routerLayout);
        imageRouter = (ImageView) view.findViewById(R.id.imageRouter);
        imageInternetState = (ImageView) view.findViewById(R.id.image_internet_status);
        imageCyberState = (ImageView) view.findViewById(R.id.image_cyber_status);
        errorPanel = (LinearLayout) view.findViewById(R.id.error_panel);
        btnAlert = view.findViewById(R.id.button_actions);
        // Opens the help URL from resources with ACTION_VIEW.
        btnAlert.setOnClickListener(click -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_router_help)))));
        // Both icons start in the connected state; only the internet icon is updated later.
        imageCyberState.setImageDrawable(getActivity().getDrawable(R.drawable.icon_18_conection));
        imageInternetState.setImageDrawable(getActivity().getDrawable(R.drawable.icon_18_conection));

        loadRouterImage();
        return view;
    }

    @Override
    public void onStart() {
        registerNetworkCheckReceiver();
        super.onStart();

    }

    @Override
    public void onResume() {
        // Runs again here so the picture reflects a router type that changed while the fragment
        // was stopped.
        loadRouterImage();
        checkInternetState();
        super.onResume();
    }


    private void loadRouterImage() {
        // Default picture for "BE" and any type other than BE2 and BE3; the match is exact and
        // case-sensitive.
        int imageId = R.drawable.natab_hompage;

        switch (BeApplication.getRouterType()) {
            case "BE2":
                imageId = R.drawable.new_natav;
                break;
            case "BE3":
                imageId = R.drawable.v_band;
                break;

        }

        imageRouter.setImageResource(imageId);


    }

    /**
     * Connected hides the error panel and shows the connected icon; disconnected shows the panel
     * and the no-connection icon. The content description is rebuilt each time for screen readers.
     * Any exception, for example when the fragment is detached as a broadcast arrives, is logged,
     * and the view keeps its last state.
     */
    private void checkInternetState() {
        try {
            BLog.v("RouterApp", "Connected =" + BeApplication.isRouterConnected());
            if (BeApplication.isRouterConnected()) {
                errorPanel.setVisibility(View.GONE);
                imageInternetState.setImageDrawable(getActivity().getDrawable(R.drawable.icon_18_conection));
                routerLayout.setContentDescription(getText(R.string.as_router_satate) + " " + getString(R.string.as_router_connected));
            } else {
                imageInternetState.setImageDrawable(getActivity().getDrawable(R.drawable.icon_18_no_conection));
                routerLayout.setContentDescription(getText(R.string.as_router_satate) + " " + getString(R.string.as_router_disconnected));
                errorPanel.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            BLog.e("RouterApp", "Checking internet state error:" + ex.getLocalizedMessage());
        }
    }


    // Internet state check receiver
    private final ABeReciever networkStatusBroadcastReceiver = new ABeReciever() {
        // The intent contents are not read here; each call runs the same full state check.
        @Override
        protected void prepareReciever(Context context, Intent intent) {
            checkInternetState();
        }
    };


    @Override
    public void onStop() {
        super.onStop();
        try {
            // Matches the registration in onStart. Unregistering a receiver that is not registered
            // throws; that is logged at info level and ignored.
            getActivity().unregisterReceiver(networkStatusBroadcastReceiver);
        } catch (Exception ex) {
            BLog.i("RouterApp", String.format("Reciever is not registered %s", ex.getLocalizedMessage()));
        }
    }

    private void registerNetworkCheckReceiver() {
        // Only these four action strings reach the receiver, so a new status action must be added
        // here as well.
        IntentFilter sellariaStatusIntent = new IntentFilter();
        sellariaStatusIntent.addAction("ACTION_ROUTER_CONNECTED");
        sellariaStatusIntent.addAction("ACTION_ROUTER_DISCONNECTED");
        sellariaStatusIntent.addAction("ACTION_CONNECTED");
        sellariaStatusIntent.addAction("ACTION_TIMEOUT_ERROR");
        // Registered on the activity, so getActivity() must be non-null when onStart runs.
        getActivity().registerReceiver(networkStatusBroadcastReceiver, sellariaStatusIntent);
    }

}
