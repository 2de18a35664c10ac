package il.co.sellaria.be.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.NetworkHelper;

/**
 * Speed test page. The test measures the home network, so it needs the phone's Wi-Fi name: without
 * location the location layout is shown, away from the home Wi-Fi the no-test layout. On the home
 * Wi-Fi a dialog is shown first, and closing it loads the test page.
 */
public class SpeedTestFragment extends BaseFragment implements SpeedTestDialogFragment.SpeedTestDialogListener {

    private WebView webView;
    private View layoutLocation;
    private View layoutNoSpeedtest;
    private boolean isDialogShown = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_speed_test, container, false);
        webView = rootView.findViewById(R.id.speedtest_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        layoutLocation = rootView.findViewById(R.id.layout_location);
        layoutNoSpeedtest = rootView.findViewById(R.id.layout_no_speedtest);

        // Location off is turned on in the system settings, a missing permission in the app's
        // settings page. The state is checked again on return, in onResume.
        rootView.findViewById(R.id.button_go_location).setOnClickListener(v -> {
            if (!NetworkHelper.isLocationEnabled(getActivity())) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } else {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null)));
            }
        });
        rootView.findViewById(R.id.button_understand).setOnClickListener(v -> getActivity().onBackPressed());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isDialogShown) {
            return;
        }
        webView.setVisibility(View.GONE);
        layoutLocation.setVisibility(View.GONE);
        layoutNoSpeedtest.setVisibility(View.GONE);
        if (!NetworkHelper.isLocationEnabled(getActivity()) || !NetworkHelper.isLocationPermited(getActivity())) {
            layoutLocation.setVisibility(View.VISIBLE);
        } else if (!NetworkHelper.isHomeSSID(getActivity())) {
            layoutNoSpeedtest.setVisibility(View.VISIBLE);
        } else {
            // Shown once; the dialog reads this fragment as its parent.
            isDialogShown = true;
            SpeedTestDialogFragment.newInstance().show(getChildFragmentManager(), "SPEED_TEST_DIALOG");
        }
    }

    @Override
    public void onCloseDialog() {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(getString(R.string.url_speed_test));
    }
}
