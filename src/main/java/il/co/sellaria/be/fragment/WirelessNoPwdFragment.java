package il.co.sellaria.be.fragment;

import il.co.sellaria.be.R;

/**
 * Wireless network header shown when the Wi-Fi password is missing, with a button to set a new
 * one: the weak-password header on its own layout.
 */
public class WirelessNoPwdFragment extends WirelessLowPwdFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_no_pwd_network;
    }
}
