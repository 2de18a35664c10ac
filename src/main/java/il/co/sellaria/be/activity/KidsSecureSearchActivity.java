/*
 * Shows and toggles the safe-search flag of either the main profile (state 1, the default) or the
 * current profile. Each switch change is saved at once with updateUser. On success the returned
 * user replaces the matching cached profile; on failure the switch is flipped back. The isError
 * flag lets that flip-back pass through the listener without saving again.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

public class KidsSecureSearchActivity extends AppCompatActivity {

    Switch searchSwitch;
    TextView searchDescription;
    TextView titles;
    KidsUser profile;
    boolean isError = false;
    int state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_secure_search);

        searchSwitch = findViewById(R.id.switch_kid_search);
        searchDescription = findViewById(R.id.text_search_description);
        titles = findViewById(R.id.text_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.state = getIntent().getIntExtra("state", 1);
        // State 1 switches to the main profile; any other value keeps the current profile.
        this.profile = KidsHelper.getCurrentProfile();
        if(this.state == 1)
            this.profile = KidsHelper.getMainProfile();

        if (this.state == 1) {
            titles.setText(R.string.text_home_protection);
            searchDescription.setText(R.string.text_search_main_profile);
        }
        else {
            titles.setText(profile.getName());
           searchDescription.setText(R.string.text_search_profile);
        }

        // The listener is detached first, so setting the stored value does not trigger a save.
        searchSwitch.setOnCheckedChangeListener(null);
        searchSwitch.setChecked(profile.getSafeSearch());
        setSwitchText(searchSwitch);
        // Each change updates the in-memory flag and the label, then saves unless this change is
        // the revert made after a failed save. The flag is reset here either way.
        searchSwitch.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                Analytics.sendEvent(this, "wkids_secure_search_open_click", "");
            } else {
                Analytics.sendEvent(this, "wkids_secure_search_block_click", "");
            }
            profile.setSafeSearch(b);
            setSwitchText(searchSwitch);
            if(!isError)
                SaveProfile();
            isError = false;
        });
    }

    private void setSwitchText(Switch searchSwitch) {
        searchSwitch.setText(searchSwitch.isChecked() ? R.string.switch_on : R.string.switch_off);
    }

    private void SaveProfile(){
        KidsHelper.SDK().updateUser(this, profile.getId(), profile, (e, user) -> {
            if(e.isSuccess()){
                if(state == 1) {
                    KidsHelper.setMainProfile(user);
                } else  {
                    KidsHelper.setCurrentProfile(user);
                }
            }else{
                isError = true;
                // Reverting fires the listener with isError set, so it does not save. The next two
                // lines repeat what the listener has already done.
                searchSwitch.setChecked(!searchSwitch.isChecked());
                profile.setSafeSearch(searchSwitch.isChecked());
                setSwitchText(searchSwitch);
                BLog.e("HomeNetApp", String.format("Update profile error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
            }
        });
    }
}
