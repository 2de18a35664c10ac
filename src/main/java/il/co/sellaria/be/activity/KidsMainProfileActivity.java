/*
 * Home screen for the main kids profile: a protection switch with a tinting overlay, and four
 * buttons that open the categories, services, secure-search and devices screens. onResume
 * refreshes the safe-search text and the switch from the cached main profile. Turning the switch
 * on saves at once through updateProtectionStatus, while turning it off first shows a confirmation
 * dialog whose answer comes back through onReturn. Switch changes made by code go through
 * loadSwitchState, which raises isStateSwitch so the change listener ignores them.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.KidsProtectionDialogFragment;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

public class KidsMainProfileActivity extends AActivity implements KidsProtectionDialogFragment.IKidsProtectionCheckResult {

    /**
     * Sent as "profileId" to every sub-screen; this class never assigns it, so the value sent is
     * its default of 0 unless it is set from outside.
     */
    int profileId;
    ConstraintLayout layoutMenu;
    FrameLayout mask;
    Switch switchProtection;
    TextView textSerarchStatus;
    Button buttonCategoriesMenu;
    Button buttonServicesMenu;
    Button buttonSearchMenu;
    Button buttonDevicesMenu;

    /**
     * True only while loadSwitchState is changing the switch, so the listener can tell changes
     * made by code from user taps.
     */
    private boolean isStateSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_main_profile);
        switchProtection = findViewById(R.id.switch_kids_protection);
        layoutMenu = findViewById(R.id.layout_kids_main_menu);
        mask = findViewById(R.id.frame_tint_overlay);
        switchProtection.setOnCheckedChangeListener((v, isChecked) ->{
            // setChecked fires this listener synchronously, so during loadSwitchState the flag is
            // true and nothing is sent or shown; clearing it here afterwards makes sure the next
            // user tap is not skipped.
            if(!isStateSwitch) {
                if (!isChecked) {
                    Analytics.sendEvent(this, "home_explanation_off_click","");
                    // Protection is not saved as off yet; onReturn later either saves the change
                    // or puts the switch back on.
                    KidsProtectionDialogFragment.newInstance().show(getSupportFragmentManager(), "CHECK_KIDS_PROTECTION");
                } else {
                    Analytics.sendEvent(this, "home_explanation_on_click","");
                    updateProtectionStatus(isChecked);
                }
            }
            isStateSwitch = false;
        });
        buttonCategoriesMenu = findViewById(R.id.button_category_menu);
        buttonServicesMenu = findViewById(R.id.button_services_menu);
        buttonSearchMenu = findViewById(R.id.button_search_menu);
        buttonDevicesMenu = findViewById(R.id.button_devices_menu);

        buttonCategoriesMenu.setOnClickListener(view -> {
            Intent intent = new Intent(KidsMainProfileActivity.this, KidsProfileEditCategoriesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("mode", 2);
            bundle.putInt("profileId", profileId);
            intent.putExtras(bundle);
            KidsMainProfileActivity.this.startActivity(intent);
        });

        buttonServicesMenu.setOnClickListener(view -> {
            Intent intent = new Intent(KidsMainProfileActivity.this, KidsServicesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("state", 1);
            bundle.putInt("profileId", profileId);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        buttonSearchMenu.setOnClickListener(view -> {
            Intent intent = new Intent(KidsMainProfileActivity.this, KidsSecureSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("state", 1);
            bundle.putInt("profileId", profileId);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        textSerarchStatus = findViewById(R.id.text_main_search_status);

        buttonDevicesMenu.setOnClickListener(view -> {
            Intent intent = new Intent(KidsMainProfileActivity.this, KidsProfileDevicesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("mode", 2);
            bundle.putInt("state", 1);
            bundle.putInt("profileId", profileId);
            intent.putExtras(bundle);
            KidsMainProfileActivity.this.startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        KidsUser profile = KidsHelper.getMainProfile();
        // Read from the cached profile each time the screen comes to the front, so changes saved
        // on the sub-screens show up here.
        textSerarchStatus.setText((profile.getSafeSearch()?R.string.switch_worked:R.string.switch_no_worked ));
        loadSwitchState(KidsHelper.getMainProfile().getPcEnabled());
        super.onResume();
    }

    private void updateProtectionStatus(boolean isChecked) {
        WaitDialog.show(this, false);
        // The cached profile is changed before the request is sent, and is set back in the failure
        // branch.
        KidsUser profile = KidsHelper.getMainProfile();
        profile.setPcEnabled(isChecked);
        KidsHelper.SDK().updateUser(this, profile.getId(),  profile, (error, result) -> {
            WaitDialog.close();
            // On success the user returned by the server replaces the cache; on failure the switch
            // and the flag are reverted, so a failed attempt to turn protection on leaves the
            // switch off and pcEnabled false.
            if(error.isSuccess()){
                loadSwitchState(isChecked);
                KidsHelper.setMainProfile(result);
            } else {
                loadSwitchState(!isChecked);
                profile.setPcEnabled(!isChecked);
                BLog.e("SellariaBE", String.format("Update protection status error: %d-%s",error.getCode(),error.getDescription()));
            }
        });
    }

    private void loadSwitchState(boolean isProtected){
        isStateSwitch = true;
        switchProtection.setChecked(isProtected);
        // The overlay covers the menu when protection is off and is hidden when it is on.
        if(!isProtected){
            mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
        }
        isStateSwitch = false;
    }

    @Override
    public void onReturn(boolean isYes) {
        // Yes from the confirmation dialog saves protection as off; no puts the switch back on
        // without any request.
        if(isYes) {
            updateProtectionStatus(false);
        } else {
            loadSwitchState(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the home screen with the "menuKids" extra instead of the previous
        // screen, and closes this one.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        finish();
    }
}
