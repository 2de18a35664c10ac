package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.WirelessEditActivity;

/**
 * Wireless network header shown when the Wi-Fi password is weak, with a button to set a new one.
 */
public class WirelessLowPwdFragment extends BaseFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(layout(), container, false);

        Button setPassword = rootView.findViewById(R.id.button_set_password);
        setPassword.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), WirelessEditActivity.class);
            // Started through the activity, so the result for request code 1 goes to the
            // activity's onActivityResult, as from WirelessTitleFragment.
            getActivity().startActivityForResult(intent, 1);

        });

        return rootView;
    }

    protected int layout() {
        return R.layout.fragment_low_pwd_network;
    }
}
