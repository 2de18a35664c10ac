package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * <p>
 * activity for prepare location check for the router
 * in a special demand of mesh service</p>
 */
public class MeshLocationActivity extends LocationAlertActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLocationSucess() {
        // Once the location check succeeds, this opens the home screen with the "mesh" extra. The
        // finish below drops this screen from the back stack.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("mesh", "mesh");
        startActivity(intent);
        finish();
    }


}
