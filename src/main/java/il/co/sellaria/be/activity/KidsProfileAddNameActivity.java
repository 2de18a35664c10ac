/*
 * First screen for adding a kids profile: the user types a name and picks an avatar, and Next
 * opens the categories screen. A new KidsUser is built here; an avatar pick is stored in its extra
 * info, and on Next the name is copied in and the profile becomes KidsHelper's current profile.
 * Next is enabled only when an avatar is set and the trimmed name has at least two characters, and
 * validate still runs before moving on.
 */
package il.co.sellaria.be.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.material.textfield.TextInputLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.ProfileKidAvatarGridAdapter;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

public class KidsProfileAddNameActivity extends AActivity implements ProfileKidAvatarGridAdapter.IAvatarChoice{

    TextInputLayout textName;
    GridView avatarsGrid;
    ProfileKidAvatarGridAdapter adapter;
    Button buttonNext;
    KidsUser profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_name_add);

        profile = new KidsUser();
        avatarsGrid = findViewById(R.id.grid_kids_avatars);
        // Touching the grid hides the keyboard; returning false lets the grid still handle the
        // touch, so avatar picks keep working.
        avatarsGrid.setOnTouchListener((v, e) ->{
           InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return  false;
        });

        adapter =
                new ProfileKidAvatarGridAdapter(
                        this,
                        Constants.icons,
                        null);

        avatarsGrid.setAdapter(adapter);

        buttonNext = findViewById(R.id.button_kids_edit_one_next);
        buttonNext.setEnabled(false);
        buttonNext.setOnClickListener(view -> nextStep());
        textName = findViewById(R.id.layout_kids_profile_name);
        textName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the enable rule after every edit of the name.
                KidsProfileAddNameActivity.this.activateNextButton();
            }
        });
        textName.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    v.clearFocus();
                    InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    private void nextStep() {
        if(validate()) {
            profile.setName(textName.getEditText().getText().toString());
            if (profile.getExtraInfo() == null) {
                // Fallback avatar used when the profile has no extra info.
                profile.setExtraInfo(getString(R.string.text_default_kid_image));
            }
            KidsHelper.setCurrentProfile(profile);
            startActivity(new Intent(this, KidsProfileAddCategoriesActivity.class));
        }
    }

    private boolean validate(){
        boolean validate = true;

        String name = textName.getEditText().getText().toString();

        // The || chain stops at the first check that returns false, so only that check's message
        // is set and later checks are skipped. The pattern allows only letters and spaces.
        if(!Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                textName.setError(getText(R.string.text_error_required));
            }
        })
        || !Validator.minlength(name, 2, new Validator.Minlength() {
            @Override
            public void onMinlengthError() {
                textName.setError(getString(R.string.text_kids_name_error));
            }
        })
        || !Validator.pattern(name, "^[\\p{L}\\ s]+$", new Validator.PatternError() {
            @Override
            public void onPatternError() {
                textName.setError(getString(R.string.text_kids_name_error));
            }
        })
        ){
            validate = false;
        }
        // Runs even after an earlier failure and then replaces its message; stored names are
        // compared ignoring case with the trimmed input, so " abc " clashes with an existing
        // "ABC".
        if (KidsHelper.getProfiles() != null && KidsHelper.getProfiles().stream().filter(k -> k.getName().equalsIgnoreCase(name.trim())).findFirst().isPresent()){
            textName.setError(getString(R.string.text_kids_name_exist_error));
            validate = false;
        }
        return validate;
    }

    @Override
    public void onAvatarChoice(String icon) {
        try {
            profile.setExtraInfo(icon);
            activateNextButton();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void activateNextButton() {
        // Disabled first, then enabled only when every check passes; for example " a " trims to
        // one character, so Next stays off even with an avatar chosen.
        buttonNext.setEnabled(false);
        if(profile.getExtraInfo() != null
                && profile.getExtraInfo().trim().length() > 0
                && textName.getEditText().getText() != null
                && textName.getEditText().getText().toString().trim().length() > 1){
            buttonNext.setEnabled(true);
        }
    }
    @Override
    public void onBackPressed() {
        // Back always returns to the home screen on the kids menu and closes this screen, dropping
        // the unsaved profile.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        finish();
    }
}
