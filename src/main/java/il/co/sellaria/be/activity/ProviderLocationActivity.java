/*
 * Reuses LocationAlertActivity's location flow, then on success opens ProviderUpdateActivity and
 * finishes, so back does not return here.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;

public class ProviderLocationActivity extends LocationAlertActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onLocationSucess() {
        startActivity(new Intent(this,ProviderUpdateActivity.class));
        finish();
    }
}
