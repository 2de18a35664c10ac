/*
 * Card for the main kids profile: tapping anywhere on it opens KidsMainProfileActivity. Each
 * resume marks the kids menu item in HomeActivity and refreshes the protection status text and
 * colour from KidsHelper's main profile.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.KidsMainProfileActivity;
import il.co.sellaria.be.common.KidsHelper;

public class KidsMainProfileFragment extends BaseFragment {
    private TextView kidsStatus;

    public static KidsMainProfileFragment newInstance() {
        return new KidsMainProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_main_profile, container, false);
        view.setOnClickListener(v -> startActivity(new Intent(getActivity(), KidsMainProfileActivity.class)));
        kidsStatus = view.findViewById(R.id.text_kids_status);

        return view;
    }

    /**
     * This runs on every resume, so the status follows changes made in the profile activity.
     * Protection shows as on, in green, only when getPcEnabled is non-null and true; null and
     * false both show the off text in the ring colour. The host must be a HomeActivity.
     */
    @Override
    public void onResume() {
        ((HomeActivity)getActivity()).checkMenuItem(R.id.action_kids);
        if (KidsHelper.getMainProfile().getPcEnabled() != null && KidsHelper.getMainProfile().getPcEnabled()) {
            kidsStatus.setTextColor(getResources().getColor(R.color.sellaria_good_green, null));
            kidsStatus.setText(R.string.text_kids_protection_on);
        } else {
            kidsStatus.setTextColor(getResources().getColor(R.color.sellaria_kids_ring_color, null));
            kidsStatus.setText(R.string.text_kids_protection_off);
        }
        super.onResume();
    }
}
