/*
 * Edits the current kid profile's name and avatar, and deletes the profile. The avatar picker
 * returns an id, which initIcon resolves to a drawable and keeps in newAvatar. Saving validates
 * the name, writes the new name and avatar into the cached current profile, and sends it with
 * updateUser; if the update fails, the old values are put back. Deleting is confirmed through a
 * dialog fragment that calls back onProfileDelete. On success the profile is dropped from the
 * cached list and the app returns to the home screen.
 */
package il.co.sellaria.be.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.KidsProfileDeleteDialogFragment;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

public class KidsProfileEditNameActivity extends AActivity implements KidsProfileDeleteDialogFragment.IProfileDelete {

    CustomErrorTextInputLayout textName;
    ImageView imageAvatar;
    /**
     * Avatar id to save. It starts as the profile's extra info and changes only when initIcon
     * loads the drawable for a new id.
     */
    String newAvatar;
    /**
     * Captured just before a save, so a failed update can restore the cached profile.
     */
    private String previousName;
    private String previousAvatar;

    Button buttonDelete;
    Button buttonEditAvatar;
    Button buttonSave;
    Button buttonCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_profile_edit_name);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        buttonDelete = findViewById(R.id.button_delete_profile);
        buttonDelete.setOnClickListener(view -> {
            Analytics.sendEvent(this, "profile_page_delete_click", "");
            openDeleteDialog();
            });

        buttonEditAvatar = findViewById(R.id.button_change_avatar);
        imageAvatar = findViewById(R.id.image_kids_avatar);
        newAvatar = KidsHelper.getCurrentProfile().getExtraInfo();

        // Registered in onCreate, since the activity result API requires registration before the
        // activity is started.
        ActivityResultLauncher<Intent> arl = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // This local shadows the field; the field is set only inside initIcon,
                        // once the drawable resolves.
                        String newAvatar = data.getStringExtra("avatar");
                        if (newAvatar != null && !newAvatar.isEmpty()) {
                            runOnUiThread(() -> {
                                try {
                                    initIcon(newAvatar);
                                } catch (Exception e){
                                    BLog.e("HomeNetApp", "Cannt load image for avatar " + e.getMessage());
                                }
                            });
                        }
                    }
                });
        buttonEditAvatar.setOnClickListener(view -> {
            Intent intent = new Intent(this, KidsEditAvatarActivity.class);
            // Passes the current avatar id under the same "avatar" key that the result is read
            // from.
            intent.putExtra("avatar", newAvatar);
            arl.launch(intent);
        });


        textName = findViewById(R.id.layout_kids_profile_edit_name);

        buttonSave = findViewById(R.id.button_name_save);
        buttonSave.setOnClickListener(view -> {
            if(!validate()) {
                return;
            }
            // The old values are taken before the cached profile is changed in place.
            previousName = KidsHelper.getCurrentProfile().getName();
            previousAvatar = KidsHelper.getCurrentProfile().getExtraInfo();
            KidsHelper.getCurrentProfile().setName(textName.getEditText().getText().toString());
            KidsHelper.getCurrentProfile().setExtraInfo(newAvatar);
            saveProfile();
        });

        buttonCancel = findViewById(R.id.button_name_cancel);
        buttonCancel.setOnClickListener(view -> onBackPressed());
    }

    private void initIcon(String id){
        try {
            Drawable d;
            // The avatar id is formatted into a resource name, then looked up among the drawable
            // resources. A lookup or load failure is logged and leaves both the shown icon and
            // newAvatar as they were.
            int resId = GuiHelper.getId(getString(R.string.icon_kids_156, id), R.drawable.class);
            d = getDrawable(resId);
            imageAvatar.setImageDrawable(d);
            this.newAvatar = id;
        }catch (Exception e){
            BLog.e("HomeNetApp", String.format("Loading avatar error - %s", e.getMessage()));
        }

    }

    @Override
    protected void onResume() {
        // Each resume redraws the avatar from newAvatar and refills the name field with the stored
        // profile name.
        initIcon(this.newAvatar);

        textName.getEditText().setText(KidsHelper.getCurrentProfile().getName());
        super.onResume();
    }

    private void saveProfile(){
        WaitDialog.show(this, false);

        KidsUser currentProfile = KidsHelper.getCurrentProfile();
        KidsHelper.SDK().updateUser(this, currentProfile.getId(), currentProfile,(e, user) -> {
            WaitDialog.close();
            if(e.isSuccess()) {
                // The returned user replaces the cached current profile before the screen closes.
                KidsHelper.setCurrentProfile(user);
                onBackPressed();
            }else {
                // Rolls back the in-place edits made before the call.
                currentProfile.setName(previousName);
                currentProfile.setExtraInfo(previousAvatar);
                BLog.e("HomeNetApp", String.format("Update profile error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
            }
        });
    }


    private void openDeleteDialog(){
        KidsProfileDeleteDialogFragment dialog = KidsProfileDeleteDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "DELETE_KIDS_PROFILE_DIALOG");
    }

    private boolean validate(){
        String name = textName.getEditText().getText().toString();
        boolean valid =true;
        // The checks short-circuit, so only the first failing rule sets its message. The order is:
        // required, then at least two characters, then the letter pattern.
        if(!Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                textName.setError(getText(R.string.text_error_required));
            }
        }) || !Validator.minlength(name, 2, new Validator.Minlength() {
            @Override
            public void onMinlengthError() {
                textName.setError(getString(R.string.text_kids_name_error));
            }
        }) || !Validator.pattern(name, "^[\\p{L}\\ s]+$", new Validator.PatternError() {
            @Override
            public void onPatternError() {
                textName.setError(getString(R.string.text_kids_name_error));
            }
        })){
            valid = false;
        }

        // Rejects a name already used by any cached profile, compared trimmed and
        // case-insensitively, unless it equals the current profile's own name. Example: with
        // profiles Ab and Cd and Ab as current, "ab" passes. "cd " trims to "cd", matches Cd,
        // differs from Ab, and fails.
        if(valid && KidsHelper.getProfiles().stream()
                .filter(p-> p.getName().equalsIgnoreCase(name.trim()))
                .findFirst().isPresent() &&
                ( KidsHelper.getCurrentProfile() == null ||
                        !name.equalsIgnoreCase(KidsHelper.getCurrentProfile().getName()))){
            valid = false;
            textName.setError(getString(R.string.text_kids_name_exist_error));
        }
        return valid;
    }

    @Override
    public void onProfileDelete() {
        WaitDialog.show(this, false);
        KidsHelper.SDK().deleteUser(this, KidsHelper.getCurrentProfile().getId(),(e, aBoolean) -> {
            WaitDialog.close();
            if(e.isSuccess())
                finishDeleteProfile();
            else {
                BLog.e("HomeNetApp", String.format("Delete profile error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
            }
        });
    }

    private void finishDeleteProfile(){
        // Drops the deleted profile from the cached list. This must run before the current profile
        // is cleared, because it reads that profile's id.
        KidsHelper.getProfiles().removeIf(p-> p.getId() == KidsHelper.getCurrentProfile().getId());
        KidsHelper.setCurrentProfile(null);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        // Finishing removes this screen, so going back does not return to the deleted profile.
        finish();
    }
}
