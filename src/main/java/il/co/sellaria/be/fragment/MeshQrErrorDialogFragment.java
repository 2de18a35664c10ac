/*
 * Bottom sheet shown after a failed mesh pairing attempt by QR or barcode. newInstance records the
 * attempt number and install type in static fields, and onCreateView picks the animation and
 * troubleshooting texts by router type. onResume then arranges the sheet: a first attempt shows
 * the cat animation and only a retry button, while later attempts hide the animation and offer the
 * cable-install path. onPause stops the animation.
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
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.InstallMeshCableActivity;

public class MeshQrErrorDialogFragment extends BottomSheetDialogFragment {
    Button buttonQrAgain;
    TextView textAlternate;
    Button buttonToCable;
    TextView textNotWork;
    ImageView imageCat;
    TextView textErrorStep1;
    TextView textErrorStep3;
    AnimationDrawable catAnimation;
    /**
     * Static, so the values from the most recent newInstance call apply to every instance,
     * including one the system recreates.
     */
    static int tryStep = 1;

    public enum InstallType {QR, Barcode}

    static InstallType installType = InstallType.QR;


    public  MeshQrErrorDialogFragment() {

    }

    /**
     * The step and type are written to the static fields, not to fragment arguments.
     */
    public static MeshQrErrorDialogFragment newInstance(int step, InstallType type) {
        MeshQrErrorDialogFragment fragment = new MeshQrErrorDialogFragment();
        tryStep = step;
        installType = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_mesh_qr_error, container);

        textNotWork = view.findViewById(R.id.text_view_something_not_work);
        textAlternate = view.findViewById(R.id.text_alternative);
        buttonQrAgain = view.findViewById(R.id.button_qr_again);
        buttonToCable = view.findViewById(R.id.button_mesh_cable_connect);
        // Retry only closes the sheet; the host decides what happens next.
        buttonQrAgain.setOnClickListener(v -> dismiss());
        buttonToCable.setOnClickListener(v -> {
            // Opens the cable installation screen, then closes this sheet.
            startActivity(new Intent(getActivity(), InstallMeshCableActivity.class));
            dismiss();
        });
        textErrorStep1 = view.findViewById(R.id.text_mesh_error_step1);
        textErrorStep3 = view.findViewById(R.id.text_mesh_error_step3);
        imageCat = view.findViewById(R.id.image_cat_animation);
        // "BE", in any case, uses the standard animation and texts; any other router type uses the
        // fiber variants.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            imageCat.setBackgroundResource(R.drawable.cat_mesh_animation);
            textErrorStep1.setText(R.string.text_check_mesh_socket);
            textErrorStep3.setText(R.string.text_check_mesh_range);
        } else {
            imageCat.setBackgroundResource(R.drawable.cat_mesh_fiber_animation);
            textErrorStep1.setText(R.string.text_check_mesh_socket_fiber);
            textErrorStep3.setText(R.string.text_check_mesh_range_fiber);
        }
        // The background drawable set above must be an AnimationDrawable, or this cast fails.
        this.catAnimation = (AnimationDrawable) imageCat.getBackground();
        return view;
    }

    @Override
    public void onResume() {
        // Barcode gets the generic try-again label; QR gets the scan-again label.
        if (installType == InstallType.Barcode) {
            buttonQrAgain.setText(R.string.try_again_mesh);
        } else {
            buttonQrAgain.setText(R.string.text_qr_again);
        }
        catAnimation.start();
        // Step 1 is the first failure: the animation runs and the cable option stays hidden. Any
        // other step, for example 2, shows the alternative text and the cable button, and stops
        // and hides the animation.
        if (tryStep == 1) {
            textNotWork.setText(R.string.text_something_not_work);
            textAlternate.setVisibility(View.GONE);
            buttonToCable.setVisibility(View.GONE);
            catAnimation.start();
            imageCat.setVisibility(View.VISIBLE);
        } else {
            textNotWork.setText(R.string.text_still_not_work);
            textAlternate.setVisibility(View.VISIBLE);
            buttonToCable.setVisibility(View.VISIBLE);
            catAnimation.stop();
            imageCat.setVisibility(View.GONE);

        }
        super.onResume();
    }


    @Override
    public void onPause() {
        // Stops the animation while the sheet is not in the foreground; onResume starts it again.
        catAnimation.stop();
    super.onPause();
    }
}
