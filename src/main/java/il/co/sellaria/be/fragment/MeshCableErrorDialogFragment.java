/*
 * Bottom sheet asking the user to check the mesh cable, with an animated cat whose drawable and
 * message depend on whether the router type is BE. The animation runs from onStart until onPause,
 * and the try-again button only dismisses the sheet.
 */
package il.co.sellaria.be.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;

public class MeshCableErrorDialogFragment extends BottomSheetDialogFragment {
    ImageView imageCat;
    Button buttonTryAgain;
    TextView textError1;
    AnimationDrawable catAnimation;

    public static MeshCableErrorDialogFragment newInstance() {
        return new MeshCableErrorDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This two-argument inflate attaches the layout to the container whenever the container is
        // non-null.
        View view = inflater.inflate(R.layout.layout_mesh_cable_error, container);
        imageCat = view.findViewById(R.id.image_cat_cable_animation);
        textError1 = view.findViewById(R.id.text_mesh_error1);
        // The router type is compared case-insensitively, so "be" also matches; every other value
        // gets the fiber animation and text.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            imageCat.setBackgroundResource(R.drawable.cat_mesh_animation);
            textError1.setText(R.string.text_check_mesh_socket);
        } else {
            imageCat.setBackgroundResource(R.drawable.cat_mesh_fiber_animation);
            textError1.setText(R.string.text_check_mesh_socket_fiber);
        }
        // Both drawables must be animation lists, since the background is cast to
        // AnimationDrawable here.
        catAnimation = (AnimationDrawable) imageCat.getBackground();
        buttonTryAgain = view.findViewById(R.id.button_cable_again);
        // dismissAllowingStateLoss closes the sheet even after the activity state has been saved,
        // instead of throwing IllegalStateException.
        buttonTryAgain.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        catAnimation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        catAnimation.stop();
    }
}
