/*
 * Shows a two-step guide for adding a mesh unit over Wi-Fi, switching between two layouts and a
 * step indicator image. initScreenLayout builds whichever step is current: step 1 starts the
 * socket animation and makes Next go to step 2, while step 2 stops the animation and makes the QR
 * button open QrMeshActivity. Back on step 2 rebuilds step 1; on step 1 it leaves the screen.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import il.co.sellaria.be.R;

public class InstallMeshWifiActivity extends AActivity {

    ImageView imageSteps;
    ImageView meshSocketImage;
    TextView textInstallTitile;
    Button buttonQr;
    Button buttonNext;
    ConstraintLayout layoutStep1, layoutStep2;
    /**
     * Starts at 1, so onCreate creates the animation before any step 2 layout stops it.
     */
    private int step = 1;

    AnimationDrawable meshSocketAnimation;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_mesh_wifi);

        meshSocketImage = (ImageView) findViewById(R.id.image_mesh_wifi1);
        buttonNext =(Button) findViewById(R.id.button_mesh_wifi_next);
        buttonQr =(Button) findViewById(R.id.button_run_qr);
        textInstallTitile = (TextView) findViewById(R.id.text_mesh_wifi_title);
        imageSteps = (ImageView) findViewById(R.id.image_mesh_step);
        layoutStep1 = (ConstraintLayout) findViewById(R.id.layout_wifi_step1);
        layoutStep2 = (ConstraintLayout) findViewById(R.id.layout_wifi_step2);

        initScreenLayout();
    }

    @Override
    protected  void onResume() {
        super.onResume();

    }

    private void initScreenLayout() {
        if (step == 1) {
            imageSteps.setImageResource(R.drawable.steps_01);
            layoutStep1.setVisibility(View.VISIBLE);
            layoutStep2.setVisibility(View.INVISIBLE);
            // Next re-enters this method with step 2 instead of changing the views here.
            buttonNext.setOnClickListener(v -> {
                step = 2;
                initScreenLayout();
            });

            // The animation is rebuilt each time step 1 is shown, including after Back from step
            // 2.
            meshSocketImage.setBackgroundResource( R.drawable.mesh_socket_animation);
            meshSocketAnimation = (AnimationDrawable)meshSocketImage.getBackground();
            meshSocketAnimation.start();
        } else {
            imageSteps.setImageResource(R.drawable.steps_02);
            layoutStep1.setVisibility(View.INVISIBLE);
            layoutStep2.setVisibility(View.VISIBLE);
            meshSocketAnimation.stop();

            buttonQr.setOnClickListener(view -> {
                startActivity(new Intent(this, QrMeshActivity.class));
            });
        }

    }

    @Override
    protected  void onPause(){
        super.onPause();
        // Only stopped here; onResume does not start it again.
        meshSocketAnimation.stop();
    }

    @Override
    public void onBackPressed() {
        if (step == 1)
            super.onBackPressed();
        else {
            step = 1; initScreenLayout();
        }
    }
}
