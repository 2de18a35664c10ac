/*
 * Shows a mesh landing screen with an animated antenna and two buttons: install opens
 * InstallMeshWifiActivity and finishes this screen, and sale opens the url_mesh_sales string as a
 * view Intent. The antenna animation runs from onResume to onPause. Back starts HomeActivity and
 * finishes this screen.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import il.co.sellaria.be.R;

public class MeshHomeActivity extends AActivity {

    private Button meshSale, meshInstall;
    private AnimationDrawable antenna;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_home);
        meshSale = findViewById(R.id.button_mesh_sale);
        meshInstall = findViewById(R.id.button_mesh_install);

        ImageView imageView =(ImageView)findViewById(R.id.image_antenna);
        imageView.setBackgroundResource(R.drawable.antenna_animation);
        // Reads back the background set on the line above; the cast holds only while
        // antenna_animation is an animation drawable.
        antenna = (AnimationDrawable) imageView.getBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started in onResume so it pairs with the stop in onPause and restarts each time the
        // screen returns.
        antenna.start();

        meshInstall.setOnClickListener(v -> {
            Intent intentInstall = new Intent(MeshHomeActivity.this,InstallMeshWifiActivity.class);
            startActivity(intentInstall);
            finish();
        });
        meshSale.setOnClickListener(v -> {
            String url = getText(R.string.url_mesh_sales).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        antenna.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MeshHomeActivity.this,HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
