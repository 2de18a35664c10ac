/*
 * Shows the success screen after a mesh extender is installed and asks the user to name it. The
 * extender serial comes from the launching Intent, and either button validates the typed name and
 * sends it with that serial through sam.setMeshName. When the call succeeds, the screen opens the
 * next step chosen by the button, returns the name to its caller with result code 0 and closes. On
 * failure it logs the error and shows a message dialog. A heart animation runs while the screen is
 * in the foreground.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.fragment.MessageDialogFragment;

/**
 * <p>
 * Activity that showing success screen
 * after installation of mesh extender
 * with all validation has to be</p>
 */
public class MeshSuccessActivity extends AActivity {
    Button buttonAddMesh;
    Button buttonFinish;
    CustomErrorTextInputLayout layoutTextName;
    String serial;
    String name;
    TextView textMeshComment;
    AnimationDrawable heartAnimation;
    ImageView imageHeart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_success);
        serial = getIntent().getStringExtra("serial");
        name = getIntent().getStringExtra("name");

        textMeshComment = findViewById(R.id.text_mesh_comment);
        buttonAddMesh = findViewById(R.id.button_add_mesh);
        buttonAddMesh.setOnClickListener(view -> changeName("ACTION_ADD_MESH"));
        // The router type decides the button and comment texts: any case of BE picks the plain
        // mesh texts, and every other value picks the fiber texts.
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            buttonAddMesh.setText(R.string.text_add_mesh_button);
            textMeshComment.setText(R.string.text_mesh_place_extender);
        } else {
            buttonAddMesh.setText(R.string.text_add_mesh_fiber_button);
            textMeshComment.setText(R.string.text_mesh_fiber_place_extender);
        }

        layoutTextName = findViewById(R.id.layout_text_name_mesh);
        buttonAddMesh = findViewById(R.id.button_add_mesh);
        buttonAddMesh.setOnClickListener(view -> changeName("ACTION_ADD_MESH"));
        buttonFinish = findViewById(R.id.button_finished);
        buttonFinish.setOnClickListener(view -> changeName("ACTION_INIT_MESH"));

        imageHeart = findViewById(R.id.image_animation_heart);
        imageHeart.setBackgroundResource(R.drawable.mesh_heart_animation);
        // The cast holds because the background was just set to the mesh_heart_animation drawable;
        // a drawable of any other type would make it throw.
        heartAnimation = (AnimationDrawable) imageHeart.getBackground();
    }

    @Override
    protected void onResume() {
        // Started in onResume and stopped in onPause, so the animation runs only while the screen
        // is in the foreground.
        heartAnimation.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        heartAnimation.stop();
        super.onPause();
    }

    /**
     * method that change name of the extender.
     * on success opens the next screen and returns the new name by Intent to the caller
     *
     * @param action decides which screen opens after the name is saved
     */
    private void changeName(final String action) {
        final CharSequence n = layoutTextName.getEditText().getText();
        if (validate(n.toString())) {
            // The name is sent as n.toString() and the result arrives in the callback, where a
            // code of 0 counts as success and any other code as failure.
            sam.setMeshName(serial, n.toString(), (data, error) -> {
                if (error.code == 0) {
                    // An action other than the two known ones opens no screen, but the name is
                    // still returned and the screen still closes.
                    if (action.equals("ACTION_ADD_MESH")) {
                        Intent intent = new Intent(this, InstallMeshWifiActivity.class);
                        startActivity(intent);
                    } else
                        if (action.equals("ACTION_INIT_MESH")) {
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("mesh", "mesh");
                        startActivity(intent);
                    }
                    Intent intent = getIntent();
                    // n is put through the CharSequence overload, so it reads back as a
                    // CharSequence extra rather than a String.
                    intent.putExtra("name", n);
                    setResult(0, intent);
                    finish();
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setMeshName", error.code, error.description));

                    // On failure the screen stays open so the user can retry; the dialog is shown
                    // with a 3000 argument, and any exception from showing it is only logged.
                    MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, false);
                    try {
                        DialogHelper.showMessageDialog(this, mdf, 3000);
                    } catch (Exception e) {
                        BLog.e("SellariaBE", "Dialog error " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * importanity validation
     *
     * @return true on success
     */
    private boolean validate(String name) {
        return Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                layoutTextName.setError(getString(R.string.text_required_field));
            }
        }) && Validator.pattern(name, "^[A-Za-z0-9\u05d0-\u05ea=+!@#$%^&*)(\\-_]+$", new Validator.PatternError() {
            @Override
            public void onPatternError() {
                layoutTextName.setError(getString(R.string.text_no_semicolumns));
            }
        });
    }
}
