/*
 * Walks the user through connecting a mesh unit by cable in two steps, each with its own frame
 * animation; the router type picks cable or fiber artwork for step 1. Next moves from step 1 to
 * step 2, and on step 2 it hides itself and opens a countdown dialog that reports back through
 * CountdownListener. A success opens MeshSuccessActivity with the unit's name and serial number
 * and closes this screen. A countdown that ends shows Next again along with a non-cancelable error
 * dialog, and Back on step 2 returns to step 1.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.fragment.MeshCableErrorDialogFragment;
import il.co.sellaria.be.fragment.MeshCountdownDialogFragment;

public class InstallMeshCableActivity extends AppCompatActivity implements MeshCountdownDialogFragment.CountdownListener {

    ImageView imageStep;
    Button buttonNext;
    ConstraintLayout layoutStep1, layoutStep2;
    ImageView imageAnim1, imageAnim2;
    AnimationDrawable animStep1, animStep2;
    TextView textConnectCable;
    /**
     * Current step, 1 or 2; onResume, the Next button and Back all branch on it.
     */
    private int step = 1;
    private MeshCountdownDialogFragment countFragment;
    private boolean isAfterDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_mesh_cable);

        imageStep = (ImageView) findViewById(R.id.image_mesh_step);
        buttonNext = (Button) findViewById(R.id.button_mesh_cable_next);
        layoutStep1 = (ConstraintLayout) findViewById(R.id.layout_cable_step1);
        layoutStep2 = (ConstraintLayout) findViewById(R.id.layout_cable_step2);
        imageAnim1 = (ImageView) findViewById(R.id.image_mesh_cable1);
        imageAnim2 = (ImageView) findViewById(R.id.image_mesh_cable2);
        textConnectCable = (TextView) findViewById(R.id.text_mesh_cable_title);

        // A router type of BE uses the cable animation and text; any other type uses the fiber
        // ones.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            imageAnim1.setBackgroundResource(R.drawable.mesh_cable_animation1);
            imageAnim2.setBackgroundResource(R.drawable.mesh_socket_animation);
            textConnectCable.setText(R.string.text_mesh_cabel_1);
        } else {
            imageAnim1.setBackgroundResource(R.drawable.mesh_cable_fiber_animation1);
            imageAnim2.setBackgroundResource(R.drawable.mesh_socket_animation);
            textConnectCable.setText(R.string.text_mesh_fiber_cabel_1);
        }
        // The casts rely on the backgrounds set above being frame animations, so they must run
        // after setBackgroundResource.
        animStep1 = (AnimationDrawable)imageAnim1.getBackground();
        animStep2 = (AnimationDrawable)imageAnim2.getBackground();

        gotoStep1();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the animation of the current step, since onPause stops both.
        if (step == 1) {
            animStep1.start();
        } else {
            animStep2.start();
        }
        buttonNext.setOnClickListener(v -> {
            if (step == 1) {
                gotoStep2();
            } else {
                runCountdown();
                // Next stays hidden while the countdown runs; onCountEnd and gotoStep1 show it
                // again.
                buttonNext.setVisibility(View.GONE);
            }
        });
    }

    private void showError() {
        MeshCableErrorDialogFragment f = MeshCableErrorDialogFragment.newInstance();
        // Back and outside touches cannot dismiss this dialog.
        f.setCancelable(false);
        f.show(getSupportFragmentManager(), "ERROR_MESH_CABLE_DIALOG");
    }
    private void gotoStep2() {
        layoutStep1.setVisibility(View.GONE);
        layoutStep2.setVisibility(View.VISIBLE);
        imageStep.setImageDrawable(getDrawable(R.drawable.steps_02));
        animStep1.stop();
        animStep2.start();
        step = 2;
    }

    private void gotoStep1(){
        layoutStep1.setVisibility(View.VISIBLE);
        layoutStep2.setVisibility(View.GONE);
        imageStep.setImageDrawable(getDrawable(R.drawable.steps_01));
        animStep2.stop();
        animStep1.start();
        step = 1;
        // Next is shown again because a return from step 2 may follow a countdown that hid it.
        buttonNext.setVisibility(View.VISIBLE);
    }

    private void runCountdown(){
        isAfterDialog=true;
        countFragment = MeshCountdownDialogFragment.newInstance(null);
        countFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onPause() {
        super.onPause();
        animStep1.stop();
        animStep2.stop();
    }

    @Override
    public void onBackPressed() {
        if (step == 1)
            super.onBackPressed();
        else
            gotoStep1();
    }


    @Override
    public void onCountEnd() {
        buttonNext.setVisibility(View.VISIBLE);
        showError();
    }

    @Override
    public void onSucess(Mesh mesh) {
        Intent i = new Intent(this, MeshSuccessActivity.class);
        i.putExtra("name", mesh.getExtenderName());
        i.putExtra("serial", mesh.getSerialNumber());
        startActivity(i);
        // Finished so that Back from the success screen does not return to this guide.
        finish();
    }
}
