/*
 * Title block for the wireless screen that plays an antenna frame animation while the fragment is
 * started. Its edit button opens the wireless edit screen.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.WirelessEditActivity;

public class WirelessTitleFragment extends BaseFragment {

    private AnimationDrawable antenna;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wireless_title, container, false);

        Button edit = rootView.findViewById(R.id.button_edit_network);
        edit.setVisibility(View.VISIBLE);
        ImageView img_ant = rootView.findViewById(R.id.image_wireless_network);
        img_ant.setBackgroundResource(R.drawable.antenna_animation);
        // The cast depends on the antenna_animation background just set being an
        // AnimationDrawable.
        antenna = (AnimationDrawable) img_ant.getBackground();

        edit.setOnClickListener(v ->{

            Intent intent = new Intent(getActivity(), WirelessEditActivity.class);
            // Started through the activity with request code 1, so the result goes to the
            // activity's onActivityResult rather than to this fragment's.
            getActivity().startActivityForResult(intent, 1);

        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the animation runs only while the fragment is
        // started.
        antenna.start();
    }

    @Override
    public void onStop() {
        if(antenna != null)
            antenna.stop();
        super.onStop();
    }
}
