/*
 * Shows how many devices in BeApplication's device list SamHelper treats as mobile, and stores
 * that count through BeApplication.setInHomeNum for other screens such as HomeFragment. The count
 * is recomputed on resume and whenever one of three device broadcast actions arrives while the
 * fragment is resumed. The receiver is registered in onResume and unregistered in onPause.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.syrovik.samtools.Objects.Device;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.SamHelper;

public class InHomeFragment extends Fragment {

    /**
     * Static, so every instance shares the last computed count. initWhoInHome resets it to zero
     * before each count.
     */
    static int numInHome;
    TextView whoInHomeLabel, whoInHomeNumber, mobileLabel;
    ConstraintLayout whoLayout;

    ABeReciever inHomeReciever = new ABeReciever() {
        @Override
        public void prepareReciever(Context context, Intent intent) {
            initWhoInHome();
        }
    };

    public InHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_in_home, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Views are looked up here rather than in onCreateView. They must be set before the
            // receiver is registered, because its callback writes to them.
            whoInHomeLabel =  (TextView) getView().findViewById(R.id.text_whant_know);
            whoInHomeNumber = (TextView) getView().findViewById(R.id.text_num_inhome);
            whoLayout = (ConstraintLayout) getView().findViewById(R.id.layout_num_inhome);
            mobileLabel = (TextView) getView().findViewById(R.id.text_mobile);

            IntentFilter intentFilter = new IntentFilter("ACTION_DEVICE_CONNECTED");
            intentFilter.addAction("ACTION_DEVICE_DISCONNECTED");
            intentFilter.addAction("ACTION_DEVICE_CHANGED");

            getActivity().registerReceiver(inHomeReciever, intentFilter);
            initWhoInHome();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(inHomeReciever);
    }

    private void initWhoInHome() {
        numInHome = 0;
        // Expects a non-null devices map; a null one would throw here.
        for (Device device: BeApplication.getDevicesList().values()){
            if(SamHelper.isMobileDevice(device)) numInHome++;
        }
        BeApplication.setInHomeNum(numInHome);
        whoLayout.setVisibility(View.VISIBLE);
        whoInHomeNumber.setText(numInHome + "");
        // For example, a count of 2 gives "2" followed directly by the as_devices_in_home string,
        // with no space added.
        whoInHomeNumber.setContentDescription(numInHome + getString(R.string.as_devices_in_home));
        whoInHomeLabel.setText(R.string.label_in_home);
        // Exactly 1 uses the singular label; 0, 2 or more use the plural.
        if (numInHome == 1) mobileLabel.setText(R.string. label_mobile);
        else mobileLabel.setText(R.string. label_mobiles);

    }


}
