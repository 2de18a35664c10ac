/*
 * Kids-tab screen whose button records an analytics event and opens KidsProfileAddNameActivity. On
 * each resume it marks the kids item in the HomeActivity menu.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.KidsProfileAddNameActivity;
import il.co.sellaria.be.common.Analytics;

public class KidsHomeFragment extends BaseFragment {
    Context  ctx;
    /**
     * The given context is kept in a plain field, not in the arguments, so a fragment that the
     * system recreates has it unset.
     */
    public static KidsHomeFragment newInstance(Context ctx) {
        KidsHomeFragment kidsHomeFragment= new KidsHomeFragment();
        kidsHomeFragment.ctx=ctx;
        return kidsHomeFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kids_home, container, false);
        Button button = view.findViewById(R.id.button_add_kids_profile);
        button.setOnClickListener(v -> {
            Analytics.sendEvent(getActivity(), "profile_page_new_profile_click", "");
            startActivity(new Intent(getActivity(), KidsProfileAddNameActivity.class));
        });
        return view;
    }

    /**
     * The host must be a HomeActivity; any other activity makes the cast throw ClassCastException
     * on resume.
     */
    @Override
    public void onResume() {
        ((HomeActivity)getActivity()).checkMenuItem(R.id.action_kids);
        super.onResume();
    }
}
