/*
 * Shows a mesh error screen with a looping animation and a try-again button. The layout and
 * animation drawable both depend on whether the router type is "BE". The animation runs from
 * onResume to onPause, and each resume logs an analytics event. Try again logs a click, shows a
 * wait dialog and calls MeshHelper.loadMeshHome.
 */
package il.co.sellaria.be.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.TopbarFragment;

import java.util.HashMap;

/**
 * The type Mesh error activity.
 */
public class MeshErrorActivity extends AActivity {

    /**
     * The Topbar fragment.
     */
    TopbarFragment topbarFragment;
    /**
     * The Image animate.
     */
    ImageView imageAnimate;
    /**
     * The Animation.
     */
    AnimationDrawable animation;
    /**
     * The Button try again.
     */
    Button buttonTryAgain;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BeApplication.getRouterType().equalsIgnoreCase("BE"))
            setContentView(R.layout.activity_mesh_error);
        else
            setContentView(R.layout.activity_mesh_error_fiber);
        imageAnimate = findViewById(R.id.image_error_mesh_animate);

        // Uses the same router-type test as the layout, so each layout gets its matching
        // animation.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE"))
            imageAnimate.setBackgroundResource(R.drawable.mesh_error_animation);
        else
            imageAnimate.setBackgroundResource(R.drawable.mesh_error_fiber_animation);

        // The cast works because the background was just set to an animation drawable resource.
        // onResume and onPause rely on this field being set here.
        animation = (AnimationDrawable) imageAnimate.getBackground();


        buttonTryAgain = findViewById(R.id.button_try_again);


        // The wait dialog is shown before the mesh home load begins.
        buttonTryAgain.setOnClickListener(view -> {
            Analytics.sendEvent(this, "mesh_fiber_try_again_click", "");
            WaitDialog.show(this, false);
            new HashMap<>();

            MeshHelper.loadMeshHome(MeshErrorActivity.this);
        });
    }

    @Override
    public void onResume() {
        Analytics.sendEvent(this, "mesh_fiber_error_msg", "");
        animation.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        animation.stop();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
