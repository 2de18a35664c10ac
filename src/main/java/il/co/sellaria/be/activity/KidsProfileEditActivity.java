/*
 * Shows the settings hub for KidsHelper's current kids profile: name, avatar, device count, safe
 * search and off-time status, plus a three-way protection switch (unprotected, protected,
 * blocked). Menu buttons log an analytics event and open sibling screens with "state" set to 2,
 * and the devices screen also gets "mode" 2, so they edit this profile. A radio change calls
 * updateProtectionStatus, which saves the pc-enabled flag and then, through updateDevices, every
 * device's block flag. Each step restores local values on failure, and each path ends in
 * loadProtectionStatus to redraw. noAction is set while loadProtectionStatus checks buttons from
 * code, so the listener ignores those changes.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.stream.Collectors;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.wifikids_sdk.model.KidsDevice;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

public class KidsProfileEditActivity extends AppCompatActivity {

    private TextView titles;

    FrameLayout mask;
    TextView offtimeText;
    TextView devicesText;
    TextView searchText;
    Button buttonEditCategories;
    Button buttonEditDevices;
    Button buttonEditServices;
    Button buttonEditBlockTime;
    Button buttonSaveSearch;
    ImageButton buttonEditName;
    RadioGroup radioGroupProtection;

    /**
     * True only while loadProtectionStatus sets the radio group itself.
     */
    private boolean noAction = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_profile_edit);

        titles = findViewById(R.id.text_title);
        mask = findViewById(R.id.frame_profile_tint_overlay);

        buttonEditName = findViewById(R.id.button_edit_avatar_name);
        buttonEditName.setOnClickListener(view -> {
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsProfileEditNameActivity.class);
            startActivity(intent);
        });

        buttonEditName = findViewById(R.id.button_edit_avatar_name);
        buttonEditName.setOnClickListener(view -> {
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsProfileEditNameActivity.class);
            startActivity(intent);
        });

        offtimeText = findViewById(R.id.text_offtime_status);
        buttonEditBlockTime = findViewById(R.id.button_profile_menu_blocks);
        buttonEditBlockTime.setOnClickListener(view -> {
            Analytics.sendEvent(this, "wkids_profile_scheduale_time_click", "");
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsTimeListActivity.class);
            startActivity(intent);
        });

        devicesText = findViewById(R.id.text_devices_status);
        buttonEditDevices = findViewById(R.id.button_profile_menu_devices);
        buttonEditDevices.setOnClickListener(view -> {
            Analytics.sendEvent(this, "wkids_profile_device_mng_click", "");
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsProfileDevicesActivity.class);
            // Mode 2 with state 2 makes the devices screen edit this profile's devices instead of
            // creating a new profile.
            intent.putExtra("mode", 2);
            intent.putExtra("state", 2);
            startActivity(intent);
        });

        searchText = findViewById(R.id.text_search_status);
        buttonSaveSearch = findViewById(R.id.button_profile_menu_search);
        buttonSaveSearch.setOnClickListener(view -> {
            Analytics.sendEvent(this, "wkids_profile_secure_search_click", "");
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsSecureSearchActivity.class);
            intent.putExtra("state", 2);
            startActivity(intent);
        });

        buttonEditCategories = findViewById(R.id.button_profile_menu_category);
        buttonEditCategories.setOnClickListener(view -> {
            Analytics.sendEvent(this, "wkids_profile_categories_click", "");
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsProfileEditCategoriesActivity.class);
            intent.putExtra("state", 2);
            startActivity(intent);
        });

        buttonEditServices = findViewById(R.id.button_profile_menu_services);
        buttonEditServices.setOnClickListener(view -> {
            Analytics.sendEvent(this, "wkids_profile_app_click", "");
            Intent intent = new Intent(KidsProfileEditActivity.this, KidsServicesActivity.class);
            intent.putExtra("state", 2);
            startActivity(intent);
        });

        // Its change listener is attached in onResume, and only when a current profile exists.
        radioGroupProtection = findViewById(R.id.group_protection_switch);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Everything is reread from KidsHelper on each resume, so changes saved in the sibling
        // screens show on return.
        KidsUser currentProfile = KidsHelper.getCurrentProfile();
        if (currentProfile != null) {
            // Drawn before the listener is set. On later resumes, noAction keeps these
            // programmatic checks from triggering an update.
            loadProtectionStatus();
            radioGroupProtection.setOnCheckedChangeListener((group, i) -> {
                if (!noAction) {
                    switch (i) {
                        case R.id.radio_kids_blocked:
                            // Blocking needs at least one device. With none, an error dialog is
                            // shown and no update is sent.
                            if (KidsHelper.getCurrentProfile().getDevices().size() > 0) {
                                updateProtectionStatus(true, true);
                            } else {
                                MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, getString(R.string.txt_no_block_devices), true);

                                try {
                                    DialogHelper.showMessageDialog(KidsProfileEditActivity.this, dialogFragment, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs in both branches and resets the check to match the stored
                            // profile. When an update was started, its callback redraws again once
                            // the server answers.
                            loadProtectionStatus();

                            break;
                        case R.id.radio_kids_protected:
                            // Protected means enabled with every device unblocked.
                            updateProtectionStatus(true, false);
                            break;
                        case R.id.radio_kids_unprotected:
                            // Unprotected means disabled with every device unblocked.
                            updateProtectionStatus(false, false);
                            break;
                    }
                }
            });

            titles.setText(currentProfile.getName());
            devicesText.setText(getString(R.string.text_kids_devices_state, currentProfile.getDevices().size()));
            searchText.setText(currentProfile.getSafeSearch() ? R.string.switch_worked : R.string.switch_no_worked);
            offtimeText.setText(!currentProfile.isOffTimeEnabled() ? R.string.switch_no_worked : R.string.switch_worked);
            KidsHelper.setCurrentProfile(currentProfile);

            titles.setText(currentProfile.getName());

            try {
                // The avatar drawable is looked up by a name built from the icon_kids_98 format
                // and the profile's extra info. If the lookup or load throws, the error is logged
                // and the button keeps its current image.
                int id = GuiHelper.getId(getString(R.string.icon_kids_98, currentProfile.getExtraInfo()), R.drawable.class);
                buttonEditName.setImageDrawable(getDrawable(id));

            } catch (Exception e) {
                BLog.e("SellariaBE", e.getMessage());
            }

        } else {
            BLog.e("SellariaBE", "Error loading current profile");
        }
    }

    /**
     * Maps the profile to one radio button. Pc disabled gives unprotected and shows the tint mask.
     * Enabled with any blocked device gives blocked. Enabled with no blocked device gives
     * protected. All buttons are reset to normal weight first, so only the checked one ends up
     * bold.
     */
    private void loadProtectionStatus() {
        noAction = true;

        int count = radioGroupProtection.getChildCount();
        for (int i = 0; i < count; i++) {
            ((RadioButton) (radioGroupProtection.getChildAt(i))).setTypeface(null, Typeface.NORMAL);
        }

        KidsUser profile = KidsHelper.getCurrentProfile();
        if (!profile.getPcEnabled()) {
            radioGroupProtection.check(R.id.radio_kids_unprotected);
            mask.setVisibility(View.VISIBLE);
        } else {
            if (profile.getDevices().size() > 0 && profile.getDevices().stream().anyMatch(KidsDevice::isBlockDevice)) {
                radioGroupProtection.check(R.id.radio_kids_blocked);
                mask.setVisibility(View.GONE);
            } else {
                radioGroupProtection.check(R.id.radio_kids_protected);
                mask.setVisibility(View.GONE);
            }
        }
        RadioButton selected = findViewById((radioGroupProtection.getCheckedRadioButtonId()));
        selected.setTypeface(null, Typeface.BOLD);
        noAction = false;
    }

    /**
     * The flag is changed locally before the call, and its old value is kept so a failure can
     * restore it. The whole profile is sent. On success the returned profile becomes current, and
     * if it has devices the wait dialog stays open until updateDevices finishes.
     */
    private void updateProtectionStatus(boolean enabled, boolean needUpdateDeviceBlock) {
        boolean wasEnabled = KidsHelper.getCurrentProfile().getPcEnabled();
        KidsHelper.getCurrentProfile().setPcEnabled(enabled);
        WaitDialog.show(this, false);
        KidsHelper.SDK().updateUser(this, KidsHelper.getCurrentProfile().getId(), KidsHelper.getCurrentProfile(), (kidsError, profile) -> {
            if (kidsError.isSuccess()) {
                KidsHelper.setCurrentProfile(profile);
                if (KidsHelper.getCurrentProfile().getDevices().size() > 0) {
                    updateDevices(KidsHelper.getCurrentProfile(), needUpdateDeviceBlock);
                } else {
                    WaitDialog.close();
                    loadProtectionStatus();
                }
            } else {
                WaitDialog.close();
                KidsHelper.getCurrentProfile().setPcEnabled(wasEnabled);
                loadProtectionStatus();
                BLog.e("SellariaBE", String.format("Update protection status error: %d-%s", kidsError.getCode(), kidsError.getDescription()));
            }
        });

    }

    private void updateDevices(KidsUser profile, boolean needUpdateDeviceBlock) {
        // Flags are changed in place before the call. On failure, each flag is set back to its
        // earlier value.
        List<Boolean> oldFlags = profile.getDevices().stream().map(KidsDevice::isBlockDevice).collect(Collectors.toList());
        profile.getDevices().forEach(d -> d.setBlockDevice(needUpdateDeviceBlock));

        KidsHelper.SDK().replaceUserDevices(this, profile.getId(), profile.getDevices(), (kidsError, devices) -> {
            WaitDialog.close();
            if (kidsError.isSuccess()) {
                profile.setDevices(devices);
                // The cached profile list drops every entry with this id and appends the updated
                // profile, so it holds one copy.
                KidsHelper.getProfiles().removeIf(a -> a.getId() == profile.getId());
                KidsHelper.getProfiles().add(profile);
                KidsHelper.setCurrentProfile(profile);
            } else {
                // Restores by index, which matches oldFlags because the device list is not
                // replaced on failure.
                for (int i = 0; i < oldFlags.size(); i++) {
                    profile.getDevices().get(i).setBlockDevice(oldFlags.get(i));
                }
                BLog.e("SellariaBE", String.format("Updating profile error %d - %s", kidsError.getCode(), kidsError.getDescription()));
            }
            // Redrawn after success or failure, so the radio group always reflects the profile as
            // it stands.
            loadProtectionStatus();
        });
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeActivity with the kids menu and finishes this screen, instead of
        // returning to the previous activity.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        finish();
    }
}
